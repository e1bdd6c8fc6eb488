/*
 * Lists four levels, each carrying a two-bit code. The codes do not follow declaration order, so
 * ordinal() cannot stand in for bits.
 */
package unnamed;

public enum ErrorCorrectionLevel {
    L(1),
    M(0),
    Q(3),
    H(2);

    public final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }
}
