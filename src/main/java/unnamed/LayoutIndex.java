/*
 * Keeps a per-key index for a list of layout items, so that items can be found by key and their
 * recorded index, offset and size can be changed as items move or resize. The constructor fills
 * entries in one pass. The key-to-item lookup is built only when getLookup or findByKey first
 * needs it. moveRange, shiftIndices and resizeEntry each walk the occupied slots of the entries
 * hash table through its metadata and values arrays, and they change entries in place. pending and
 * cursor are held for callers; this class only stores and returns them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutIndex {

    public final List<LayoutItem> items;
    public final int startIndex;
    public int cursor;
    public final ArrayList pending;
    public final IndexMap<IndexEntry> entries;
    public final Lazy lazyLookup;

    /**
     * A negative startIndex is reported through PreconditionsKt.throwIllegalArgument.
     */
    public LayoutIndex(List<LayoutItem> items, int startIndex) {
        int size;
        this.items = items;
        this.startIndex = startIndex;
        if (startIndex < 0) {
            PreconditionsKt.throwIllegalArgument("Invalid start index");
        }
        this.pending = new ArrayList();
        IndexMap<IndexEntry> tmpEntries = new IndexMap<>(0, 1, null);
        int offset = 0;
        size = items.size();
        // Each item is recorded under its key with its position, the running total of the sizes
        // before it, and its own size. For example, sizes 3, 5 and 2 give offsets 0, 3 and 8.
        for (int index = 0; index < size; index++) {
            LayoutItem item = this.items.get(index);
            tmpEntries.put(item.getKey(), new IndexEntry(index, offset, item.getSize()));
            offset += item.getSize();
        }
        this.entries = tmpEntries;
        // LazyKt.lazy defers building the key-to-item lookup, so the work runs at most once and
        // only when getLookup is first reached. The lookup is sized to the item count.
        final class LookupBuilder extends FunctionBase implements Function0 {
            LookupBuilder() {
                super(0);
            }

            public final LookupMap<Object, Object> buildLookup() {
                LookupMap lookup = ComposerTracing.newLookup(LayoutIndex.this.getItems().size());
                int size3 = LayoutIndex.this.getItems().size();
                for (int i = 0; i < size3; i++) {
                    LayoutItem item = LayoutIndex.this.getItems().get(i);
                    // findByKey finds an item only if the Integer or JoinedKey it builds equals
                    // the key that keyOf produced here.
                    Object obj = ComposerTracing.keyOf(item);
                    LookupHelper.put(lookup, obj, item);
                }
                return lookup;
            }

            @Override
            public Object invoke() {
                return LookupHelper.build(buildLookup());
            }
        }
        this.lazyLookup = LazyKt.lazy(new LookupBuilder());
    }

    public final int getCursor() {
        return this.cursor;
    }

    public final List<LayoutItem> getItems() {
        return this.items;
    }

    /**
     * The first call runs LookupBuilder.invoke. Later calls reuse the same LookupHelper, so
     * changes made through its map carry over between calls.
     */
    public final LookupMap<Object, Object> getLookup() {
        return ((LookupHelper) this.lazyLookup.getValue()).getMap();
    }

    /**
     * Without a content type the bare key is used; with one, the key and contentType are joined
     * into a single key.
     */
    public final LayoutItem findByKey(int key, Object contentType) {
        Object lookupKey = contentType != null ? new JoinedKey(Integer.valueOf(key), contentType) : Integer.valueOf(key);
        return (LayoutItem) LookupHelper.pop(getLookup(), lookupKey);
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final List<LayoutItem> getPending() {
        return this.pending;
    }

    /**
     * Returns -1 when the item's key has no entry.
     */
    public final int indexOf(LayoutItem item) {
        IndexEntry entry = this.entries.get(item.getKey());
        return entry != null ? entry.getIndex() : -1;
    }

    public final boolean addPending(LayoutItem item) {
        return this.pending.add(item);
    }

    /**
     * Replaces any entry the key had with a new one built from -1, the given index and a size of
     * 0. No other entry is shifted.
     */
    public final void registerEntry(LayoutItem item, int index) {
        int key = item.getKey();
        IndexEntry entry = new IndexEntry(-1, index, 0);
        this.entries.put(key, entry);
    }

    /**
     * Moves a block of size entries that starts at index from so that it starts at to, and shifts
     * the entries in between. Moving back with from 5, to 2 and size 2 turns indices 5 and 6 into
     * 2 and 3, and turns 2, 3 and 4 into 4, 5 and 6. Moving forward gives the block index - from +
     * to and lowers the entries from from + 1 up to to by size. When from equals to, nothing
     * changes.
     */
    public final void moveRange(int from, int to, int size) {
        KeyframeList entries = this.entries;
        if (from > to) {
            Object[] values = entries.values;
            long[] metadata = entries.metadata;
            // The final metadata word is never visited as a group, so lastGroup is two below the
            // length. A table with fewer than two words has no groups to walk.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Each metadata word describes eight slots; only groups holding a full slot are visited
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // This gives 8 for each group before lastGroup and 7 for lastGroup. Before
                        // lastGroup, group - lastGroup is negative, so its complement's sign bit
                        // is 0. At lastGroup it is 0, and its complement -1 shifted right by 31
                        // gives 1.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A control byte below 128 marks a full slot. Shifting slots right by
                            // 8 after each slot brings the next slot's byte to the low end.
                            if ((slots & 0xffL) < 128L) {
                                IndexEntry entry = (IndexEntry) values[(group << 3) + slot];
                                int index = entry.getIndex();
                                if (from <= index && index < from + size) {
                                    entry.setIndex(index - from + to);
                                } else if (to <= index && index < from) {
                                    entry.setIndex(index + size);
                                }
                            }
                            slots >>= 8;
                        }
                        // Only lastGroup gets 7 slots, so the walk ends once that group has been
                        // scanned.
                        if (slotCount != 8) {
                            return;
                        }
                    }
                    // This is reached when a group had no full slot, which skips the slot-count
                    // check above.
                    if (group == lastGroup) {
                        return;
                    }
                    group++;
                }
            }
        } else if (to > from) {
            Object[] values = entries.values;
            long[] metadata = entries.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                IndexEntry entry = (IndexEntry) values[(group << 3) + slot];
                                int index = entry.getIndex();
                                if (from <= index && index < from + size) {
                                    entry.setIndex(index - from + to);
                                } else if (from + 1 <= index && index < to) {
                                    entry.setIndex(index - size);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            return;
                        }
                    }
                    if (group == lastGroup) {
                        return;
                    }
                    group++;
                }
            }
        }
    }

    /**
     * Moves the entry whose offset equals from to offset to and shifts the offsets in between by
     * one. With from 4 and to 1, offset 4 becomes 1 and offsets 1, 2 and 3 become 2, 3 and 4. With
     * to above from, offsets from from + 1 up to to drop by one. The walk over groups is the same
     * as in moveRange.
     */
    public final void shiftIndices(int from, int to) {
        KeyframeList keyframeList = this.entries;
        if (from > to) {
            Object[] values = keyframeList.values;
            long[] metadata = keyframeList.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                IndexEntry entry = (IndexEntry) values[(group << 3) + slot];
                                int offset = entry.getOffset();
                                if (offset == from) {
                                    entry.setOffset(to);
                                } else if (to <= offset && offset < from) {
                                    offset++;
                                    entry.setOffset(offset);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            return;
                        }
                    }
                    if (group == lastGroup) {
                        return;
                    }
                    group++;
                }
            }
        } else if (to > from) {
            Object[] values = keyframeList.values;
            long[] metadata = keyframeList.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                IndexEntry entry = (IndexEntry) values[(group << 3) + slot];
                                int offset = entry.getOffset();
                                if (offset == from) {
                                    entry.setOffset(to);
                                } else if (from + 1 <= offset && offset < to) {
                                    offset--;
                                    entry.setOffset(offset);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            return;
                        }
                    }
                    if (group == lastGroup) {
                        return;
                    }
                    group++;
                }
            }
        }
    }

    public final void setCursor(int i) {
        this.cursor = i;
    }

    public final int offsetOf(LayoutItem item) {
        IndexEntry entry = this.entries.get(item.getKey());
        return entry != null ? entry.getOffset() : -1;
    }

    /**
     * Returns false when the key has no entry. Otherwise it stores newSize and, if the size
     * changed, adds the change to the index of each other entry whose index is at least this
     * entry's, skipping any result below 0. For example, growing an entry at index 3 from 10 to 14
     * turns an index of 5 into 9.
     */
    public final boolean resizeEntry(int key, int newSize) {
        KeyframeList entryMap = this.entries;
        IndexEntry entry = (IndexEntry) entryMap.get(key);
        if (entry == null) {
            return false;
        } else {
            int index = entry.getIndex();
            int delta = newSize - entry.getSize();
            entry.setSize(newSize);
            if (delta == 0) {
                return true;
            }
            Object[] values = entryMap.values;
            long[] metadata = entryMap.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((0xffL & slots) < 128L) {
                                IndexEntry other = (IndexEntry) values[(group << 3) + slot];
                                // Intrinsics.areEqual compares with equals, so the resized entry,
                                // and any entry equal to it, keeps its index.
                                if (other.getIndex() >= index && !Intrinsics.areEqual(other, entry)) {
                                    int shifted = other.getIndex() + delta;
                                    if (shifted >= 0) {
                                        other.setIndex(shifted);
                                    }
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            return true;
                        }
                    }
                    if (group == lastGroup) {
                        return true;
                    }
                    group++;
                }
            }
            return true;
        }
    }

    /**
     * Falls back to the item's own size when its key has no entry, so a size set by resizeEntry
     * takes precedence over the item's value.
     */
    public final int sizeOf(LayoutItem item) {
        int key = item.getKey();
        IndexMap<IndexEntry> entries = this.entries;
        IndexEntry entry = entries.get(key);
        return entry != null ? entry.getSize() : item.getSize();
    }
}
