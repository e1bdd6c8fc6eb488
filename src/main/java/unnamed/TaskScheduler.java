package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows queued on-screen tasks (gift and vehicle animations, room toasts, effects, result dialogs)
 * one after another. A task is shown once it reports ready; when it ends or fails, the next one
 * starts. schedule and enqueue add at the end of the queue, scheduleUrgent at the front.
 * Work runs on the main thread; calls from other threads are posted there.
 */
public final class TaskScheduler implements TaskListener {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<ToastTaskContract> pending = new ArrayDeque<>();
    private ToastTaskContract current;
    private boolean shown;

    public TaskScheduler() {
    }

    public void schedule(ToastTaskContract task) {
        onMain(() -> {
            pending.addLast(task);
            startNext();
        });
    }

    public void scheduleUrgent(ToastTaskContract task) {
        onMain(() -> {
            pending.addFirst(task);
            startNext();
        });
    }

    public void enqueue(ToastTaskContract task) {
        schedule(task);
    }

    /** Drops the waiting tasks and closes the one on screen. */
    public void clear() {
        onMain(() -> drop(false));
    }

    /** Like clear, and each dropped task also frees what it holds. */
    public void release() {
        onMain(() -> drop(true));
    }

    @Override
    public void onTaskFinished(ToastTaskContract task) {
        onMain(() -> end(task));
    }

    @Override
    public void onTaskCancelled(ToastTaskContract task) {
        onMain(() -> end(task));
    }

    @Override
    public void onTaskUpdated(ToastTaskContract task, boolean ready) {
        onMain(() -> {
            if (task == current && task.isReady()) {
                show(task);
            }
        });
    }

    private void startNext() {
        if (current != null) {
            return;
        }
        ToastTaskContract task = pending.pollFirst();
        if (task == null) {
            return;
        }
        current = task;
        shown = false;
        task.setListener(this);
        task.onPrepare();
        // A task that is not ready yet is shown when it reports an update.
        if (task.isReady()) {
            show(task);
        }
    }

    private void show(ToastTaskContract task) {
        if (shown) {
            return;
        }
        shown = true;
        task.onAttach();
        task.display();
        // display may already have ended the task (and started the next one).
        if (task == current) {
            task.onShow();
        }
    }

    private void end(ToastTaskContract task) {
        if (task != current) {
            return;
        }
        current = null;
        shown = false;
        task.onHide();
        task.onDetach();
        startNext();
    }

    private void drop(boolean release) {
        List<ToastTaskContract> dropped = new ArrayList<>(pending);
        pending.clear();
        ToastTaskContract task = current;
        current = null;
        shown = false;
        if (task != null) {
            if (task.canDismiss()) {
                task.dismiss();
            }
            task.onClosed();
            task.clear();
            if (release) {
                task.release();
            }
        }
        for (ToastTaskContract waiting : dropped) {
            waiting.onClosed();
            if (release) {
                waiting.release();
            }
        }
    }

    private void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            mainHandler.post(work);
        }
    }
}
