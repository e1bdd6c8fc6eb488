/*
 * Holds four long values as two pairs, first/second and third/fourth, and picks between the pairs
 * with one boolean flag. Equality and hashing go through PackedColor helpers instead of plain long
 * comparison.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth, DefaultConstructorMarker marker) {
        this(first, second, third, fourth);
    }

    private LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Returns first when growUp is true, else third; used with secondOf so that one flag selects a
     * matching (first, second) or (third, fourth) pair.
     */
    public final long firstOf(boolean growUp) {
        return growUp ? first : third;
    }

    public final long secondOf(boolean growUp) {
        return growUp ? second : fourth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LongQuad)) {
            return false;
        } else {
            LongQuad that = (LongQuad)other;
            // Fields are compared in order with PackedColor.isSame, and the first mismatch returns
            // false.
            if (!PackedColor.isSame(this.first, that.first)) {
                return false;
            } else if (!PackedColor.isSame(this.second, that.second)) {
                return false;
            } else if (!PackedColor.isSame(this.third, that.third)) {
                return false;
            } else {
                return PackedColor.isSame(this.fourth, that.fourth);
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from first's hash, multiplies by 31 before folding in second, folds in third the
        // same way, then adds fourth's hash.
        int result = PackedColor.hash(this.first);
        result = ConcatHelper.mixHash(this.second, result * 31, 31);
        result = ConcatHelper.mixHash(this.third, result, 31);
        return result + PackedColor.hash(this.fourth);
    }
}
