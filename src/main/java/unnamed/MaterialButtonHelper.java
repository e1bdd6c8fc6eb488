/*
 * Gives a MaterialButton a RippleDrawable background whose content is an InsetDrawable around a
 * two-layer LayerDrawable of ShapeLayers, with a separate ShapeLayer as the ripple mask.
 * loadFromAttributes reads insets, corner size, stroke, tints, ripple color and flags from a
 * TypedArray. It then either tints the button's own background or builds the ripple background,
 * and finally adds the insets to the padding. Later setters store the new value and push it into
 * the built layers, which findLayer and getStrokeDrawable locate by index. When no ripple
 * background exists, those lookups return null and only the fields change.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Builds and updates the layered ripple background of a MaterialButton.
 */
public final class MaterialButtonHelper {

  public final MaterialButton materialButton;

  public ShapeAppearanceModel shapeAppearance;

  public int insetLeft;
  public int insetTop;
  public int insetRight;
  public int insetBottom;

  /**
   * Null until createBackground runs, and findLayer and getStrokeDrawable reach their layers
   * through it.
   */
  public RippleDrawable rippleDrawable;
  /**
   * Set to true only by applyBackgroundTint, the path taken when the style supplies
   * android:background.
   */
  public boolean backgroundSet = false;

  public int strokeWidth;
  public ColorStateList strokeColor;
  public ColorStateList backgroundTint;
  public ColorStateList rippleColor;
  public PorterDuff.Mode backgroundTintMode;
  public boolean checkable;
  public boolean toggleOnClick = true;
  public int elevation;

  public boolean useSurfaceTint = false;
  /**
   * Kept so the mask built by the last createBackground call stays reachable, and it is replaced
   * on each rebuild.
   */
  public ShapeLayer rippleMask;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
    materialButton = button;
    this.shapeAppearance = shapeAppearance;
  }

  public void loadFromAttributes(TypedArray attributes) {
    // Missing inset attributes default to 0, so without insets the InsetDrawable adds no margin
    // and the padding is unchanged.
    insetLeft =
        attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
    insetRight =
        attributes.getDimensionPixelOffset(
            R.styleable.MaterialButton_android_insetRight, 0);
    insetTop =
        attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
    insetBottom =
        attributes.getDimensionPixelOffset(
            R.styleable.MaterialButton_android_insetBottom, 0);

    // The corner size is applied before the background is built. updateShapeAppearance finds no
    // layers yet, but createBackground reads the stored shape, so the new layers get the corners.
    if (attributes.hasValue(R.styleable.MaterialButton_cornerRadius)) {
      final int cornerSize =
          attributes.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, -1);
      setShapeAppearance(shapeAppearance.withCornerSize(cornerSize));
    }
    strokeWidth =
        attributes.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
    // -1 is passed when the attribute is absent, and SRC_IN is the fallback given to
    // TintModes.parseTintMode.
    backgroundTintMode = TintModes.parseTintMode(
        attributes.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
    backgroundTint =
        MaterialResources.getColorStateList(materialButton.getContext(), attributes,
            R.styleable.MaterialButton_backgroundTint);
    strokeColor =
        MaterialResources.getColorStateList(materialButton.getContext(), attributes, R.styleable.MaterialButton_strokeColor);
    rippleColor =
        MaterialResources.getColorStateList(materialButton.getContext(), attributes, R.styleable.MaterialButton_rippleColor);
    checkable = attributes.getBoolean(R.styleable.MaterialButton_android_checkable, false);
    elevation = attributes.getDimensionPixelSize(R.styleable.MaterialButton_elevation, 0);
    toggleOnClick =
        attributes.getBoolean(
            R.styleable.MaterialButton_toggleCheckedStateOnClick, true);
    // Padding is read before the background changes so the insets are added to the values the
    // button had. For example, start padding 16 and insetLeft 4 give a start padding of 20.
    final int paddingStart = ViewPaddings.getPaddingStart(materialButton);
    final int paddingTop = materialButton.getPaddingTop();
    final int paddingEnd = ViewPaddings.getPaddingEnd(materialButton);
    final int paddingBottom = materialButton.getPaddingBottom();
    // With an explicit android:background, no ripple background is built, so rippleDrawable stays
    // null and later layer lookups return null.
    if (attributes.hasValue(R.styleable.MaterialButton_android_background)) {
      applyBackgroundTint();
    } else {
      updateBackground();
    }
    // insetLeft is added on the start side and insetRight on the end side, in that relative order.
    ViewPaddings.setPaddingRelative(
        materialButton,
        paddingStart + insetLeft,
        paddingTop + insetTop,
        paddingEnd + insetRight,
        paddingBottom + insetBottom);
  }

  /**
   * Stores the shape first so a later createBackground uses it, then updates any layers already
   * built.
   */
  public void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    updateShapeAppearance(shapeAppearance);
  }

  public ShapeAppearanceModel getShapeAppearance() {
    return shapeAppearance;
  }

  public void setCheckable(boolean checkable) {
    this.checkable = checkable;
  }

  public boolean isCheckable() {
    return checkable;
  }

  public boolean isToggleOnClick() {
    return toggleOnClick;
  }

  public void setBackgroundTint(ColorStateList backgroundTint) {
    // This is a reference check, so passing the same ColorStateList instance again does nothing,
    // while an equal but distinct list is stored and applied.
    if (this.backgroundTint != backgroundTint) {
      this.backgroundTint = backgroundTint;
      if (getBackLayer() != null) {
        DrawableTinting.setTintList(getBackLayer(), this.backgroundTint);
      }
    }
  }

  public ColorStateList getBackgroundTint() {
    return backgroundTint;
  }

  public void setBackgroundTintMode(PorterDuff.Mode backgroundTintMode) {
    if (this.backgroundTintMode != backgroundTintMode) {
      this.backgroundTintMode = backgroundTintMode;
      // A null mode is still stored but is not applied to the layer.
      if (getBackLayer() != null && this.backgroundTintMode != null) {
        DrawableTinting.setTintMode(getBackLayer(), this.backgroundTintMode);
      }
    }
  }

  public PorterDuff.Mode getBackgroundTintMode() {
    return backgroundTintMode;
  }

  public void setUseSurfaceTint(boolean useSurfaceTint) {
    this.useSurfaceTint = useSurfaceTint;
    updateTint();
  }

  public void applyBackgroundTint() {
    backgroundSet = true;
    // Uses the button's support tint API on its own background, not on a ShapeLayer.
    materialButton.setSupportBackgroundTintList(backgroundTint);
    materialButton.setSupportBackgroundTintMode(backgroundTintMode);
  }

  // Layer 0 of the inset layer list is the front shape, layer 1 the back shape.
  private ShapeLayer findLayer(boolean front) {
    // Relies on the structure made by createBackground, where ripple layer 0 is an InsetDrawable
    // wrapping a LayerDrawable, and any other structure makes these casts throw
    // ClassCastException.
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
      final LayerDrawable buttonDrawable = (LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable();
      // Index 1 holds the shape built as baseShape, which carries backgroundTint and the stroke
      // color, and index 0 holds backShape. LayerDrawable draws index 0 first, so index 1 is
      // painted over it.
      return (ShapeLayer) buttonDrawable.getDrawable(front ? 0 : 1);
    }
    return null;
  }

  public ShapeLayer getBackLayer() {
    return findLayer(false);
  }

  private ShapeLayer getFrontLayer() {
    return findLayer(true);
  }

  private void updateShapeAppearance(ShapeAppearanceModel newShapeAppearance) {
    // Each call reruns findLayer, and before a ripple background exists all three lookups are
    // null, so nothing changes.
    if (getBackLayer() != null) {
      getBackLayer().setShapeAppearance(newShapeAppearance);
    }
    if (getFrontLayer() != null) {
      getFrontLayer().setShapeAppearance(newShapeAppearance);
    }
    if (getStrokeDrawable() != null) {
      getStrokeDrawable().onResult(newShapeAppearance);
    }
  }

  public void setTintColor(int color) {
    if (getBackLayer() != null) {
      getBackLayer().setTint(color);
    }
  }

  public int getStrokeWidth() {
    return strokeWidth;
  }

  private void updateBackground() {
      final Drawable background = createBackground();
      materialButton.C(background);
      // Elevation and the button's current drawable state go to the new layer so it starts from
      // the button's present state rather than the default one.
      final ShapeLayer back = getBackLayer();
      if (back != null) {
          back.setElevation(elevation);
          back.setState(materialButton.getDrawableState());
      }
  }

  private void updateTint() {
    ShapeLayer back = getBackLayer();
    ShapeLayer front = getFrontLayer();
    if (back != null) {
        back.setStrokeTint(strokeWidth, strokeColor);
      if (front != null) {
          // The front stroke is refreshed only when a back layer exists, and 0 is a fully
          // transparent color when surface tint is off.
          front.setStrokeColor(strokeWidth, useSurfaceTint ? ThemeColors.resolveColor(materialButton, AttrColors.colorSurface) : 0);
        }
    }
  }

  private InsetDrawable wrapInset(Drawable drawable) {
    return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  private Drawable createBackground() {
    final ShapeLayer baseShape = new ShapeLayer(shapeAppearance);
    baseShape.initWithContext(materialButton.getContext());
    DrawableTinting.setTintList(baseShape, backgroundTint);
    if (backgroundTintMode != null) {
      DrawableTinting.setTintMode(baseShape, backgroundTintMode);
    }
    baseShape.setStrokeTint(strokeWidth, strokeColor);
    final ShapeLayer backShape = new ShapeLayer(shapeAppearance);
    backShape.setTint(Color.TRANSPARENT);
    // Its stroke uses colorSurface only when useSurfaceTint is set and is otherwise transparent.
    backShape.setStrokeColor(strokeWidth, useSurfaceTint ? ThemeColors.resolveColor(materialButton, AttrColors.colorSurface) : Color.TRANSPARENT);

    rippleMask = new ShapeLayer(shapeAppearance);
    // The ripple uses the mask's alpha, so an opaque white shape confines the ripple to the button
    // shape. The mask is passed without the InsetDrawable, so it spans the full bounds while the
    // content is inset.
    DrawableTinting.setTint(rippleMask, Color.WHITE);
    rippleDrawable = new RippleDrawable(RippleColors.getRippleColor(rippleColor), wrapInset(new LayerDrawable(new Drawable[] {backShape, baseShape})), rippleMask);

    return rippleDrawable;
  }

  public ResultCallback getStrokeDrawable() {
    // A RippleDrawable built from content plus mask has two layers, so with createBackground's
    // result this returns layer 1, the ripple mask, and a third layer is chosen when one exists.
    if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) return null;
      return rippleDrawable.getNumberOfLayers() > 2 ? (ResultCallback) rippleDrawable.getDrawable(2) : (ResultCallback) rippleDrawable.getDrawable(1);
  }

  public boolean isBackgroundSet() {
    return backgroundSet;
  }
}
