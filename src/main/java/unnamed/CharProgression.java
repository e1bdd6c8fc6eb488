/*
 * Represents an iterable sequence of chars that runs from first toward last in fixed steps. The
 * constructor checks the step and fixes the end point, and iterator() hands those three values to
 * a CharProgressionIterator.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.CharIterator;
import kotlin.ranges.CharProgressionIterator;

public class CharProgression implements Iterable<Character>, KMappedMarker {
    public final char first;
    public final char last;
    public final int step;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * A zero step is rejected because the sequence would never advance, and Integer.MIN_VALUE is
     * rejected because its negation does not fit in an int.
     */
    public CharProgression(char start, char endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step != Integer.MIN_VALUE) {
            this.first = start;
            // last comes from ProgressionMath.lastElement rather than from endInclusive directly.
            this.last = (char) ProgressionMath.lastElement(start, endInclusive, step);
            this.step = step;
            return;
        }
        throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
    }

    public final char getFirst() {
        return this.first;
    }

    public final char getLast() {
        return this.last;
    }

    @Override // java.lang.Iterable
    public CharIterator iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
