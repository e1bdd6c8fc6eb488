/*
 * Base for main-thread dispatchers that name themselves by identity. getDispatcherName compares
 * this object with the provider's main dispatcher and with that dispatcher's immediate variant.
 * toString falls back to the simple class name plus the identity hash in hex.
 */
package unnamed;

public abstract class MainDispatcherBase extends BaseDispatcher {
    public abstract MainDispatcherBase getImmediate();

    public final String getDispatcherName() {
        MainDispatcherBase main = DispatcherProvider.getMain();
        if (this == main) {
            return "Dispatchers.Main";
        }
        // getImmediate may throw UnsupportedOperationException. Then immediate stays null, the
        // identity check fails, and null is returned, so toString uses its fallback.
        MainDispatcherBase immediate = null;
        try {
            immediate = main.getImmediate();
        } catch (UnsupportedOperationException e) {
            // no immediate variant available
        }
        if (this == immediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }

    @Override
    public String toString() {
        String dispatcherName = getDispatcherName();
        return dispatcherName != null ? dispatcherName : ObjectNames.getSimpleClassName(this) + '@' + ObjectNames.identityHashHex(this);
    }

    @Override
    public BaseDispatcher limitedParallelism(int parallelism, String name) {
        // The count is checked before ParallelismLimits decides whether to wrap this dispatcher
        // under the name or return it as is.
        ParallelismLimits.checkParallelism(parallelism);
        return ParallelismLimits.namedOrThis(this, name);
    }
}
