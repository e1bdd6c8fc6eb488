/*
 * A HashIterator built from a segment source and eight newly created SegmentImpl instances.
 */
package unnamed;

public final class StripedMap2<K, V> extends HashIterator<K, V, K> {

    public StripedMap2(SegmentSource<K, V> segmentSource) {
        super(segmentSource, createIterators());
    }

    private static ArrayIteratorBase[] createIterators() {
        ArrayIteratorBase[] baseArr = new ArrayIteratorBase[8];
        // The count of eight is fixed and does not depend on the segment source.
        for (int i = 0; i < 8; i++) {
            baseArr[i] = new SegmentImpl<>();
        }
        return baseArr;
    }
}
