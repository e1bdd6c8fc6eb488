/*
 * Ends one launched result contract when its activity is destroyed. On ON_DESTROY it unregisters
 * the launcher held in the shared ObjectRef, if one is set, and removes itself from the activity's
 * lifecycle, so it acts at most once. StartContractCoroutine creates and adds it, and removes it
 * itself if the result arrives first.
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

public final class LifecycleCleanupObserver implements LifecycleEventObserver {
    /**
     * Shared with StartContractCoroutine; the element stays null until the registry hands back the
     * launcher.
     */
    public final ObjectRef $launcherRef;
    public final FragmentActivity $activity;

    public LifecycleCleanupObserver(ObjectRef objectRef, FragmentActivity activity) {
        this.$launcherRef = objectRef;
        this.$activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // Every other lifecycle event is ignored; only destruction ends the registration.
        if (Lifecycle.Event.ON_DESTROY == event) {
            ActivityResultLauncher launcher = (ActivityResultLauncher) this.$launcherRef.element;
            if (launcher != null) {
                launcher.unregister();
            }
            // Detaching after cleanup keeps this observer, and the launcher it references, from
            // outliving the request.
            this.$activity.getLifecycle().removeObserver(this);
        }
    }
}
