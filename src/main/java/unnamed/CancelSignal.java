/*
 * One-shot cancellation flag that runs its listener when cancel is first called, or at
 * registration if it was already canceled. The object's monitor guards all three fields. running
 * marks a listener call in progress, and setOnCancelListener waits on it, so a listener is not
 * swapped while cancel is notifying.
 */
package unnamed;

@Deprecated
public final class CancelSignal {
    public boolean canceled;
    public OnCancelListener listener;
    public boolean running;

    private void waitWhileRunning() {
        // The caller must hold this object's monitor. Interrupts are swallowed and the wait goes
        // on until running clears.
        while (this.running) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
    }

    public void cancel() {
        OnCancelListener onCancelListener;
        synchronized (this) {
            // Repeat calls return at once, so cancel notifies only on its first call.
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            this.running = true;
            onCancelListener = this.listener;
        }
        // The listener runs outside the lock; setOnCancelListener waits until it has finished.
        if (onCancelListener != null) {
            try {
                onCancelListener.onCancel();
            } catch (Throwable e) {
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                // running is cleared and waiters are woken before the listener's exception
                // propagates.
                throw e;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        synchronized (this) {
            waitWhileRunning();
            if (this.listener == onCancelListener) {
                return;
            }
            this.listener = onCancelListener;
            if (!this.canceled || onCancelListener == null) {
                return;
            }
        }
        // When already canceled, the new listener runs right away on the calling thread, outside
        // the lock.
        onCancelListener.onCancel();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
