/*
 * Places content of a given size inside a larger space according to a bias. A bias of -1 puts the
 * content at the start of the leftover room, 0 centres it and 1 puts it at the end. The outer
 * class handles both axes at once on packed longs, with width in the high 32 bits and height in
 * the low 32 bits; the nested class does the same for a single int axis. Both compare biases with
 * Float.compare and hash their raw bits, so equals and hashCode agree.
 */
package unnamed;

/**
 * An [Aligner] created from combining horizontal and vertical 2D biases.
 *
 * @param horizontalBias The horizontal portion of the 2D bias
 * @param verticalBias The vertical portion of the 2D bias
 */
public final class BiasAligner implements Aligner {
    public BiasAligner(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    public final float horizontalBias;
    public final float verticalBias;


    @Override
    public long align(long size, long space, LayoutDir layoutDirection) {
        // Subtracts size from space separately in each 32-bit half, giving the free width and
        // height; the low difference is masked so a negative height cannot sign-extend into the
        // width bits.
        long packedValue = PackedSize.fromPacked(((long) ((int) (space >> 32) - (int) (size >> 32)) << 32) | ((int) (space & 0xffff_ffffL) - (int) (size & 0xffff_ffffL)) & 0xffff_ffffL);
        int width = (int) (packedValue >> 32);
        int height = (int) (packedValue & 0xffff_ffffL);
        // Example: a free width of 80 with horizontalBias 0.5 gives 40 * 1.5 = 60, bias -1 gives 0
        // and bias 1 gives 80.
        float centerX = (width / 2f) * (1 + horizontalBias);
        float centerY = (height / 2f) * (1 + verticalBias);
        // Rounds each offset to the nearest int and packs x high and y low, the same layout as the
        // inputs.
        return PackedIntPair2.packRaw(((long) Math.round(centerX) << 32) | (Math.round(centerY) & 0xffff_ffffL));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiasAligner)) {
            return false;
        }

        if (Float.compare(horizontalBias, ((BiasAligner) other).horizontalBias) != 0) {
            return false;
        }
        return Float.compare(verticalBias, ((BiasAligner) other).verticalBias) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(horizontalBias);
        result = 31 * result + Float.floatToIntBits(verticalBias);
        return result;
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("BiasAbsoluteAlignment(horizontalBias=").append(horizontalBias).append(", verticalBias="), verticalBias,
                ')');
    }

    /**
     * An [Aligner] that only aligns horizontally.
     *
     * @see Aligner.HorizontalBias
     */
    public static final class HorizontalAlignment implements Aligner.HorizontalBias {
        public HorizontalAlignment(float bias) {
            this.bias = bias;
        }

        public final float bias;

        @Override
        public int align(int size, int space, LayoutDir layoutDirection) {
            // Example: size 30 in space 100 leaves 70, so the centre is 35; bias 0.5 gives 52.5,
            // which rounds to 53.
            float center = (space - size) / 2f;
            return Math.round((1 + bias) * center);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HorizontalAlignment)) {
                return false;
            }
            return Float.compare(bias, ((HorizontalAlignment) other).bias) == 0;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(bias);
        }

        @Override
        public String toString() {
            return StringBuilders.appendAndClose(new StringBuilder("Horizontal(bias="), bias, ')');
        }
    }
}
