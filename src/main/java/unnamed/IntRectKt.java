package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class IntRectKt {
    // The size packs the width in the high 32 bits and the height in the low 32 bits.
    public static final IntRect fromOffsetAndSize(long offset, long size) {
        return new IntRect(PackedIntPair2.getFirst(offset), PackedIntPair2.getSecond(offset), PackedIntPair2.getFirst(offset) + (int) (size >> 32), PackedIntPair2.getSecond(offset) + (int) (size & 0xffffffffL));
    }

    public static final IntRect roundToIntRect(Rect $this$roundToIntRect) {
        return new IntRect(Math.round($this$roundToIntRect.getLeft()), Math.round($this$roundToIntRect.getTop()), Math.round($this$roundToIntRect.getRight()), Math.round($this$roundToIntRect.getBottom()));
    }
}
