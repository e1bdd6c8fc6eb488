package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The default value of a composition local: computed by its supplier on first use, whatever the map holds.
 */
public final class LazyHolder<T> implements Converter<T> {
    public final Lazy<T> current;

    public LazyHolder(Function0<? extends T> valueSupplier) {
        this.current = LazyKt.lazy(valueSupplier);
    }

    @Override
    public T convert(CompositionLocalMap map) {
        return this.current.getValue();
    }
}
