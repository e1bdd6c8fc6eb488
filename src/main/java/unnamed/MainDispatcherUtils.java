package unnamed;

import java.util.List;

public final class MainDispatcherUtils {

    public static final boolean isMissingResult(oo2 dispatcher) {
        // True when z0() is the h03 type produced on the missing-dispatcher path.
        return dispatcher.z0() instanceof h03;
    }

    /**
     * Always throws. The Void return type lets callers use it where a value is expected.
     */
    public static final Void missingMainDispatcherError() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final oo2 tryCreate(po2 factory, List<? extends po2> factories) {
        oo2 dispatcher;
        try {
            dispatcher = factory.b(factories);
        } catch (Throwable e) {
            Throwable cause = e;
            dispatcher = missingMainDispatcher(cause, factory.a());
        }

        return dispatcher;
    }

    /**
     * Never returns normally. It rethrows cause when one is given, and otherwise throws the
     * IllegalStateException above.
     */
    private static final h03 missingMainDispatcher(Throwable cause, String hint) {
        try {
            if (cause != null) {
                throw cause;
            }
            missingMainDispatcherError();
            throw new s52();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mask bit 1 drops cause and bit 2 drops hint before delegating.
     */
    public static h03 missingMainDispatcher$default(Throwable cause, String hint, int mask, Object unused) {
        if ((mask & 1) != 0) {
            cause = null;
        }

        if ((mask & 2) != 0) {
            hint = null;
        }

        return missingMainDispatcher(cause, hint);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
