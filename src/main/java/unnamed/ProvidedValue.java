/*
 * Holds one value supplied for a composition-local key, together with how to obtain it: forced
 * null, a MutableState provider or a fixed value. pending starts true, and markConsumed clears it.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ProvidedValue<T> {
    public final PairMatcher<T> type;
    public final boolean skipDefault;
    public final boolean nullable;
    public final DerivedValueHolder<T> key;
    public final MutableState<T> provider;
    public final T value;
    public final Function1<CompositionLocalAccessorScope, T> transform;
    public boolean pending;

    public final boolean isPending() {
        return this.pending;
    }

    public final DerivedValueHolder<T> getKey() {
        return this.key;
    }

    public final Function1<CompositionLocalAccessorScope, T> getTransform() {
        return this.transform;
    }

    /**
     * Checks sources in order: nullable wins and yields null, then a non-null provider's current
     * value, then the fixed value. For example, nullable false, provider null and value 3 returns
     * 3.
     */
    public final T resolve() {
        T value;
        if (this.nullable) {
            value = null;
        } else {
            MutableState<T> mutableState = this.provider;
            if (mutableState != null) {
                value = mutableState.getValue();
            } else {
                value = this.value;
                // With no source available the runtime error is raised; the explicit throw ends
                // the branch, so resolve never returns null here.
                if (value == null) {
                    ComposerKt.composeRuntimeError("Unexpected form of a provided value");
                    throw new KotlinNothingValueException();
                }
            }
        }
        return value;
    }

    public final PairMatcher<T> getType() {
        return this.type;
    }

    public final MutableState<T> getProvider() {
        return this.provider;
    }

    public final T getValue() {
        return this.value;
    }

    public final boolean isSkipDefault() {
        return this.skipDefault;
    }

    public ProvidedValue(DerivedValueHolder<T> key, T value, boolean nullable, PairMatcher<T> type, MutableState<T> mutableState, Function1<? super CompositionLocalAccessorScope, ? extends T> transform, boolean skipDefault) {
        this.key = key;
        this.nullable = nullable;
        this.type = type;
        this.provider = mutableState;
        // The unchecked cast narrows the wildcard type so the getter can return the exact function
        // type.
        this.transform = (Function1<CompositionLocalAccessorScope, T>) transform;
        this.skipDefault = skipDefault;
        this.value = value;
        this.pending = true;
    }

    /**
     * Returns this, so clearing the flag can be chained with use of the value.
     */
    public final ProvidedValue<T> markConsumed() {
        this.pending = false;
        return this;
    }

    /**
     * Ignores provider: nullable false, value null and a provider set gives false. skipDefault
     * true always gives false.
     */
    public final boolean isResolvable() {
        return (this.nullable || getValue() != null) && !this.skipDefault;
    }
}
