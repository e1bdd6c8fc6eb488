/* Stand-in for Firebase Performance's network metric helper (firebase-perf is not served; the project's copies of
   its network instrumentation call it by this name): a call that failed marks its metric failed and finishes it. */
package unnamed;

public final class ProgressHelper {
    private ProgressHelper() {
    }

    public static void logError(WriteProgress progress) {
        progress.failed = true;
        progress.finish();
    }

    public static void reportFailure(WriteProgress progress) {
        logError(progress);
    }
}
