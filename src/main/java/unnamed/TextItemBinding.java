/*
 * Binding for a layout whose root is a single TextView, exposed as both primary and secondary, so
 * both fields and getRoot refer to the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
   public final TextView primary;
   public final TextView secondary;

   private TextItemBinding(final TextView primary, final TextView secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   public static TextItemBinding bind(final View rootView) {
      if (rootView != null) {
         // Casts the root, so a layout whose root is not a TextView throws ClassCastException.
         final TextView primary = (TextView)rootView;
         return new TextItemBinding(primary, primary);
      }
      throw new NullPointerException("rootView");
   }

   public static TextItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
      // Inflates unattached so bind receives the layout root; viewGroup must be non-null when b is
      // true.
      final View inflate = layoutInflater.inflate(R.layout.mihaa_kroom_layout_memeship_user_lv, viewGroup, false);
      if (b) {
         viewGroup.addView(inflate);
      }
      return bind(inflate);
   }

   @Override
   public TextView getRoot() {
      return this.primary;
   }
}
