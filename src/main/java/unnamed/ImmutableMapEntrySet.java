/*
 * Presents an ImmutableMap's entries as an immutable set backed by an entries array and a stored
 * size. Membership is decided by looking up the entry's key in the map. Iteration, array copying
 * and the read-only iterator all go through asList(), which createAsList builds as an
 * EntryListView over this set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import com.google.common.collect.ImmutableMap;

public final class ImmutableMapEntrySet extends ImmutableSetBase {
    public final transient ImmutableMap map;
    public final transient Object[] entries;
    public final transient int size;

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never contained. Otherwise its value must equal the
            // map's value for its key: (k, 2) is present only if map.get(k) equals 2.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        return asList().copyIntoArray(objArr, i);
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ImmutableList2 createAsList() {
        return new EntryListView(this);
    }

    @Override
    public final ReadOnlyIterator2 readOnlyIterator() {
        return asList().listIterator(0);
    }

    /**
     * The array and the fourth argument are kept as entries and size; size is what size() reports.
     */
    public ImmutableMapEntrySet(ImmutableMap immutableMap, Object[] objArr, int i, int i2) {
        this.map = immutableMap;
        this.entries = objArr;
        this.size = i2;
    }

    public static Object[] access$getEntries$p(ImmutableMapEntrySet immutableMapEntrySet) {
        return immutableMapEntrySet.entries;
    }

    public static int access$getSize$p(ImmutableMapEntrySet immutableMapEntrySet) {
        return immutableMapEntrySet.size;
    }
}
