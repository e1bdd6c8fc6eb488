/*
 * Implements MemoryAccessor field access on top of sun.misc.Unsafe. Doubles and floats move as
 * their raw IEEE bit patterns through long and int slots, while boolean reads and boolean and byte
 * writes go through MemoryBridge, which picks raw or safe variants by its useRawAccess flag on
 * each call.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // unnamed.MemoryAccessor
    public final double getDouble(Object obj, long offset) {
        // Reading the slot as a long and converting keeps the exact bits, so 1.0 stored as
        // 0x3FF0000000000000 reads back as 1.0.
        return Double.longBitsToDouble(this.unsafe.getLong(obj, offset));
    }

    @Override // unnamed.MemoryAccessor
    public final float getFloat(Object obj, long offset) {
        return Float.intBitsToFloat(this.unsafe.getInt(obj, offset));
    }

    @Override // unnamed.MemoryAccessor
    public final boolean getBoolean(Object obj, long offset) {
        return MemoryBridge.useRawAccess ? MemoryBridge.getBooleanRaw(obj, offset) : MemoryBridge.getBooleanSafe(obj, offset);
    }

    @Override // unnamed.MemoryAccessor
    public final void putBoolean(Object obj, long offset, boolean value) {
        if (MemoryBridge.useRawAccess) {
            MemoryBridge.putBooleanRaw(obj, offset, value);
        } else {
            MemoryBridge.putBooleanSafe(obj, offset, value);
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putByte(Object obj, long offset, byte b) {
        if (MemoryBridge.useRawAccess) {
            MemoryBridge.putByteRaw(obj, offset, b);
        } else {
            MemoryBridge.putByteSafe(obj, offset, b);
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putDouble(Object obj, long offset, double value) {
        // doubleToLongBits collapses every NaN to one canonical bit pattern before it is stored.
        this.unsafe.putLong(obj, offset, Double.doubleToLongBits(value));
    }

    @Override // unnamed.MemoryAccessor
    public final void putFloat(Object obj, long offset, float value) {
        this.unsafe.putInt(obj, offset, Float.floatToIntBits(value));
    }
}
