/*
 * Entry iterator over a HashTrieNode, built on HashIterator with eight EntryNodeIterator instances
 * supplied up front.
 */
package unnamed;

import java.util.Map;

public final class SegmentedMap<K, V> extends HashIterator<K, V, Map.Entry<? extends K, ? extends V>> {
    public SegmentedMap(HashTrieNode<K, V> node) {
        super(node, new NodeIterator[]{new EntryNodeIterator(), new EntryNodeIterator(), new EntryNodeIterator(), new EntryNodeIterator(), new EntryNodeIterator(), new EntryNodeIterator(), new EntryNodeIterator(), new EntryNodeIterator()});
    }
}
