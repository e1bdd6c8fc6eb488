package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ExecutorListenerDispatch implements TaskListener {

    public final Executor executor;

    @Nullable
    public final ResultSink listener;

    public final Object lock = new Object();

    public ExecutorListenerDispatch(Executor executor, ResultSink listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static ResultSink getListener(ExecutorListenerDispatch dispatch) {
        return dispatch.listener;
    }

    public static Object getLock(ExecutorListenerDispatch dispatch) {
        return dispatch.lock;
    }

    @Override
    public final void onComplete(Continuation3 task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new DispatchRunnable(this, task));
    }
}
