/*
 * Returns i5 minus the provider's offset, where the provider receives i4 before i2 and i3.
 */
package unnamed;


public final class OffsetCalculator2 {
    public static final float computeOffset(int i, int i2, int i3, int i4, int i5, int i6, OffsetProvider provider, int i7) {
        return ((float) i5) - provider.offset(i, i4, i2, i3, i6, i7);
    }
}
