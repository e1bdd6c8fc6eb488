/*
 * View binding for the room online-VIP users layout. bind looks up the six required child views by
 * id, fails naming the first one missing, and keeps them as public fields together with the root
 * ConstraintLayout. inflate builds the layout, optionally attaches it, and then hands the root to
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

public final class RoomOnlineVipUsersBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView toVipText;

    public final TextView vipDescText;

    public final ImageView vipIcon;

    public final FrameLayout vipTipLayout;

    public final TextView vipTipText;

    public final TextView titleText;

    private RoomOnlineVipUsersBinding(ConstraintLayout root, FrameLayout vipTipLayout, ImageView vipIcon, TextView titleText, TextView toVipText, TextView vipDescText, TextView vipTipText) {
        this.root = root;
        this.vipTipLayout = vipTipLayout;
        this.vipIcon = vipIcon;
        this.titleText = titleText;
        this.toVipText = toVipText;
        this.vipDescText = vipDescText;
        this.vipTipText = vipTipText;
    }

    public static RoomOnlineVipUsersBinding bind(View view) {
        // id is set to each view's id before its lookup, so a null result drops out of the nested
        // checks with id naming the first missing view. For example, a missing mihaa_ivVip
        // produces "Missing required view with ID: " plus its resource name.
        int id = R.id.mihaa_flVipTip;

        FrameLayout vipTipLayout = (FrameLayout) ViewFinder.findView(view, R.id.mihaa_flVipTip);
        if (vipTipLayout != null) {
            id = R.id.mihaa_ivVip;

            ImageView vipIcon = (ImageView) ViewFinder.findView(view, R.id.mihaa_ivVip);
            if (vipIcon != null) {
                id = R.id.mihaa_tvTitle;

                TextView titleText = (TextView) ViewFinder.findView(view, R.id.mihaa_tvTitle);
                if (titleText != null) {
                    id = R.id.mihaa_tvToVip;

                    TextView toVipText = (TextView) ViewFinder.findView(view, R.id.mihaa_tvToVip);
                    if (toVipText != null) {
                        id = R.id.mihaa_tvVipDesc;

                        TextView vipDescText = (TextView) ViewFinder.findView(view, R.id.mihaa_tvVipDesc);
                        if (vipDescText != null) {
                            id = R.id.mihaa_tvVipTip;

                            TextView vipTipText = (TextView) ViewFinder.findView(view, R.id.mihaa_tvVipTip);
                            if (vipTipText != null) {
                                // The passed view itself becomes root. It must be a
                                // ConstraintLayout, or the cast throws ClassCastException.
                                return new RoomOnlineVipUsersBinding((ConstraintLayout) view, vipTipLayout, vipIcon, titleText, toVipText, vipDescText, vipTipText);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static RoomOnlineVipUsersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so parent only supplies layout params. Attaching, if
        // asked, happens next through addView.
        View view = inflater.inflate(R.layout.mihaa_layout_room_online_vip_users, parent, false);
        if (attachToParent) {
            // Passing attachToParent with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        // Binding runs after any attach, so a missing view throws while the view is already added
        // to parent.
        return bind(view);
    }
}
