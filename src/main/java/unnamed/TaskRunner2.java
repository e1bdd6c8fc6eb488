package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs work on a background pool; delayed work waits on the main Looper, then goes to the pool.
 */
public final class TaskRunner2 {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final java.util.Map<Runnable, Runnable> DELAYED = new java.util.concurrent.ConcurrentHashMap<>();

    private TaskRunner2() {
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static Future<?> submit(Runnable runnable) {
        return POOL.submit(runnable);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        Runnable start = () -> {
            DELAYED.remove(runnable);
            POOL.execute(runnable);
        };
        DELAYED.put(runnable, start);
        HANDLER.postDelayed(start, delayMillis);
    }

    /** Drops delayed work that has not started yet. */
    public static void remove(Runnable runnable) {
        Runnable start = DELAYED.remove(runnable);
        if (start != null) {
            HANDLER.removeCallbacks(start);
        }
    }
}
