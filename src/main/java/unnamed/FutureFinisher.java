/*
 * Runnable that, when run, moves the value derived from a delegate future into a BaseFuture that
 * is still waiting on this finisher.
 */
package unnamed;

public final class FutureFinisher<V> implements Runnable {
    public final BaseFuture<V> future;
    public final ObservableFuture<? extends V> delegate;

    public FutureFinisher(BaseFuture<V> future, ObservableFuture<? extends V> delegate) {
        this.future = future;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        // Only completes if the future is still waiting on this delegate.
        if (this.future.value == this) {
            // The compare-and-set succeeds only while value is still this object, so a completion
            // that replaced it first wins and complete is skipped.
            if (AtomicOps.casValue(this.future, this, BaseFuture.getFutureValue(this.delegate))) {
                BaseFuture.complete(this.future, false);
            }

        }
    }
}
