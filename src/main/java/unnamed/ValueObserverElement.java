/*
 * Modifier element that reads the current InsetsValue from a local read scope and passes it to its
 * callback only when the value changes. then, all and foldIn hand off to shared modifier helpers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueObserverElement implements LocalConsumerModifier {
    public final Function1<InsetsValue, Unit> callback;
    public InsetsValue lastValue;

    public ValueObserverElement(Function1<? super InsetsValue, Unit> function1) {
        this.callback = (Function1<InsetsValue, Unit>) function1;
    }

    @Override
    public final androidx.compose.ui.Modifier then(androidx.compose.ui.Modifier modifier) {
        return ModifierChainUtils.combine(this, modifier);
    }

    @Override
    public final boolean all(Function1 predicate) {
        return ModifierFoldKt.all(this, predicate);
    }

    @Override
    public final Object foldIn(Object obj, Function2 function2) {
        return ModifierFoldKt.foldIn(this, obj, function2);
    }

    @Override
    public void observe(LocalReadScope scope) {
        InsetsValue insets = scope.getCurrent(InsetsLocals.insetsKey());
        // areEqual accepts nulls. The first read compares against a null lastValue, so any
        // non-null value fires the callback, and a repeated equal value does not.
        if (!Intrinsics.areEqual(insets, this.lastValue)) {
            this.lastValue = insets;

            this.callback.invoke(insets);
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two elements are equal only when they hold the very same callback. hashCode uses the
        // callback's hash, so equal elements always hash alike.
        return (obj instanceof ValueObserverElement) && ((ValueObserverElement) obj).callback == this.callback;
    }

    public int hashCode() {
        return this.callback.hashCode();
    }
}
