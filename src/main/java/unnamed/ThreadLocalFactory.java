/*
 * Creates a fresh ThreadLocal with no initial value, so get returns null on a thread until set is
 * called there.
 */
package unnamed;

public final class ThreadLocalFactory {
    public static final <T> ThreadLocal<T> newThreadLocal(kotlinx.coroutines.internal.Symbol initializer) {
        ThreadLocal<T> threadLocal = new ThreadLocal<>();
        return threadLocal;
    }
}
