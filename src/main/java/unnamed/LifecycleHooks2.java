/*
 * Static hooks for each DefaultLifecycleObserver callback, from onCreate to onDestroy. Each one
 * only verifies that the lifecycle owner is non-null and does nothing with the observer, so
 * routing a callback here has no effect beyond that check.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class LifecycleHooks2 {
    /**
     * The observer argument is never read; a null owner makes the Kotlin intrinsic throw.
     */
    public static void onCreate(DefaultLifecycleObserver regionLifecycleObserver, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onStart(DefaultLifecycleObserver regionLifecycleObserver, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onResume(DefaultLifecycleObserver regionLifecycleObserver, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onPause(DefaultLifecycleObserver regionLifecycleObserver, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onStop(DefaultLifecycleObserver regionLifecycleObserver, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onDestroy(DefaultLifecycleObserver regionLifecycleObserver, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
}
