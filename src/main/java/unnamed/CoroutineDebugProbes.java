/*
 * Holds a stack-trace recovery hook that returns the throwable it is given, and a static
 * initializer that runs CoroutineInitializer and then resolves two class names, each by wrapping a
 * canonical-name lookup in a result through lb4.b and replacing it with a fixed literal when lb4.d
 * reports a non-null value for that result.
 */
package unnamed;

import kotlin.ResultKt;

public final class CoroutineDebugProbes {

    /**
     * Returns the same instance with its stack trace untouched.
     */
    public static final <E extends Throwable> E recoverStackTrace(E e) {
        return e;
    }

    static {
        Object baseContinuationResult;
        Object stackTraceRecoveryResult;
        CoroutineInitializer coroutineInitializer = new CoroutineInitializer();
        coroutineInitializer.initialize();
        try {
            int companion = lb4.b;
            baseContinuationResult = lb4.b(BaseContinuation.class.getCanonicalName());
        } catch (Throwable th) {
            int companion = lb4.b;
            baseContinuationResult = lb4.b(ResultKt.createFailure(th));
        }
        // Falls back to the known class name when the lookup failed
        String baseContinuationImplClass = (String) (lb4.d(baseContinuationResult) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseContinuationResult);
        try {
            stackTraceRecoveryResult = lb4.b(CoroutineDebugProbes.class.getCanonicalName());
        } catch (Throwable th2) {
            int companion = lb4.b;
            stackTraceRecoveryResult = lb4.b(ResultKt.createFailure(th2));
        }
        String stackTraceRecoveryClass = (String) (lb4.d(stackTraceRecoveryResult) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : stackTraceRecoveryResult);
    }
}
