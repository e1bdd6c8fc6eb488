/*
 * Reads each declared field of Unsafe statically after making it accessible, and returns the first
 * value that is an Unsafe instance, or null if none is.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessAction implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws Exception {
        for (Field f : Unsafe.class.getDeclaredFields()) {
            f.setAccessible(true);
            Object value = f.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        return null;
    }
}
