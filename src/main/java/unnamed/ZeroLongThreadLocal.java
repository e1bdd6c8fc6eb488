/*
 * Thread-local whose first get on each thread returns the boxed Long 0.
 */
package unnamed;

public final class ZeroLongThreadLocal extends ThreadLocal {
	@Override
	public final Object initialValue() {
		return 0L;
	}
}
