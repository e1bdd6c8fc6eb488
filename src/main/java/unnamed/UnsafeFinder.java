/*
 * PrivilegedExceptionAction that scans Unsafe's declared fields by reflection and returns the
 * value of the first one that is an Unsafe instance. It throws NoSuchFieldError when no field
 * qualifies.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction {

	@Override
	public final Object run() throws IllegalAccessException {
		Unsafe unsafe = UnsafeHolder.unsafe;
		for (Field declaredField : Unsafe.class
				.getDeclaredFields()) {
			declaredField.setAccessible(true);
			// get(null) reads a static field's value.
			Object object = declaredField.get(null);
			if (Unsafe.class.isInstance(object)) {
				return Unsafe.class.cast(object);
			}
		}
		throw new NoSuchFieldError("the Unsafe");
	}
}
