/*
 * A Lazy value set up without locks: getValue runs the initializer and publishes its result with a
 * compare-and-set on field b. Several first callers may each run the initializer, but all of them
 * get the value that won the race. The initializer is dropped once a value is published.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;

public final class SafeLazy<T> implements Lazy<T>, Serializable {
    public static final AtomicReferenceFieldUpdater<SafeLazy<?>, Object> VALUE_UPDATER;
    public volatile Function0<? extends T> initializer;
    // Updated through VALUE_UPDATER, which looks this field up by name
    public volatile Object b = UninitializedMarker.INSTANCE;

    private final Object writeReplace() {
        // Calling getValue here forces initialization, so even a SafeLazy that was never read
        // serializes a computed value.
        return new ValueLazy<>(getValue());
    }

    public boolean isInitialized() {
        return this.b != UninitializedMarker.INSTANCE;
    }

    public SafeLazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
    }

    @Override
    public T getValue() {
        T t = (T) this.b;
        UninitializedMarker uninitializedMarker = UninitializedMarker.INSTANCE;
        if (t != uninitializedMarker) {
            return t;
        }
        Function0<? extends T> function0 = this.initializer;
        if (function0 != null) {
            T value = function0.invoke();
            AtomicReferenceFieldUpdater<SafeLazy<?>, Object> updater = VALUE_UPDATER;
            do {
                if (updater.compareAndSet(this, uninitializedMarker, value)) {
                    // The initializer is cleared only after the CAS succeeds, and both fields are
                    // volatile, so a thread that finds it null is sure to see b already set.
                    this.initializer = null;
                    return value;
                }
            } while (updater.get(this) == uninitializedMarker);
        }
        return (T) this.b;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        new Companion(null);
        // Field b must stay volatile and keep its name, or newUpdater throws and class
        // initialization fails.
        VALUE_UPDATER = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
    }
}
