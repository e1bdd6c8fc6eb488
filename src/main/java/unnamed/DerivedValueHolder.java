/*
 * Base for a value kept in a LazyHolder built from a supplier; subclasses define combine, which
 * turns a provided value and a converter into a converter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DerivedValueHolder<T> {
    public final LazyHolder<T> state;

    public Converter<T> getState() {
        return this.state;
    }

    public abstract Converter<T> combine(ProvidedValue<T> value, Converter<T> mutableState);

    private DerivedValueHolder(Function0<? extends T> valueSupplier) {
        this.state = new LazyHolder<>(valueSupplier);
    }

    public DerivedValueHolder(Function0 function0, DefaultConstructorMarker defaultConstructorMarker) {
        this(function0);
    }
}
