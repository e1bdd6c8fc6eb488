/*
 * Keeps weak references to two screens and sets their sign-in views from the login state read from
 * SnsCapaAlbumExport.instance. setOcocrActivity and setLiveFollowActivity record a screen and post
 * an update to its content view, so the view changes run later from that view's message queue
 * rather than inside the caller. refreshActivities repeats the update for each recorded screen
 * that can still be reached. launchInit starts ForumInitCoroutine in one shared scope, which is
 * built the first time it is needed.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import android.view.View;

import java.lang.ref.WeakReference;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.request.LiveFollowOperatorActivity;
import subarea.filepath.frames.request.OCOCRPointActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ActivityTracker {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * Built on the first getScope call and reused after that, so every launchInit call shares one
     * scope and one job.
     */
    public static final Lazy scopeLazy = LazyKt.lazy(ActivityTracker::createScope);
    /**
     * Weak references let a destroyed screen be garbage collected. Once it is, get() returns null
     * and refreshActivities skips that screen.
     */
    public static WeakReference<OCOCRPointActivity> ococrActivityRef;
    public static WeakReference<LiveFollowOperatorActivity> liveFollowActivityRef;

    private static final CoroutineScope buildScope() {
        CoroutineScope coroutineScopeCreateScope;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // SupervisorJob stops one failing child coroutine from cancelling the scope or its other
        // children. The Main dispatcher runs launched work on the Android main thread.
        coroutineScopeCreateScope = CoroutineScopes.createScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        return coroutineScopeCreateScope;
    }

    private ActivityTracker() {
    }

    private final CoroutineScope getScope() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (CoroutineScope) scopeLazy.getValue();
    }

    public static void updateOcocrActivity(OCOCRPointActivity activity) {
        applyOcocrState(activity);
    }

    /**
     * Login controls are shown only when no one is logged in: logged in gives
     * setLoginVisible(false), and logged out gives true. The null check throws when the activity
     * is null.
     */
    private static final void applyOcocrState(OCOCRPointActivity activity) {
        boolean loggedIn;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        loggedIn = SnsCapaAlbumExport.instance.isLoggedIn();
        activity.setLoginVisible(!loggedIn);
    }

    public static void updateLiveFollowActivity(LiveFollowOperatorActivity activity) {
        applyLiveFollowState(activity);
    }

    /**
     * The rows with ids mihaa_rl_google and mihaa_rl_fb are hidden when logged in and shown
     * otherwise. If findViewById returns null for either id, the Kotlin null check throws.
     */
    private static final void applyLiveFollowState(LiveFollowOperatorActivity liveFollowOperatorActivity) {
        boolean loggedIn;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(liveFollowOperatorActivity, "$this_apply");
        loggedIn = SnsCapaAlbumExport.instance.isLoggedIn();
        if (loggedIn) {
            View viewFindViewById = liveFollowOperatorActivity.findViewById(R.id.mihaa_rl_google);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            ViewVisibility.hide(viewFindViewById);
            View viewFindViewById2 = liveFollowOperatorActivity.findViewById(R.id.mihaa_rl_fb);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            ViewVisibility.hide(viewFindViewById2);
            return;
        }
        View viewFindViewById3 = liveFollowOperatorActivity.findViewById(R.id.mihaa_rl_google);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        ViewVisibility.show(viewFindViewById3);
        View viewFindViewById4 = liveFollowOperatorActivity.findViewById(R.id.mihaa_rl_fb);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        ViewVisibility.show(viewFindViewById4);
    }

    /**
     * Calls the matching set method again for each screen still held, which also stores the same
     * screen in a new weak reference. A null reference or a screen that has been collected is
     * skipped without error.
     */
    public static final void refreshActivities() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        WeakReference<OCOCRPointActivity> weakReference = ococrActivityRef;
        if (weakReference != null) {
            OCOCRPointActivity oCOCRPointActivity = weakReference.get();
            if (oCOCRPointActivity != null) {
                setOcocrActivity(oCOCRPointActivity);
            }
        }
        WeakReference<LiveFollowOperatorActivity> weakReference2 = liveFollowActivityRef;
        if (weakReference2 != null) {
            LiveFollowOperatorActivity liveFollowOperatorActivity = weakReference2.get();
            if (liveFollowOperatorActivity != null) {
                setLiveFollowActivity(liveFollowOperatorActivity);
            }
        }
    }

    public static final void setOcocrActivity(OCOCRPointActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any Throwable from storing or posting is swallowed, so a failure here never reaches the
        // caller and the views keep their current state.
        try {
            // The reference is stored before the active check, so an inactive screen is still
            // remembered and a later refreshActivities tries the update again.
            ococrActivityRef = new WeakReference<>(activity);
            if (activity.isActive()) {
                // Posting delays the update until the content view's queue runs it. The lambda
                // holds a strong reference to the activity until then.
                activity.findViewById(android.R.id.content).post(() -> updateOcocrActivity(activity));
            }
        } catch (Throwable unused) {
        }
    }

    public static CoroutineScope createScope() {
        return buildScope();
    }

    /**
     * Every call launches a new ForumInitCoroutine with the default start mode, so it is scheduled
     * on the main dispatcher at once. The returned Job is not kept.
     */
    public static final void launchInit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BuildersKt.launch(INSTANCE.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ForumInitCoroutine((Continuation) null));
    }

    public static final void setLiveFollowActivity(LiveFollowOperatorActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            liveFollowActivityRef = new WeakReference<>(activity);
            // This screen is judged by isDestroyed and isFinishing rather than isActive, so a
            // closing screen is remembered but not updated.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                activity.findViewById(android.R.id.content).post(() -> updateLiveFollowActivity(activity));
            }
        } catch (Throwable unused) {
        }
    }
}
