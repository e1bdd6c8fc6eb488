/*
 * Implements a MemoryAccessor on sun.misc.Unsafe, passing obj and j straight through as base
 * object and offset. Doubles and floats are written and read as their raw long and int bits, so a
 * value put at an offset comes back equal. Booleans and bytes go through MemoryHelper, which picks
 * the aligned or unaligned variant from MemoryHelper.isAligned on every call.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {
    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // unnamed.MemoryAccessor
    public final double getDouble(Object obj, long j) {
        // Reads 8 bytes as a long and reinterprets them; the bytes must have been written as a
        // double.
        return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
    }

    @Override // unnamed.MemoryAccessor
    public final float getFloat(Object obj, long j) {
        return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
    }

    @Override // unnamed.MemoryAccessor
    public final void putBoolean(Object obj, long j, boolean z) {
        // Aligned or unaligned is decided per call from MemoryHelper.isAligned, not fixed at
        // construction.
        if (MemoryHelper.isAligned) {
            MemoryHelper.putBooleanAligned(obj, j, z);
        } else {
            MemoryHelper.putBooleanUnaligned(obj, j, z);
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putByte(Object obj, long j, byte b) {
        if (MemoryHelper.isAligned) {
            MemoryHelper.putByteAligned(obj, j, b);
        } else {
            MemoryHelper.putByteUnaligned(obj, j, b);
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putDouble(Object obj, long j, double d) {
        // The inverse of getDouble: a value stored here reads back equal.
        this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override // unnamed.MemoryAccessor
    public final void putFloat(Object obj, long j, float f) {
        this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override // unnamed.MemoryAccessor
    public final boolean getBoolean(Object obj, long j) {
        // Must follow the same aligned or unaligned choice as putBoolean, or reads would not match
        // writes.
        if (MemoryHelper.isAligned) {
            return MemoryHelper.getBooleanAligned(obj, j);
        }
        return MemoryHelper.getBooleanUnaligned(obj, j);
    }
}
