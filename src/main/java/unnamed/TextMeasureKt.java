/*
 * Lays text out as a Compose paragraph and packs its intrinsic width and its height, rounded to
 * whole pixels, into one long value.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.util.List;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

public final class TextMeasureKt {
    public static final String SAMPLE_TEXT = StringsKt.repeat("H", 10);

    /**
     * Default-argument bridge: mask value 8 replaces text with SAMPLE_TEXT, ten letters H, and
     * mask value 16 sets maxLines to 1.
     */
    public static /* synthetic */ long measurePackedSize$default(TextStyle style, DensityScope density, FontFamily.Resolver fontResolver, String text, int maxLines, int mask, Object obj) {
        if ((mask & 8) != 0) {
            text = SAMPLE_TEXT;
        }

        if ((mask & 16) != 0) {
            maxLines = 1;
        }

        return measurePackedSize(style, density, fontResolver, text, maxLines);

    }

    /**
     * Width takes the upper 32 bits and height the lower 32, so a width of 120 and a height of 40
     * pack to 120 << 32 | 40. The 0xFFFFFFFF mask keeps a negative height from filling the width
     * half.
     */
    public static final long measurePackedSize(TextStyle style, DensityScope density, FontFamily.Resolver fontResolver, String text, int maxLines) {
        List list = CollectionsKt.emptyList();
        int overflow = OverflowMode.Companion.getDefault();
        ParagraphLayout paragraph = ParagraphFactory.create(
                text,
                style,
                ConstraintUtils.create$default(0, 0, 0, 0, 15, null),
                density,
                fontResolver,
                list,
                null,
                maxLines,
                overflow,
                64,
                null);

        // ширина в старших 32 битах, высота в младших
        return PackedSize.of((long) PixelUtils.toIntPx(paragraph.getIntrinsicWidth()) << 32 | PixelUtils.toIntPx(paragraph.getHeight()) & 0xFFFFFFFFL);
    }

    public static final String getSampleText() {
        return SAMPLE_TEXT;
    }
}
