/*
 * Cancellation signal, through SilentCancellationException, carrying a fixed message that the
 * coroutine scope left the composition.
 */
package unnamed;

public final class CoroutineScopeLeftException extends SilentCancellationException {
    public CoroutineScopeLeftException() {
        super("The coroutine scope left the composition");
    }
}
