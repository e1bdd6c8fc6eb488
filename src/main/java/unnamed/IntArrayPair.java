/*
 * Holds two int arrays in final fields; the constructor takes secondary before primary, and both
 * arrays are kept by reference, not copied.
 */
package unnamed;

public final class IntArrayPair {
    public final int[] secondary;
    public final int[] primary;

    public IntArrayPair(int[] secondary, int[] primary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    public final int[] getPrimary() {
        return this.primary;
    }

    public final int[] getSecondary() {
        return this.secondary;
    }
}
