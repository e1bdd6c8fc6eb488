/*
 * Abstract base that holds an Unsafe for subclasses, which read and write primitive values in a
 * target object at a given long offset; each typed get or put is left to the subclass.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract void putByte(Object obj, long position, byte b);

    public abstract boolean getBoolean(Object obj, long position);

    public abstract void putBoolean(Object obj, long position, boolean b);

    public abstract float getFloat(Object obj, long position);

    public abstract void putFloat(Object obj, long position, float b);

    public abstract double getDouble(Object obj, long position);

    public abstract void putDouble(Object obj, long position, double b);
}
