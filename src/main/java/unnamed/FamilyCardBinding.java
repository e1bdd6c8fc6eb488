/*
 * Binds the views of a family card layout. bind looks up ten required children of the given root
 * by id, in a fixed order, and either builds the binding from them or stops at the first missing
 * one. A failure throws NullPointerException naming that view's resource, so a layout edit that
 * drops or renames one of these ids shows up on the first bind.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.H5NativePublishConfigView;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import androidx.viewbinding.ViewBinding;

public final class FamilyCardBinding implements ViewBinding {
    public final DownloadModelTransferLayout categoryLayout;
    public final ActionCardLiveRelatedConversationModel coverView;
    public final DownloadModelTransferLayout familyBgLayout;
    public final TextView familyIdText;
    public final ImageView coverArtView;
    public final TextView membersText;
    public final TextView nameText;
    public final TextView roleText;
    public final XCDeviceUtilLayout root;
    public final TextView titleText;

    /**
     * Only bind creates instances, and only after every lookup has succeeded, so each view field
     * refers to a view that was found.
     */
    private FamilyCardBinding(XCDeviceUtilLayout root, H5NativePublishConfigView arrowView, DownloadModelTransferLayout categoryLayout, DownloadModelTransferLayout familyBgLayout, ActionCardLiveRelatedConversationModel coverView, ImageView coverArtView, TextView familyIdText, TextView membersText, TextView nameText, TextView roleText, TextView titleText) {
        this.root = root;
        this.categoryLayout = categoryLayout;
        this.familyBgLayout = familyBgLayout;
        this.coverView = coverView;
        this.coverArtView = coverArtView;
        this.familyIdText = familyIdText;
        this.membersText = membersText;
        this.nameText = nameText;
        this.roleText = roleText;
        this.titleText = titleText;
    }

    /**
     * Returns the root the binding was built from, typed as XCDeviceUtilLayout rather than plain
     * View.
     */
    @Override
    public XCDeviceUtilLayout getRoot() {
        return this.root;
    }

    /**
     * id always holds the id currently being looked up, so when a lookup fails the nested checks
     * fall through to the throw with that id. For example, if the name text is missing, id is
     * R.id.mihaa_tv_family_name when the exception is built.
     */
    public static FamilyCardBinding bind(View rootView) {
        int id = R.id.mihaa_iv_arrow;
        // findChildViewById searches only below rootView, not rootView itself. It returns null
        // when rootView is not a ViewGroup or no descendant carries the id, and each null ends the
        // chain. A found view of another class fails its cast with ClassCastException.
        H5NativePublishConfigView view = (H5NativePublishConfigView) ViewBindings.findChildViewById(rootView, R.id.mihaa_iv_arrow);
        if (view != null) {
            id = R.id.mihaa_ll_category;
            DownloadModelTransferLayout view2 = (DownloadModelTransferLayout) ViewBindings.findChildViewById(rootView, R.id.mihaa_ll_category);
            if (view2 != null) {
                id = R.id.mihaa_ll_family_bg;
                DownloadModelTransferLayout view3 = (DownloadModelTransferLayout) ViewBindings.findChildViewById(rootView, R.id.mihaa_ll_family_bg);
                if (view3 != null) {
                    id = R.id.mihaa_riv_family_cover;
                    ActionCardLiveRelatedConversationModel view4 = (ActionCardLiveRelatedConversationModel) ViewBindings.findChildViewById(rootView, R.id.mihaa_riv_family_cover);
                    if (view4 != null) {
                        id = R.id.mihaa_riv_family_cover_art;
                        ImageView view5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mihaa_riv_family_cover_art);
                        if (view5 != null) {
                            id = R.id.mihaa_tv_family_id;
                            TextView view6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mihaa_tv_family_id);
                            if (view6 != null) {
                                id = R.id.mihaa_tv_family_members;
                                TextView view7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mihaa_tv_family_members);
                                if (view7 != null) {
                                    id = R.id.mihaa_tv_family_name;
                                    TextView view8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mihaa_tv_family_name);
                                    if (view8 != null) {
                                        id = R.id.mihaa_tv_family_role;
                                        TextView view9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mihaa_tv_family_role);
                                        if (view9 != null) {
                                            id = R.id.mihaa_tv_title;
                                            TextView view10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mihaa_tv_title);
                                            if (view10 != null) {
                                                // rootView itself must be an XCDeviceUtilLayout, or
                                                // this cast throws ClassCastException even though
                                                // all children were found.
                                                return new FamilyCardBinding((XCDeviceUtilLayout) rootView, view, view2, view3, view4, view5, view6, view7, view8, view9, view10);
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
        // getResourceName gives the full package:type/entry name of the id that failed.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so a caller that wants to handle
        // it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
