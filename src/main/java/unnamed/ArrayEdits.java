/*
 * Builds resized copies of flat Object arrays in which keys and values sit in adjacent slots and
 * child nodes sit in single slots, as a TrieNode layout uses them. Each public method forwards to
 * a private helper. The helper allocates a new array and fills it with ArraysKt.copyInto block
 * copies, so the input array is only read. bitIndex picks the 5-bit slice of a hash at a given
 * shift.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import java.util.Arrays;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayEdits {
    // Inserts a key-value pair at the given entry index
    public static final Object[] insertPair(Object[] array, int insertIndex, Object key, Object value) {
        return copyWithInsertedPair(array, insertIndex, key, value);
    }

    // Removes the key-value pair starting at the given entry index
    public static final Object[] removePair(Object[] array, int removeEntryIndex) {
        return copyWithoutPair(array, removeEntryIndex);
    }

    // remove data element at index
    public static final Object[] removeOne(Object[] array, int elementIndex) {
        return copyWithoutOne(array, elementIndex);
    }

    // Replace key-value pair with node
    public static final Object[] replaceWithNode(Object[] array, int replaceEntryIndex, int extractedBitpos, TrieNode node) {
        return copyReplacingNode(array, replaceEntryIndex, extractedBitpos, node);
    }

    // Replaces the element at the first index with a key-value pair placed at the second index
    public static final Object[] insertTwoPairs(Object[] array, int myInitEntryIndex, int otherInitEntryIndex, Object k2, Object v2) {
        return copyWithInsertedPairs(array, myInitEntryIndex, otherInitEntryIndex, k2, v2);
    }

    // 5-bit segment of the hash at the given shift
    public static final int bitIndex(int hash, int shift) {
        // Masking with 31 keeps the low five bits after the arithmetic shift, so the result stays
        // in 0 to 31 even for a negative hash. For hash 992 and shift 5, 992 >> 5 is 31, and 31 &
        // 31 gives 31.
        return (hash >> shift) & (32 - 1);
    }

    private static final <K, V> Object[] copyWithInsertedPair(Object[] array, int entryIndex, K key, V value) {
        int entrySize = 2;
        Object[] newArray = new Object[array.length + entrySize];
        ArraysKt.copyInto(array, newArray, 0, 0, entryIndex);
        // The tail from entryIndex onward moves two slots right to open a gap for the pair. For
        // example, [a, b] with entryIndex 0 becomes [k, v, a, b]. entryIndex must lie between 0
        // and array.length.
        ArraysKt.copyInto(array, newArray, entryIndex + entrySize, entryIndex, array.length);
        newArray[entryIndex] = key;
        newArray[entryIndex + 1] = value;
        return newArray;
    }

    private static final Object[] copyWithoutPair(Object[] array, int entryIndex) {
        int entrySize = 2;
        Object[] newArray = new Object[array.length - entrySize];
        ArraysKt.copyInto(array, newArray, 0, 0, entryIndex);
        // Skips the two slots of the removed pair and closes the gap, so [k, v, a] with entryIndex
        // 0 becomes [a].
        ArraysKt.copyInto(array, newArray, entryIndex, entryIndex + entrySize, array.length);
        return newArray;
    }

    private static final Object[] copyWithoutOne(Object[] array, int elementIndex) {
        Object[] newArray = new Object[array.length - 1];
        ArraysKt.copyInto(array, newArray, 0, 0, elementIndex);
        ArraysKt.copyInto(array, newArray, elementIndex, elementIndex + 1, array.length);
        return newArray;
    }

    private static final Object[] copyReplacingNode(Object[] array, int readIndex, int writeIndex, TrieNode<?, ?> node) {
        Object[] newArray = new Object[array.length - 1];
        ArraysKt.copyInto(array, newArray, 0, 0, readIndex);
        // Elements between the removed pair and writeIndex slide two slots left. The node goes in
        // just before the tail, and the tail slides one slot left. For example, [k, v, x, y] with
        // readIndex 0 and writeIndex 4 becomes [x, y, node]. writeIndex must be at least readIndex
        // + 2.
        ArraysKt.copyInto(array, newArray, readIndex, readIndex + 2, writeIndex);
        newArray[writeIndex - 2] = node;
        ArraysKt.copyInto(array, newArray, writeIndex - 1, writeIndex, array.length);
        return newArray;

    }

    private static final <K, V> Object[] copyWithInsertedPairs(Object[] array, int myInitEntryIndex, int otherInitEntryIndex, K k2, V v2) {
        int entrySize = 2;
        Object[] newArray = Arrays.copyOf(array, array.length + entrySize - 1);
        Intrinsics.checkNotNullExpressionValue(newArray, "copyOf(...)");
        // Copying within newArray relies on copyInto handling overlapping ranges. This step
        // overwrites the element at myInitEntryIndex by shifting everything after it one slot
        // right. The next step shifts the range from otherInitEntryIndex up to myInitEntryIndex
        // two slots right. With [a, b, c, N, d], my 3 and other 1, the result is [a, k2, v2, b, c,
        // d].
        ArraysKt.copyInto(newArray, newArray, myInitEntryIndex + 2, myInitEntryIndex + 1, array.length);
        ArraysKt.copyInto(newArray, newArray, otherInitEntryIndex + 2, otherInitEntryIndex, myInitEntryIndex);
        newArray[otherInitEntryIndex] = k2;
        newArray[otherInitEntryIndex + 1] = v2;
        return newArray;

    }


}
