/*
 * Routes an uncaught coroutine exception. A DispatchException is first unwrapped to its cause,
 * then any ErrorListener in the context handles it. With no listener, or when the lookup or the
 * listener throws, the uncaught handler receives it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

public final class CoroutineExceptionUtil {
    public static final void handleUncaught(CoroutineContext coroutineContext, Throwable exception) {
        if (exception instanceof DispatchException) {
            exception = exception.getCause();
        }

        try {
            ErrorListener handler = coroutineContext.get(ErrorListener.KEY);
            if (handler != null) {
                handler.onError(coroutineContext, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // The uncaught handler receives a RuntimeException whose cause is the listener's
            // failure and which carries the original as a suppressed exception.
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(coroutineContext, combineExceptions(exception, handlerException));
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(coroutineContext, exception);
    }

    public static final Throwable combineExceptions(Throwable original, Throwable thrownException) {
        // A listener that rethrows the exception it was given needs no wrapper, so the original is
        // returned unchanged.
        if (original == thrownException) {
            return original;
        }
        RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
        ThrowablesKt.addSuppressedInternal(runtimeException, original);
        return runtimeException;
    }
}
