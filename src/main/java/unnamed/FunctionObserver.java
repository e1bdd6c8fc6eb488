package unnamed;

import subarea.liveable.common.Anchor;

/**
 * Adapts a Function1 to LiveDataObserver. Each changed value is passed unchanged to the function.
 */
public final class FunctionObserver implements LiveDataObserver, FunctionAdapter {

        public final Function1 function;

        public FunctionObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final void onChanged(Object p0) {
            Anchor.state = Anchor.state;
            function.invoke(p0);
        }

        @Override
        public final FunctionReference<?> getFunction() {
            Anchor.state = Anchor.state;
            return function;
        }

        @Override
        public final boolean equals(Object other) {
            Anchor.state = Anchor.state;
            // Two observers are equal when they wrap equal functions. hashCode uses the same
            // function, which keeps it consistent with equals.
            if ((other instanceof LiveDataObserver) && (other instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunction(), ((FunctionAdapter) other).getFunction());
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            Anchor.state = Anchor.state;
            return getFunction().hashCode();
        }

    }
