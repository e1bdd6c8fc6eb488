package unnamed;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Passes a task that was neither canceled nor faulted on to a notify task run by the given executor,
 * as long as a listener is present.
 */
public final class ListenerNotifier implements TaskListener {
    public final Executor executor;
    @Nullable public final TaskCallback listener;
    public final Object lock = new Object();

    /**
     * Create this object.
     *
     * @param executor The executor which runs the notify task.
     * @param listener The listener to notify once a task has completed.
     */
    public ListenerNotifier(Executor executor, TaskCallback listener) {
      this.executor = executor;
      this.listener = listener;
    }

    public static TaskCallback getListener(ListenerNotifier notifier) {
      return notifier.listener;
    }

    public static Object getLock(ListenerNotifier notifier) {
      return notifier.lock;
    }

    @Override
    public final void onComplete(final Task call) {
      // Canceled and faulted tasks are dropped without notifying.
      if (call.isCanceled() || call.isFaulted()) {
        return;
      }
      // The lock covers only the null check. The notify task runs on the executor after the lock
      // is released.
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }

      // Each completed task queues its own NotifyTask.
      executor.execute(
          new NotifyTask(this, call)
          );
    }

}
