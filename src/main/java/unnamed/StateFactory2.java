/*
 * CompositionLocal whose default value comes lazily from the given factory.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

public final class StateFactory2<T> extends ProvidableCompositionLocal<T> {
    public StateFactory2(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue<T> createProvidedValue(T value) {
        // Wraps each provided value. The third flag is true only when value is null, and the
        // remaining arguments are null or false.
        return new ProvidedValue<>(this, value, value == null, null, null, null, false);
    }
}
