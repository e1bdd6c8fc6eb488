/*
 * An AtomicInteger whose Number conversions are final and each route through a getX accessor; the
 * byte and short forms narrow the current int by a cast.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter extends AtomicInteger {
    public AtomicCounter(int initialValue) {
        super(initialValue);
    }

    public final int incrementBy(int delta) {
        return addAndGet(delta);
    }

    /**
     * The cast keeps the low 8 bits, so a value of 300 yields 44 and 200 yields -56.
     */
    public byte getByte() {
        return (byte) intValue();
    }

    @Override
    public final byte byteValue() {
        return getByte();
    }

    public double getDouble() {
        return super.doubleValue();
    }

    public float getFloat() {
        return super.floatValue();
    }

    @Override
    public final double doubleValue() {
        return getDouble();
    }

    /**
     * The accessors call super, not the overridden intValue and its siblings, because calling
     * those would recurse without end.
     */
    public int getInt() {
        return super.intValue();
    }

    public long getLong() {
        return super.longValue();
    }

    @Override
    public final float floatValue() {
        return getFloat();
    }

    public short getShort() {
        return (short) intValue();
    }

    @Override
    public final int intValue() {
        return getInt();
    }

    @Override
    public final long longValue() {
        return getLong();
    }

    @Override
    public final short shortValue() {
        return getShort();
    }
}
