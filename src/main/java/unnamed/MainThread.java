package unnamed;

/**
 * Posts work to the main thread.
 */
public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable runnable) {
        MainThreadPoster.post(runnable);
    }
}
