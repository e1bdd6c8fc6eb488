package unnamed;

import java.util.concurrent.Future;

/**
 * Cancels a scheduled future when the continuation waiting for it is cancelled.
 */
public final class FutureCancelHandler extends CancelHandlerBase {
    public final Future<?> future;

    public FutureCancelHandler(Future<?> future) {
        this.future = future;
    }

    @Override
    public boolean isHandlerOnce() {
        return false;
    }

    @Override
    public void onCancelled(Throwable cause) {
        this.future.cancel(false);
    }
}
