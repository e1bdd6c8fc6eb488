/*
 * Forwards a finished Task to an OnCompleteListener on a chosen Executor. onComplete returns at
 * once when no listener is set, and otherwise queues a DispatchRunnable built from this object and
 * the task.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ExecutorListenerDispatch implements TaskListener {

    public final Executor executor;

    @Nullable
    public final OnCompleteListener listener;

    public final Object lock = new Object();

    public ExecutorListenerDispatch(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static OnCompleteListener getListener(ExecutorListenerDispatch dispatch) {
        return dispatch.listener;
    }

    public static Object getLock(ExecutorListenerDispatch dispatch) {
        return dispatch.lock;
    }

    @Override
    public final void onComplete(Task task) {
        // Only the null check holds the lock; the executor call runs outside it.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new DispatchRunnable(this, task));
    }
}
