package unnamed;

import java.util.Arrays;
import com.google.common.collect.ImmutableList;

/// Builds array-based sequences.
public final class ArrayBuilder extends ArrayBuilderBase {

    public ArrayBuilder() {
        super(4);
    }

    /// Appends the first 15 (or all, if fewer) of the given elements to the end of the array. The array is
    /// expanded if necessary, and copied first if it is still shared with a built list.
    public ArrayBuilder add(Object... items) {
        ElementChecks.checkCount(items, 15);
        int count = Math.min(items.length, 15);
        // Needed capacity counts only the new elements that are actually given, at most 15.
        int capacity = size + count;
        Object[] currentElements = elements;
        int currentCapacity = currentElements.length;
        if (currentCapacity < capacity) {
            // increases the currentCapacity by 50%
            int calculatedCapacity = currentCapacity + (currentCapacity >> 1) + 1;
            if( calculatedCapacity < capacity) {
                // Jumps to a power of two at or above the need: with 4 slots and size 0, 4+2+1 = 7
                // is under 15, so highestOneBit(14) = 8 gives 16.
                int highestBit = Integer.highestOneBit(capacity - 1);
                calculatedCapacity = highestBit + highestBit;
            }
            // An int overflow in the growth arithmetic gives a negative value, which is clamped to
            // Integer.MAX_VALUE.
            calculatedCapacity = calculatedCapacity < 0 ? Integer.MAX_VALUE : calculatedCapacity;
            elements = Arrays.copyOf(currentElements, calculatedCapacity);
            shared = false;
        } else if (shared) {
            // Same capacity but a fresh array, so lists already built keep their old contents.
            elements = Arrays.copyOf(currentElements, currentCapacity);
            shared = false;
        }

        System.arraycopy(items, 0, elements, size, count);
        size += count;
        return this;
    }

    /// Creates an `ImmutableList` over the elements added so far. The backing array is
    /// marked as shared, so a later change to this builder copies it first.
    public ImmutableList build() {
        shared = true;
        return ImmutableList.create(elements, size);
    }

}
