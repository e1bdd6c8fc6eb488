package unnamed;

import java.io.Serializable;
import kotlin.Lazy;

/**
 * A Lazy that already holds its value, so getValue never computes anything.
 */
public final class ValueLazy<T> implements Lazy<T>, Serializable {

    public final T value;

    public ValueLazy(T t) {
        this.value = t;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
