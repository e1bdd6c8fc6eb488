/*
 * View binding for the gift item layout: inflate builds the view tree, bind looks up each required
 * child by id under the root, and the private constructor stores the results in public final
 * fields. bind checks fourteen children in a fixed order and throws on the first one that is
 * absent, so it never returns a partly bound object. The root passed to bind must be an
 * XCDeviceUtilLayout, and getRoot returns it with that type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.hdodenhof.circleimageview.CircleImageView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.PgcSizeAlignedFlowLayoutLayout;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import subarea.filepath.frames.registery.beginner.CommonActionLogView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiveGiftItemBinding implements ViewBinding {
    /**
     * The root itself, cast from the View passed to bind.
     */
    @NonNull
    public final XCDeviceUtilLayout rootView;

    /**
     * Bound from mihaa_imageBg.
     */
    @NonNull
    public final ImageView background;

    /**
     * Bound from mihaa_item_showgift_content.
     */
    @NonNull
    public final CommonActionLogView content;

    /**
     * Bound from mihaa_item_showgift_gift.
     */
    @NonNull
    public final ImageView giftIcon;

    /**
     * Bound from mihaa_item_showgift_ll.
     */
    @NonNull
    public final DownloadModelTransferLayout giftLayout;

    /**
     * Bound from mihaa_item_showgift_name.
     */
    @NonNull
    public final TextView giftName;

    /**
     * Bound from mihaa_item_showgift_num.
     */
    @NonNull
    public final CommonActionLogView giftNum;

    /**
     * Bound from mihaa_item_showgift_num_once.
     */
    @NonNull
    public final TextView giftNumOnce;

    /**
     * Bound from mihaa_item_showgift_showerIcon.
     */
    @NonNull
    public final CircleImageView showerIcon;

    /**
     * Bound from mihaa_ivAvatatFrame.
     */
    @NonNull
    public final ImageView avatarFrame;

    /**
     * Bound from mihaa_iv_pro.
     */
    @NonNull
    public final ImageView proIcon;

    /**
     * Bound from mihaa_recoins_layout.
     */
    @NonNull
    public final FrameLayout recoinsLayout;

    /**
     * Bound from mihaa_svgaPlay.
     */
    @NonNull
    public final VSVoiceBusinessUIDataSourceView svgaPlayer;

    /**
     * Bound from mihaa_tvActionDesc.
     */
    @NonNull
    public final CommonActionLogView actionDesc;

    /**
     * Called only from bind once every lookup has succeeded, so each stored view is non-null.
     */
    private GiveGiftItemBinding(@NonNull XCDeviceUtilLayout rootView1,
                                @NonNull PgcSizeAlignedFlowLayoutLayout flAvatat, @NonNull ImageView background, @NonNull CommonActionLogView content,
                                @NonNull ImageView gift, @NonNull DownloadModelTransferLayout mLl, @NonNull TextView name,
                                @NonNull CommonActionLogView num, @NonNull TextView numOnce, @NonNull CircleImageView showerIcon,
                                @NonNull ImageView avatatFrame, @NonNull ImageView ivPro, @NonNull FrameLayout recoinsLayout,
                                @NonNull VSVoiceBusinessUIDataSourceView svgaPlay, @NonNull CommonActionLogView tvActionDesc) {
        this.rootView = rootView1;
        this.background = background;
        this.content = content;
        this.giftIcon = gift;
        this.giftLayout = mLl;
        this.giftName = name;
        this.giftNum = num;
        this.giftNumOnce = numOnce;
        this.showerIcon = showerIcon;
        this.avatarFrame = avatatFrame;
        this.proIcon = ivPro;
        this.recoinsLayout = recoinsLayout;
        this.svgaPlayer = svgaPlay;
        this.actionDesc = tvActionDesc;
    }

    /**
     * Returns the same root typed as XCDeviceUtilLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public XCDeviceUtilLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static GiveGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiveGiftItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.mihaa_item_give_gift_view, parent, false);
        // attachToParent set to true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiveGiftItemBinding bind(@NonNull View rootView) {
        // Holds the id reported in the exception; it is set only on the failure path.
        int id;
        // Leaving this block by break falls through to the throw, while the success path returns
        // from inside it.
        missingId:
        {
            // id2 is set to each view's id just before its lookup, so when a lookup returns null
            // it names the missing view. For example, if mihaa_item_showgift_name is absent, the
            // lookups stop there with id2 holding that id, and the later views are never searched.
            int id2 = R.id.mihaa_flAvatat;
            // findChildViewById searches the views under rootView; a found view of another type
            // fails the cast with ClassCastException.
            PgcSizeAlignedFlowLayoutLayout flAvatat = (PgcSizeAlignedFlowLayoutLayout) ViewBindings.findChildViewById(rootView, R.id.mihaa_flAvatat);
            if (flAvatat != null) {
                id2 = R.id.mihaa_imageBg;
                ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mihaa_imageBg);
                if (background != null) {
                    id2 = R.id.mihaa_item_showgift_content;
                    CommonActionLogView content = (CommonActionLogView) ViewBindings.findChildViewById(rootView, R.id.mihaa_item_showgift_content);
                    if (content != null) {
                        id2 = R.id.mihaa_item_showgift_gift;
                        ImageView gift = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mihaa_item_showgift_gift);
                        if (gift != null) {
                            id2 = R.id.mihaa_item_showgift_ll;
                            DownloadModelTransferLayout mLl = (DownloadModelTransferLayout) ViewBindings.findChildViewById(rootView, R.id.mihaa_item_showgift_ll);
                            if (mLl != null) {
                                id2 = R.id.mihaa_item_showgift_name;
                                TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.mihaa_item_showgift_name);
                                if (name != null) {
                                    id2 = R.id.mihaa_item_showgift_num;
                                    CommonActionLogView num = (CommonActionLogView) ViewBindings.findChildViewById(rootView, R.id.mihaa_item_showgift_num);
                                    if (num != null) {
                                        id2 = R.id.mihaa_item_showgift_num_once;
                                        TextView numOnce = (TextView) ViewBindings.findChildViewById(rootView, R.id.mihaa_item_showgift_num_once);
                                        if (numOnce != null) {
                                            id2 = R.id.mihaa_item_showgift_showerIcon;
                                            CircleImageView showerIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.mihaa_item_showgift_showerIcon);
                                            if (showerIcon != null) {
                                                id2 = R.id.mihaa_ivAvatatFrame;
                                                ImageView avatatFrame = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mihaa_ivAvatatFrame);
                                                if (avatatFrame != null) {
                                                    id2 = R.id.mihaa_iv_pro;
                                                    ImageView ivPro = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mihaa_iv_pro);
                                                    if (ivPro != null) {
                                                        id2 = R.id.mihaa_recoins_layout;
                                                        FrameLayout recoinsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.mihaa_recoins_layout);
                                                        if (recoinsLayout != null) {
                                                            id2 = R.id.mihaa_svgaPlay;
                                                            VSVoiceBusinessUIDataSourceView svgaPlay = (VSVoiceBusinessUIDataSourceView) ViewBindings.findChildViewById(rootView, R.id.mihaa_svgaPlay);
                                                            if (svgaPlay != null) {
                                                                id2 = R.id.mihaa_tvActionDesc;
                                                                CommonActionLogView tvActionDesc = (CommonActionLogView) ViewBindings.findChildViewById(rootView, R.id.mihaa_tvActionDesc);
                                                                if (tvActionDesc != null) {
                                                                    // rootView must be an XCDeviceUtilLayout, or this
                                                                    // cast throws ClassCastException.
                                                                    return new GiveGiftItemBinding((XCDeviceUtilLayout) rootView, flAvatat, background,
                                                                            content, gift, mLl, name, num,
                                                                            numOnce, showerIcon, avatatFrame, ivPro,
                                                                            recoinsLayout, svgaPlay, tvActionDesc);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; it copies that view's id out of the block.
            id = id2;
            break missingId;
        }
        // The message names the missing view by its resource name, which is resolved through
        // rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
