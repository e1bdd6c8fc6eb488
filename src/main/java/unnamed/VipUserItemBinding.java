/*
 * A view binding for a ConstraintLayout that holds a VIP icon, a title and a description text.
 * inflate creates the view from the layout and passes it to bind. bind looks up the three children
 * by id and throws with the resource name of the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

public final class VipUserItemBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView vipIcon;
   public final TextView titleView;
   public final TextView descriptionView;

   private VipUserItemBinding(ConstraintLayout root, ImageView vipIcon, TextView titleView, TextView descriptionView) {
      this.root = root;
      this.vipIcon = vipIcon;
      this.titleView = titleView;
      this.descriptionView = descriptionView;
   }

   public static VipUserItemBinding bind(View view) {
      // id always holds the lookup in progress, so the exception below names the first child not
      // found; for example, a missing title view reports the title's resource name.
      int id = R.id.mihaa_ivVip;
      ImageView vipIcon = (ImageView)ViewFinder.findChildViewById(view, R.id.mihaa_ivVip);
      if (vipIcon != null) {
         id = R.id.mihaa_tvTitle;
         TextView titleView = (TextView)ViewFinder.findChildViewById(view, R.id.mihaa_tvTitle);
         if (titleView != null) {
            id = R.id.mihaa_tvVipDesc;
            TextView descriptionView = (TextView)ViewFinder.findChildViewById(view, R.id.mihaa_tvVipDesc);
            if (descriptionView != null) {
               // The root is cast to ConstraintLayout, so a view of another type throws
               // ClassCastException.
               return new VipUserItemBinding((ConstraintLayout)view, vipIcon, titleView, descriptionView);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static VipUserItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated with attachToRoot false and added by hand, so bind always gets the
      // inflated root and never the parent. If attachToParent is true, parent must not be null.
      View view = inflater.inflate(R.layout.mihaa_layout_room_online_other_users, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
