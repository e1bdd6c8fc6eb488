package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

public final class ValueIterator<K, V> extends TrieNodeBaseIterator<K, V, V> {
    @Override
    public V next() {
        EmptyActionsKt.doNothing(hasNextKey());
        // entries are stored as key/value pairs, the value follows its key
        setIndex(getIndex() + 2);
        // From index 0 it moves to 2 and returns buffer[1], the first value.
        return (V) getBuffer()[getIndex() - 1];
    }
}
