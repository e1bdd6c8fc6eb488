/*
 * Looks up the child views of one inflated layout by ID and keeps them in final fields for typed
 * access. bind searches the given root for each required ID in a fixed order, stops at the first
 * one not found and throws a NullPointerException naming that resource. inflate inflates the
 * layout, adds it to a parent if asked, then calls bind. Six of the views bind looks up, three
 * image views and three layouts, only have to exist: bind fails without them, but the constructor
 * does not store them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.PolymerAppSearchV1SearchBannerCardView;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import subarea.filepath.frames.recoginition.forumforward.TVSSharePanelManagerDelegateLayout;
import androidx.viewbinding.ViewBinding;

public final class RoomInUserTopBinding implements ViewBinding {
    /**
     * Root of the layout as returned by getRoot; bind casts the view it is given to this class.
     */
    public final XCDeviceUtilLayout rootView;

    /**
     * The three containers come from IDs mihaa_container_one, _three and _two and are never null
     * once bind has returned.
     */
    public final DownloadModelTransferLayout mihaaContainerOne;

    public final DownloadModelTransferLayout mihaaContainerThree;

    public final DownloadModelTransferLayout mihaaContainerTwo;

    /**
     * Image views found under the mihaa_frame IDs; bind casts each lookup result to ImageView.
     */
    public final ImageView mihaaFrameOne;

    public final ImageView mihaaFrameThree;

    public final ImageView mihaaFrameTwo;

    /**
     * Nine views of one class, one for each pairing of first, second or three with medal, star or
     * title; all nine must be present for bind to succeed.
     */
    public final QShopOrderQuerySvrCheckUnpaidRspView mihaaRvFirstMedal;

    public final QShopOrderQuerySvrCheckUnpaidRspView mihaaRvFirstStar;

    public final QShopOrderQuerySvrCheckUnpaidRspView mihaaRvFirstTitle;

    public final QShopOrderQuerySvrCheckUnpaidRspView mihaaRvSecondMedal;

    public final QShopOrderQuerySvrCheckUnpaidRspView mihaaRvSecondStar;

    public final QShopOrderQuerySvrCheckUnpaidRspView mihaaRvSecondTitle;

    public final QShopOrderQuerySvrCheckUnpaidRspView mihaaRvThreeMedal;

    public final QShopOrderQuerySvrCheckUnpaidRspView mihaaRvThreeStar;

    public final QShopOrderQuerySvrCheckUnpaidRspView mihaaRvThreeTitle;

    /**
     * Shimmer layouts found under mihaa_shimmerFirst, mihaa_shimmerSecond and mihaa_shimmerthird;
     * the last ID and its field keep a lowercase t.
     */
    public final TVSSharePanelManagerDelegateLayout mihaaShimmerFirst;

    public final TVSSharePanelManagerDelegateLayout mihaaShimmerSecond;

    public final TVSSharePanelManagerDelegateLayout mihaaShimmerthird;

    /**
     * ShapeableImageView instances looked up under the mihaa_top IDs.
     */
    public final ShapeableImageView mihaaTopOne;

    public final ShapeableImageView mihaaTopThree;

    public final ShapeableImageView mihaaTopTwo;

    /**
     * Hot views and name text views alternate in bind's lookup order: first hot, first name,
     * second hot, second name, third name, three hot.
     */
    public final PolymerAppSearchV1SearchBannerCardView mihaaTvFirstHot;

    public final TextView mihaaTvFirstName;

    public final PolymerAppSearchV1SearchBannerCardView mihaaTvSecondHot;

    public final TextView mihaaTvSecondName;

    public final TextView mihaaTvThirdName;

    public final PolymerAppSearchV1SearchBannerCardView mihaaTvThreeHot;

    /**
     * Receives 34 views, the root plus the 33 lookups, in the order bind finds them, and keeps 28;
     * the three national flag views and the three name layouts are not stored. Arguments match by
     * position and many share a class, so swapping two of one class would compile yet wire the
     * wrong view.
     */
    private RoomInUserTopBinding(XCDeviceUtilLayout rootView, DownloadModelTransferLayout mihaaContainerOne, DownloadModelTransferLayout mihaaContainerThree, DownloadModelTransferLayout mihaaContainerTwo, ImageView mihaaFrameOne, ImageView mihaaFrameThree, ImageView mihaaFrameTwo, ImageView mihaaIvFirstNationalFlag, ImageView mihaaIvSecondNationalFlag, ImageView mihaaIvThirdNationalFlag, XCDeviceUtilLayout mihaaLlFirstName, XCDeviceUtilLayout mihaaLlSecondName, XCDeviceUtilLayout mihaaLlThirdName, QShopOrderQuerySvrCheckUnpaidRspView mihaaRvFirstMedal, QShopOrderQuerySvrCheckUnpaidRspView mihaaRvFirstStar, QShopOrderQuerySvrCheckUnpaidRspView mihaaRvFirstTitle, QShopOrderQuerySvrCheckUnpaidRspView mihaaRvSecondMedal, QShopOrderQuerySvrCheckUnpaidRspView mihaaRvSecondStar, QShopOrderQuerySvrCheckUnpaidRspView mihaaRvSecondTitle, QShopOrderQuerySvrCheckUnpaidRspView mihaaRvThreeMedal, QShopOrderQuerySvrCheckUnpaidRspView mihaaRvThreeStar, QShopOrderQuerySvrCheckUnpaidRspView mihaaRvThreeTitle, TVSSharePanelManagerDelegateLayout mihaaShimmerFirst, TVSSharePanelManagerDelegateLayout mihaaShimmerSecond, TVSSharePanelManagerDelegateLayout mihaaShimmerthird, ShapeableImageView mihaaTopOne, ShapeableImageView mihaaTopThree, ShapeableImageView mihaaTopTwo, PolymerAppSearchV1SearchBannerCardView mihaaTvFirstHot, TextView mihaaTvFirstName, PolymerAppSearchV1SearchBannerCardView mihaaTvSecondHot, TextView mihaaTvSecondName, TextView mihaaTvThirdName, PolymerAppSearchV1SearchBannerCardView mihaaTvThreeHot) {
        this.rootView = rootView;
        this.mihaaContainerOne = mihaaContainerOne;
        this.mihaaContainerThree = mihaaContainerThree;
        this.mihaaContainerTwo = mihaaContainerTwo;
        this.mihaaFrameOne = mihaaFrameOne;
        this.mihaaFrameThree = mihaaFrameThree;
        this.mihaaFrameTwo = mihaaFrameTwo;
        this.mihaaRvFirstMedal = mihaaRvFirstMedal;
        this.mihaaRvFirstStar = mihaaRvFirstStar;
        this.mihaaRvFirstTitle = mihaaRvFirstTitle;
        this.mihaaRvSecondMedal = mihaaRvSecondMedal;
        this.mihaaRvSecondStar = mihaaRvSecondStar;
        this.mihaaRvSecondTitle = mihaaRvSecondTitle;
        this.mihaaRvThreeMedal = mihaaRvThreeMedal;
        this.mihaaRvThreeStar = mihaaRvThreeStar;
        this.mihaaRvThreeTitle = mihaaRvThreeTitle;
        this.mihaaShimmerFirst = mihaaShimmerFirst;
        this.mihaaShimmerSecond = mihaaShimmerSecond;
        this.mihaaShimmerthird = mihaaShimmerthird;
        this.mihaaTopOne = mihaaTopOne;
        this.mihaaTopThree = mihaaTopThree;
        this.mihaaTopTwo = mihaaTopTwo;
        this.mihaaTvFirstHot = mihaaTvFirstHot;
        this.mihaaTvFirstName = mihaaTvFirstName;
        this.mihaaTvSecondHot = mihaaTvSecondHot;
        this.mihaaTvSecondName = mihaaTvSecondName;
        this.mihaaTvThirdName = mihaaTvThirdName;
        this.mihaaTvThreeHot = mihaaTvThreeHot;
    }

    /**
     * Returns the layout root itself, typed as the root layout class rather than as a plain View.
     */
    @Override
    public XCDeviceUtilLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up 33 children of rootView by ID, one at a time in a fixed order, and either returns a
     * binding with every stored field set or throws; it never returns a partial binding.
     */
    public static RoomInUserTopBinding bind(View rootView) {
        // Holds the ID of the current lookup so that, after any break, it names the view that was
        // not found.
        int id;
        // Each failed lookup breaks out of this block to the exception below; only the return at
        // the end of the block leaves bind normally.
        missingId: {
            id = R.id.mihaa_container_one;
            // Each lookup result is cast to the expected class, so a view of another class under
            // the ID throws ClassCastException instead of the missing-view exception.
            DownloadModelTransferLayout mihaaContainerOne = (DownloadModelTransferLayout) ViewFinder.findChildViewById(rootView, id);
            if (mihaaContainerOne == null) {
                break missingId;
            }

            id = R.id.mihaa_container_three;
            // Lookups follow the alphabetical order of the ID names, one then three then two, so
            // when several views are missing the error names the first in that order.
            DownloadModelTransferLayout mihaaContainerThree = (DownloadModelTransferLayout) ViewFinder.findChildViewById(rootView, id);
            if (mihaaContainerThree == null) {
                break missingId;
            }

            id = R.id.mihaa_container_two;
            DownloadModelTransferLayout mihaaContainerTwo = (DownloadModelTransferLayout) ViewFinder.findChildViewById(rootView, id);
            if (mihaaContainerTwo == null) {
                break missingId;
            }

            id = R.id.mihaa_frame_one;
            // Frame lookups follow the same pattern: a null result jumps straight to the exception
            // without building anything.
            ImageView mihaaFrameOne = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaFrameOne == null) {
                break missingId;
            }

            id = R.id.mihaa_frame_three;
            ImageView mihaaFrameThree = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaFrameThree == null) {
                break missingId;
            }

            id = R.id.mihaa_frame_two;
            ImageView mihaaFrameTwo = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaFrameTwo == null) {
                break missingId;
            }

            id = R.id.mihaa_ivFirstNationalFlag;
            // The national flag views must exist for bind to succeed even though the constructor
            // does not keep them.
            ImageView mihaaIvFirstNationalFlag = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaIvFirstNationalFlag == null) {
                break missingId;
            }

            id = R.id.mihaa_ivSecondNationalFlag;
            ImageView mihaaIvSecondNationalFlag = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaIvSecondNationalFlag == null) {
                break missingId;
            }

            id = R.id.mihaa_ivThirdNationalFlag;
            ImageView mihaaIvThirdNationalFlag = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaIvThirdNationalFlag == null) {
                break missingId;
            }

            id = R.id.mihaa_ll_first_name;
            // Name layouts are cast to XCDeviceUtilLayout, the same class as the root, and are
            // also dropped by the constructor.
            XCDeviceUtilLayout mihaaLlFirstName = (XCDeviceUtilLayout) ViewFinder.findChildViewById(rootView, id);
            if (mihaaLlFirstName == null) {
                break missingId;
            }

            id = R.id.mihaa_ll_second_name;
            XCDeviceUtilLayout mihaaLlSecondName = (XCDeviceUtilLayout) ViewFinder.findChildViewById(rootView, id);
            if (mihaaLlSecondName == null) {
                break missingId;
            }

            id = R.id.mihaa_ll_third_name;
            XCDeviceUtilLayout mihaaLlThirdName = (XCDeviceUtilLayout) ViewFinder.findChildViewById(rootView, id);
            if (mihaaLlThirdName == null) {
                break missingId;
            }

            id = R.id.mihaa_rvFirstMedal;
            // Nine lookups of one class follow; if mihaa_rvSecondStar is missing, the four before
            // it succeed and the exception names mihaa_rvSecondStar.
            QShopOrderQuerySvrCheckUnpaidRspView mihaaRvFirstMedal = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaRvFirstMedal == null) {
                break missingId;
            }

            id = R.id.mihaa_rvFirstStar;
            QShopOrderQuerySvrCheckUnpaidRspView mihaaRvFirstStar = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaRvFirstStar == null) {
                break missingId;
            }

            id = R.id.mihaa_rvFirstTitle;
            QShopOrderQuerySvrCheckUnpaidRspView mihaaRvFirstTitle = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaRvFirstTitle == null) {
                break missingId;
            }

            id = R.id.mihaa_rvSecondMedal;
            QShopOrderQuerySvrCheckUnpaidRspView mihaaRvSecondMedal = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaRvSecondMedal == null) {
                break missingId;
            }

            id = R.id.mihaa_rvSecondStar;
            QShopOrderQuerySvrCheckUnpaidRspView mihaaRvSecondStar = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaRvSecondStar == null) {
                break missingId;
            }

            id = R.id.mihaa_rvSecondTitle;
            QShopOrderQuerySvrCheckUnpaidRspView mihaaRvSecondTitle = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaRvSecondTitle == null) {
                break missingId;
            }

            id = R.id.mihaa_rvThreeMedal;
            QShopOrderQuerySvrCheckUnpaidRspView mihaaRvThreeMedal = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaRvThreeMedal == null) {
                break missingId;
            }

            id = R.id.mihaa_rvThreeStar;
            QShopOrderQuerySvrCheckUnpaidRspView mihaaRvThreeStar = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaRvThreeStar == null) {
                break missingId;
            }

            id = R.id.mihaa_rvThreeTitle;
            QShopOrderQuerySvrCheckUnpaidRspView mihaaRvThreeTitle = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaRvThreeTitle == null) {
                break missingId;
            }

            id = R.id.mihaa_shimmerFirst;
            // Shimmer IDs are mixed case, ending with mihaa_shimmerthird, and must match the
            // layout resource exactly.
            TVSSharePanelManagerDelegateLayout mihaaShimmerFirst = (TVSSharePanelManagerDelegateLayout) ViewFinder.findChildViewById(rootView, id);
            if (mihaaShimmerFirst == null) {
                break missingId;
            }

            id = R.id.mihaa_shimmerSecond;
            TVSSharePanelManagerDelegateLayout mihaaShimmerSecond = (TVSSharePanelManagerDelegateLayout) ViewFinder.findChildViewById(rootView, id);
            if (mihaaShimmerSecond == null) {
                break missingId;
            }

            id = R.id.mihaa_shimmerthird;
            TVSSharePanelManagerDelegateLayout mihaaShimmerthird = (TVSSharePanelManagerDelegateLayout) ViewFinder.findChildViewById(rootView, id);
            if (mihaaShimmerthird == null) {
                break missingId;
            }

            id = R.id.mihaa_top_one;
            // These three lookups cast to ShapeableImageView.
            ShapeableImageView mihaaTopOne = (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaTopOne == null) {
                break missingId;
            }

            id = R.id.mihaa_top_three;
            ShapeableImageView mihaaTopThree = (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaTopThree == null) {
                break missingId;
            }

            id = R.id.mihaa_top_two;
            ShapeableImageView mihaaTopTwo = (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaTopTwo == null) {
                break missingId;
            }

            id = R.id.mihaa_tvFirstHot;
            // From here hot and name lookups alternate, following the alphabetical order of their
            // IDs.
            PolymerAppSearchV1SearchBannerCardView mihaaTvFirstHot = (PolymerAppSearchV1SearchBannerCardView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaTvFirstHot == null) {
                break missingId;
            }

            id = R.id.mihaa_tvFirstName;
            TextView mihaaTvFirstName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaTvFirstName == null) {
                break missingId;
            }

            id = R.id.mihaa_tvSecondHot;
            PolymerAppSearchV1SearchBannerCardView mihaaTvSecondHot = (PolymerAppSearchV1SearchBannerCardView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaTvSecondHot == null) {
                break missingId;
            }

            id = R.id.mihaa_tvSecondName;
            TextView mihaaTvSecondName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaTvSecondName == null) {
                break missingId;
            }

            id = R.id.mihaa_tvThirdName;
            TextView mihaaTvThirdName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaTvThirdName == null) {
                break missingId;
            }

            id = R.id.mihaa_tvThreeHot;
            // Last lookup; reaching the return below means all 33 children were found.
            PolymerAppSearchV1SearchBannerCardView mihaaTvThreeHot = (PolymerAppSearchV1SearchBannerCardView) ViewFinder.findChildViewById(rootView, id);
            if (mihaaTvThreeHot == null) {
                break missingId;
            }

            // The root is cast only here, after every child lookup has succeeded, so a root of the
            // wrong class throws ClassCastException at this point.
            return new RoomInUserTopBinding((XCDeviceUtilLayout) rootView, mihaaContainerOne,
                    mihaaContainerThree, mihaaContainerTwo, mihaaFrameOne, mihaaFrameThree,
                    mihaaFrameTwo, mihaaIvFirstNationalFlag, mihaaIvSecondNationalFlag,
                    mihaaIvThirdNationalFlag, mihaaLlFirstName, mihaaLlSecondName, mihaaLlThirdName,
                    mihaaRvFirstMedal, mihaaRvFirstStar, mihaaRvFirstTitle, mihaaRvSecondMedal,
                    mihaaRvSecondStar, mihaaRvSecondTitle, mihaaRvThreeMedal, mihaaRvThreeStar,
                    mihaaRvThreeTitle, mihaaShimmerFirst, mihaaShimmerSecond, mihaaShimmerthird,
                    mihaaTopOne, mihaaTopThree, mihaaTopTwo, mihaaTvFirstHot, mihaaTvFirstName,
                    mihaaTvSecondHot, mihaaTvSecondName, mihaaTvThirdName, mihaaTvThreeHot);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message ends with that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and binds it; the caller chooses whether the new root is added to
     * parent.
     */
    public static RoomInUserTopBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so that inflate returns the layout root rather than
        // parent, which is what bind needs; a non-null parent still supplies layout parameters for
        // the root.
        View root = inflater.inflate(R.layout.mihaa_layout_room_in_user_top, parent, false);
        // Adding the view by hand needs a non-null parent whenever attachToParent is true, since
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view still throws even though the root may
        // already be attached to parent.
        return bind(root);
    }
}
