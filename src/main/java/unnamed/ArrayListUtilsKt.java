/*
 * Static helpers for appending to an ArrayList and reading or removing its last element; the
 * public untyped methods forward to the private generic ones.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListUtilsKt {
    private static final <T> boolean append(ArrayList<T> $this$append, T value) {
        return $this$append.add(value);
    }

    private static final <T> T last(ArrayList<T> $this$last) {
        // On an empty list the index is -1, so get throws IndexOutOfBoundsException; removeLast
        // fails the same way.
        return $this$last.get($this$last.size() - 1);
    }

    private static final <T> T removeLast(ArrayList<T> $this$removeLast) {
        return $this$removeLast.remove($this$removeLast.size() - 1);
    }

    public static final Object getLastItem(ArrayList arrayList) {
        return last(arrayList);
    }

    public static final Object removeLastItem(ArrayList arrayList) {
        return removeLast(arrayList);
    }

    public static final boolean appendItem(ArrayList arrayList, Object element) {
        return append(arrayList, element);
    }
}
