/*
 * Frees one launched result contract when its activity reaches ON_DESTROY. It unregisters the
 * launcher stored in the shared ObjectRef, if one is set, and then detaches itself, so it runs at
 * most once. ContractLauncherCoroutine adds it before registering the contract and removes it
 * itself if the result comes back first.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LifecycleUnregisterObserver implements LifecycleEventObserver {
    /**
     * Filled by ContractLauncherCoroutine right after registration, so the element may still be
     * null here.
     */
    public final ObjectRef $launcherRef;
    public final FragmentActivity $activity;

    public LifecycleUnregisterObserver(ObjectRef objectRef, FragmentActivity activity) {
        this.$launcherRef = objectRef;
        this.$activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // Only destruction matters here; every other lifecycle event passes through untouched.
        if (Lifecycle.Event.ON_DESTROY == event) {
            ActivityResultLauncher launcher = (ActivityResultLauncher) this.$launcherRef.element;
            if (launcher != null) {
                launcher.unregister();
            }
            // Self-removal means no further events reach this observer after cleanup.
            this.$activity.getLifecycle().removeObserver(this);
        }
    }
}
