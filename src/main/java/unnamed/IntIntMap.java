/*
 * Open-addressing map from int keys to int values. Each slot has one metadata byte, packed eight
 * to a long, and keys and values sit in parallel arrays at the same slot index; capacityMask wraps
 * slot indexes with &. findIndex compares a 7-bit hash tag against eight metadata bytes at once.
 * equals, hashCode and toString walk the metadata and treat a byte below 128 as an occupied slot.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IntIntMap {
    public long[] metadata;
    public int[] keys;
    public int[] values;
    public int capacityMask;
    public int size;

    public IntIntMap(DefaultConstructorMarker marker) {
        this();
    }

    private IntIntMap() {
        this.metadata = wh4.a;
        this.keys = vy1.a();
        this.values = vy1.a();
    }

    public final boolean containsKey(int key) {
        return findIndex(key) >= 0;
    }

    public final int get(int key) {
        int index = findIndex(key);
        if (index < 0) {
            me4.d("Cannot find value for key " + key);
        }
        return this.values[index];
    }

    public final int getOrDefault(int key, int defaultValue) {
        int index = findIndex(key);
        if (index >= 0) {
            return this.values[index];
        }
        return defaultValue;
    }

    // Probes the metadata in groups of eight slots; returns the slot of the key or -1.
    public final int findIndex(int key) {
        // The key is scrambled by a multiplication and a shift-xor. The low 7 bits become the tag
        // h2, and the bits above them choose the starting slot.
        int hash1 = -862048943 * key;
        int hash = hash1 ^ (hash1 << 16);
        int h2 = hash & 0x7f;
        int capacityMask = this.capacityMask;
        int offset = (hash >>> 7) & capacityMask;
        int probeDistance = 0;
        while (true) {
            long[] metadata = this.metadata;
            int group = offset >> 3;
            int shift = (offset & 7) << 3;
            long v0 = metadata[group] >>> shift;
            // Loads the eight metadata bytes starting at slot offset, even across a long boundary.
            // For example, offset 13 takes bytes 5 to 7 of metadata[1] and bytes 0 to 4 of
            // metadata[2]. When shift is 0 the sign mask zeroes the second word, since a Java long
            // shift by 64 would not clear it.
            long slot = ((metadata[group + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | v0;
            long x = (h2 * 72340172838076673L) ^ slot;
            // Bytes equal to h2 become zero in x, and this bit trick sets their top bit. A false
            // candidate does no harm because each one is confirmed against keys[slotIndex].
            for (long match = (~x) & (x - 72340172838076673L) & 0x8080808080808080L; match != 0L; match &= match - 1L) {
                int slotIndex = ((Long.numberOfTrailingZeros(match) >> 3) + offset) & capacityMask;
                if (this.keys[slotIndex] == key) {
                    return slotIndex;
                }
            }
            // A byte in this group with its top bit set and bit 1 clear ends the search with -1.
            long emptyMask = slot & ((~slot) << 6) & 0x8080808080808080L;
            if (emptyMask != 0L) {
                return -1;
            }
            probeDistance += 8;
            // Steps grow by 8 each round, so from offset 3 the next groups start at 11, 27 and 51,
            // wrapped by capacityMask.
            offset = (offset + probeDistance) & capacityMask;
        }
    }

    public final int getCapacityMask() {
        return this.capacityMask;
    }

    public final int size() {
        return this.size;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntIntMap)) {
            return false;
        }
        IntIntMap otherMap = (IntIntMap) other;
        if (otherMap.size() != size()) {
            return false;
        }
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        // last is the index of the last metadata long scanned, one below the final element.
        int last = metadata.length - 2;
        if (last >= 0) {
            int groupIndex = 0;
            while (true) {
                long slot = metadata[groupIndex];
                // The constant equals 0x8080808080808080L. The group is skipped when every byte
                // has its top bit set and bit 0 clear, so none of its bytes is below 128.
                if ((((~slot) << 7) & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // count is 8 for every group before last and 7 for last, because ~(groupIndex
                    // - last) is negative only when the two are equal.
                    int count = 8 - ((~(groupIndex - last)) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & slot) < 128L) {
                            int index = (groupIndex << 3) + j;
                            int key = keys[index];
                            int value = values[index];
                            int otherIndex = otherMap.findIndex(key);
                            // Each of this map's entries must exist in the other map with the same
                            // value; with equal sizes, that means both hold the same pairs.
                            if (otherIndex < 0 || value != otherMap.values[otherIndex]) {
                                return false;
                            }
                        }
                        slot >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (groupIndex == last) {
                    return true;
                }
                groupIndex++;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        int last = metadata.length - 2;
        int accumulator = 0;
        if (last >= 0) {
            int groupIndex = 0;
            while (true) {
                long slot = metadata[groupIndex];
                if ((((~slot) << 7) & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - ((~(groupIndex - last)) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & slot) < 128L) {
                            int index = (groupIndex << 3) + j;
                            int key = keys[index];
                            // Summing value ^ key ignores slot order, so equal maps give equal
                            // hashes; the sum wraps on overflow.
                            accumulator += values[index] ^ key;
                        }
                        slot >>= 8;
                    }
                    if (count != 8) {
                        return accumulator;
                    }
                }
                if (groupIndex == last) {
                    return accumulator;
                }
                groupIndex++;
            }
        }
        return accumulator;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        int last = metadata.length - 2;
        if (last >= 0) {
            int groupIndex = 0;
            int written = 0;
            while (true) {
                long slot = metadata[groupIndex];
                if ((((~slot) << 7) & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - ((~(groupIndex - last)) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & slot) < 128L) {
                            int index = (groupIndex << 3) + j;
                            int key = keys[index];
                            int value = values[index];
                            builder.append(key);
                            builder.append("=");
                            builder.append(value);
                            written++;
                            // Separators depend on the running count against size, so two entries
                            // print as {1=2, 3=4}, in slot order.
                            if (written < this.size) {
                                builder.append(", ");
                            }
                        }
                        slot >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (groupIndex == last) {
                    break;
                }
                groupIndex++;
            }
        }
        return builder.append('}').toString();
    }
}
