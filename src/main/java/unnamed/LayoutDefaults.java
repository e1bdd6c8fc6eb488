/*
 * Fixed sizes, paddings and text settings for one component layout, kept as static constants made
 * with DensityUtils.dp and TextUnitKt.getSp. The singleton INSTANCE exposes most of the sizes
 * through getters and builds a TextStyle from the text constants for a color the caller passes.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.TextStyle;

public final class LayoutDefaults {
   public static final LayoutDefaults INSTANCE = new LayoutDefaults();
   public static final float minWidth = DensityUtils.dp(112);
   public static final float maxWidth = DensityUtils.dp(280);
   public static final float height = DensityUtils.dp(48);
   public static final float strokeWidth = DensityUtils.dp(3);
   public static final float spacing = DensityUtils.dp(4);
   public static final ContentAlignment.Value contentColor = ContentAlignment.Companion.getDefault();
   public static final int maxLines = LineLimits.Companion.getDefault();
   public static final float mediumPadding = DensityUtils.dp(12);
   public static final float smallPadding = DensityUtils.dp(8);
   public static final float largePadding = DensityUtils.dp(24);
   /**
    * The text uses a 14 sp font size; the static block below adds a 20 sp line height and a 0.1 sp
    * letter spacing.
    */
   public static final long fontSize = TextUnitKt.getSp(14);
   public static final FontFamilyHolder fontFamily;
   public static final long lineHeight;
   public static final long letterSpacing;

   private LayoutDefaults() {
   }

   static {
      // Static initializers run in source order, so these three are set after the fields above.
      // INSTANCE is built first, which works because its constructor reads none of the constants.
      fontFamily = FontFamilyHolder.Companion.getDefault();
      lineHeight = TextUnitKt.getSp(20);
      letterSpacing = TextUnitKt.getSp(0.1F);
   }

   /**
    * Each getter returns the shared static value, so every caller sees the same numbers. fontSize,
    * fontFamily, lineHeight, letterSpacing and maxLines have no getter and feed createTextStyle
    * instead.
    */
   public final float getMaxWidth() {
      return maxWidth;
   }

   public final float getMinWidth() {
      return minWidth;
   }

   public final float getSpacing() {
      return spacing;
   }

   public final float getMediumPadding() {
      return mediumPadding;
   }

   public final float getLargePadding() {
      return largePadding;
   }

   public final ContentAlignment.Value getContentColor() {
      return contentColor;
   }

   public final float getHeight() {
      return height;
   }

   public final float getStrokeWidth() {
      return strokeWidth;
   }

   public final float getSmallPadding() {
      return smallPadding;
   }

    /**
     * Only the color comes from the caller. fontSize, fontFamily, letterSpacing, maxLines and
     * lineHeight come from the constants, and the remaining slots are null, 0 or a fixed int.
     */
    public final TextStyle createTextStyle(long color) {
      return new TextStyle(color,
              fontSize,
              fontFamily,
              null,
              null,
              null,
              null,
              letterSpacing,
              null,
              null,
              null,
              0L,
              null,
              null,
              null,
              maxLines,
              0,
              lineHeight,
              null,
              null,
              null,
              0,
              0,
              null,
              16613240,
              null);
   }
}
