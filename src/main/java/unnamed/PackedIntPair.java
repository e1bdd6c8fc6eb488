/*
 * Keeps two 32-bit ints in one long, x in the high half and y in the low half. Static helpers work
 * on the raw long, and a boxed wrapper's equals, hashCode and toString delegate to them.
 */
package unnamed;

public final class PackedIntPair {
    public final long packed;

    private PackedIntPair(long j) {
        this.packed = j;
    }

    public static final PackedIntPair box(long j) {
        return new PackedIntPair(j);
    }

    // Packs i into the high 32 bits and i2 into the low 32 bits.
    public static long pack(int i, int i2) {
        // Masking i2 stops a negative y from sign-extending over x. For example, pack(1, -1) is
        // 0x00000001FFFFFFFF, which reads back as x 1 and y -1.
        return constructor_impl(i2 & 4294967295L | (long) i << 32);
    }

    public static long constructor_impl(long j) {
        return j;
    }

    public static boolean equalsImpl(long j, Object obj) {
        return (obj instanceof PackedIntPair) && j == ((PackedIntPair) obj).getPacked();
    }

    public static final int getX(long j) {
        return (int) (j >> 32);
    }

    public static final int getY(long j) {
        // Truncating to int restores y's sign, so low bits that are all set give -1.
        return (int) (4294967295L & j);
    }

    public static int hashCodeImpl(long j) {
        return (int) (j ^ (j >>> 32));
    }

    public static String toStringImpl(long j) {
        return "(" + getX(j) + ", " + getY(j) + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsImpl(this.packed, obj);
    }

    @Override
    public final int hashCode() {
        long j = this.packed;
        return hashCodeImpl(j);
    }

    public final long getPacked() {
        return this.packed;
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packed);
    }
}
