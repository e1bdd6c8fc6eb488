package unnamed;

import subarea.liveable.common.FlagHolder;

/**
 * Adapts a Function1 to a Consumer2 observer. Two wrappers around the same function compare equal.
 */
public final class FunctionObserver implements Consumer2, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        FlagHolder.flag = FlagHolder.flag;
        this.function.invoke(obj);
    }

    @Override
    public final Handler2<?> getFunction() {
        FlagHolder.flag = FlagHolder.flag;
        Function1 function1 = this.function;
        return function1;
    }

    @Override
    public final boolean equals(Object obj) {
        FlagHolder.flag = FlagHolder.flag;
        boolean z;
        // Both interfaces are required; equality then depends only on the wrapped function, which
        // also keeps hashCode consistent.
        if (!(obj instanceof Consumer2) || !(obj instanceof FunctionAdapter)) {
            z = false;
        } else {
            z = Intrinsics.areEqual(getFunction(), ((FunctionAdapter) obj).getFunction());
        }
        return z;
    }

    @Override
    public final int hashCode() {
        FlagHolder.flag = FlagHolder.flag;
        int hashCode = getFunction().hashCode();
        return hashCode;
    }
}
