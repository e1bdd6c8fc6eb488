/*
 * Runnable that stores the arguments for one CardOverlayController call so the call can be posted
 * and run later. run passes the stored int, FrameLayout and Bundle to
 * CardOverlayController.runShowRunnable.
 */
package unnamed;

import android.os.Bundle;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;

public final class DispatchRunnable4 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object first;
    public final Object second;
    public final int intArg;

    @Override
    public final void run() {
        // Only mode 1 is handled, and the constructor always sets it; any other value would make
        // run do nothing.
        switch (this.mode) {
            case 1:
                FrameLayout frameLayout = (FrameLayout) this.first;
                Bundle bundle = (Bundle) this.second;
                CardOverlayController.runShowRunnable((CardOverlayController) this.target, this.intArg, frameLayout, bundle);
                return;
        }
    }

    public DispatchRunnable4(CardOverlayController cardOverlayController, int intArg, FrameLayout frameLayout, Bundle bundle) {
        this.mode = 1;
        this.target = cardOverlayController;
        this.intArg = intArg;
        this.first = frameLayout;
        this.second = bundle;
    }
}
