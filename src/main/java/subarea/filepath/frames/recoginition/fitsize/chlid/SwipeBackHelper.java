/*
 * Finds a swipe-back layout in an activity's view hierarchy, forwards a swipe listener to it, and
 * tags views under a dedicated key. attach must run before setListener has any effect, since
 * setListener and detach do nothing while layout is null. detach clears the listener on the layout
 * before dropping its reference.
 */
package subarea.filepath.frames.recoginition.fitsize.chlid;

import android.app.Activity;
import android.view.View;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeBackHelper {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until attach finds the view, and null again after detach.
     */
    public MiniAppLaunchIServiceLayout layout;

    public final SwipeBackHelper attach(Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Yields null when the activity holds no view with that id, which leaves the helper inert;
        // a view of another class makes the cast throw.
        this.layout = (MiniAppLaunchIServiceLayout) activity.findViewById(R.id.mihaa_swipe_back_layout);
        // Returns the helper itself so setListener can be chained onto attach.
        return this;
    }

    public final void detach() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MiniAppLaunchIServiceLayout miniAppLaunchIServiceLayout = this.layout;
        if (miniAppLaunchIServiceLayout != null) {
            miniAppLaunchIServiceLayout.setSwipeListener(null);
        }
        this.layout = null;
    }

    public final void setListener(MiniAppLaunchIServiceLayout.SwipeListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MiniAppLaunchIServiceLayout miniAppLaunchIServiceLayout = this.layout;
        if (miniAppLaunchIServiceLayout != null) {
            miniAppLaunchIServiceLayout.setSwipeListener(listener);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void markDraggable(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(view, "view");
            // Stores the object the layout class exposes as draggableViewTag as this view's tag
            // under the draggable key.
            view.setTag(R.id.mihaa_draggable_view_tag, MiniAppLaunchIServiceLayout.draggableViewTag);
        }
    }
}
