package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A shared background pool; delayed work waits on the main Looper, then goes to the pool.
 */
public final class ThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ThreadPool() {
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(() -> POOL.execute(runnable), delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        executeDelayed(runnable, delayMillis);
    }
}
