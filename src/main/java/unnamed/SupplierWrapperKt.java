/*
 * Wraps a supplier function in a new LazyDerivedState on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SupplierWrapperKt {
    public static final <T> LazyDerivedState<T> wrap(Function0<? extends T> supplier) {
        return new LazyDerivedState<>(supplier);
    }
}
