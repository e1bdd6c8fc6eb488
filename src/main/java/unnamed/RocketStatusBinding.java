/*
 * Binds the thirteen child views of the rocket status layout into typed fields. Both inflate paths
 * inflate the layout detached, add it to the parent only when asked, and then call bind, which
 * looks up each required view by id in a fixed order and stops at the first one that is missing.
 * On success the root is cast to XCDeviceUtilLayout and returned by getRoot; on failure a
 * NullPointerException names the missing resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qgame.animplayer.AnimView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import androidx.viewbinding.ViewBinding;

public final class RocketStatusBinding implements ViewBinding {

    /**
     * The inflated root view, typed as the layout's top-level container.
     */
    public final XCDeviceUtilLayout root;
    public final ImageView closeButton;

    public final ImageView statusBackground;
    public final XCDeviceUtilLayout resLayout;
    public final XCDeviceUtilLayout luckLayout;
    public final DownloadModelTransferLayout luckButtonLayout;
    public final QShopOrderQuerySvrCheckUnpaidRspView giffsView;
    public final AnimView rocketGiffAnim;
    public final AnimView rocketLaunchAnim;
    public final AnimView rocketLuckAnim;
    public final TextView luckTimeText;
    public final TextView luckTipText;
    public final TextView rocketLuckTipText;
    public final TextView submitText;

    /**
     * Takes the root and each looked-up view in the same order bind finds them; the views are
     * stored as given, so each child field is non-null once bind returns.
     */
    private RocketStatusBinding(XCDeviceUtilLayout rootView,
            ImageView closeButton, ImageView statusBackground, XCDeviceUtilLayout resLayout, XCDeviceUtilLayout luckLayout, DownloadModelTransferLayout luckButtonLayout, QShopOrderQuerySvrCheckUnpaidRspView giffsView, AnimView rocketGiffAnim, AnimView rocketLaunchAnim, AnimView rocketLuckAnim,
            TextView luckTimeText, TextView luckTipText, TextView rocketLuckTipText, TextView submitText) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.statusBackground = statusBackground;
        this.resLayout = resLayout;
        this.luckLayout = luckLayout;
        this.luckButtonLayout = luckButtonLayout;
        this.giffsView = giffsView;
        this.rocketGiffAnim = rocketGiffAnim;
        this.rocketLaunchAnim = rocketLaunchAnim;
        this.rocketLuckAnim = rocketLuckAnim;
        this.luckTimeText = luckTimeText;
        this.luckTipText = luckTipText;
        this.rocketLuckTipText = rocketLuckTipText;
        this.submitText = submitText;
    }

    /**
     * Inflates with no parent, so no parent layout parameters are applied to the root.
     */
    public static RocketStatusBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static RocketStatusBinding inflateWithParent(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the view can be added below only on request; with attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.mihaa_kroom_fragment_rocket_status, parent, false);
        if (attachToParent) {
            // Adding after inflation places the root at the end of the parent's children.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RocketStatusBinding bind(View rootView) {
        // Records the id of the lookup in progress; after any failed check, it still holds the id
        // of the missing view for the exception message.
        int id;

        id = R.id.mihaa_ivClose;
        // The close button is looked up first, so when several views are missing, the error names
        // the close button.
        ImageView closeButton = ViewFinder.findChildViewById(rootView, id);
        if (closeButton != null) {

            // The background image is required like every other view; no lookup in this binding is
            // optional.
            id = R.id.mihaa_iv_rocket_status_bg;
            ImageView statusBackground = ViewFinder.findChildViewById(rootView, id);
            if (statusBackground != null) {

                id = R.id.mihaa_layoutRes;
                XCDeviceUtilLayout resLayout = ViewFinder.findChildViewById(rootView, id);
                if (resLayout != null) {

                    id = R.id.mihaa_ll_rocket_luck;
                    XCDeviceUtilLayout luckLayout = ViewFinder.findChildViewById(rootView, id);
                    if (luckLayout != null) {

                        id = R.id.mihaa_ll_rocket_luck_btn;
                        // The luck button container is a DownloadModelTransferLayout, unlike the
                        // two XCDeviceUtilLayout containers above, and the lookup's result is
                        // assigned to that type here.
                        DownloadModelTransferLayout luckButtonLayout = ViewFinder.findChildViewById(rootView, id);
                        if (luckButtonLayout != null) {

                            id = R.id.mihaa_rv_giffs;
                            QShopOrderQuerySvrCheckUnpaidRspView giffsView = ViewFinder.findChildViewById(rootView, id);
                            if (giffsView != null) {

                                id = R.id.mihaa_svga_rocket_giff;
                                // Each of the three AnimView lookups must succeed; an absent one
                                // fails the whole bind.
                                AnimView rocketGiffAnim = ViewFinder.findChildViewById(rootView, id);
                                if (rocketGiffAnim != null) {

                                    id = R.id.mihaa_svga_rocket_launch;
                                    AnimView rocketLaunchAnim = ViewFinder.findChildViewById(rootView, id);
                                    if (rocketLaunchAnim != null) {

                                        id = R.id.mihaa_svga_rocket_luck;
                                        AnimView rocketLuckAnim = ViewFinder.findChildViewById(rootView, id);
                                        if (rocketLuckAnim != null) {

                                            id = R.id.mihaa_tv_luck_time;
                                            // The four TextViews are looked up last; the submit
                                            // text is the final check before the binding is built.
                                            TextView luckTimeText = ViewFinder.findChildViewById(rootView, id);
                                            if (luckTimeText != null) {

                                                id = R.id.mihaa_tv_luck_tip;
                                                TextView luckTipText = ViewFinder.findChildViewById(rootView, id);
                                                if (luckTipText != null) {

                                                    id = R.id.mihaa_tv_rocket_luck_tip;
                                                    TextView rocketLuckTipText = ViewFinder.findChildViewById(rootView, id);
                                                    if (rocketLuckTipText != null) {

                                                        id = R.id.mihaa_tvSubmit;
                                                        TextView submitText = ViewFinder.findChildViewById(rootView, id);
                                                        if (submitText != null) {
                                                            // The root is cast only after every child is found;
                                                            // a root of another view type throws
                                                            // ClassCastException here instead of the
                                                            // missing-view error.
                                                            return new RocketStatusBinding(
                                                                    (XCDeviceUtilLayout) rootView,
                                                                    closeButton,
                                                                    statusBackground,
                                                                    resLayout,
                                                                    luckLayout,
                                                                    luckButtonLayout,
                                                                    giffsView,
                                                                    rocketGiffAnim,
                                                                    rocketLaunchAnim,
                                                                    rocketLuckAnim,
                                                                    luckTimeText,
                                                                    luckTipText,
                                                                    rocketLuckTipText,
                                                                    submitText
                                                            );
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

        // getResourceName turns the recorded id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public XCDeviceUtilLayout getRoot() {
        return root;
    }

}
