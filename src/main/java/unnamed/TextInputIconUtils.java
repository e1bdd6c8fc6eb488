/*
 * Static helpers for icon buttons inside a TextInputLayout: tinting, listener-driven interaction
 * flags, minimum size and scale type. Both tint methods pick a color for the combined drawable
 * state of the layout and the button from mergeDrawableState, and apply it to a wrapped, mutated
 * copy of the drawable. Both listener setters end in updateIconInteraction, which derives focus,
 * click and accessibility flags from which listeners are present.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import androidx.core.view.ViewCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class TextInputIconUtils {

    /**
     * Does nothing when the button has no drawable. mutate() keeps the tint from spreading to
     * other users of the same drawable. A stateful list is reduced to one color for the current
     * merged state, so a later state change needs applyStatefulTint to recompute it. A null or
     * stateless list is applied as is, and null clears the tint.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            Drawable mutate = DrawableCompat.wrap(drawable).mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableCompat.setTintList(mutate, colorStateList);
            } else {
                DrawableCompat.setTintList(mutate, ColorStateList.valueOf(colorStateList.getColorForState(mergeDrawableState(textInputLayout, checkableImageButton), colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                DrawableCompat.setTintMode(mutate, mode);
            }
            // The drawable is reset only when wrapping produced a different object, which avoids a
            // redundant setImageDrawable.
            if (checkableImageButton.getDrawable() != mutate) {
                checkableImageButton.setImageDrawable(mutate);
            }
        }
    }

    /**
     * Recomputes the single tint color for the current merged state, leaving the tint mode alone.
     * Nothing happens when the drawable is null or the list is null or stateless. Unlike
     * applyIconTint, it always sets the drawable.
     */
    public static void applyStatefulTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int colorForState = colorStateList.getColorForState(mergeDrawableState(textInputLayout, checkableImageButton), colorStateList.getDefaultColor());
            Drawable mutate = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(mutate, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    // Layout state first, followed by the button's own state.
    private static int[] mergeDrawableState(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton) {
        int[] drawableState = textInputLayout.getDrawableState();
        int[] drawableState2 = checkableImageButton.getDrawableState();
        int length = drawableState.length;
        // For example, 2 layout states and 3 button states give a 5-element array, with the button
        // states copied into indices 2 to 4.
        int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
        System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
        return copyOf;
    }

    public static void resetIcon(CheckableImageButton checkableImageButton) {
    }

    public static void setIconClickListeners(CheckableImageButton checkableImageButton, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        checkableImageButton.setOnClickListener(onClickListener);
        // The flags are derived from the long-click listener passed here, not from whatever
        // listener the button currently holds.
        updateIconInteraction(checkableImageButton, onLongClickListener);
    }

    public static void setIconLongClick(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        checkableImageButton.setOnLongClickListener(onLongClickListener);
        updateIconInteraction(checkableImageButton, onLongClickListener);
    }

    public static void setIconMinSize(CheckableImageButton checkableImageButton, int size) {
        checkableImageButton.setMinimumWidth(size);
        checkableImageButton.setMinimumHeight(size);
    }

    public static void setIconScaleType(CheckableImageButton checkableImageButton, ImageView.ScaleType scaleType) {
        checkableImageButton.setScaleType(scaleType);
    }

    public static ImageView.ScaleType toScaleType(int value) {
        // The mapping is 0 FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5 CENTER_CROP and 6
        // CENTER_INSIDE; any other value, including 4, gives CENTER.
        return value != 0 ? value != 1 ? value != 2 ? value != 3 ? value != 5 ? value != 6 ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_START : ImageView.ScaleType.FIT_XY;
    }

    private static void updateIconInteraction(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasClickListener = ViewCompat.hasOnClickListeners(checkableImageButton);
        boolean hasLongClickListener = onLongClickListener != null;
        // The button is focusable and important for accessibility if either listener is present.
        // Click and press follow only the click listener, and long-click follows only the
        // long-click listener. For example, a long-click listener alone makes the button focusable
        // and long-clickable but not clickable.
        boolean interactive = hasClickListener || hasLongClickListener;
        checkableImageButton.setFocusable(interactive);
        checkableImageButton.setClickable(hasClickListener);
        checkableImageButton.setPressable(hasClickListener);
        checkableImageButton.setLongClickable(hasLongClickListener);
        ViewCompat.setImportantForAccessibility(checkableImageButton, interactive ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
