/*
 * Keeps visibility thresholds for animated value types in two forms. The map keys each vector
 * converter to its threshold as a float. One static method per value type returns the same
 * threshold packed in that type's own representation. Integer-based types use 1, float uses 0.01,
 * the pixel geometry types rect, size and offset use 0.5, and the dp types use 0.1. The map and
 * the rect are built once in the static initializer, and every method ignores its companion
 * argument.
 */
package unnamed;

import java.util.Map;
import androidx.compose.ui.geometry.Rect;
import kotlin.collections.MapsKt;

/**
 * Default visibility thresholds, keyed by the value converter they apply to.
 */
public final class ConverterTable {

    public static final Rect rectThreshold;
    public static final Map<ValueConverter<?, ?>, Float> thresholds;

    static {
        Float pxThreshold = 0.5F;
        // This single instance is what rectVisibilityThreshold returns, so every caller shares one
        // Rect.
        rectThreshold = new Rect(0.5F, 0.5F, 0.5F, 0.5F);
        ValueConverter<Integer, AnimVector1D> intConverter = VectorConverters.intConverter(IntCompanion.INSTANCE);
        Float unitThreshold = 1.0F;
        ValuePair intPair = Tuples.pairOf(intConverter, unitThreshold);
        ValuePair intSizePair = Tuples.pairOf(VectorConverters.intSizeConverter(IntSizeValue.Companion), unitThreshold);
        ValuePair intOffsetPair = Tuples.pairOf(VectorConverters.intOffsetConverter(IntOffsetValue.Companion), unitThreshold);
        ValuePair floatPair = Tuples.pairOf(VectorConverters.floatConverter(FloatCompanion.INSTANCE), 0.01F);
        ValuePair rectPair = Tuples.pairOf(VectorConverters.rectConverter(Rect.Companion), pxThreshold);
        ValuePair sizePair = Tuples.pairOf(VectorConverters.sizeConverter(SizeValue.Companion), pxThreshold);
        ValuePair offsetPair = Tuples.pairOf(VectorConverters.offsetConverter(OffsetValue.Companion), pxThreshold);
        ValueConverter<DpValue, AnimVector1D> dpConverter = VectorConverters.dpConverter(DpValue.Companion);
        Float dpThreshold = 0.1F;
        // The map has nine entries; dp and dpOffset share the 0.1 threshold.
        thresholds = MapsKt.mapOf(intPair, intSizePair, intOffsetPair, floatPair, rectPair, sizePair, offsetPair,
                Tuples.pairOf(dpConverter, dpThreshold),
                Tuples.pairOf(VectorConverters.dpOffsetConverter(DpOffsetValue.Companion), dpThreshold));
    }

    public static final float dpVisibilityThreshold(DpValue.Companion companion) {
        return DpValue.of(0.1F);
    }

    public static final int intVisibilityThreshold(IntCompanion companion) {
        return 1;
    }

    public static final long intOffsetVisibilityThreshold(IntOffsetValue.Companion companion) {
        long raw = 1;
        // Puts the value 1 in both 32-bit halves: with raw = 1 the result is 0x0000000100000001,
        // so both packed components equal 1.
        return IntOffsetValue.of(raw & 0xffffffffL | raw << 32);
    }

    public static final long intSizeVisibilityThreshold(IntSizeValue.Companion companion) {
        long raw = 1;
        return IntSizeValue.of(raw & 0xffffffffL | raw << 32);
    }

    public static final long offsetVisibilityThreshold(OffsetValue.Companion companion) {
        // The float bits of 0.5 go into the high half, and the mask keeps the low half to 32 bits
        // so it cannot overwrite the high half when ORed in.
        return OffsetValue.of((long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL);
    }

    public static final long sizeVisibilityThreshold(SizeValue.Companion companion) {
        return SizeValue.of((long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL);
    }

    public static final Rect rectVisibilityThreshold(Rect.Companion companion) {
        return rectThreshold;
    }

    public static final Map<ValueConverter<?, ?>, Float> getThresholds() {
        return thresholds;
    }
}
