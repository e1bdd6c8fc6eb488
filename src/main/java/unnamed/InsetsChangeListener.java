/*
 * Passes each change in controllable insets, with its controller and type mask, to InsetsUtil.Impl
 * together with the AtomicBoolean given at construction, so that handler can read or update the
 * shared flag.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsChangeListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean animating;

    public InsetsChangeListener(AtomicBoolean atomicBoolean) {
        this.animating = atomicBoolean;
    }

    @Override // android.view.WindowInsetsController.OnControllableInsetsChangedListener
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int typeMask) {
        InsetsUtil.Impl.onControllableInsetsChanged(this.animating, windowInsetsController, typeMask);
    }
}
