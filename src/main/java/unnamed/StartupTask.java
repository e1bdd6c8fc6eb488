package unnamed;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.NativeProtocol;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * 启动任务
 */

public final class StartupTask implements Runnable {
    /**
     * Fixed at construction. Each id maps to exactly one static call, so one Runnable class stands
     * in for many tasks.
     */
    public final int taskId;

    public StartupTask(int taskId) {
        this.taskId = taskId;
    }

    public final void run() {
        // Ids 7 and 8 call different methods of the same class, as do 4 and 5, 9 and 10, and 12 to
        // 14. Renumbering a case changes which call every existing caller gets.
        switch (this.taskId) {
            case 0:
                ANRDetector.a();
                return;
            case 1:
                ActivityLifecycleTracker.c();
                return;
            case 2:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            case 3:
                AnalyticsUserIDStore.a();
                return;
            case 4:
                AppEventQueue.f();
                return;
            case 5:
                AppEventQueue.e();
                return;
            case 6:
                AppEventsLoggerImpl.Companion.b();
                return;
            case 7:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            case 8:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            case 9:
                InAppPurchaseAutoLogger.b();
                return;
            case 10:
                InAppPurchaseAutoLogger.a();
                return;
            case 11:
                MetadataIndexer.a();
                return;
            case 12:
                ModelManager.c();
                return;
            case 13:
                ModelManager.b();
                return;
            case 14:
                ModelManager.a();
                return;
            case 15:
                ((FileDownloader.DownloadTask) null).notifyStorageFull();
                return;
            case 16:
                NativeProtocol.a();
                return;
            case 17:
                PromptHelper.execute();
                return;
            case 18:
                RushingDialogFragment.Launcher.showOnCurrentActivity();
                return;
            case 19:
                SuggestedEventsManager.a();
                return;
            case 20:
                UserDataStore.c();
                return;
            // Catches every id outside 0 to 20, including negatives.
            default:
                subarea.filepath.axis.dete.saves.ChatMessageManager.doNothingAsync();
                return;
        }
    }
}
