/*
 * Static helpers for a CheckedTextView's check mark: reading its drawable, and setting its tint
 * list and tint mode through the nested Api21 class, which calls the matching view setters
 * directly.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckedTextViewCompat {

    public static Drawable getCheckMarkDrawable(CheckedTextView view) {
        return view.getCheckMarkDrawable();
    }

    public static void setCheckMarkTintList(CheckedTextView view, ColorStateList tint) {
        Api21.setTintList(view, tint);
    }

    public static void setCheckMarkTintMode(CheckedTextView view, PorterDuff.Mode tintMode) {
        Api21.setTintMode(view, tintMode);
    }

    /**
     * The check-mark tint setters it calls exist on CheckedTextView from API level 21.
     */
    public static final class Api21 {
        public static void setTintList(CheckedTextView view, ColorStateList tint) {
            view.setCheckMarkTintList(tint);
        }

        public static void setTintMode(CheckedTextView view, PorterDuff.Mode tintMode) {
            view.setCheckMarkTintMode(tintMode);
        }
    }
}
