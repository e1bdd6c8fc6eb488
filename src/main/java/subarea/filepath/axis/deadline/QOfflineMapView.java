/*
 * A square view that shows a large background image under a tinted mask, can play a keyed
 * animation over it, and can show an identity badge. The animation and badge views come from
 * ViewStubs that are inflated on first use. loadMap parses optional JSON through
 * ThreadUtils.launchIOCallback and passes the result to showMap. showMap records the key and data
 * so that attaching to a window restarts the animation and detaching stops it. mapRequestId ties
 * each pending parse to the latest request, so older results are dropped. onMeasure sizes the
 * image and the total layout to a square of the measured width.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Map;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.Unit;
import unnamed.ImageLoaderProxy;
import unnamed.ThumbnailScaler;
import unnamed.Dimens2;
import kotlin.Pair;
import unnamed.ThreadUtils;
import unnamed.UserBadgeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.DisplayOptions;

/**
 * 离线地图（大图）
 */
public class QOfflineMapView extends MimeTypeSpecLayout {

    public transient long fillerStamp;
    public transient int fillerCount;
    public transient float fillerRatio;

    public UIBaseSetPswRichViewControllerView mapImageView;
    public XCDeviceUtilLayout totalLayout;
    public ViewStub svgaStub;
    public ViewStub identityStub;
    /**
     * Null until showMap inflates svgaStub; showMap inflates it before it sets currentKey, which
     * the attach and detach callbacks test before they use it.
     */
    public RMSquareBtnManagerView svgaView;
    /**
     * Null until showIdentity is first called with a positive id, so the hide branch there checks
     * for null.
     */
    public RMSquareBtnManagerView identityView;

    /**
     * 缓存地图数据
     */
    public String currentKey;
    /**
     * Dynamic data last passed to showMap, replayed in onAttachedToWindow; may be null when no
     * JSON was given or parsing returned null.
     */
    public AnimationPlayer.PlayDynamicInfo currentMapData;
    /**
     * Bumped by every loadMap that has JSON and by every showMap. A pending parse compares its
     * captured value with this. For example, loadMap(A) takes id 1, then showMap(B) raises it to 2
     * before A finishes, so A's callback sees 1 != 2 and does nothing.
     */
    private int mapRequestId;

    public QOfflineMapView(Context context) {
        this(context, null);
    }

    public QOfflineMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children may draw outside their own bounds instead of being clipped to them.
        setClipChildren(false);
        // Attaches the inflated children directly to this view, so initViews must run afterwards
        // for findViewById to find them.
        LayoutInflater.from(getContext()).inflate(R.layout.mihaa_gift_sender_item, this, true);
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {
        // Also runs from onFinishInflate, which re-fetches the child references and re-applies the
        // default mask.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        mapImageView = (UIBaseSetPswRichViewControllerView) findViewById(R.id.mihaa_gift_sender_riv);
        totalLayout = (XCDeviceUtilLayout) findViewById(R.id.mihaa_total_cl);
        // Default mask: alpha 0.33 in the background colour, the same values setMaskVisible(true)
        // uses.
        mapImageView.showMask(0.33f, getResources().getColor(R.color.mihaa_bg_color));
        svgaStub = (ViewStub) findViewById(R.id.mihaa_viewStubSvga);
        identityStub = (ViewStub) findViewById(R.id.mihaa_viewStubIdentity);
    }

    public int fillerCompare(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long fillerTime() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long fillerScale(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * 设置蒙版显示隐藏
     *
     * @param show 是否显示
     */
    public void setMaskVisible(boolean show) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (show) {
            mapImageView.showMask(0.33f, getResources().getColor(R.color.mihaa_bg_color));
        } else {
            mapImageView.hideMask();
        }
    }

    /**
     * 清除蒙版
     */
    public void clearMask() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        mapImageView.hideMask();
    }

    /**
     * 加载地图（svga）
     *
     * @param mapKey  地图key
     * @param mapJson 地图json
     */
    public void loadMap(final String mapKey, final String mapJson) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Null or empty JSON skips the background parse and shows the key at once with no dynamic
        // data.
        if (TextUtils.isEmpty(mapJson)) {
            showMap(mapKey, null);
        } else {
            // Captured before the parse starts; a later showMap or loadMap makes it stale.
            final int requestId = ++mapRequestId;
            ThreadUtils.launchIOCallback(new Function0<AnimationPlayer.PlayDynamicInfo>() {
                public transient int fillerCount;
                public transient float fillerRatio;

                public int fillerCompare(int first, int second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public void fillerTick() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public AnimationPlayer.PlayDynamicInfo invoke() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The parse yields a pair of image and text maps; a null pair makes the
                    // callback show the key with null data.
                    androidx.core.util.Pair<java.util.HashMap<String, AnimationPlayer.ImageInfo>, java.util.HashMap<String, AnimationPlayer.TextInfo>> dynamicMap = UserBadgeUtils.parseGreetingStyles(mapJson);
                    if (dynamicMap != null) {
                        return new AnimationPlayer.PlayDynamicInfo(dynamicMap.first, dynamicMap.second);
                    } else {
                        return null;
                    }
                }
            }, new Function1<AnimationPlayer.PlayDynamicInfo, Unit>() {
                public transient float fillerRatio;
                public transient char fillerChar;
                public transient long fillerStamp;

                public int fillerSize() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public int fillerIndex(char value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public void fillerRange(long first, long second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public Unit invoke(AnimationPlayer.PlayDynamicInfo PlayDynamicInfo) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // showMap overwrites the cached key and data, so a parse result is dropped
                    // if a newer show or load started after this one.
                    if (requestId != mapRequestId) {
                        return null;
                    }
                    // showMap bumps mapRequestId again, but the staleness check has already passed
                    // for this request.
                    showMap(mapKey, PlayDynamicInfo);
                    return null;
                }
            });
        }
    }

    /**
     * Plays the headwear by its key, with no dynamic data (as loadMap does for an empty JSON).
     */
    public void setHeadwear(String headwearUrl, int headwearId) {
        showMap(headwearUrl, null);
    }

    public void showMap(String mapKey, AnimationPlayer.PlayDynamicInfo mapDataRequest) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A ViewStub keeps a parent only until it is inflated and replaces itself, so this block
        // inflates the animation view once.
        if (svgaStub.getParent() != null) {
            View view = svgaStub.inflate();
            svgaView = view.findViewById(R.id.mihaa_svga_iv);
        }
        // Invalidates any loadMap parse still pending, so its later result cannot replace this
        // key.
        mapRequestId++;
        currentMapData = mapDataRequest;
        currentKey = mapKey;
        svgaView.startAnimation(mapKey, mapDataRequest);
    }

    /**
     * 设置蒙版alpha值
     * @param alpha alpha值
     */
    public void setMaskAlpha(float alpha) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.mapImageView.showMask(alpha, getResources().getColor(R.color.mihaa_bg_color));
    }

    /**
     * 设置蒙版值
     * @param alpha alpha值
     * @param color 蒙版颜色
     */
    public void setMaskStyle(float alpha, int color) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.mapImageView.showMask(alpha, color);
    }

    /**
     * 设置大图背景
     *
     * @param backgroundMapBitmap 背景图bitmap
     */
    public void setMapBitmap(Bitmap backgroundMapBitmap) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null bitmap leaves the current image in place.
        if (backgroundMapBitmap != null) {
            mapImageView.setImageBitmap(backgroundMapBitmap);
            mapImageView.applyStyle(true, UIBaseSetPswRichViewControllerView.Style.NONE);
        }
    }

    /**
     * 设置背景资源
     *
     * @param mapRes 背景资源
     */
    public void setBackgroundRes(int mapRes) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Resource id 0 is ignored. Otherwise setImageResource(0) clears the foreground image so
        // the background resource is what shows.
        if (mapRes != 0) {
            mapImageView.setBackgroundResource(mapRes);
            mapImageView.setImageResource(0);
        }
    }

    /**
     * 显示身份勋章
     *
     * @param badgeName 勋章标识，大于0时显示
     */
    public void showIdentity(int badgeName) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Ids of zero or below hide the badge; the view is only touched if it was inflated
        // earlier.
        if (badgeName > 0) {
            // Inflates once. It then overrides the badge's width and height with
            // Dimens2.identitySize when layout params exist.
            if (identityStub.getParent() != null) {
                identityView = identityStub.inflate().findViewById(R.id.mihaa_identity);
                ViewGroup.LayoutParams identityLp = identityView.getLayoutParams();
                if (identityLp != null) {
                    identityLp.width = Dimens2.identitySize;
                    identityLp.height = Dimens2.identitySize;
                    identityView.setLayoutParams(identityLp);
                }
            }
            identityView.setVisibility(VISIBLE);
            identityView.playIdentity(UserBadgeUtils.getIdentityIcon(badgeName, true));
        } else {
            if (identityView != null) {
                identityView.setVisibility(GONE);
            }
        }
    }

    /**
     * 加载网络大图
     *
     * @param mapUrl 地图URL
     */
    public void loadImage(String mapUrl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Removes any background set through setBackgroundRes so that only the loaded image and
        // its placeholders show.
        mapImageView.setBackgroundResource(0);
        // The same default drawable serves as placeholder, error image and empty image.
        DisplayOptions options = new DisplayOptions.Builder()
                .placeholder(R.drawable.mihaa_default_diagram_logo)
                .errorImage(R.drawable.mihaa_default_diagram_logo)
                .emptyImage(R.drawable.mihaa_default_diagram_logo)
                .build();
        ImageLoaderProxy.getInstance().displayWithTransform(mapUrl, mapImageView, options);
    }

    /**
     * 加载网络大图
     *
     * @param mapUrl 地图URL
     */
    public void loadImageScaled(String mapUrl, int legacySize) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Passes legacySize as both width and height; the returned pair feeds the loader's resize
        // as width then height.
        Pair<Integer, Integer> scaledSize = ThumbnailScaler.INSTANCE.computeScaledSize(legacySize, legacySize);
        mapImageView.setBackgroundResource(0);
        DisplayOptions options = new DisplayOptions.Builder()
                .resize(scaledSize.getFirst(), scaledSize.getSecond())
                .placeholder(R.drawable.mihaa_default_diagram_logo)
                .errorImage(R.drawable.mihaa_default_diagram_logo)
                .emptyImage(R.drawable.mihaa_default_diagram_logo)
                .build();
        ImageLoaderProxy.getInstance().displayWithTransform(mapUrl, mapImageView, options);
    }

    /**
     * 获取地图ImageView
     *
     * @return 地图ImageView
     */
    public UIBaseSetPswRichViewControllerView getMapImageView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return mapImageView;
    }

    @Override
    public void onAttachedToWindow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onAttachedToWindow();
        // Restarts the last animation with its cached data after the view is reattached, such as
        // when a list reuses it.
        if (!TextUtils.isEmpty(currentKey)) {
            svgaView.startAnimation(currentKey, currentMapData);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDetachedFromWindow();
        // Stops playback while detached; currentKey and currentMapData are kept so reattaching can
        // resume.
        if (!TextUtils.isEmpty(currentKey)) {
            svgaView.stopAnimation();
        }
    }

    @Override
    public void onFinishInflate() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onFinishInflate();
        initViews();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The casts require mapImageView to sit in a ConstraintLayout and totalLayout in a
        // RelativeLayout. Both get the measured width as width and height; for example, width 720
        // gives 720x720. They are set after super.onMeasure has measured the children, so the new
        // sizes apply from the next measure pass.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mapImageView.getLayoutParams();
        params.height = params.width = getMeasuredWidth();
        RelativeLayout.LayoutParams totalLp = (RelativeLayout.LayoutParams) totalLayout.getLayoutParams();
        totalLp.height = totalLp.width = params.width;
    }
}
