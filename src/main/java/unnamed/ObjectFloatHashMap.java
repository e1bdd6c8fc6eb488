/*
 * Open-addressed hash map from object keys to primitive floats, with keys and values kept in
 * parallel arrays and one control byte per slot packed eight to a long in metadata. A full slot's
 * byte holds a 7-bit tag under 128; 128 means empty, 254 a reclaimable slot and 255 the sentinel.
 * findIndex compares tags a group of eight at a time, then either returns the key's slot or claims
 * a free one, which put then fills. When growth runs out, rehashIfNeeded either rehashes in place
 * or resizes, and both rebuild the control bytes.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.collection.internal.RuntimeHelpersKt;

/**
 * Map with primitive Float as value type.
 */
public final class ObjectFloatHashMap<K> extends ObjectMapBase<K> {
    /**
     * Empty slots that may still be claimed. Claiming a 128 slot lowers it and reusing a 254 slot
     * does not. At zero, the next claim of an empty slot triggers rehashIfNeeded.
     */
    public int growthLeft;

    public ObjectFloatHashMap(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of the mask marks the capacity as defaulted, which gives 6.
        this((i2 & 1) != 0 ? 6 : i);
    }

    public ObjectFloatHashMap(int i) {
        super(null);
        // Only negative capacities are rejected; zero passes the check.
        if ((i >= 0 ? 1 : 0) == 0) {
            RuntimeHelpersKt.throwIllegalArgumentException("Capacity must be a positive value.");
        }
        initSlots(EmptyGroups2.unloadedCapacity(i));
    }

    private final int findIndex(K k) {
        int i;
        // A null key hashes as 0. The multiply and the xor with the value shifted left 16 mix the
        // bits. The bits above 7 choose the starting slot (masked by capacity), and the low 7 bits
        // are the tag stored in the control byte.
        int iHashCode = (k != null ? k.hashCode() : 0) * -862048943;
        int i2 = iHashCode ^ (iHashCode << 16);
        int i3 = i2 >>> 7;
        int i4 = i2 & 127;
        int i5 = this.capacity & i3;
        int i6 = 0;
        while (true) {
            long j = this.metadata[i5 >> 3];
            int i7 = (i5 & 7) << 3;
            // Loads the eight control bytes starting at slot i5 by joining two words, even off a
            // long boundary. The mask term is 0 when i7 is 0, because a Java shift by 64 is a
            // shift by 0 and would otherwise OR in the whole next word.
            long j2 = (j >>> i7) | ((this.metadata[(i5 >> 3) + 1] << (64 - i7)) & ((-(long) i7) >> 63));
            long j3 = i4;
            // XOR with the tag copied into every byte zeroes the bytes whose tag matches. The
            // loop's mask then flags those bytes by their high bit, and each candidate is
            // confirmed by the equality check.
            long j4 = j2 ^ (j3 * 72340172838076673L);
            for (long j5 = (~j4) & (j4 - 72340172838076673L) & (-9187201950435737472L); j5 != 0; j5 &= j5 - 1) {
                // Trailing zeros divided by 8 give the byte offset in the group; for example a
                // mask with only bit 23 set gives offset 2, so slot i5 + 2 masked by capacity.
                int iNumberOfTrailingZeros = (Long.numberOfTrailingZeros(j5) >> 3) & 7;
                int i8 = (i5 + iNumberOfTrailingZeros) & this.capacity;
                if (Intrinsics.areEqual(this.keys[i8], k)) {
                    return i8;
                }
            }
            // The group holds an empty slot, so the key is absent: claim a slot for it.
            long j6 = j2 & ((~j2) << 6) & (-9187201950435737472L);
            if (j6 != 0) {
                int iFindEmptySlot = findEmptySlot(i3);
                // With no growth left, only a slot holding 254 may be reused. Otherwise the table
                // is rehashed or grown, and the slot is searched again in the new layout.
                if (this.growthLeft == 0 && ((this.metadata[iFindEmptySlot >> 3] >> ((iFindEmptySlot & 7) << 3)) & 255) != 254) {
                    rehashIfNeeded();
                    iFindEmptySlot = findEmptySlot(i3);
                }
                this.size++;
                long[] jArr = this.metadata;
                int i9 = iFindEmptySlot >> 3;
                long j7 = jArr[i9];
                int i10 = (iFindEmptySlot & 7) << 3;
                // Only turning an empty (128) slot into a full one uses up growth.
                if (((j7 >> i10) & 255) == 128) {
                    i = 1;
                } else {
                    i = 0;
                }
                this.growthLeft -= i;
                int i11 = this.capacity;
                long j8 = (~(255L << i10) & j7) | (j3 << i10);
                jArr[i9] = j8;
                // Writes the word into the copy of the first group kept after the sentinel, so
                // reads that wrap around see the change. For example, with capacity 15, slot 3
                // gives ((3-7)&15)+7 = 19, which is in word 2. A slot of 7 or more just rewrites
                // its own word.
                jArr[(((iFindEmptySlot - 7) & i11) + (i11 & 7)) >> 3] = j8;
                // A negative return marks a newly claimed slot: slot 5 comes back as -6, and put
                // turns it back into 5 with ^ -1.
                return ~iFindEmptySlot;
            }
            // Each miss moves 8, 16, 24 and so on slots further, wrapping with the capacity mask.
            i6 += 8;
            i5 = (i5 + i6) & this.capacity;
        }
    }

    /**
     * Returns the first slot from the probe start whose control byte is 128 or 254. The test keeps
     * bytes with the high bit set and the lowest bit clear, which excludes full slots and the 255
     * sentinel.
     */
    private final int findEmptySlot(int i) {
        int i2 = i & this.capacity;
        int i3 = 0;
        while (true) {
            long j = this.metadata[i2 >> 3];
            int i4 = (i2 & 7) << 3;
            long j2 = (j >>> i4) | ((this.metadata[(i2 >> 3) + 1] << (64 - i4)) & ((-(long) i4) >> 63));
            long j3 = (~j2) << 7;
            long j6 = j3 & j2 & (-9187201950435737472L);
            if (j6 != 0) {
                return (i2 + ((Long.numberOfTrailingZeros(j6) >> 3) & 7)) & this.capacity;
            }
            i3 += 8;
            i2 = (i2 + i3) & this.capacity;
        }
    }

    private final void updateGrowthLeft() {
        this.growthLeft = EmptyGroups2.loadedCapacity(getCapacity()) - this.size;
    }

    private final void allocateControl(int i) {
        if (i == 0) {
            this.metadata = EmptyGroups2.EMPTY_GROUP;
        } else {
            // One byte per slot plus the sentinel and seven cloned bytes, rounded up to whole
            // longs: capacity 7 gives 16 bytes (2 longs) and capacity 15 gives 24 (3 longs).
            this.metadata = new long[((i + 15) & (-8)) >> 3];
            // Every byte of the fill value is 128, so all slots start empty.
            ArraysKt.fill(this.metadata, -9187201950435737472L, 0, this.metadata.length);
        }
        long[] jArr = this.metadata;
        int i2 = (i & 7) << 3;
        int i3 = i >> 3;
        // Sentinel byte 255 at index capacity can never match a tag or count as free, so group
        // scans past the last slot ignore it.
        jArr[i3] = (jArr[i3] & (~(255L << i2))) | (255L << i2);
        updateGrowthLeft();
    }

    private final void initSlots(int i) {
        int iMax;
        if (i > 0) {
            // Any positive request yields at least 7 slots.
            iMax = Math.max(7, EmptyGroups2.normalizeCapacity(i));
        } else {
            iMax = 0;
        }
        this.capacity = iMax;
        allocateControl(iMax);
        this.keys = new Object[this.capacity];
        this.values = new float[this.capacity];
    }

    // Rehashes in place while deleted slots are plentiful enough, otherwise grows the table.
    public final void rehashIfNeeded() {
        // Compares size*32 with capacity*25 as unsigned values. For example, capacity 15 rehashes
        // at size 11 (352 ≤ 375) but grows at size 12 (384 > 375).
        if (this.capacity > 8 && Long.compare(UnsignedMath.multiplyLong(this.size, 32L) ^ Long.MIN_VALUE, UnsignedMath.multiplyLong(this.capacity, 25L) ^ Long.MIN_VALUE) <= 0) {
            rehash();
        } else {
            resize(EmptyGroups2.nextCapacity(this.capacity));
        }
    }

    public final void clear() {
        this.size = 0;
        // The shared empty group has no slots to reset.
        if (this.metadata != EmptyGroups2.EMPTY_GROUP) {
            ArraysKt.fill(this.metadata, -9187201950435737472L, 0, this.metadata.length);
            long[] jArr = this.metadata;
            int i = (this.capacity & 7) << 3;
            int i2 = this.capacity >> 3;
            jArr[i2] = (jArr[i2] & (~(255L << i))) | (255L << i);
        }
        // Values are left as they are; in this class a value is read only from a slot whose
        // control byte marks it full.
        ArraysKt.fill(this.keys, null, 0, this.capacity);
        updateGrowthLeft();
    }

    public final void rehash() {
        long[] jArr = this.metadata;
        int iMin = this.capacity;
        Object[] objArr = this.keys;
        float[] fArr = this.values;
        int i = (iMin + 7) >> 3;
        // For each byte, a full slot (high bit clear) becomes 254 and every other byte becomes
        // 128, so 254 now marks an entry still waiting to be placed.
        for (int i2 = 0; i2 < i; i2++) {
            long j = (-9187201950435737472L) & jArr[i2];
            jArr[i2] = (-72340172838076674L) & ((~j) + (j >>> 7));
        }
        int lastIndex = ArraysKt.getLastIndex(jArr);
        // Restores the sentinel in the top byte of the second-to-last word and copies the first
        // group into the last word again.
        jArr[lastIndex - 1] = (jArr[lastIndex - 1] & 72057594037927935L) | (-72057594037927936L);
        jArr[lastIndex] = jArr[0];
        int i3 = 0;
        while (i3 != iMin) {
            int i4 = i3 >> 3;
            int i5 = (i3 & 7) << 3;
            if (((jArr[i4] >> i5) & 255) != 128) {
                if (((jArr[i4] >> i5) & 255) == 254) {
                    Object obj = objArr[i3];
                    int iHashCode = (obj != null ? obj.hashCode() : 0) * -862048943;
                    int i6 = iHashCode ^ (iHashCode << 16);
                    int iFindEmptySlot = findEmptySlot(i6 >>> 7);
                    int probeStart = (i6 >>> 7) & iMin;
                    int i7 = i3 - probeStart;
                    int i8 = iFindEmptySlot - probeStart;
                    // Distances are taken from where probing starts; if the free target is in the
                    // same group as the current slot, the entry stays and only gets its tag back.
                    if (((i7 & iMin) >> 3) != ((i8 & iMin) >> 3)) {
                        int i9 = iFindEmptySlot >> 3;
                        int i10 = (iFindEmptySlot & 7) << 3;
                        // If the target is empty, the entry moves and its old slot is freed. If
                        // the target still holds 254, the two entries swap, and the index steps
                        // back so the swapped-in entry is placed on the next pass.
                        if (((jArr[i9] >> i10) & 255) == 128) {
                            jArr[i9] = (jArr[i9] & (~(255L << i10))) | ((long) (i6 & 127) << i10);
                            jArr[i4] = (jArr[i4] & (~(255L << i5))) | (128L << i5);
                            objArr[iFindEmptySlot] = objArr[i3];
                            objArr[i3] = null;
                            fArr[iFindEmptySlot] = fArr[i3];
                            fArr[i3] = 0.0f;
                        } else {
                            long j2 = i6 & 127;
                            jArr[i9] = (j2 << i10) | (jArr[i9] & (~(255L << i10)));
                            Object obj2 = objArr[iFindEmptySlot];
                            objArr[iFindEmptySlot] = objArr[i3];
                            objArr[i3] = obj2;
                            float f = fArr[iFindEmptySlot];
                            fArr[iFindEmptySlot] = fArr[i3];
                            fArr[i3] = f;
                            i3--;
                        }
                        // Refreshes the copy of the first group after a write that may have
                        // touched it.
                        jArr[ArraysKt.getLastIndex(jArr)] = Long.MIN_VALUE | (jArr[0] & 72057594037927935L);
                        i3++;
                        continue;
                    } else {
                        jArr[i4] = (jArr[i4] & (~(255L << i5))) | ((long) (i6 & 127) << i5);
                        jArr[ArraysKt.getLastIndex(jArr)] = (jArr[0] & 72057594037927935L) | Long.MIN_VALUE;
                    }
                }
            }
            i3++;
        }
        // growthLeft is recomputed from the unchanged size against the capacity.
        updateGrowthLeft();
    }

    /**
     * Walks the source's control words group by group, skips any group with no full slot, and puts
     * each full slot's key and value into this map.
     */
    public final void putAll(ObjectMapBase<K> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        Object[] objArr = from.keys;
        float[] fArr = from.values;
        long[] jArr = from.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                long j2 = (~j) << 7;
                if ((j2 & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // This gives 8 for every group before length and 7 for the group at index
                    // length, so the sentinel is never read as a slot and the walk ends there.
                    int i2 = 8 - (((i - length) ^ (-1)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            int i4 = (i << 3) + i3;
                            put((K) objArr[i4], fArr[i4]);
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        return;
                    }
                }
                if (i == length) {
                    return;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * The old arrays are kept in locals before initSlots replaces them. Entries are placed with
     * findEmptySlot alone, with no equality checks or size changes, since the old keys are
     * distinct and growthLeft was already computed from the unchanged size.
     */
    public final void resize(int i) {
        long[] jArr = this.metadata;
        Object[] objArr = this.keys;
        float[] fArr = this.values;
        int i2 = this.capacity;
        initSlots(i);
        long[] jArr2 = this.metadata;
        Object[] objArr2 = this.keys;
        float[] fArr2 = this.values;
        int iMin = this.capacity;
        for (int i3 = 0; i3 < i2; i3++) {
            int i4 = i3 >> 3;
            int i5 = (i3 & 7) << 3;
            if (((jArr[i4] >> i5) & 255) < 128) {
                Object obj = objArr[i3];
                int iHashCode = (obj != null ? obj.hashCode() : 0) * -862048943;
                int i6 = iHashCode ^ (iHashCode << 16);
                int iFindEmptySlot = findEmptySlot(i6 >>> 7);
                int i7 = (iFindEmptySlot & 7) << 3;
                int i8 = iFindEmptySlot >> 3;
                long j = ((long) (i6 & 127) << i7) | (jArr2[i8] & (~(255L << i7)));
                jArr2[i8] = j;
                jArr2[(((iFindEmptySlot - 7) & iMin) + (iMin & 7)) >> 3] = j;
                objArr2[iFindEmptySlot] = obj;
                fArr2[iFindEmptySlot] = fArr[i3];
            }
        }
    }

    /**
     * An existing key keeps its slot and gets the new value; a missing key gets the slot that
     * findIndex has already counted in size.
     */
    public final void put(K k, float v) {
        int index = findIndex(k);
        int i = index >= 0 ? index : index ^ (-1);
        this.keys[i] = k;
        this.values[i] = v;
    }
}
