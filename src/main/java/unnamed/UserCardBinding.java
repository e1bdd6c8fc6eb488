/*
 * View binding for a user card layout. bind finds each required child of an inflated root by id
 * and throws a NullPointerException naming the first id it cannot find; otherwise it passes the
 * views to the private constructor, which keeps them in public final fields. The root view must be
 * a MimeTypeSpecLayout and is exposed through getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;
import subarea.filepath.frames.recoginition.fitsize.PolymerAppSearchV1SearchBannerCardView;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;
import subarea.filepath.frames.recoginition.forumforward.TVSSharePanelManagerDelegateLayout;
import androidx.viewbinding.ViewBinding;

public final class UserCardBinding implements ViewBinding {

    public final TVSSharePanelManagerDelegateLayout shimmerView;
    public final MimeTypeSpecLayout rootView;
    /**
     * Holds the view found under mihaa_recyclerMedal, while rankList holds the one found under
     * mihaa_recyclerTitle.
     */
    public final QShopOrderQuerySvrCheckUnpaidRspView medalList;
    public final TextView nameView;
    /**
     * Holds the view found under mihaa_tvHot.
     */
    public final PolymerAppSearchV1SearchBannerCardView hotView;
    public final QShopOrderQuerySvrCheckUnpaidRspView rankList;
    public final TextView rankingView;
    /**
     * Holds the view found under mihaa_ivAvater.
     */
    public final UIBaseSetPswRichViewControllerView avatarFrame;

    /**
     * medalList and rankList share a type and sit next to each other, as do nameView and
     * rankingView, so swapping those arguments at the call site still compiles but binds the wrong
     * views.
     */
    private UserCardBinding(
            final MimeTypeSpecLayout rootView,
            final FrameLayout avatarContainer,
            final UIBaseSetPswRichViewControllerView avatarFrame,
            final ImageView flagView,
            final QShopOrderQuerySvrCheckUnpaidRspView medalList,
            final QShopOrderQuerySvrCheckUnpaidRspView rankList,
            final TVSSharePanelManagerDelegateLayout shimmerView,
            final PolymerAppSearchV1SearchBannerCardView hotView,
            final TextView nameView,
            final TextView rankingView) {
        this.rootView = rootView;
        this.avatarFrame = avatarFrame;
        this.medalList = medalList;
        this.rankList = rankList;
        this.shimmerView = shimmerView;
        this.hotView = hotView;
        this.nameView = nameView;
        this.rankingView = rankingView;
    }

    @Override
    public MimeTypeSpecLayout getRoot() {
        return this.rootView;
    }

    public static UserCardBinding bind(final View rootView) {
        // n always holds the id about to be looked up, so after a break it names exactly the view
        // that was missing.
        int n;
        missingId:
        {
            // The avatar container is checked first, so a layout missing both it and the name view
            // reports mihaa_fl_avatar.
            n = R.id.mihaa_fl_avatar;
            final FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(rootView, R.id.mihaa_fl_avatar);
            if (frameLayout == null) {
                break missingId;
            }
            n = R.id.mihaa_ivAvater;
            final UIBaseSetPswRichViewControllerView uiBaseSetPswRichViewControllerView = (UIBaseSetPswRichViewControllerView) ViewFinder.findView(rootView, R.id.mihaa_ivAvater);
            if (uiBaseSetPswRichViewControllerView == null) {
                break missingId;
            }
            n = R.id.mihaa_ivNationalFlag;
            // The flag view must be present for binding to succeed, like every other lookup here.
            final ImageView imageView = (ImageView) ViewFinder.findView(rootView, R.id.mihaa_ivNationalFlag);
            if (imageView == null) {
                break missingId;
            }
            n = R.id.mihaa_recyclerMedal;
            final QShopOrderQuerySvrCheckUnpaidRspView qShopOrderQuerySvrCheckUnpaidRspView = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findView(rootView, R.id.mihaa_recyclerMedal);
            if (qShopOrderQuerySvrCheckUnpaidRspView == null) {
                break missingId;
            }
            n = R.id.mihaa_recyclerTitle;
            final QShopOrderQuerySvrCheckUnpaidRspView qShopOrderQuerySvrCheckUnpaidRspView2 = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findView(rootView, R.id.mihaa_recyclerTitle);
            if (qShopOrderQuerySvrCheckUnpaidRspView2 == null) {
                break missingId;
            }
            n = R.id.mihaa_shimmer;
            final TVSSharePanelManagerDelegateLayout tvsSharePanelManagerDelegateLayout = (TVSSharePanelManagerDelegateLayout) ViewFinder.findView(rootView, R.id.mihaa_shimmer);
            if (tvsSharePanelManagerDelegateLayout == null) {
                break missingId;
            }
            n = R.id.mihaa_tvHot;
            final PolymerAppSearchV1SearchBannerCardView polymerAppSearchV1SearchBannerCardView = (PolymerAppSearchV1SearchBannerCardView) ViewFinder.findView(rootView, R.id.mihaa_tvHot);
            if (polymerAppSearchV1SearchBannerCardView == null) {
                break missingId;
            }
            n = R.id.mihaa_tvName;
            final TextView textView = (TextView) ViewFinder.findView(rootView, R.id.mihaa_tvName);
            if (textView == null) {
                break missingId;
            }
            n = R.id.mihaa_tvRanking;
            final TextView textView2 = (TextView) ViewFinder.findView(rootView, R.id.mihaa_tvRanking);
            if (textView2 == null) {
                break missingId;
            }
            // This cast comes after every lookup, so with a root of another type the missing-id
            // checks still run first, and a ClassCastException follows only when all ids are
            // present.
            final MimeTypeSpecLayout mimeTypeSpecLayout = (MimeTypeSpecLayout) rootView;
            return new UserCardBinding(mimeTypeSpecLayout, frameLayout, uiBaseSetPswRichViewControllerView, imageView, qShopOrderQuerySvrCheckUnpaidRspView, qShopOrderQuerySvrCheckUnpaidRspView2, tvsSharePanelManagerDelegateLayout, polymerAppSearchV1SearchBannerCardView, textView, textView2);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        final String resourceName = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
