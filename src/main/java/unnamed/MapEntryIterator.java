/*
 * Walks a SmallSortedMap by going through its array entries in index order first, then through the
 * entries of its overflow map. The overflow iterator is created only when first needed. index
 * tracks the position in the array part, and nextCalled allows remove to run at most once per call
 * to next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public final SmallSortedMap map;
    public Iterator entryIterator;
    public boolean nextCalled;

    private final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            SmallSortedMap map = this.map;
            this.entryIterator = SmallSortedMap.overflowOf(map).entrySet().iterator();
        }
        Iterator it = this.entryIterator;
        return it;
    }

    public int index = -1;

    public MapEntryIterator(SmallSortedMap map, Object marker) {

        this.map = map;
    }

    @Override
    public boolean hasNext() {
        // Once the array part is used up, more entries exist only if the overflow map is non-empty
        // and its iterator still has items.
        if (this.index + 1 >= SmallSortedMap.entryCountOf(this.map)) {
            if (!SmallSortedMap.overflowOf(this.map).isEmpty() && getEntryIterator().hasNext()) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public Object next() {
        this.nextCalled = true;
        int i = this.index + 1;
        this.index = i;
        return i < SmallSortedMap.entryCountOf(this.map) ?
                (Map.Entry) SmallSortedMap.entriesOf(this.map)[this.index] :
                (Map.Entry) getEntryIterator().next();
    }

    @Override
    public void remove() {
        if (!this.nextCalled) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.nextCalled = false;
        SmallSortedMap.checkMutableOf(this.map);
        if (this.index < SmallSortedMap.entryCountOf(this.map)) {
            SmallSortedMap map = this.map;
            int i = this.index;
            // Moving index back one makes the next call land on the entry that shifted into the
            // removed slot. For example, removing at index 2 sets index to 1, so next reads index
            // 2 again.
            this.index = i - 1;
            SmallSortedMap.removeAtOf(map, i);

            return;
        }
        getEntryIterator().remove();
    }
}
