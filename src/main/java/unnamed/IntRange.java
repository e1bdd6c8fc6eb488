/*
 * A closed integer range with step 1, built on IntProgression, that includes both bounds. A range
 * is empty when first is greater than last, and every empty range counts as the same: equals
 * matches any two empty ranges and hashCode gives -1 for each. The shared EMPTY range is 1..0 and
 * is reached through getEmpty or the companion Factory.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends IntProgression implements ClosedRange<Integer> {
    public static final Factory COMPANION = new Factory(null);

    // empty because first > last
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final IntRange getEmpty() {
        return EMPTY;
    }

    public boolean contains(int value) {
        return first() <= value && value <= last();
    }

    public Integer getLast() {
        return last();
    }

    public Integer getFirst() {
        return first();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntRange &&
                (isEmpty() && ((IntRange) other).isEmpty() ||
                        (first() == ((IntRange) other).first() &&
                                last() == ((IntRange) other).last()));
    }

    @Override
    public int hashCode() {
        // For 2..4 the hash is 31*2+4 = 66.
        return isEmpty() ? -1 : (31 * first() + last());
    }

    @Override
    public boolean isEmpty() {
        return first() > last();
    }

    @Override
    public String toString() {
        return first() + ".." + last();
    }


    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        public final IntRange getEmpty() {
            return IntRange.getEmpty();
        }

    }
}
