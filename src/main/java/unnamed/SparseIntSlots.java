/*
 * Stores up to ten int values in fixed slots, with a bitmask recording which slots hold a value.
 * set writes only slots 0 to 9, size counts the set bits, and mergeFrom copies over the slots
 * present in another instance. The per-slot getters each return a fixed fallback when their slot
 * is empty.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SparseIntSlots {

    public int flags;
    public final int[] values = new int[10];

    static {
        new Companion(null);
    }

    public final SparseIntSlots set(int slot, int value) {
        // A slot outside 0 to 9 is ignored without error, and the instance is still returned for
        // chaining.
        if (slot >= 0 && slot < this.values.length) {
            flags |= 1 << slot;
            values[slot] = value;
        }
        return this;
    }
    /**
     * There is no range check, and Java shifts use only the low five bits of the count, so has(32)
     * reads the same bit as has(0).
     */
    public final boolean has(int slot) {
        return (flags & (1 << slot)) != 0;
    }
    /**
     * Returns the stored int whether or not the slot was set, giving 0 for an empty slot, and
     * throws for an index outside 0 to 9.
     */
    public final int get(int slot) {
        return values[slot];
    }
    public final int size() {
        // For example, slots 1 and 3 set make flags 0b1010, so the size is 2.
        return Integer.bitCount(flags);
    }
    /**
     * Present slots in other overwrite this one's values; slots absent in other keep their current
     * value.
     */
    public final void mergeFrom(SparseIntSlots other) {
        Intrinsics.checkNotNullParameter(other, "other");
        for (int slot = 0; slot < 10; slot++) {
            if (other.has(slot)) {
                set(slot, other.get(slot));
            }
        }
    }

    public final int getSlot7() {
        // An empty slot 7 yields 0xFFFF (65535); slots 1, 5 and 4 fall back to -1, the caller's
        // default and Integer.MAX_VALUE.
        boolean has = (flags & (1 << 7)) != 0;
        return has ? values[7] : 0xFFFF;
    }

    public final int getSlot1() {
        return (flags & (1 << 1)) != 0 ? values[1] : -1;
    }

    public final int getSlot5(int defaultValue) {
        return (flags & (1 << 5)) != 0 ? values[5] : defaultValue;
    }

    public final int getSlot4() {
        return (flags & (1 << 4)) != 0 ? values[4] : Integer.MAX_VALUE;
    }
    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
