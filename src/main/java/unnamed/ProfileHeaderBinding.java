/*
 * View binding for a profile header layout: bind looks up the required child views of an inflated
 * root and fails fast if any is missing, and the constructor only stores them. The root view
 * itself serves as both rootView and avatarFrame.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.RedI18N14LiveI18NModuleView;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
    public final XCDeviceUtilLayout rootView;
    public final CircleImageView avatarBackground;
    public final View avatarView;
    public final ImageView vipBadge;
    public final RedI18N14LiveI18NModuleView descriptionView;
    public final XCDeviceUtilLayout avatarFrame;

    private ProfileHeaderBinding(XCDeviceUtilLayout rootView,
                                 CircleImageView avatarBackground,
                                 View avatarView,
                                 ImageView vipBadge,
                                 XCDeviceUtilLayout avatarFrame,
                                 RedI18N14LiveI18NModuleView descriptionView) {
        this.rootView = rootView;
        this.avatarBackground = avatarBackground;
        this.avatarView = avatarView;
        this.vipBadge = vipBadge;
        this.descriptionView = descriptionView;
        this.avatarFrame = avatarFrame;
    }

    @Override
    public XCDeviceUtilLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order and id is set before each one, so the exception names the first
     * missing view. A layout lacking mihaa_ivVip fails with that resource's name even if
     * mihaa_tvDesc is also missing.
     */
    public static ProfileHeaderBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.mihaa_ivAvatar;
            // The view with id mihaa_ivAvatar is kept as avatarBackground, and the view with
            // mihaa_ivBg, found below, is kept as avatarView.
            CircleImageView avatarBackground = (CircleImageView) ViewFinder.findView(rootView, R.id.mihaa_ivAvatar);
            if (avatarBackground == null) {
                break missingId;
            }

            id = R.id.mihaa_ivBg;
            View avatarView = ViewFinder.findView(rootView, R.id.mihaa_ivBg);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.mihaa_ivVip;
            ImageView vipBadge = (ImageView) ViewFinder.findView(rootView, R.id.mihaa_ivVip);
            if (vipBadge == null) {
                break missingId;
            }

            // This cast runs before mihaa_tvDesc is looked up, so a root of another type throws
            // ClassCastException instead of the missing-view error for that id.
            XCDeviceUtilLayout avatarFrame = (XCDeviceUtilLayout) rootView;

            id = R.id.mihaa_tvDesc;
            RedI18N14LiveI18NModuleView descriptionView = (RedI18N14LiveI18NModuleView) ViewFinder.findView(rootView,
                    R.id.mihaa_tvDesc);
            if (descriptionView == null) {
                break missingId;
            }

            return new ProfileHeaderBinding((XCDeviceUtilLayout) rootView, avatarBackground, avatarView,
                    vipBadge, avatarFrame, descriptionView);
        }
        // The resource name turns the numeric id into readable text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
