/*
 * Brings a LifecycleCallback up to the lifecycle state its ActivityHolder has already reached,
 * replaying each step in order.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleDispatcher implements Runnable {

    public final ActivityHolder owner;

    public final LifecycleCallback callback;

    public final String key;

    public LifecycleDispatcher(ActivityHolder owner, LifecycleCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        ActivityHolder owner = LifecycleDispatcher.this.owner;
        // The state is read again before each step; for example, state 3 gives onCreate, onStart
        // and onResume, while state 5 runs all five calls.
        if (ActivityHolder.getState(owner) > 0) {
            Bundle savedState = ActivityHolder.getSavedState(owner);
            LifecycleCallback lifecycleCallback = callback;
            String str = key;
            // With no saved state, onCreate receives null; otherwise it gets the bundle stored
            // under key.
            Bundle bundle = savedState != null ? savedState.getBundle(str) : null;
            lifecycleCallback.onCreate(bundle);
        }
        if (ActivityHolder.getState(owner) >= 2) {
            callback.onStart();
        }
        if (ActivityHolder.getState(owner) >= 3) {
            callback.onResume();
        }
        if (ActivityHolder.getState(owner) >= 4) {
            callback.onStop();
        }
        if (ActivityHolder.getState(owner) >= 5) {
            callback.onDestroy();
        }
    }
}
