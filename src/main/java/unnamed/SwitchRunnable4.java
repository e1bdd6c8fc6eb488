package unnamed;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.google.android.material.sidesheet.SideSheetBehavior;

import org.json.JSONObject;

/**
 * One Runnable type shared by many call sites. The opcode picks the target, and the payload is
 * cast to whatever type that target expects. A mismatched pair fails with ClassCastException at
 * run time.
 */
public final class SwitchRunnable4
implements Runnable {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ Object payload;

    public /* synthetic */ SwitchRunnable4(Object object, int n) {
        this.opcode = n;
        this.payload = object;
    }

    @Override
    public final void run() {
        int code = this.opcode;
        switch (code) {
            // Catches every opcode outside 0 to 15, including negative ones.
            default: {
                DeferredNotifier.notifyPending((DeferredNotifier) this.payload);
                return;
            }
            case 15: {
                LayoutWatcher.check((LayoutWatcher)this.payload);
                return;
            }
            case 14: {
                ((ViewTracker.Callback) null).notifyCallback((ViewTracker.Callback)this.payload);
                return;
            }
            case 13: {
                ViewObserver.a((ViewObserver)this.payload);
                return;
            }
            case 12: {
                UserDataStore.b((Bundle)this.payload);
                return;
            }
            case 11: {
                AppSettings.applyPending((AppSettings)this.payload);
                return;
            }
            case 10: {
                RecognizedRecordHistoryFragment.refreshOnResume((RecognizedRecordHistoryFragment)this.payload);
                return;
            }
            case 9: {
                ((Toolbar)this.payload).S();
                return;
            }
            case 8: {
                ScheduledJob.runJob((ScheduledJob)this.payload);
                return;
            }
            case 7: {
                Task.Companion.g((TaskCompletionSource)this.payload);
                return;
            }
            case 6: {
                PanelFragment.applyPendingState((PanelFragment)this.payload);
                return;
            }
            case 5: {
                CpCaveFragment.onPostedLayout((CpCaveFragment)this.payload);
                return;
            }
            case 4: {
                SideSheetBehavior.c.a((SideSheetBehavior.c)this.payload);
                return;
            }
            case 3: {
                PendingGift.dispatch((PendingGift)this.payload);
                return;
            }
            case 2: {
                FlushTask.runReload((FlushTask)this.payload);
                return;
            }
            case 1: {
                MusicRoomFragment.FollowTipTask.runTaskStatic((MusicRoomFragment.FollowTipTask)this.payload);
                return;
            }
            // Case 0 is the only branch that leaves the switch. It runs the statement after it,
            // while every other branch returns first.
            case 0: 
        }
        // Opcode 0 therefore requires a JSONObject payload.
        MusicRoomFragment.reportFaceJsonStatic((JSONObject)this.payload);
    }
}
