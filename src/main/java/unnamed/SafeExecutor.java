/*
 * execute wraps every task in a SafeRunnable before passing it on, so the wrapper's catch runs on
 * whichever thread the delegate executor picks.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor that wraps each task so an exception is logged instead of propagated.
 */
public final class SafeExecutor implements Executor {

    public final Executor delegate;
    public SafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(new SafeRunnable(command));
    }

    public static final class SafeRunnable implements Runnable {

        public final Runnable delegate;

        public SafeRunnable(Runnable runnable) {
            this.delegate = runnable;
        }

        @Override
        public void run() {
            try {
               delegate.run();
            } catch (Exception e) {
                android.util.Log.e("Executor", "Background execution failure.", e);
            }
        }
    }
}
