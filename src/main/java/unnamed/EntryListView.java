/*
 * Shows an ImmutableMapEntrySet's entries as a read-only list, building each Map entry on demand
 * from the set's flat array of alternating keys and values.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends ImmutableListBase {
    public final ImmutableMapEntrySet backingMap;

    public EntryListView(ImmutableMapEntrySet backingMap) {
        Objects.requireNonNull(backingMap);
        this.backingMap = backingMap;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, ImmutableMapEntrySet.access$getSize$p(this.backingMap), "index");
        Object[] objArr = ImmutableMapEntrySet.access$getEntries$p(this.backingMap);
        // The key and value of entry i sit at slots 2i and 2i+1, so i=3 reads slots 6 and 7; a
        // null in either slot throws.
        int i2 = i + i;
        Object obj = objArr[i2];
        Objects.requireNonNull(obj);
        Object obj2 = ImmutableMapEntrySet.access$getEntries$p(this.backingMap)[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry<>(obj, obj2);
    }

    @Override 
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return ImmutableMapEntrySet.access$getSize$p(this.backingMap);
    }
}
