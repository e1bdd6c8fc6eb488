/*
 * Derived state built from a calculation, passing null as the base class's second constructor
 * argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyDerivedState<T> extends DerivedStateBase<T> {

    public LazyDerivedState(Function0<? extends T> calculation) {
        super(calculation, null);
    }
}
