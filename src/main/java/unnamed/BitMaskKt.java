/*
 * Tests an int for either bit of a pair: 0x21 covers bits 0 and 5, 0x42 bits 1 and 6.
 */
package unnamed;

public final class BitMaskKt {
    public static final int defaultMask() {
        return BitFlags.create(0);
    }

    public static final boolean hasFlagA(int i) {
        return (i & 0x21) != 0;
    }

    public static final boolean hasFlagB(int i) {
        return (i & 0x42) != 0;
    }
}
