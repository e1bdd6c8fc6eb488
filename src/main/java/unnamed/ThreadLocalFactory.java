package unnamed;

public final class ThreadLocalFactory {
    /**
     * Returns a new, empty ThreadLocal; each thread must set its own value.
     */
    public static final <T> ThreadLocal<T> newThreadLocal(m35 initializer) {
        ThreadLocal<T> threadLocal = new ThreadLocal<>();
        return threadLocal;
    }
}
