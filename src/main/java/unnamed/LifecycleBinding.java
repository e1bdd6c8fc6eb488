/*
 * Binds itself to an optional Lifecycle. The constructor registers an observer that, on
 * ON_DESTROY, calls resetState with null and then removes itself, so it acts at most once per
 * lifecycle. A null lifecycle registers nothing.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleBinding {
    public final com.opensource.svgaplayer.SVGAParser.d currentDelegate() {
        return null;
    }

    public static final void resetState(LifecycleBinding lifecycleBinding, com.opensource.svgaplayer.SVGAParser.d delegate) {
    }

    public LifecycleBinding(com.opensource.svgaplayer.SVGAParser.d delegate, Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override // androidx.lifecycle.LifecycleEventObserver
                public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                    Intrinsics.checkNotNullParameter(lifecycleOwner, "source");
                    Intrinsics.checkNotNullParameter(event, "event");
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        LifecycleBinding.resetState(LifecycleBinding.this, null);
                        // Removing the observer drops the lifecycle's reference to it, and through
                        // it to this binding.
                        lifecycle.removeObserver(this);
                    }
                }
            });
        }
    }
}
