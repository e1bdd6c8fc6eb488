/*
 * Obtains a main coroutine dispatcher from a MainDispatcherFactory. tryCreate returns the
 * factory's dispatcher, or on failure goes through missingMainDispatcher, which always ends by
 * throwing.
 */
package unnamed;

import java.util.List;
import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherUtils {

    public static final boolean isMissingResult(MainCoroutineDispatcher dispatcher) {
        // True when getImmediate() is the h03 type produced on the missing-dispatcher path.
        return dispatcher.getImmediate() instanceof h03;
    }

    /**
     * Declared to return Void, but it always throws, so callers never get a value.
     */
    public static final Void missingMainDispatcherError() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    /**
     * A failure never yields a dispatcher, despite the fallback call: the caught throwable is
     * rethrown unchanged out of this method.
     */
    public static final MainCoroutineDispatcher tryCreate(MainDispatcherFactory factory, List<? extends MainDispatcherFactory> factories) {
        MainCoroutineDispatcher dispatcher;
        try {
            dispatcher = factory.createDispatcher(factories);
        } catch (Throwable e) {
            Throwable cause = e;
            dispatcher = missingMainDispatcher(cause, factory.hintOnError());
        }

        return dispatcher;
    }

    private static final h03 missingMainDispatcher(Throwable cause, String hint) {
        try {
            if (cause != null) {
                throw cause;
            }
            missingMainDispatcherError();
            // Not reached, since missingMainDispatcherError always throws first.
            throw new KotlinNothingValueException();
        } catch (Throwable thrown) {
            // Both the rethrown cause and the IllegalStateException land here and leave unchanged,
            // checked or not, via sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public static h03 missingMainDispatcher$default(Throwable cause, String hint, int mask, Object unused) {
        // Bit 1 of mask clears cause and bit 2 clears hint. A mask of 3 clears both, which leads
        // to the missing-module IllegalStateException.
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
