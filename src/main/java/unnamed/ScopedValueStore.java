/*
 * Keeps one value for a single key in Compose snapshot state, so reads are tracked and writing a
 * value equal to the current one is not a change. get and put compare keys by identity and call
 * StateErrors.fail for any other key, while accepts applies the same identity test and returns the
 * result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
public final class ScopedValueStore extends KeyedValueMap {
    public final ValueKey<?> key;
    public final MutableState valueState;

    public ScopedValueStore(ValueKey<?> key) {
        super(null);
        this.key = key;
        this.valueState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    private final Object readValue() {
        return this.valueState.getValue();
    }

    private final void writeValue(Object v) {
        this.valueState.setValue(v);
    }

    @Override
    public boolean accepts(ValueKey<?> key) {
        return key == this.key;
    }

    @Override
    public <T> T get(ValueKey<T> key) {
        boolean sameKey = true;
        if (key != this.key) {
            sameKey = false;
        }
        if (!sameKey) {
            StateErrors.fail("Check failed.");
        }
        // Returns null until the first put, since the state starts empty.
        T t = (T) readValue();
        if (t != null) {
            return t;
        }
        return null;
    }

    public <T> void put(ValueKey<T> key, T v) {
        boolean sameKey = true;
        if (key != this.key) {
            sameKey = false;
        }
        if (!sameKey) {
            StateErrors.fail("Check failed.");
        }
        writeValue(v);
    }
}
