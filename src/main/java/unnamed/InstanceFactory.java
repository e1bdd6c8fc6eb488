/*
 * Factory whose get returns the same instance on every call; create rejects null through
 * Preconditions.checkNotNull, so factories built through create never return null.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.common.internal.Preconditions;

public final class InstanceFactory<T> implements Factory<T> {

    public final T instance;

    static {
        new InstanceFactory<>(null);
    }

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> Factory<T> create(T instance) {
        return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return this.instance;
    }
}
