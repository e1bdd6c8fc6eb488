/*
 * Wraps a Provider so its delegate runs at most once and every later get returns the cached
 * result. A volatile field plus a synchronized block give thread-safe lazy initialisation. of()
 * returns an existing ScopedLazy unchanged, so wrapping is never doubled.
 */
package unnamed;

import javax.inject.Provider;
import androidx.core.util.Preconditions;

public final class ScopedLazy<T> implements Provider<T> {

    /**
     * Sentinel that marks the value as not computed yet, so a null result can still be cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;

    public volatile Object instance = UNINITIALIZED;

    private ScopedLazy(Provider<T> supplier) {
        this.delegate = supplier;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P p) {
        Preconditions.checkNotNull(p);
        return p instanceof ScopedLazy ? p : new ScopedLazy<>(p);
    }

    @Override // javax.inject.Provider
    public T get() {
        Object objCheckResult = this.instance;
        Object obj = UNINITIALIZED;
        // Double-checked locking so the delegate runs at most once.
        if (objCheckResult == obj) {
            synchronized (this) {
                objCheckResult = this.instance;
                if (objCheckResult == obj) {
                    objCheckResult = this.delegate.get();
                    this.instance = checkResult(this.instance, objCheckResult);
                    // The delegate is dropped once a result is stored, since it is never called
                    // again.
                    this.delegate = null;
                }
            }
        }
        return (T) objCheckResult;
    }

    /**
     * A delegate that calls back into the same provider on the same thread re-enters this lock and
     * may store a result first. In that case the outer result must be the same object, or this
     * throws.
     */
    public static Object checkResult(Object obj, Object obj2) {
        if (obj != UNINITIALIZED && obj != obj2) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + obj2 + ". This is likely due to a circular dependency.");
        }
        return obj2;
    }
}
