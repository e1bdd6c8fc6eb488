/*
 * Disposes the held subscription when onError is called, whatever the cause; isCancelled always
 * answers false.
 */
package unnamed;

public final class DisposeOnError extends CompletionListener {
    public final DisposableResource subscription;

    public DisposeOnError(DisposableResource subscription) {
        this.subscription = subscription;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void onError(Throwable cause) {
        this.subscription.dispose();
    }
}
