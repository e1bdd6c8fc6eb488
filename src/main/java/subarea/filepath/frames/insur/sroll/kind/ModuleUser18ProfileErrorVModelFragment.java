/*
 * A full-width, dimmed dialog fragment that previews an item in one of several layouts, chosen by
 * displayMode: an avatar frame, an animation, a static ring image, a user card, chat bubbles, an
 * action card or an entry effect. Callers must fill the fields through a setter or showFromModel
 * before showing it, because onViewCreated reads them only once. In the animated modes it posts
 * attachHostCallback, which refreshes the host and installs a DismissCallback as the back listener
 * of the host's loading dialog. When the product view reports onStart, it posts clearHostCallback,
 * which undoes that. An ACTION_UP anywhere in the dialog dismisses it.
 */
package subarea.filepath.frames.insur.sroll.kind;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.filepath.frames.recoginition.fitsize.greating.PageJumpTaskSystemParamsView;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;

import unnamed.BaseDialogFragment3;
import unnamed.BubbleImages;
import unnamed.Dimens2;
import unnamed.FeedItem;
import unnamed.ImageLoaderProxy;
import unnamed.ProfileCacheManager;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.ThemeResponse;
import unnamed.UserBadgeUtils;

/**
 * The content fields stay null until onViewCreated or the stub binders assign them, so only code
 * that runs after the view exists may use them.
 */
public class ModuleUser18ProfileErrorVModelFragment extends BaseDialogFragment3 implements SVGAParser.ParseCompletion {

    /**
     * The player for modes 1, 5 and any unlisted mode. DismissCallback also reads it to cancel
     * playback.
     */
    public PageJumpTaskSystemParamsView productView;
    public ActionCardLiveRelatedConversationModel avatarImage;
    public ImageView productImage;
    public TextView nickView;
    public ViewStub bubbleStub;
    public ViewStub infoCardStub;
    public QOfflineMapView avatarView;
    public RMSquareBtnManagerView ringView;
    public TextView goodsNameView, goodsDescView;
    public TextView bubbleText1, bubbleText2;
    /**
     * This is assigned only inside bindUserCard, which runs when the info-card stub is inflated in
     * mode 8.
     */
    public RMSquareBtnManagerView frontBgView;
    public NewDiscoveryViewControllerActivity hostActivity;
    public ViewStub actTitleStub;

    /**
     * If this is still null when the view is created, it is filled from the profile cache's
     * current record. It can stay null, so every use checks it first.
     */
    public FeedItem userInfo;
    /**
     * Selects the branch in onViewCreated. Values 0, 1, 2, 4, 5, 6 and 8 have their own layouts,
     * and any other value falls to the default branch.
     */
    public int displayMode;
    public String imageUrl;
    /**
     * Only modes 0 and 1 read this, and only the Mode0 and Mode1 setters write it.
     */
    public String secondaryUrl;
    public String goodsName, goodsDesc;

    /**
     * These static forwarders let the runnables posted from schedulePostLayout and scheduleRefresh
     * reach the private methods.
     */
    public static void runClearHostCallback(ModuleUser18ProfileErrorVModelFragment fragment) {
        fragment.clearHostCallback();
    }

    public static void runAttachHostCallback(ModuleUser18ProfileErrorVModelFragment fragment) {
        fragment.attachHostCallback();
    }

    public static void runScheduleRefresh(ModuleUser18ProfileErrorVModelFragment fragment, View root) {
        fragment.scheduleRefresh(root);
    }

    /**
     * No goods name or description is passed here, so onViewCreated leaves both labels invisible.
     */
    public static void showPreviewDialog(FragmentManager manager, String imageUrl, int mode) {
        ModuleUser18ProfileErrorVModelFragment fragment = new ModuleUser18ProfileErrorVModelFragment();
        fragment.setPreviewData(null, null, imageUrl, mode);
        fragment.show(manager, StringDecoder.decode("HwAIShsMAw==="));
    }

    /**
     * The data must be set before show(), since onViewCreated reads these fields once when the
     * view is built.
     */
    public void setPreviewData(String goodsName, String goodsDesc, String imageUrl, int displayMode) {
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.imageUrl = imageUrl;
        this.displayMode = displayMode;
    }

    /**
     * Here secondaryUrl is given to avatarView.loadMap together with imageUrl.
     */
    public void setPreviewDataMode0(String goodsName, String goodsDesc, String imageUrl, String secondaryUrl) {
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.displayMode = 0;
        this.imageUrl = imageUrl;
        this.secondaryUrl = secondaryUrl;
    }

    public void setPreviewDataMode1(String goodsName, String goodsDesc, String imageUrl, String secondaryUrl) {
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.displayMode = 1;
        this.imageUrl = imageUrl;
        this.secondaryUrl = secondaryUrl;
    }

    /**
     * Like the mode 4, 5, 6 and 8 setters, this leaves secondaryUrl as it was before.
     */
    public void setPreviewDataMode2(String goodsName, String goodsDesc, String imageUrl) {
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.displayMode = 2;
        this.imageUrl = imageUrl;
    }

    public void setPreviewDataMode4(String goodsName, String goodsDesc, String imageUrl) {
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.displayMode = 4;
        this.imageUrl = imageUrl;
    }

    public void setPreviewDataMode5(String goodsName, String goodsDesc, String imageUrl) {
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.displayMode = 5;
        this.imageUrl = imageUrl;
    }

    public void setPreviewDataMode6(String goodsName, String goodsDesc, String imageUrl) {
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.displayMode = 6;
        this.imageUrl = imageUrl;
    }

    public void setPreviewDataMode8(String goodsName, String goodsDesc, String imageUrl) {
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.displayMode = 8;
        this.imageUrl = imageUrl;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is dimmed at 0.9 and its attributes are given a MATCH_PARENT width so the
        // preview spans the screen.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setDimAmount(0.9F);
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // dispatchTouchEvent sees every event before any child does, so a release on any part of
        // the dialog, including its content, dismisses it. The event is still passed on
        // afterwards, so children receive it as well.
        FrameLayout root = new FrameLayout(this.getContext()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    ModuleUser18ProfileErrorVModelFragment.this.dismissAllowingStateLoss();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        // Passing attachToRoot true adds the inflated layout as a child of the custom root.
        inflater.inflate(R.layout.mihaa_pop_product_preview, root, true);
        return root;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // requireActivity throws if the fragment is not attached, and the cast throws
        // ClassCastException under any other activity type.
        hostActivity = (NewDiscoveryViewControllerActivity) requireActivity();
        bubbleStub = root.findViewById(R.id.mihaa_viewStubBubble);
        infoCardStub = root.findViewById(R.id.mihaa_ViewStubInfoCard);
        actTitleStub = root.findViewById(R.id.mihaa_ViewStubActTitle);
        goodsNameView = root.findViewById(R.id.mihaa_tv_goods_name);
        goodsDescView = root.findViewById(R.id.mihaa_tv_goods_des);
        ringView = root.findViewById(R.id.mihaa_siv_product_ring);
        productView = root.findViewById(R.id.mihaa_siv_product);
        productView.seekToPage(-1);
        // When the player reports onStart, clearing the host callback is posted so that it runs
        // after the current message.
        productView.setListener(new PageJumpTaskSystemParamsView.Listener() {
            @Override
            public void onStart() {
                schedulePostLayout(root);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });

        avatarView = root.findViewById(R.id.mihaa_riv_user_avater);
        // A userInfo set by the caller takes priority over the cached current record.
        if (userInfo == null) {
            userInfo = ProfileCacheManager.getInstance().getCurrentRecord();
        }
        if (userInfo != null) {
            avatarView.loadImage(userInfo.getAvatarUrl());
        }

        // Tapping the content panel uses plain dismiss(), while a touch release on the root uses
        // dismissAllowingStateLoss().
        root.findViewById(R.id.mihaa_rl_content).setOnClickListener((v -> {
            dismiss();
        }));

        // When the text is null or empty, INVISIBLE rather than GONE keeps the label's space, so
        // the layout does not shift.
        if (!TextUtils.isEmpty(goodsName)) {
            goodsNameView.setVisibility(View.VISIBLE);
            goodsNameView.setText(goodsName);
        } else {
            goodsNameView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(goodsDesc)) {
            goodsDescView.setVisibility(View.VISIBLE);
            goodsDescView.setText(goodsDesc);
        } else {
            goodsDescView.setVisibility(View.INVISIBLE);
        }

        switch (displayMode) {
            // Avatar-frame mode shows only avatarView, which loads both URLs.
            case 0: {
                ringView.setVisibility(View.GONE);
                productView.setVisibility(View.GONE);
                avatarView.setVisibility(View.VISIBLE);
                avatarView.loadMap(imageUrl, secondaryUrl);
            }
            break;
            // ringView is made INVISIBLE rather than GONE, so it still takes part in layout while
            // productView plays both URLs.
            case 1: {
                //动图
                avatarView.setVisibility(View.GONE);
                ringView.setVisibility(View.INVISIBLE);
                productView.setVisibility(View.VISIBLE);
                productView.playFromAnyByInfo(imageUrl, secondaryUrl);
                scheduleRefresh(root);
            }
            break;
            // A ViewStub loses its parent once inflated, so this guard inflates and binds the card
            // only once. bindUserCard assigns frontBgView before it is used below.
            case 8: {
                productView.setVisibility(View.GONE);
                ringView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                if (infoCardStub.getParent() != null) {
                    View v = infoCardStub.inflate();
                    bindUserCard(v);
                }
                frontBgView.loadImageUrl(imageUrl);
            }
            break;
            // Both bubble labels get the same image with the right-pointing direction.
            // bindBubbleText assigns them when the stub is inflated.
            case 6: {
                productView.setVisibility(View.GONE);
                ringView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                if (bubbleStub.getParent() != null) {
                    View v = bubbleStub.inflate();
                    bindBubbleText(v);
                }
                BubbleImages.applyDirectionBubble(imageUrl, bubbleText1, BubbleImages.RIGHT_DIRECTION);
                BubbleImages.applyDirectionBubble(imageUrl, bubbleText2, BubbleImages.RIGHT_DIRECTION);
            }
            break;

            // productImage is assigned by bindActionCard when the action-title stub is inflated.
            case 4: {
                ringView.setVisibility(View.GONE);
                productView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                if (actTitleStub.getParent() != null) {
                    View v = actTitleStub.inflate();
                    bindActionCard(v);
                }
                ImageLoaderProxy.getInstance().displayInImageView(imageUrl, productImage);
            }
            break;

            // Static mode shows only ringView, loaded from imageUrl.
            case 2: {
                //静图
                avatarView.setVisibility(View.GONE);
                productView.setVisibility(View.GONE);
                ringView.setVisibility(View.VISIBLE);
                ringView.loadImageUrl(imageUrl);
            }
            break;
            // The player's height is set to the screen width. For example, a 1080 px wide screen
            // makes it 1080 px tall.
            case 5: {
                ringView.setVisibility(View.INVISIBLE);
                productView.setVisibility(View.VISIBLE);
                avatarView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = productView.getLayoutParams();
                layoutParams.height = Dimens2.screenWidth;
                productView.setLayoutParams(layoutParams);

                // The image and text maps are attached to info before they are filled. Without
                // userInfo they stay empty, and the animation plays with no replacements.
                AnimationPlayer.PlayDynamicInfo info = new AnimationPlayer.PlayDynamicInfo();
                HashMap<String, AnimationPlayer.ImageInfo> map = new HashMap<>();
                HashMap<String, AnimationPlayer.TextInfo> textMap = new HashMap<>();
                info.setImages(map);
                info.setTexts(textMap);

                if (userInfo != null) {
                    //入场效果
                    //头像
                    map.put(StringDecoder.decode("LgQGWg8d="), new AnimationPlayer.ImageInfo(userInfo.getAvatarUrl(), 100, 100));// 存放头像

                    //昵称
                    String nick = userInfo.getOwner();
                    // Before the nickname is formatted into the entry string, ellipsize shortens
                    // it using the limit 12 and a decoded suffix.
                    nick = UserBadgeUtils.ellipsize(nick, 12, StringDecoder.decode("QVxJ="));
                    String string = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_who_enter_room_s), nick);
                    // The formatted entry text is passed with the app's pure-white colour and
                    // three fixed numeric parameters.
                    textMap.put(StringDecoder.decode("GxcUWg==="), new AnimationPlayer.TextInfo(string, ResourceStrings.getColor(SnsCapaAlbumExport.getAppContext(), R.color.mihaa_pure_white), 356, 27, 25));
                }
                productView.playFromInfo(imageUrl, info);
                scheduleRefresh(root);
            }
            break;
            // Unlisted modes hide the other content, centre the media without scaling and play
            // imageUrl with no replacement info.
            default: {
                root.findViewById(R.id.mihaa_ll_other_content).setVisibility(View.INVISIBLE);
                productView.setScaleType(ImageView.ScaleType.CENTER);
                productView.setVisibility(View.VISIBLE);
                productView.playFromInfo(imageUrl, null);
                scheduleRefresh(root);
            }
            break;
        }
    }

    /**
     * The local avatarView and nickView shadow the fields of the same names, so those fields are
     * not changed here. The front background height is dpToPx(227) scaled by 1220/750, multiplying
     * before dividing. For example, 681 px gives 681 * 1220 / 750, about 1107 px.
     */
    private void bindUserCard(View cardView) {
        QOfflineMapView avatarView = cardView.findViewById(R.id.mihaa_biv_user_avatar);
        TextView nickView = cardView.findViewById(R.id.mihaa_tvUserName);
        nickView.setTextColor(Color.WHITE);
        F364673View uidView = cardView.findViewById(R.id.mihaa_uidView);
        frontBgView = cardView.findViewById(R.id.mihaa_ivFrontBg);
        frontBgView.getLayoutHelper().setHeight(Dimens2.dpToPx(227.0F) * 1220 / 750);
        if (userInfo != null) {
            avatarView.loadImage(userInfo.getAvatarUrl());
            nickView.setText(userInfo.getOwner());
            uidView.bind(userInfo);
        }
    }

    /**
     * Unlike bindUserCard, this stores the card's views in the fields, so the mode 4 branch can
     * load imageUrl into productImage afterwards.
     */
    private void bindActionCard(View cardView) {
        avatarImage = cardView.findViewById(R.id.mihaa_riv_avatat);
        productImage = cardView.findViewById(R.id.mihaa_iv_product);
        nickView = cardView.findViewById(R.id.mihaa_tv_nick);
        if (userInfo != null) {
            ImageLoaderProxy.getInstance().displayInImageView(userInfo.getAvatarUrl(), avatarImage);
            nickView.setText(userInfo.getOwner());
        }
    }

    /**
     * This returns early when the host has not been captured yet. The host is refreshed only while
     * isActive() holds, but the back listener is installed either way, so a back press cancels
     * playback and dismisses this dialog.
     */
    private void attachHostCallback() {
        if (hostActivity == null) {
            return;
        }
        if (isActive()) {
            hostActivity.refresh();
        }
        hostActivity.getLoadingDialog().setBackListener(new DismissCallback(this));
    }

    /**
     * The reverse of attachHostCallback: it dismisses the host dialog while active and removes the
     * back listener.
     */
    private void clearHostCallback() {
        if (isActive()) {
            hostActivity.dismissDialog();
        }
        hostActivity.getLoadingDialog().setBackListener(null);
    }

    /**
     * root.post defers the call to a later pass of the view's message queue on the UI thread,
     * instead of running it inside the player's onStart callback.
     */
    private void schedulePostLayout(View root) {
        root.post(() -> runClearHostCallback(this));
    }

    private void bindBubbleText(View bubbleView) {
        bubbleText1 = bubbleView.findViewById(R.id.mihaa_tv_text_bubble1);
        bubbleText2 = bubbleView.findViewById(R.id.mihaa_tv_text_bubble2);
        bubbleText1.setText(R.string.mihaa_bubble_text1);
        bubbleText2.setText(ResourceStrings.getString(R.string.mihaa_bubble_text2));
    }

    /**
     * Posting makes the host refresh run after onViewCreated has finished binding the views.
     */
    private void scheduleRefresh(View root) {
        root.post(() -> runAttachHostCallback(this));
    }

    /**
     * Returns 1 for any pair of characters.
     */
    public int compare(char left, char right) {
        return 1;
    }

    @Override
    public void onError() {

    }

    /**
     * Returns without showing anything when model is null. Level 2 takes the summary as its
     * description and all other levels take the hint. Level 4 takes the caption as its image and
     * all other levels take the description. The level itself becomes displayMode. For example,
     * level 4 uses the hint and the caption and then shows the action-card layout.
     */
    public void showFromModel(FragmentManager manager, ThemeResponse.ThemeItem model) {
        if (model == null) {
            return;
        }
        this.goodsName = model.getTag();
        if (model.getLevel() == 2) {
            this.goodsDesc = model.getSummary();
        } else {
            this.goodsDesc = model.getHint();
        }
        if (model.getLevel() == 4) {
            this.imageUrl = model.getCaption();
        } else {
            this.imageUrl = model.getDescription();
        }
        this.displayMode = model.getLevel();
        show(manager, StringDecoder.decode("HwAIShsMAw==="));
    }

    public void onEmptyHook() {
    }

    @Override
    public void onComplete(SVGAVideoEntity videoEntity) {
    }
}
