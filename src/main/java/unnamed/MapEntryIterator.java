package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the sorted entry list first, then the overflow entries. The index counts list positions
 * and keeps growing past the list's end.
 */
public final class MapEntryIterator implements Iterator {
    public final SortedEntryMap map;
    public Iterator entryIterator;
    public boolean nextCalled;

    /**
     * Created lazily, on the first step past the list.
     */
    private final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            SortedEntryMap map = this.map;
            this.entryIterator = SortedEntryMap.overflowEntries(map).entrySet().iterator();
        }
        Iterator it = this.entryIterator;
        return it;
    }

    public int index = -1;

    public MapEntryIterator(SortedEntryMap map, EntryIteratorMarker marker) {

        this.map = map;
    }

    @Override
    public boolean hasNext() {
        if (this.index + 1 >= SortedEntryMap.entryList(this.map).size()) {
            if (!SortedEntryMap.overflowEntries(this.map).isEmpty() && getEntryIterator().hasNext()) {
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
        return i < SortedEntryMap.entryList(this.map).size() ?
                (Map.Entry) SortedEntryMap.entryList(this.map).get(this.index) :
                (Map.Entry) getEntryIterator().next();
    }

    @Override
    public void remove() {
        // Follows the Iterator contract: one remove per next, otherwise IllegalStateException.
        if (!this.nextCalled) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.nextCalled = false;
        SortedEntryMap.checkMutable(this.map);
        if (this.index < SortedEntryMap.entryList(this.map).size()) {
            SortedEntryMap map = this.map;
            int i = this.index;
            // Stepping back one makes the next call return the entry that shifted into the removed
            // slot.
            this.index = i - 1;
            SortedEntryMap.removeEntryAt(map, i);

            return;
        }
        // Past the list, removal goes through the overflow iterator.
        getEntryIterator().remove();
    }
}
