/*
 * Defines a fixed type scale of fifteen text styles, five groups (display, headline, title, body,
 * label) with Large, Medium and Small each, and exposes each style's font size, line height,
 * letter spacing, FontFamily and GenericFontFamily value as static fields plus matching instance
 * getters on a single INSTANCE. All values are computed once in the static initializer at the end
 * of the class: sizes come from TextUnitKt.getSp, while the two family-typed fields per style are
 * pulled from FontTokens.INSTANCE. The getters only read the static fields, so reading through
 * INSTANCE or the fields directly gives the same result, and nothing changes after class
 * initialization.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

public final class TypographyTokens {
    /**
     * bodyLarge: 16 sp text on 24 sp lines, a 1.5 ratio, with 0.5 sp letter spacing, the regular
     * family and the text group.
     */
    public static final long bodyLargeFontSize;
    public static final FontFamily bodyLargeFontFamily;
    public static final GenericFontFamily bodyLargeWeight;
    public static final long bodyLargeLetterSpacing;
    public static final long bodyLargeLineHeight;

    /**
     * bodyMedium: 14 sp on 20 sp lines with 0.2 sp spacing; same family and group as bodyLarge.
     */
    public static final long bodyMediumFontSize;
    public static final FontFamily bodyMediumFontFamily;
    public static final GenericFontFamily bodyMediumWeight;
    public static final long bodyMediumLetterSpacing;
    public static final long bodyMediumLineHeight;

    /**
     * bodySmall: 12 sp on 16 sp lines with 0.4 sp spacing; regular family and text group.
     */
    public static final long bodySmallFontSize;
    public static final FontFamily bodySmallFontFamily;
    public static final GenericFontFamily bodySmallWeight;
    public static final long bodySmallLetterSpacing;
    public static final long bodySmallLineHeight;

    /**
     * displayLarge: 57 sp on 64 sp lines and the only negative letter spacing in the scale, -0.2
     * sp; regular family with the heading group.
     */
    public static final long displayLargeFontSize;
    public static final FontFamily displayLargeFontFamily;
    public static final GenericFontFamily displayLargeWeight;
    public static final long displayLargeLetterSpacing;
    public static final long displayLargeLineHeight;

    /**
     * displayMedium: 45 sp on 52 sp lines with zero letter spacing.
     */
    public static final long displayMediumFontSize;
    public static final FontFamily displayMediumFontFamily;
    public static final GenericFontFamily displayMediumWeight;
    public static final long displayMediumLetterSpacing;
    public static final long displayMediumLineHeight;

    /**
     * displaySmall: 36 sp on 44 sp lines and zero spacing; its line height adds 8 sp over the font
     * size, where the other two display styles add 7.
     */
    public static final long displaySmallFontSize;
    public static final FontFamily displaySmallFontFamily;
    public static final GenericFontFamily displaySmallWeight;
    public static final long displaySmallLetterSpacing;
    public static final long displaySmallLineHeight;

    /**
     * headlineLarge: 32 sp on 40 sp lines; each of the three headline styles adds 8 sp of line
     * height and uses zero spacing with the heading group.
     */
    public static final long headlineLargeFontSize;
    public static final FontFamily headlineLargeFontFamily;
    public static final GenericFontFamily headlineLargeWeight;
    public static final long headlineLargeLetterSpacing;
    public static final long headlineLargeLineHeight;

    /**
     * headlineMedium: 28 sp on 36 sp lines.
     */
    public static final long headlineMediumFontSize;
    public static final FontFamily headlineMediumFontFamily;
    public static final GenericFontFamily headlineMediumWeight;
    public static final long headlineMediumLetterSpacing;
    public static final long headlineMediumLineHeight;

    /**
     * headlineSmall: 24 sp on 32 sp lines.
     */
    public static final long headlineSmallFontSize;
    public static final FontFamily headlineSmallFontFamily;
    public static final GenericFontFamily headlineSmallWeight;
    public static final long headlineSmallLetterSpacing;
    public static final long headlineSmallLineHeight;

    /**
     * Created before the static block below runs, since static initializers execute in source
     * order; the constructor reads no fields, so the still-unset values are not seen through it.
     */
    public static final TypographyTokens INSTANCE = new TypographyTokens();
    /**
     * titleLarge: 14 sp on 20 sp lines with 0.1 sp spacing, emphasis family and text group.
     */
    public static final long titleLargeFontSize;
    public static final FontFamily titleLargeFontFamily;
    public static final GenericFontFamily titleLargeWeight;
    public static final long titleLargeLetterSpacing;
    public static final long titleLargeLineHeight;

    /**
     * titleMedium: 12 sp on 16 sp lines with 0.5 sp spacing.
     */
    public static final long titleMediumFontSize;
    public static final FontFamily titleMediumFontFamily;
    public static final GenericFontFamily titleMediumWeight;
    public static final long titleMediumLetterSpacing;
    public static final long titleMediumLineHeight;

    /**
     * titleSmall: 11 sp on the same 16 sp lines as titleMedium, 0.5 sp spacing; all three title
     * styles take the emphasis family.
     */
    public static final long titleSmallFontSize;
    public static final FontFamily titleSmallFontFamily;
    public static final GenericFontFamily titleSmallWeight;
    public static final long titleSmallLetterSpacing;
    public static final long titleSmallLineHeight;

    /**
     * labelLarge: 22 sp on 28 sp lines with zero spacing.
     */
    public static final long labelLargeFontSize;
    public static final FontFamily labelLargeFontFamily;
    public static final GenericFontFamily labelLargeWeight;
    public static final long labelLargeLetterSpacing;
    public static final long labelLargeLineHeight;

    /**
     * labelMedium: 16 sp on 24 sp lines with 0.2 sp spacing, emphasis family and text group.
     */
    public static final long labelMediumFontSize;
    public static final FontFamily labelMediumFontFamily;
    public static final GenericFontFamily labelMediumWeight;
    public static final long labelMediumLetterSpacing;
    public static final long labelMediumLineHeight;

    /**
     * labelSmall: 14 sp on 20 sp lines with 0.1 sp spacing, matching titleLarge in every one of
     * its five values.
     */
    public static final long labelSmallFontSize;
    public static final FontFamily labelSmallFontFamily;
    public static final GenericFontFamily labelSmallWeight;
    public static final long labelSmallLetterSpacing;
    public static final long labelSmallLineHeight;

    /**
     * Private, so only this class can create instances, and it creates just INSTANCE; it sets
     * nothing, since all state is static.
     */
    private TypographyTokens() {}
    
    /**
     * Each getter returns its static field unchanged; the long-typed ones hand back a packed
     * Compose TextUnit that carries both unit and number, not a plain count of pixels.
     */
    public final GenericFontFamily getBodyLargeWeight()
    {
        return bodyLargeWeight;
    }

    public final long getBodyLargeLineHeight()
    {
        return bodyLargeLineHeight;
    }

    public final long getBodyLargeFontSize() {
        return bodyLargeFontSize;
    }

    public final long getBodyLargeLetterSpacing() {
        return bodyLargeLetterSpacing;
    }

    public final FontFamily getBodyLargeFontFamily() {
        return bodyLargeFontFamily;
    }

    public final GenericFontFamily getBodyMediumWeight() {
        return bodyMediumWeight;
    }

    public final long getBodyMediumLineHeight() {
        return bodyMediumLineHeight;
    }

    public final long getBodyMediumFontSize() {
        return bodyMediumFontSize;
    }

    public final long getBodyMediumLetterSpacing() {
        return bodyMediumLetterSpacing;
    }

    public final FontFamily getBodyMediumFontFamily() {
        return bodyMediumFontFamily;
    }

    public final GenericFontFamily getBodySmallWeight() {
        return bodySmallWeight;
    }

    public final long getBodySmallLineHeight() {
        return bodySmallLineHeight;
    }

    public final long getBodySmallFontSize() {
        return bodySmallFontSize;
    }

    public final long getBodySmallLetterSpacing() {
        return bodySmallLetterSpacing;
    }

    public final FontFamily getBodySmallFontFamily() {
        return bodySmallFontFamily;
    }

    public final GenericFontFamily getDisplayLargeWeight() {
        return displayLargeWeight;
    }

    public final long getDisplayLargeLineHeight() {
        return displayLargeLineHeight;
    }

    public final long getDisplayLargeFontSize() {
        return displayLargeFontSize;
    }

    public final long getDisplayLargeLetterSpacing() {
        return displayLargeLetterSpacing;
    }

    public final FontFamily getDisplayLargeFontFamily() {
        return displayLargeFontFamily;
    }

    public final GenericFontFamily getDisplayMediumWeight() {
        return displayMediumWeight;
    }

    public final long getDisplayMediumLineHeight() {
        return displayMediumLineHeight;
    }

    public final long getDisplayMediumFontSize() {
        return displayMediumFontSize;
    }

    public final long getDisplayMediumLetterSpacing() {
        return displayMediumLetterSpacing;
    }

    public final FontFamily getDisplayMediumFontFamily() {
        return displayMediumFontFamily;
    }

    public final GenericFontFamily getDisplaySmallWeight() {
        return displaySmallWeight;
    }

    public final long getDisplaySmallLineHeight() {
        return displaySmallLineHeight;
    }

    public final long getDisplaySmallFontSize() {
        return displaySmallFontSize;
    }

    public final long getDisplaySmallLetterSpacing() {
        return displaySmallLetterSpacing;
    }

    public final FontFamily getDisplaySmallFontFamily() {
        return displaySmallFontFamily;
    }

    public final GenericFontFamily getHeadlineLargeWeight() {
        return headlineLargeWeight;
    }

    public final long getHeadlineLargeLineHeight() {
        return headlineLargeLineHeight;
    }

    public final long getHeadlineLargeFontSize() {
        return headlineLargeFontSize;
    }

    public final long getHeadlineLargeLetterSpacing() {
        return headlineLargeLetterSpacing;
    }

    public final FontFamily getHeadlineLargeFontFamily() {
        return headlineLargeFontFamily;
    }

    public final GenericFontFamily getHeadlineMediumWeight() {
        return headlineMediumWeight;
    }

    public final long getHeadlineMediumLineHeight() {
        return headlineMediumLineHeight;
    }

    public final long getHeadlineMediumFontSize() {
        return headlineMediumFontSize;
    }

    public final long getHeadlineMediumLetterSpacing() {
        return headlineMediumLetterSpacing;
    }

    public final FontFamily getHeadlineMediumFontFamily() {
        return headlineMediumFontFamily;
    }

    public final GenericFontFamily getHeadlineSmallWeight() {
        return headlineSmallWeight;
    }

    public final long getHeadlineSmallLineHeight() {
        return headlineSmallLineHeight;
    }

    public final long getHeadlineSmallFontSize() {
        return headlineSmallFontSize;
    }

    public final long getHeadlineSmallLetterSpacing() {
        return headlineSmallLetterSpacing;
    }

    public final FontFamily getHeadlineSmallFontFamily() {
        return headlineSmallFontFamily;
    }

    public final GenericFontFamily getTitleLargeWeight() {
        return titleLargeWeight;
    }

    public final long getTitleLargeLineHeight() {
        return titleLargeLineHeight;
    }

    public final long getTitleLargeFontSize() {
        return titleLargeFontSize;
    }

    public final long getTitleLargeLetterSpacing() {
        return titleLargeLetterSpacing;
    }

    public final FontFamily getTitleLargeFontFamily() {
        return titleLargeFontFamily;
    }

    public final GenericFontFamily getTitleMediumWeight() {
        return titleMediumWeight;
    }

    public final long getTitleMediumLineHeight() {
        return titleMediumLineHeight;
    }

    public final long getTitleMediumFontSize() {
        return titleMediumFontSize;
    }

    public final long getTitleMediumLetterSpacing() {
        return titleMediumLetterSpacing;
    }

    public final FontFamily getTitleMediumFontFamily() {
        return titleMediumFontFamily;
    }

    public final GenericFontFamily getTitleSmallWeight() {
        return titleSmallWeight;
    }

    public final long getTitleSmallLineHeight() {
        return titleSmallLineHeight;
    }

    public final long getTitleSmallFontSize() {
        return titleSmallFontSize;
    }

    public final long getTitleSmallLetterSpacing() {
        return titleSmallLetterSpacing;
    }

    public final FontFamily getTitleSmallFontFamily() {
        return titleSmallFontFamily;
    }

    public final GenericFontFamily getLabelLargeWeight() {
        return labelLargeWeight;
    }

    public final long getLabelLargeLineHeight() {
        return labelLargeLineHeight;
    }

    public final long getLabelLargeFontSize() {
        return labelLargeFontSize;
    }

    public final long getLabelLargeLetterSpacing() {
        return labelLargeLetterSpacing;
    }

    public final FontFamily getLabelLargeFontFamily() {return labelLargeFontFamily;
    }

    public final GenericFontFamily getLabelMediumWeight() {
        return labelMediumWeight;
    }

    public final long getLabelMediumLineHeight() {
        return labelMediumLineHeight;
    }

    public final long getLabelMediumFontSize() {
        return labelMediumFontSize;
    }

    public final long getLabelMediumLetterSpacing() {
        return labelMediumLetterSpacing;
    }

    public final FontFamily getLabelMediumFontFamily() {return labelMediumFontFamily;
    }

    public final GenericFontFamily getLabelSmallWeight() {
        return labelSmallWeight;
    }

    public final long getLabelSmallLineHeight() {
        return labelSmallLineHeight;
    }

    public final long getLabelSmallFontSize() {
        return labelSmallFontSize;
    }

    public final long getLabelSmallLetterSpacing() {
        return labelSmallLetterSpacing;
    }

    public final FontFamily getLabelSmallFontFamily() {return labelSmallFontFamily;
    }



    static {
        // FontTokens.INSTANCE supplies every family and group value below; reading it makes
        // FontTokens initialize first if it has not already.
        FontTokens fonts = FontTokens.INSTANCE;
        bodyLargeWeight = fonts.getTextGroup();
        // Line heights and letter spacings go through the double overload of getSp and font sizes
        // through the int overload; both yield sp units, and the value is stored as a float, so
        // 0.1 or 0.2 is kept only approximately.
        bodyLargeLineHeight = TextUnitKt.getSp((double)24);
        bodyLargeFontSize = TextUnitKt.getSp(16);

        bodyLargeLetterSpacing = TextUnitKt.getSp((double)0.5);
        bodyLargeFontFamily = fonts.getRegularFamily();
        bodyMediumWeight = fonts.getTextGroup();
        // bodyMedium and bodySmall repeat bodyLarge's family and group, differing only in their
        // three size values.
        bodyMediumLineHeight = TextUnitKt.getSp((double)20);
        bodyMediumFontSize = TextUnitKt.getSp(14);

        bodyMediumLetterSpacing = TextUnitKt.getSp((double)0.2);
        bodyMediumFontFamily = fonts.getRegularFamily();
        bodySmallWeight = fonts.getTextGroup();
        bodySmallLineHeight = TextUnitKt.getSp((double)16);
        bodySmallFontSize = TextUnitKt.getSp(12);

        bodySmallLetterSpacing = TextUnitKt.getSp((double)0.4);
        bodySmallFontFamily = fonts.getRegularFamily();
        // From here the display and headline styles switch to the heading group while keeping the
        // regular family.
        displayLargeWeight = fonts.getHeadingGroup();
        displayLargeLineHeight = TextUnitKt.getSp((double)64);
        displayLargeFontSize = TextUnitKt.getSp(57);

        // negated 0.2 letter spacing, keeping the unit type
        long shiftedLetterSpacing = TextUnitKt.getSp((double)0.2);
        // TextUnitValues.getType and getValue split the packed long, and pack rebuilds it from the
        // same type and the negated number, so 0.2 sp becomes -0.2 sp; checkValue is handed the
        // positive source before the split.
        TextUnits.checkValue(shiftedLetterSpacing);
        displayLargeLetterSpacing = TextUnitKt.pack(TextUnitValues.getType(shiftedLetterSpacing), -TextUnitValues.getValue(shiftedLetterSpacing));
        displayLargeFontFamily = fonts.getRegularFamily();
        displayMediumWeight = fonts.getHeadingGroup();
        displayMediumLineHeight = TextUnitKt.getSp((double)52);
        displayMediumFontSize = TextUnitKt.getSp(45);

        // getSp of zero packs a real 0 sp value rather than an unspecified unit, so zero spacing
        // here still carries the sp unit.
        displayMediumLetterSpacing = TextUnitKt.getSp((double)0);
        displayMediumFontFamily = fonts.getRegularFamily();
        displaySmallWeight = fonts.getHeadingGroup();
        displaySmallLineHeight = TextUnitKt.getSp((double)44);
        displaySmallFontSize = TextUnitKt.getSp(36);

        displaySmallLetterSpacing = TextUnitKt.getSp((double)0);
        displaySmallFontFamily = fonts.getRegularFamily();
        headlineLargeWeight = fonts.getHeadingGroup();
        headlineLargeLineHeight = TextUnitKt.getSp((double)40);
        headlineLargeFontSize = TextUnitKt.getSp(32);

        headlineLargeLetterSpacing = TextUnitKt.getSp((double)0);
        headlineLargeFontFamily = fonts.getRegularFamily();
        headlineMediumWeight = fonts.getHeadingGroup();
        headlineMediumLineHeight = TextUnitKt.getSp((double)36);
        headlineMediumFontSize = TextUnitKt.getSp(28);

        headlineMediumLetterSpacing = TextUnitKt.getSp((double)0);
        headlineMediumFontFamily = fonts.getRegularFamily();
        headlineSmallWeight = fonts.getHeadingGroup();
        headlineSmallLineHeight = TextUnitKt.getSp((double)32);
        headlineSmallFontSize = TextUnitKt.getSp(24);

        headlineSmallLetterSpacing = TextUnitKt.getSp((double)0);
        headlineSmallFontFamily = fonts.getRegularFamily();
        // Title styles take the emphasis family with the text group, and their sizes of 14, 12 and
        // 11 sp sit below the label sizes of 22, 16 and 14 sp set further down.
        titleLargeWeight = fonts.getTextGroup();
        titleLargeLineHeight = TextUnitKt.getSp((double)20);
        titleLargeFontSize = TextUnitKt.getSp(14);

        titleLargeLetterSpacing = TextUnitKt.getSp((double)0.1);
        titleLargeFontFamily = fonts.getEmphasisFamily();
        titleMediumWeight = fonts.getTextGroup();
        titleMediumLineHeight = TextUnitKt.getSp((double)16);
        titleMediumFontSize = TextUnitKt.getSp(12);

        titleMediumLetterSpacing = TextUnitKt.getSp((double)0.5);
        titleMediumFontFamily = fonts.getEmphasisFamily();
        titleSmallWeight = fonts.getTextGroup();
        titleSmallLineHeight = TextUnitKt.getSp((double)16);
        titleSmallFontSize = TextUnitKt.getSp(11);

        titleSmallLetterSpacing = TextUnitKt.getSp((double)0.5);
        titleSmallFontFamily = fonts.getEmphasisFamily();
        // labelLarge is the one label style drawn from the regular family and heading group; the
        // other two use the emphasis family and text group.
        labelLargeWeight = fonts.getHeadingGroup();
        labelLargeLineHeight = TextUnitKt.getSp((double)28);
        labelLargeFontSize = TextUnitKt.getSp(22);

        labelLargeLetterSpacing = TextUnitKt.getSp((double)0);
        labelLargeFontFamily = fonts.getRegularFamily();
        labelMediumWeight = fonts.getTextGroup();
        labelMediumLineHeight = TextUnitKt.getSp((double)24);
        labelMediumFontSize = TextUnitKt.getSp(16);

        labelMediumLetterSpacing = TextUnitKt.getSp((double)0.2);
        labelMediumFontFamily = fonts.getEmphasisFamily();
        labelSmallWeight = fonts.getTextGroup();
        labelSmallLineHeight = TextUnitKt.getSp((double)20);
        labelSmallFontSize = TextUnitKt.getSp(14);

        // No assignment in this block reads another field of this class, so the lines can be
        // reordered without changing any value.
        labelSmallLetterSpacing = TextUnitKt.getSp((double)0.1);
        labelSmallFontFamily = fonts.getEmphasisFamily();
    }
    
}
