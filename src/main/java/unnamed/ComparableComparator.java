/*
 * Stateless singleton comparator that orders values by their own compareTo. The untyped compare
 * casts both arguments to Comparable, so an argument that is not Comparable throws
 * ClassCastException, and a null argument fails the Kotlin not-null checks.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class ComparableComparator implements Comparator {
    public static final ComparableComparator instance = new ComparableComparator();

    private ComparableComparator() {
    }

    public int compare(Comparable<Object> comparable, Comparable<Object> comparable2) {
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public int compare(Object o, Object o1) {
        return compare((Comparable) o, (Comparable) o1);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // The reverse order comes from Kotlin's shared reverse-order comparator rather than from
        // wrapping this instance.
        return (Comparator<Comparable<Object>>) (Comparator) kotlin.comparisons.ComparisonsKt.reverseOrder();
    }
}
