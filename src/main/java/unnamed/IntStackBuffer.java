/*
 * Growable int array used both as a stack and as a list of fixed-width records. pushTriple and
 * pushQuad append three or four values, and pop removes one. sortTriples treats the contents as
 * consecutive triples and sorts them in place with a recursive quicksort whose pivot is the last
 * triple. size counts ints, not records.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class IntStackBuffer {
    public int[] stack;
    public int size;

    public IntStackBuffer(int initialSize) {
        this.stack = new int[initialSize];
    }

    /**
     * first and second are the start indexes of two triples; the third value of each triple plays
     * no part in the comparison.
     */
    private boolean lessOrEqual(int first, int second) {
        int[] values = this.stack;
        int left = values[first];
        int right = values[second];
        return left < right || (left == right && values[first + 1] <= values[second + 1]);
    }

    private int partition(int start, int end, int step) {
        // store marks the last slot of the region that is less than or equal to the pivot; it
        // starts one step before start, e.g. -3 for start 0 and step 3.
        int store = start - step;
        while (true) {
            if (start >= end) {
                break;
            }
            if (lessOrEqual(start, end)) {
                store += step;
                swapEntries(store, start);
            }
            start += step;
        }
        // The pivot triple at end moves to just past that region, which is its final sorted place.
        int pivot = store + step;
        swapEntries(pivot, end);
        return pivot;
    }

    private void quickSort(int start, int end, int step) {
        if (start < end) {
            int pivot = partition(start, end, step);
            quickSort(start, pivot - step, step);
            quickSort(pivot + step, end, step);
        }
    }

    private int[] grow(int[] values) {
        int[] copy = Arrays.copyOf(values, values.length * 2);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        this.stack = copy;
        return copy;
    }

    // Swaps the three consecutive values starting at each index.
    private void swapEntries(int first, int second) {
        int[] values = this.stack;
        IntArrayUtils.swap(values, first, second);
        IntArrayUtils.swap(values, first + 1, second + 1);
        IntArrayUtils.swap(values, first + 2, second + 2);
    }

    public final int get(int index) {
        return this.stack[index];
    }

    public final int getSize() {
        return this.size;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final int pop() {
        // Callers check isNotEmpty first; with size 0 this sets size to -1 and indexing -1 throws.
        int top = this.size - 1;
        this.size = top;
        return this.stack[top];
    }

    public final void pushTriple(int first, int second, int offset) {
        int[] values = this.stack;
        int length = values.length;
        int top = this.size;
        // The >= test keeps size strictly below the length. One doubling makes room for a record
        // only if the length is at least 3, which covers both pushTriple and pushQuad.
        if (top + 3 >= length) {
            values = grow(values);
        }
        // The first two values are stored shifted by offset and offset is kept as the third, e.g.
        // pushTriple(2, 5, 10) stores 12, 15, 10.
        values[top] = first + offset;
        values[top + 1] = second + offset;
        values[top + 2] = offset;
        this.size = top + 3;
    }

    public final void pushQuad(int first, int second, int third, int fourth) {
        int[] values = this.stack;
        int length = values.length;
        int top = this.size;
        if (top + 4 >= length) {
            values = grow(values);
        }
        values[top] = first;
        values[top + 1] = second;
        values[top + 2] = third;
        values[top + 3] = fourth;
        this.size = top + 4;
    }

    // Sorts the stored triples by their first value, then by their second.
    public final void sortTriples() {
        int count = this.size;
        if (!(count % 3 == 0)) {
            ThrowHelpers.throwIllegalState("Array size not a multiple of 3");
        }
        // Zero or one triple is already sorted; the last triple starts at count - 3.
        if (count > 3) {
            quickSort(0, count - 3, 3);
        }
    }
}
