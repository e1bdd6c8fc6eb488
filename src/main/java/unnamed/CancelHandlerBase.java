package unnamed;

/**
 * A cancellation handler of a CancellableContinuation (kotlinx.coroutines' CancelHandler): invoke hands the cause to
 * onCancelled.
 */
public abstract class CancelHandlerBase implements kotlinx.coroutines.CancelHandler {

    public abstract boolean isHandlerOnce();

    public abstract void onCancelled(Throwable cause);

    @Override
    public final void invoke(Throwable cause) {
        onCancelled(cause);
    }
}
