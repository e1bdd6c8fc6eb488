/*
 * Open-addressing hash set. Its metadata array packs eight one-byte slot controls into each long,
 * and elements sit in keys at the matching indexes. contains hashes an element, then probes eight
 * slots at a time, comparing control bytes before calling equals. equals, hashCode and
 * joinToString all walk the metadata long by long and visit only slots whose control byte is below
 * 128. toString reaches joinToString through joinToStringDefaults, which fills in defaults from a
 * bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HashedObjectSet<E> {
    /**
     * contains ANDs slot indexes with this value, so probing wraps within 0..capacity.
     */
    public int capacity;
    /**
     * A control byte below 128 marks an occupied slot, whose element is in keys at the same index.
     */
    public long[] metadata = androidx.collection.ScatterMapKt.EmptyGroup;
    public Object[] keys = androidx.collection.internal.ContainerHelpersKt.EMPTY_OBJECTS;
    public int size;

    private HashedObjectSet() {
    }

    public HashedObjectSet(DefaultConstructorMarker marker) {
        this();
    }

    public final boolean contains(E e) {
        int $this$hashCode$iv = e != null ? e.hashCode() : 0;
        int hash$iv = $this$hashCode$iv * -862048943;
        int hash$iv2 = hash$iv ^ (hash$iv << 16);
        // The low 7 bits become the control byte to match and the rest pick the start slot. For
        // example, hash 4660 gives h2 52 and, with capacity 15, start index 36 & 15 = 4.
        int h2$iv = hash$iv2 & 127;
        int index$iv = (hash$iv2 >>> 7) & capacity;
        int i$iv = 0;
        do {
            int group$iv = index$iv >> 3;
            int last$iv = (index$iv & 7) << 3;
            // Reads eight control bytes from any index, borrowing from the next long when
            // unaligned. For example, index 13 gives last 40, joining metadata[1] >>> 40 with
            // metadata[2] << 24. When last is 0 the mask clears the second term, since a Java long
            // shift by 64 shifts by 0.
            long word$iv = (metadata[group$iv] >>> last$iv) | ((metadata[group$iv + 1] << (64 - last$iv)) & ((-(long) last$iv) >> 63));
            // Spreading h2 into every byte and XORing turns matching bytes into zero bytes. The
            // loop flags zero bytes and equality confirms each candidate, so a stray flag costs
            // only one comparison.
            long current$iv = (h2$iv * 72340172838076673L) ^ word$iv;
            for (long j$iv = (~current$iv) & (current$iv - 72340172838076673L) & 0x8080808080808080L; j$iv != 0; j$iv &= j$iv - 1) {
                int m$iv = ((Long.numberOfTrailingZeros(j$iv) >> 3) + index$iv) & capacity;
                if (Intrinsics.areEqual(keys[m$iv], e)) {
                    return true;
                }
            }
            // Returns false once the group holds a byte with the high bit set and bit 1 clear.
            // Bytes with both bits set do not end the search.
            if ((word$iv & ((~word$iv) << 6) & 0x8080808080808080L) != 0) {
                return false;
            }
            i$iv += 8;
            // The step grows by 8 each round, so each probe starts 8, then 16, then 24 slots past
            // the previous start.
            index$iv = (index$iv + i$iv) & capacity;
        } while (true);
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final int getSize() {
        return this.size;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HashedObjectSet)) {
            return false;
        }
        HashedObjectSet set2 = (HashedObjectSet) obj;
        // With equal sizes, finding every element of this set in the other is enough for equality.
        // The other object may be any HashedObjectSet subclass.
        if (set2.getSize() != this.getSize()) {
            return false;
        }
        Object[] tempKeys = this.keys;
        long[] tempMetadata = this.metadata;
        // A metadata array shorter than two longs has no word to scan, so the sets count as equal.
        int lastIndex = tempMetadata.length - 2;
        if (lastIndex < 0) {
            return true;
        }
        int i = 0;
        do {
            long word = tempMetadata[i];
            // Skips a long whose eight bytes all have the high bit set and bit 0 clear, since none
            // of its slots is occupied.
            if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                // Reads 8 bytes of every long but the last, where i equals lastIndex and only 7
                // are read. joinToString and hashCode use the same walk.
                int bitCount = 8 - ((~(i - lastIndex)) >>> 31);
                for (int j = 0; j < bitCount; j++) {
                    if ((255 & word) < 128) {
                        Object element = tempKeys[(i << 3) + j];
                        if (!set2.contains(element)) {
                            return false;
                        }
                    }
                    word >>= 8;
                }
                if (bitCount != 8) {
                    return true;
                }
            }
            if (i == lastIndex) {
                return true;
            }
            i++;
        } while (true);
    }

    public final String joinToString(CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super E, ? extends CharSequence> transform) {
        Intrinsics.checkNotNullParameter(separator, "separator");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(postfix, "postfix");
        Intrinsics.checkNotNullParameter(truncated, "truncated");
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        Object[] objArr = this.keys;
        long[] jArr = this.metadata;
        int i = jArr.length - 2;
        int count = 0;
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int bitCount = 8 - ((~(i2 - i)) >>> 31);
                    for (int i3 = 0; i3 < bitCount; i3++) {
                        if ((j & 255) < 128) {
                            Object obj = objArr[(i2 << 3) + i3];
                            // The limit is checked before appending. Limit 2 over a, b, c with the
                            // default separator gives prefix, then "a, b...", and no postfix. With
                            // exactly 2 elements the postfix follows and truncated is never added.
                            if (count == limit) {
                                sb.append(truncated);
                                String sb2 = sb.toString();
                                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                                return sb2;
                            }
                            if (count != 0) {
                                sb.append(separator);
                            }
                            if (transform == null) {
                                sb.append(obj);
                            } else {
                                sb.append(transform.invoke((E) obj));
                            }
                            count++;
                        }
                        j >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i2 == i) {
                    break;
                }
                i2++;
            }
        }
        sb.append(postfix);
        String sb3 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
        return sb3;
    }

    @Override
    public int hashCode() {
        // Summing element hashes makes the result independent of slot order. Capacity is left out
        // so that equal sets hash alike.
        int result = this.size;
        Object[] objArr = this.keys;
        long[] jArr = this.metadata;
        int i = jArr.length - 2;
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int bitCount = 8 - ((~(i2 - i)) >>> 31);
                    for (int i3 = 0; i3 < bitCount; i3++) {
                        if ((255 & j) < 128) {
                            Object obj = objArr[(i2 << 3) + i3];
                            // An element equal to this set is skipped, so a set holding itself
                            // does not recurse into its own hashCode.
                            if (!Intrinsics.areEqual(obj, this)) {
                                result += obj != null ? obj.hashCode() : 0;
                            }
                        }
                        j >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i2 == i) {
                    break;
                }
                i2++;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Mask 25 sets bits 1, 8 and 16: the default separator, no limit and the default truncated
        // text. So elements 1 and 2 print as [1, 2] or [2, 1], by slot order.
        return joinToStringDefaults(this, null, "[", "]", 0, null, new Function1<E, CharSequence>() { 
            @Override 
            public final CharSequence invoke(E e) {
                return e == HashedObjectSet.this ? "(this)" : String.valueOf(e);
            }
        }, 25, null);
    }

    public static String joinToStringDefaults(HashedObjectSet holder, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: joinToString");
        }
        // Each set mask bit swaps in a default: 1 separator, 2 prefix, 4 postfix, 8 limit -1 (no
        // limit), 16 truncated, 32 no transform.
        return holder.joinToString((mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
    }
}
