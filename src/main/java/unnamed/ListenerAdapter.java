package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import subarea.filepath.frames.porvider.ZADProtoInfoActivity;

// One listener class for several callbacks; kind selects the target's handler.
public final class ListenerAdapter implements ExecutableBlock, BaseRecyclerAdapter.OnItemClickListener, ResultSink, TaskCallbacks.OnComplete, ActionMenuView.OnMenuItemClickListener {
    /**
     * kind picks the handler in onComplete and onItemClick. target must have the type that handler
     * casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public ListenerAdapter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(PendingTask task) {
        // Ignores kind. target must be a CountDownLatch here.
        return LatchRelease.release((CountDownLatch)this.target, task);
    }

    @Override
    public final void onComplete(PendingTask task) {
        switch(this.kind) {
        // Kind 2 needs an Intent target and kind 3 a ScheduledWork.Job.
        case 2:
            IntentCompletion.finish((Intent)this.target, task);
            return;
        case 3:
            JobCompletion.complete((ScheduledWork.Job)this.target, task);
            return;
        default:
            ((ScheduledWork.Job)null).onDone((ScheduledFuture)this.target, task);
        }
    }

    @Override
    public final Object execute() {
        // Ignores kind. target must be a SyncJob.
        return SyncJob.perform((SyncJob)this.target);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Ignores kind. target must be a ZADProtoInfoActivity.
        return ZADProtoInfoActivity.onDescItemSelected2((ZADProtoInfoActivity)this.target, item);
    }

    @Override
    public final void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        switch(this.kind) {
        // Kind 1 goes to RecordHistoryFragment3 and 6 to ListPage. Every other kind goes to
        // HistoryPopupWindow.
        case 1:
            RecordHistoryFragment3.onCellClick((RecordHistoryFragment3)this.target, adapter, view, position);
            return;
        case 6:
            ListPage.onItemClicked((ListPage)this.target, adapter, view, position);
            break;
        default:
            HistoryPopupWindow.invokeItemClick((HistoryPopupWindow)this.target, adapter, view, position);
        }

    }
}
