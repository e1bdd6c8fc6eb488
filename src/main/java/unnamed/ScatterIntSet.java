/*
 * Open-addressing set of ints stored as a keys array plus a metadata array with one byte per slot,
 * eight bytes packed per long; a byte below 128 marks a full slot and its low seven bits hold part
 * of the key's hash. contains probes eight slots at a time and compares keys only where the
 * metadata byte matches, while joinToString, equals and hashCode scan the metadata for full slots
 * and read keys at the same positions. Subclasses fill the four fields; the private constructor
 * starts with the shared empty group and an empty key array.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScatterIntSet {
    public int[] keys;
    public long[] metadata;

    public int capacityMask;
    public int size;

    public ScatterIntSet(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Fills in defaults for each parameter whose bit is set in defaultsMask: 1 separator ", ", 2
     * prefix "", 4 postfix "", 8 limit -1, 16 truncated "...".
     */
    public static String joinToStringDefault(ScatterIntSet instance, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, int defaultsMask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: joinToString");
        }
        return instance.joinToString((defaultsMask & 1) != 0 ? ", " : separator, (defaultsMask & 2) != 0 ? "" : prefix,
                (defaultsMask & 4) == 0 ? postfix : "", (defaultsMask & 8) != 0 ? -1 : limit,
                (defaultsMask & 16) != 0 ? "..." : truncated);
    }

    // Probes the metadata groups for the element's hash until a match or an empty slot is found
    public final boolean contains(int element) {
        int[] keys = this.keys;
        long[] metadata = this.metadata;
        // Example: element 0 gives spread 0, so h2 is 0 and probing starts at slot 0, looking for
        // metadata bytes equal to 0.
        int hash = element * (-862048943);
        int spread = hash ^ (hash << 16);
        int h2 = spread & 127;
        int capacityMask = getCapacityMask();
        int probeOffset = 0;
        int index = (spread >>> 7) & capacityMask;
        while (true) {
            int word = index >> 3;
            int shift = (index & 7) << 3;
            // Joins two longs to read eight bytes from an unaligned slot; when shift is 0 the mask
            // term is 0, dropping metadata[word + 1], which a 64-bit shift in Java would leave
            // unshifted.
            long group = ((metadata[word + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | (metadata[word] >>> shift);
            // 0x0101010101010101 copies h2 into all eight bytes, so bytes equal to h2 become zero
            // and the next line sets their high bit; any false hit is rejected by the key
            // comparison.
            long matches = (h2 * 72340172838076673L) ^ group;
            long candidates = (matches - 72340172838076673L) & (~matches) & (-9187201950435737472L);
            while (candidates != 0) {
                int slot = (index + (Long.numberOfTrailingZeros(candidates) >> 3)) & capacityMask;
                if (keys[slot] == element) {
                    return true;
                }
                candidates &= candidates - 1;
            }
            // Stops when a byte has its high bit set and bit 1 clear; the loop ends only here or
            // on a match, so the table must keep such a byte.
            if ((group & ((~group) << 6) & (-9187201950435737472L)) != 0) {
                return false;
            }
            // The step grows by 8 each round, so successive groups start 8, 24, 48 slots past the
            // first.
            probeOffset += 8;
            index = (index + probeOffset) & capacityMask;
        }
    }

    public final int getCapacityMask() {
        return this.capacityMask;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final String joinToString(CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int[] keys = this.keys;
        long[] metadata = this.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int count = 0;
            int groupIndex = 0;
            while (true) {
                long group = metadata[groupIndex];
                // Skips groups that hold no full slot
                if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Evaluates to 8 for every group before lastGroup and 7 for lastGroup, so
                    // metadata of length 3 gives a scan of 8 + 7 = 15 slots.
                    int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((group & 255) < 128) {
                            int key = keys[(groupIndex << 3) + slot];
                            // limit -1 never matches, so nothing is cut; with limit 0 and any key
                            // present, only truncated follows the prefix and postfix is skipped.
                            if (count == limit) {
                                sb.append(truncated);
                                return sb.toString();
                            }
                            if (count != 0) {
                                sb.append(separator);
                            }
                            sb.append(key);
                            count++;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastGroup) {
                    break;
                }
                groupIndex++;
            }
        }
        sb.append(postfix);
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ScatterIntSet)) {
            return false;
        }
        ScatterIntSet scatterIntSet = (ScatterIntSet) other;
        // With equal sizes and no duplicate keys, finding every key of this set in the other
        // proves the sets are equal.
        if (scatterIntSet.size != this.size) {
            return false;
        }
        int[] keys = this.keys;
        long[] metadata = this.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup < 0) {
            return true;
        }
        int groupIndex = 0;
        while (true) {
            long group = metadata[groupIndex];
            if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                    if ((255 & group) < 128 && !scatterIntSet.contains(keys[(groupIndex << 3) + slot])) {
                        return false;
                    }
                    group >>= 8;
                }
                if (slotCount != 8) {
                    return true;
                }
            }
            if (groupIndex == lastGroup) {
                return true;
            }
            groupIndex++;
        }
    }

    @Override
    public int hashCode() {
        int[] keys = this.keys;
        long[] metadata = this.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup < 0) {
            return 0;
        }
        int hashCode = 0;
        int groupIndex = 0;
        while (true) {
            long group = metadata[groupIndex];
            if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                    if ((group & 255) < 128) {
                        // Summing with int overflow wrapping keeps the result independent of slot
                        // order, so equal sets hash alike; {1, 2} gives 3.
                        hashCode += keys[(groupIndex << 3) + slot];
                    }
                    group >>= 8;
                }
                if (slotCount != 8) {
                    return hashCode;
                }
            }
            if (groupIndex == lastGroup) {
                return hashCode;
            }
            groupIndex++;
        }
    }

    @Override
    public String toString() {
        // Mask 25 sets bits 1, 8 and 16, giving separator ", ", no limit and "...", with "[" and
        // "]" passed in, e.g. "[1, 2]" in slot order.
        return joinToStringDefault(this, null, "[", "]", 0, null, 25, null);
    }

    private ScatterIntSet() {
        this.metadata = androidx.collection.ScatterMapKt.EmptyGroup;
        this.keys = EmptyArrays.getEmptyArray();
    }
}
