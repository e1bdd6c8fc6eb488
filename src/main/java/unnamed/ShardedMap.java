/*
 * Segment map built from a map iterator and eight separately created value iterators.
 */
package unnamed;

public final class ShardedMap<K, V> extends BaseSegmentMap<K, V, V> {
    public ShardedMap(MapIterator2<K, V> mapIterator) {
        super(mapIterator, ShardedMap.createIterators());
    }

    private static ArrayIteratorBase[] createIterators() {
        ArrayIteratorBase[] iteratorBases = new ArrayIteratorBase[8];
        // Each of the eight slots gets its own new ValueIterator.
        for (int n = 0; n < 8; ++n) {
            iteratorBases[n] = new ValueIterator();
        }
        return iteratorBases;
    }
}
