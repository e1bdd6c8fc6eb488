/*
 * Runs at most one PageJumpTask at a time for a discovery screen and drives the screen's loading
 * dialog around it. A PlayerOverlayController, built lazily and attached to the container, is
 * shared by every task. startTask cancels any earlier task, queues a reset on the container, and
 * creates the new task with a listener. When the task finishes or is cancelled, the listener
 * releases it. When an update reports it ready, the listener displays it. Release work is posted
 * to the container through View.post, so it runs later on the UI thread.
 */
package unnamed;

import android.view.ViewGroup;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class DiscoveryTaskManager {
    public final NewDiscoveryViewControllerActivity activity;
    public final ViewGroup container;
    /**
     * Builds the helper on the first getHelper() call through DispatchingFunction selector 25.
     * Kotlin's default lazy is synchronized, so only one helper is created.
     */
    public final Lazy lazyHolder;
    /**
     * Current task, or null once it has been released or stopped.
     */
    public PageJumpTask task;

    public DiscoveryTaskManager(NewDiscoveryViewControllerActivity newDiscoveryViewControllerActivity, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(newDiscoveryViewControllerActivity, "aty");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        this.activity = newDiscoveryViewControllerActivity;
        this.container = viewGroup;
        this.lazyHolder = LazyKt.lazy(new DispatchingFunction(this, 25));
    }

    public static void access$dismissOnMain(DiscoveryTaskManager discoveryTaskManager) {
        dismissOnMain(discoveryTaskManager);
    }

    public static void access$resumeOnMain(DiscoveryTaskManager discoveryTaskManager) {
        resumeOnMain(discoveryTaskManager);
    }

    public static PlayerOverlayController access$buildHelper(DiscoveryTaskManager discoveryTaskManager) {
        return buildHelper(discoveryTaskManager);
    }

    /**
     * Entry used by the anonymous task listener's finish and cancel callbacks.
     */
    public static final void access$releaseTask(DiscoveryTaskManager discoveryTaskManager) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        discoveryTaskManager.releaseTask();
    }

    public static final void access$scheduleRelease(DiscoveryTaskManager discoveryTaskManager) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        discoveryTaskManager.scheduleRelease();
    }

    /**
     * Factory behind the lazy helper: it creates a controller for the activity and gives it this
     * manager's container.
     */
    private static final PlayerOverlayController buildHelper(DiscoveryTaskManager discoveryTaskManager) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(discoveryTaskManager, "this$0");
        PlayerOverlayController helper = new PlayerOverlayController(discoveryTaskManager.activity);
        helper.setContainer(discoveryTaskManager.container);
        return helper;
    }

    /**
     * Hides the loading dialog only while the activity is active, but always clears the back
     * listener, so a later back press no longer stops a task.
     */
    private static final void dismissOnMain(DiscoveryTaskManager discoveryTaskManager) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(discoveryTaskManager, "this$0");
        if (discoveryTaskManager.activity.isActive()) {
            discoveryTaskManager.activity.dismissDialog();
        }
        discoveryTaskManager.activity.getLoadingDialog().setBackListener(null);
    }

    private final PlayerOverlayController getHelper() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (PlayerOverlayController) this.lazyHolder.getValue();
    }

    /**
     * Shared cleanup for stopTask and the finish and cancel callbacks: it cancels the helper,
     * forgets the task and queues the release runnable.
     */
    private final void releaseTask() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        getHelper().cancel();
        this.task = null;
        scheduleRelease();
    }

    /**
     * Counterpart of dismissOnMain: it shows loading only while the activity is active and always
     * installs StopTaskCallback, so a back press on the dialog calls stopTask.
     */
    private static final void resumeOnMain(DiscoveryTaskManager discoveryTaskManager) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(discoveryTaskManager, "this$0");
        if (discoveryTaskManager.activity.isActive()) {
            discoveryTaskManager.activity.showLoading();
        }
        discoveryTaskManager.activity.getLoadingDialog().setBackListener(new DiscoveryTaskManager$StopTaskCallback(discoveryTaskManager));
    }

    /**
     * View.post queues the runnable on the container's UI thread, so the work runs after the
     * current call returns, whichever thread made the call.
     */
    private final void scheduleRelease() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.container.post(new DiscoveryTaskRunnable(this, 1));
    }

    private final void scheduleReset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.container.post(new DiscoveryTaskRunnable(this, 0));
    }

    /**
     * True when the helper reports it is attached. Calling it builds the helper if it does not
     * exist yet.
     */
    public final boolean isPrepared() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getHelper().isAttached();
    }

    public final void setPosition(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        getHelper().setDisplayMode(i);
    }

    /**
     * Returns false and changes nothing when no task is held. Otherwise it cancels the task, runs
     * the same cleanup as a finished task and returns true.
     */
    public final boolean stopTask() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PageJumpTask current = this.task;
        if (current != null) {
            current.cancel();
            releaseTask();
            return true;
        }
        return false;
    }

    public final void startTask(PlayInfo tempInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(tempInfo, "tempInfo");
        // The instance lock stops two startTask calls from each cancelling and replacing the task
        // at the same time.
        synchronized (this) {
            PageJumpTask current = this.task;
            if (current != null) {
                current.cancel();
                this.task = null;
            }
            // The reset is queued before the new task is built, so it runs after this method
            // returns.
            scheduleReset();
            PageJumpTask newTask = new PageJumpTask(getHelper(), tempInfo, 50000L);
            // Finish and cancel both release the task. An update matters only once the task
            // reports ready: the release runnable is then queued and the task is displayed.
            newTask.setListener(new TaskListener() {
                @Override
                public void onTaskFinished(ToastTaskContract toastTaskContract) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(toastTaskContract, "task");
                    DiscoveryTaskManager.access$releaseTask(DiscoveryTaskManager.this);
                }

                @Override
                public void onTaskCancelled(ToastTaskContract toastTaskContract) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(toastTaskContract, "task");
                    DiscoveryTaskManager.access$releaseTask(DiscoveryTaskManager.this);
                }

                @Override
                public void onTaskUpdated(ToastTaskContract toastTaskContract, boolean changed) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(toastTaskContract, "task");
                    if (toastTaskContract.isReady()) {
                        DiscoveryTaskManager.access$scheduleRelease(DiscoveryTaskManager.this);
                        toastTaskContract.display();
                    }
                }
            });
            // A task that is already ready when it is created is displayed here, without waiting
            // for an update callback.
            if (newTask.isReady()) {
                scheduleRelease();
                newTask.display();
            }
            this.task = newTask;
            Unit unit = Unit.INSTANCE;
        }
    }
}
