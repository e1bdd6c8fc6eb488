/*
 * A composition local that stores a snapshot mutation policy and attaches it to the default
 * ProvidedValue it builds.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotMutationPolicy;
import kotlin.jvm.functions.Function0;

public final class Memo<T> extends ProvidableCompositionLocal<T> {
    public final SnapshotMutationPolicy<T> source;

    public Memo(SnapshotMutationPolicy<T> source, Function0<? extends T> defaultFactory) {
        super(defaultFactory);
        this.source = source;
    }

    @Override
    public ProvidedValue<T> defaultProvidedValue$runtime_release(T value) {
        // The value == null argument marks an explicit null, and source goes along as this value's
        // mutation policy.
        return new ProvidedValue<>(this, value, value == null, this.source, null, null, true);
    }
}
