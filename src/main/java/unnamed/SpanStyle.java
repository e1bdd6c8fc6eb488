/*
 * An immutable set of text span attributes: color, font, spacing, baseline shift, transform,
 * locale, background, decoration, shadow, platform and draw style. Every constructor funnels into
 * the private TextForegroundStyle constructor. Long colors are wrapped by
 * TextForegroundStyle.Companion.b and a brush with alpha by Companion.from, while the marker and
 * mask overloads only forward or substitute defaults. copy and copy$default build new instances
 * field by field, and merge hands this style and the other's fields to bw4.b. Equality is split
 * between equalsFields and equalsDecoration, and hashCode folds the same attributes with
 * multiplier 31.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.PlatformSpanStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.compose.ui.text.style.TextGeometricTransform;

/**
 * Implements TextContent.a. All fields are final, so every change goes through copy, copy$default
 * or merge, each of which produces a new instance.
 */
public final class SpanStyle implements TextContent.a {
    /**
     * Holds color, brush and alpha as one value. getColor, getBrush and getAlpha read through it,
     * and copy rebuilds it only when the color changes.
     */
    public final TextForegroundStyle colorStyle;
    /**
     * A packed long rather than a float, as is letterSpacing: it is compared with ob5.e, hashed
     * with ob5.i and printed with ob5.k.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;
    public final FontFamily fontFamily;
    /**
     * Compared and hashed as a plain String, null allowed.
     */
    public final String fontFeatureSettings;
    public final long letterSpacing;
    /**
     * A boxed FloatMultiplier; hashCode unboxes it with unbox() before hashing.
     */
    public final FloatMultiplier baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final LocaleList localeList;
    /**
     * A plain long compared with != in equalsFields, unlike the two size fields.
     */
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;
    public final PlatformSpanStyle platformStyle;
    /**
     * Like the other reference fields, this may be null; the mask constructor sets it to null when
     * bit 32768 is set.
     */
    public final DrawStyle drawStyle;

    /**
     * A color given as a long is wrapped into colorStyle by TextForegroundStyle.Companion.b before the main constructor
     * stores it.
     */
    private SpanStyle(long colorStyle, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis,
                     FontFamily fontFamily, String fontFeatureSettings, long letterSpacing,
                     FloatMultiplier baselineShift, TextGeometricTransform textGeometricTransform,
                     LocaleList localeList, long background,
                     TextDecoration textDecoration, Shadow shadow,
                     PlatformSpanStyle platformStyle, DrawStyle drawStyle) {
        this(TextForegroundStyle.Companion.b(colorStyle), fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background,
                textDecoration, shadow, platformStyle, drawStyle);
    }

    /**
     * Differs from the private long-color constructor only by the trailing marker, which is
     * ignored; the color is still wrapped there.
     */
    public SpanStyle(long colorStyle, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis,
                     FontFamily fontFamily, String fontFeatureSettings, long letterSpacing,
                     FloatMultiplier baselineShift, TextGeometricTransform textGeometricTransform,
                     LocaleList localeList, long background,
                     TextDecoration textDecoration, Shadow shadow,
                     PlatformSpanStyle platformStyle, DrawStyle drawStyle, DefaultConstructorMarker constructorMarker) {
        this(colorStyle, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background,
                textDecoration, shadow, platformStyle, drawStyle);
    }

    /**
     * brush and alpha are combined into a single colorStyle by TextForegroundStyle.Companion.from. They are not stored as
     * separate fields.
     */
    private SpanStyle(Brush brush, float alpha, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
                     FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
                     long letterSpacing, FloatMultiplier baselineShift,
                     TextGeometricTransform textGeometricTransform, LocaleList localeList,
                     long background, TextDecoration textDecoration,
                     Shadow shadow, PlatformSpanStyle platformStyle,
                     DrawStyle drawStyle) {
        this(TextForegroundStyle.Companion.from(brush, alpha), fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background,
                textDecoration, shadow, platformStyle, drawStyle);
    }

    /**
     * Public counterpart of the brush constructor. The marker is ignored, and brush and alpha are
     * still combined by TextForegroundStyle.Companion.from.
     */
    public SpanStyle(Brush brush, float alpha, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
                     FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
                     long letterSpacing, FloatMultiplier baselineShift,
                     TextGeometricTransform textGeometricTransform, LocaleList localeList,
                     long background, TextDecoration textDecoration,
                     Shadow shadow, PlatformSpanStyle platformStyle,
                     DrawStyle drawStyle, DefaultConstructorMarker constructorMarker) {
        this(brush, alpha, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background,
                textDecoration, shadow, platformStyle, drawStyle);
    }

    /**
     * Every constructor ends here. Arguments are stored as given with no null checks, so any
     * reference field, colorStyle included, can be null.
     */
    private SpanStyle(TextForegroundStyle colorStyle, long fontSize, FontWeight fontWeight,
                     FontStyle fontStyle, FontSynthesis fontSynthesis,
                     FontFamily fontFamily, String fontFeatureSettings,
                     long letterSpacing, FloatMultiplier baselineShift,
                     TextGeometricTransform textGeometricTransform, LocaleList localeList,
                     long background, TextDecoration textDecoration,
                     Shadow shadow, PlatformSpanStyle platformStyle,
                     DrawStyle drawStyle) {
        this.colorStyle = colorStyle;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.platformStyle = platformStyle;
        this.drawStyle = drawStyle;
    }

    /**
     * Marker overload that forwards unchanged to the private TextForegroundStyle constructor.
     */
    public SpanStyle(TextForegroundStyle colorStyle, long fontSize, FontWeight fontWeight,
                     FontStyle fontStyle, FontSynthesis fontSynthesis,
                     FontFamily fontFamily, String fontFeatureSettings,
                     long letterSpacing, FloatMultiplier baselineShift,
                     TextGeometricTransform textGeometricTransform, LocaleList localeList,
                     long background, TextDecoration textDecoration,
                     Shadow shadow, PlatformSpanStyle platformStyle,
                     DrawStyle drawStyle, DefaultConstructorMarker constructorMarker) {
        this(colorStyle, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background,
                textDecoration, shadow, platformStyle, drawStyle);
    }

    // Each set bit in mask replaces the matching argument with its default
    public SpanStyle(long colorStyle, long fontSize, FontWeight fontWeight,
                     FontStyle fontStyle, FontSynthesis fontSynthesis,
                     FontFamily fontFamily, String fontFeatureSettings,
                     long letterSpacing, FloatMultiplier baselineShift,
                     TextGeometricTransform textGeometricTransform, LocaleList localeList,
                     long background, TextDecoration textDecoration,
                     Shadow shadow, PlatformSpanStyle platformStyle,
                     DrawStyle drawStyle, int mask, DefaultConstructorMarker constructorMarker) {
        // For example, mask 6 (bits 2 and 4) replaces fontSize with ob5.b.a() and fontWeight with
        // null and keeps every other argument. Under bit 1 the long color defaults to
        // ColorUtils2.b.e() and is then wrapped by the long-color constructor.
        this((mask & 1) != 0 ? ColorUtils2.b.e() : colorStyle,
                (mask & 2) != 0 ? ob5.b.a() : fontSize,
                (mask & 4) != 0 ? null : fontWeight,
                (mask & 8) != 0 ? null : fontStyle,
                (mask & 16) != 0 ? null : fontSynthesis,
                (mask & 32) != 0 ? null : fontFamily,
                (mask & 64) != 0 ? null : fontFeatureSettings,
                (mask & 128) != 0 ? ob5.b.a() : letterSpacing,
                (mask & 256) != 0 ? null : baselineShift,
                (mask & 512) != 0 ? null : textGeometricTransform,
                (mask & 1024) != 0 ? null : localeList,
                (mask & 2048) != 0 ? ColorUtils2.b.e() : background,
                (mask & 4096) != 0 ? null : textDecoration,
                (mask & 8192) != 0 ? null : shadow,
                (mask & 16384) != 0 ? null : platformStyle,
                (mask & 32768) != 0 ? null : drawStyle);
    }

    /**
     * Both alpha and brush come from colorStyle, not from separate fields.
     */
    public float getAlpha() {
        return this.colorStyle.getAlpha();
    }

    public Brush getBrush() {
        return this.colorStyle.getBrush();
    }

    /**
     * A null other returns this unchanged, not a copy.
     */
    public final SpanStyle merge(SpanStyle other) {
        if (other == null) return this;
        // other's colorStyle is unpacked into color, brush and alpha, and every other field is
        // read from other. bw4.b receives these together with this and decides how the two styles
        // combine.
        TextForegroundStyle styleUsed = other.colorStyle;
        long color = styleUsed.a();
        Brush brush = styleUsed.getBrush();
        float alpha = styleUsed.getAlpha();
        PlatformSpanStyle platformStyle = other.platformStyle;
        DrawStyle drawStyle = other.drawStyle;

        return bw4.b(this, color, brush, alpha, other.fontSize, other.fontWeight,
                other.fontStyle, other.fontSynthesis, other.fontFamily, other.fontFeatureSettings,
                other.letterSpacing, other.baselineShift, other.textGeometricTransform, other.localeList,
                other.background, other.textDecoration,
                other.shadow, platformStyle, drawStyle);
    }

    /**
     * Returns the wrapped style itself, whereas getColor extracts only its long color.
     */
    public final TextForegroundStyle getColorStyle() {
        return this.colorStyle;
    }

    /**
     * Reads the long color out of colorStyle via a(); copy compares against this value to decide
     * whether to rewrap.
     */
    public final long getColor() {
        return this.colorStyle.a();
    }

    public final long getFontSize() {
        return this.fontSize;
    }

    public final FontWeight getFontWeight() {
        return this.fontWeight;
    }

    public final FontStyle getFontStyle() {
        return this.fontStyle;
    }

    public final FontSynthesis getFontSynthesis() {
        return this.fontSynthesis;
    }

    public final FontFamily getFontFamily() {
        return this.fontFamily;
    }

    public final String getFontFeatureSettings() {
        return this.fontFeatureSettings;
    }

    public final long getLetterSpacing() {
        return this.letterSpacing;
    }

    // Each set bit in mask keeps the value of style instead of the matching argument
    public static SpanStyle copy$default(SpanStyle style, long color, long fontSize, FontWeight fontWeight,
                                         FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily,
                                         String fontFeatureSettings, long letterSpacing,
                                         FloatMultiplier baselineShift, TextGeometricTransform geometricTransform,
                                         LocaleList localeList, long background, TextDecoration textDecoration,
                                         Shadow shadow, PlatformSpanStyle platformStyle, DrawStyle drawStyle,
                                         int mask, Object o) {
        // Worked example: mask 1 passes style.getColor() as color, so the color check in copy
        // finds no change and the original colorStyle object is reused.
        return style.copy((mask & 1) != 0 ? style.getColor() : color,
                (mask & 2) != 0 ? style.fontSize : fontSize,
                (mask & 4) != 0 ? style.fontWeight : fontWeight,
                (mask & 8) != 0 ? style.fontStyle : fontStyle,
                (mask & 16) != 0 ? style.fontSynthesis : fontSynthesis,
                (mask & 32) != 0 ? style.fontFamily : fontFamily,
                (mask & 64) != 0 ? style.fontFeatureSettings : fontFeatureSettings,
                (mask & 128) != 0 ? style.letterSpacing : letterSpacing,
                (mask & 256) != 0 ? style.baselineShift : baselineShift,
                (mask & 512) != 0 ? style.textGeometricTransform : geometricTransform,
                (mask & 1024) != 0 ? style.localeList : localeList,
                (mask & 2048) != 0 ? style.background : background,
                (mask & 4096) != 0 ? style.textDecoration : textDecoration,
                (mask & 8192) != 0 ? style.shadow : shadow,
                (mask & 16384) != 0 ? style.platformStyle : platformStyle,
                (mask & 32768) != 0 ? style.drawStyle : drawStyle);
    }

    /**
     * Takes a long color, not a TextForegroundStyle, so a brush cannot be set through copy.
     */
    public final SpanStyle copy(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
                                FontSynthesis fontSynthesis, FontFamily fontFamily,
                                String fontFeatureSettings, long letterSpacing,
                                FloatMultiplier baselineShift, TextGeometricTransform geometricTransform, LocaleList localeList,
                                long background, TextDecoration textDecoration,
                                Shadow shadow, PlatformSpanStyle platformStyle, DrawStyle drawStyle) {
        TextForegroundStyle colorStyle;

        // When the color is unchanged, reusing this.colorStyle keeps whatever brush and alpha it
        // carries. A different color replaces it with one built by TextForegroundStyle.Companion.b
        // from the color alone.
        colorStyle = (color != this.getColor()) ? TextForegroundStyle.Companion.b(color) : this.colorStyle;

        // Every other field comes from the arguments; nothing else is read from this.
        return new SpanStyle(colorStyle, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList, background,
                textDecoration, shadow, platformStyle, drawStyle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SpanStyle)) {
            return false;
        }

        // equalsFields runs first, and equalsDecoration runs only when it passes; together they
        // cover all sixteen fields.
        if (!this.equalsFields((SpanStyle)other)) {
            return false;
        } else {
            return this.equalsDecoration((SpanStyle)other);
        }
    }

    @Override
    public int hashCode() {
        int colorHashCode;
        int alphaHashCode;
        int fontWeightHashCode;
        int fontStyleHashCode;
        int fontSynthesisHashCode;
        int fontFamilyHashCode;
        int fontFeatureHashCode;
        int baselineShiftHashCode;
        int textGeoTransHashCode;
        int localeListHashCode;
        int textDecorationHashCode;
        int shadowHashCode;
        int platformStyleHashCode;
        int drawStyleHashCode;

        // Hashes color, brush and alpha read from colorStyle, then each field in declaration
        // order, each step adding to the running value and multiplying by 31. For example, with a
        // null brush the start is ((Long.hashCode(color) * 31 + 0) * 31 + floatToIntBits(alpha)) *
        // 31.
        colorHashCode = Long.hashCode(this.getColor()) * 0x1F;
        Brush brush = this.getBrush();
        alphaHashCode = (Float.floatToIntBits(this.getAlpha()) + ((colorHashCode + (brush != null ? brush.hashCode() : 0))
                * 0x1F)) * 0x1F;
        // The long sizes are hashed through ob5.i rather than Long.hashCode.
        alphaHashCode = (alphaHashCode + ob5.i(this.fontSize)) * 0x1F;

        FontWeight fontWeightNotNull = this.fontWeight;
        fontWeightHashCode = fontWeightNotNull != null ? fontWeightNotNull.hashCode() : 0;
        alphaHashCode = (alphaHashCode + fontWeightHashCode) * 0x1F;

        FontStyle fontStyleNotNull = this.fontStyle;
        // fontStyle and fontSynthesis are hashed from their unboxed values via the static helpers
        // FontStyle.g and FontSynthesis.i. A null field contributes 0, as for every nullable field
        // here.
        fontStyleHashCode = fontStyleNotNull != null ? FontStyle.g((fontStyleNotNull).i()) : 0;
        alphaHashCode = (alphaHashCode + fontStyleHashCode) * 0x1F;

        FontSynthesis fontSynthesisNotNull = this.fontSynthesis;
        fontSynthesisHashCode = fontSynthesisNotNull != null ? FontSynthesis.i((fontSynthesisNotNull).m()) : 0;
        alphaHashCode = (alphaHashCode + fontSynthesisHashCode) * 0x1F;

        FontFamily fontFamilyNotNull = this.fontFamily;
        fontFamilyHashCode = fontFamilyNotNull != null ? fontFamilyNotNull.hashCode() : 0;
        alphaHashCode = (alphaHashCode + fontFamilyHashCode) * 0x1F;

        String fontFeatureSettingsNotNull = this.fontFeatureSettings;
        fontFeatureHashCode = fontFeatureSettingsNotNull != null ? fontFeatureSettingsNotNull.hashCode() : 0;
        alphaHashCode = (alphaHashCode + fontFeatureHashCode) * 0x1F;
        alphaHashCode = (alphaHashCode + ob5.i(this.letterSpacing)) * 0x1F;

        FloatMultiplier baselineShiftNotNull = this.baselineShift;
        // baselineShift is unboxed and hashed with FloatMultiplier.hashCodeImpl.
        baselineShiftHashCode = baselineShiftNotNull != null ? FloatMultiplier.hashCodeImpl(baselineShiftNotNull.unbox()) : 0;
        alphaHashCode = (alphaHashCode + baselineShiftHashCode) * 0x1F;

        TextGeometricTransform textGeoTransNotNull = this.textGeometricTransform;
        textGeoTransHashCode = textGeoTransNotNull != null ? textGeoTransNotNull.hashCode() : 0;
        alphaHashCode = (alphaHashCode + textGeoTransHashCode) * 0x1F;

        LocaleList localeListNotNull = this.localeList;
        localeListHashCode = localeListNotNull != null ? localeListNotNull.hashCode() : 0;
        alphaHashCode = (alphaHashCode + localeListHashCode) * 0x1F;
        // ConcatHelper.a receives background, the running value and 31, and its result becomes the
        // running value in place of the explicit add-and-multiply step.
        alphaHashCode = ConcatHelper.a(this.background, alphaHashCode, 0x1F);

        TextDecoration textDecorationNotNull = this.textDecoration;
        textDecorationHashCode = textDecorationNotNull != null ? textDecorationNotNull.hashCode() : 0;
        alphaHashCode = (alphaHashCode + textDecorationHashCode) * 0x1F;

        Shadow shadowNotNull = this.shadow;
        shadowHashCode = shadowNotNull != null ? shadowNotNull.hashCode() : 0;
        alphaHashCode = (alphaHashCode + shadowHashCode) * 0x1F;

        PlatformSpanStyle platformStyleNotNull = this.platformStyle;
        platformStyleHashCode = platformStyleNotNull != null ? platformStyleNotNull.hashCode() : 0;
        alphaHashCode = (alphaHashCode + platformStyleHashCode) * 0x1F;

        DrawStyle drawStyleNotNull = this.drawStyle;
        drawStyleHashCode = drawStyleNotNull != null ? drawStyleNotNull.hashCode() : 0;

        // The last field is added without the final multiply by 31.
        return alphaHashCode + drawStyleHashCode;
    }

    @Override
    public String toString() {
        // color goes through ComposeJava.colorString and both sizes through ob5.k, instead of
        // being appended as longs.
        StringBuilder builder = new StringBuilder("SpanStyle(color=" + ComposeJava.colorString(this.getColor()) + ", brush=" +
                this.getBrush() + ", alpha=" + this.getAlpha() + ", fontSize=" + ob5.k(this.fontSize) +
                ", fontWeight=" + this.fontWeight + ", fontStyle=" + this.fontStyle + ", fontSynthesis=" +
                this.fontSynthesis + ", fontFamily=" + this.fontFamily + ", fontFeatureSettings=" +
                this.fontFeatureSettings + ", letterSpacing=" + ob5.k(this.letterSpacing) +
                ", baselineShift=" + this.baselineShift + ", textGeometricTransform=" + this.textGeometricTransform +
                ", localeList=" + this.localeList + ", background=");
        // x43.n receives background, the next label and the builder; the chain below continues on
        // that same builder from the textDecoration value onward.
        x43.n(this.background, ", textDecoration=", builder);

        // The remaining four fields are appended with their own toString, and a null field prints
        // as null.
        return builder.append(this.textDecoration).append(", shadow=").append(this.shadow)
                .append(", platformStyle=").append(this.platformStyle).append(", drawStyle=")
                .append(this.drawStyle).append(')').toString();
    }

    /**
     * Compares every field except colorStyle, textDecoration, shadow and drawStyle, which
     * equalsDecoration covers. Sizes use ob5.e, background uses ColorUtils2.m, and the rest use
     * Intrinsics.areEqual.
     */
    public final boolean equalsFields(SpanStyle spanStyle) {
        // A style always equals itself here, before any field is read.
        if (this == spanStyle) return true;

        // Sizes are compared with ob5.e instead of ==, and a mismatch on any field returns false
        // at once.
        if (!ob5.e(this.fontSize, spanStyle.fontSize)) return false;
        if (!Intrinsics.areEqual(this.fontWeight, spanStyle.fontWeight)) return false;
        if (!Intrinsics.areEqual(this.fontStyle, spanStyle.fontStyle)) return false;
        if (!Intrinsics.areEqual(this.fontSynthesis, spanStyle.fontSynthesis)) return false;
        if (!Intrinsics.areEqual(this.fontFamily, spanStyle.fontFamily)) return false;
        if (!Intrinsics.areEqual(this.fontFeatureSettings, spanStyle.fontFeatureSettings)) return false;
        if (!ob5.e(this.letterSpacing, spanStyle.letterSpacing)) return false;
        if (!Intrinsics.areEqual(this.baselineShift, spanStyle.baselineShift)) return false;
        if (!Intrinsics.areEqual(this.textGeometricTransform, spanStyle.textGeometricTransform)) return false;
        if (!Intrinsics.areEqual(this.localeList, spanStyle.localeList)) return false;
        // background is compared as a raw long with !=.
        if (this.background != spanStyle.background) return false;
        if (!Intrinsics.areEqual(this.platformStyle, spanStyle.platformStyle)) return false;

        return true;
    }

    public final boolean equalsDecoration(SpanStyle spanStyle) {
        // This method has no identity shortcut of its own. colorStyle is compared as a whole, so
        // equality of color, brush and alpha depends on TextForegroundStyle.equals.
        if (!Intrinsics.areEqual(this.colorStyle, spanStyle.colorStyle)) return false;
        if (!Intrinsics.areEqual(this.textDecoration, spanStyle.textDecoration)) return false;
        if (!Intrinsics.areEqual(this.shadow, spanStyle.shadow)) return false;
        if (!Intrinsics.areEqual(this.drawStyle, spanStyle.drawStyle)) return false;

        return true;
    }

    /**
     * Returns the boxed FloatMultiplier as stored, or null.
     */
    public final FloatMultiplier getBaselineShift() {
        return this.baselineShift;
    }

    public final LocaleList getLocaleList() {
        return this.localeList;
    }

    public final TextGeometricTransform getTextGeometricTransform() {
        return this.textGeometricTransform;
    }

    /**
     * Under mask bit 2048 the default is ColorUtils2.b.e(), the same default the color uses under
     * bit 1.
     */
    public final long getBackground() {
        return this.background;
    }

    /**
     * Null when mask bit 4096 was set, so callers must handle null.
     */
    public final TextDecoration getTextDecoration() {
        return this.textDecoration;
    }

    public final Shadow getShadow() {
        return this.shadow;
    }

    /**
     * Compared in equalsFields, not equalsDecoration, although hashCode folds it in after shadow.
     */
    public final PlatformSpanStyle getPlatformStyle() {
        return this.platformStyle;
    }

    public final DrawStyle getDrawStyle() {
        return this.drawStyle;
    }
}
