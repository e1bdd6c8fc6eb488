/*
 * Turns a MaterialCalendarItem style resource into a fixed set of colors, stroke, shape and
 * non-negative insets, then paints a day-cell TextView from them. create reads every attribute
 * from one TypedArray, recycles it, and passes the values to the private constructor, which
 * rejects any negative inset. applyToWithColor sets the text color and builds the background: a
 * ripple over a filled, stroked shape, masked by a second shape with the same outline, all wrapped
 * in an InsetDrawable that shrinks it by the stored insets.
 */
package unnamed;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Styling data for date day cells.
 */
public final class CalendarItemStyle {

  /**
   * Pixel offsets from the android:inset* attributes, each at least 0 once constructed; the same
   * values pad the background and feed getTopInset and getBottomInset.
   */
  public final Rect insets;
  public final ColorStateList textColor;
  public final ColorStateList fillColor;
  public final ColorStateList strokeColor;
  public final int strokeWidth;
  public final ShapeAppearanceModel shapeAppearanceModel;

  private CalendarItemStyle(
      ColorStateList fillColor,
      ColorStateList textColor,
      ColorStateList strokeColor,
      int strokeWidth,
      ShapeAppearanceModel shapeAppearanceModel,
      Rect insets) {
    // A negative side makes checkArgumentNonnegative throw IllegalArgumentException, so no
    // instance can hold one.
    Preconditions.checkArgumentNonnegative(insets.left);
    Preconditions.checkArgumentNonnegative(insets.top);
    Preconditions.checkArgumentNonnegative(insets.right);
    Preconditions.checkArgumentNonnegative(insets.bottom);
    this.insets = insets;
    this.textColor = textColor;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  public static CalendarItemStyle create(Context context, int styleResId) {
    // A styleResId of 0 is rejected with IllegalArgumentException before any attribute is read.
    Preconditions.checkArgument(
        styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
    TypedArray styledAttributes =
        context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
    // A missing inset attribute defaults to 0; getDimensionPixelOffset truncates to whole pixels,
    // so 3.7px becomes 3.
    Rect insets = new Rect(
        styledAttributes.getDimensionPixelOffset(
            R.styleable.MaterialCalendarItem_android_insetLeft, 0),
        styledAttributes.getDimensionPixelOffset(
            R.styleable.MaterialCalendarItem_android_insetTop, 0),
        styledAttributes.getDimensionPixelOffset(
            R.styleable.MaterialCalendarItem_android_insetRight, 0),
        styledAttributes.getDimensionPixelOffset(
            R.styleable.MaterialCalendarItem_android_insetBottom, 0));
    ColorStateList fillColor =
        MaterialResources.getColorStateList(
            context, styledAttributes, R.styleable.MaterialCalendarItem_itemFillColor);
    ColorStateList textColor =
        MaterialResources.getColorStateList(
            context, styledAttributes, R.styleable.MaterialCalendarItem_itemTextColor);
    ColorStateList strokeColor =
        MaterialResources.getColorStateList(
            context, styledAttributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
    // Unlike the insets, the stroke width is rounded by getDimensionPixelSize, and an absent
    // attribute gives 0.
    int strokeWidth = styledAttributes.getDimensionPixelSize(
        R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
    ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(
            context,
            styledAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0),
            styledAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0))
        .build();
    // Recycled only after the last read, since a recycled TypedArray must not be used again.
    styledAttributes.recycle();
    return new CalendarItemStyle(
        fillColor, textColor, strokeColor, strokeWidth, shapeAppearance, insets);
  }

  public int getBottomInset() {
    return insets.bottom;
  }

  public int getTopInset() {
    return insets.top;
  }

  /** Applies text, fill, stroke, and shape styling from the {@code style} to the {@code view}. */
  public void applyTo(TextView view) {
    // Null means no override, so the style's own fill color is used.
    applyToWithColor(view, null);
  }

  /**
   * Applies text, fill, stroke, and shape styling from the {@code style} to the {@code view}.
   * Optionally allows overriding the normal "background color" with a different color.
   */
  public void applyToWithColor(TextView view, ColorStateList backgroundColor) {
    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
    // Gets only the shape, with no fill or stroke; as the ripple's mask it limits the ripple to
    // the cell's outline.
    MaterialShapeDrawable strokedShapeDrawable = new MaterialShapeDrawable();
    shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    strokedShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    // A non-null backgroundColor replaces fillColor for this view only; the stored style is
    // unchanged.
    shapeDrawable.setFillColor(
        backgroundColor == null ? fillColor : backgroundColor);
    shapeDrawable.setStroke(strokeWidth, strokeColor);
    view.setTextColor(textColor);

    Drawable rippleDrawable =
        new RippleDrawable(
            textColor.withAlpha(30),
            shapeDrawable,
            strokedShapeDrawable);
    // The background is drawn inside the view's bounds minus the insets; for example, top 4 and
    // bottom 4 on a 48px-tall cell leave a 40px-tall background.
    InsetDrawable finalDrawable =
        new InsetDrawable(
            rippleDrawable, insets.left, insets.top, insets.right, insets.bottom);
    ViewCompat.setBackground(view, finalDrawable);
  }
}
