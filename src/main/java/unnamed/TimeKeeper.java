package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * The engine process's clock: init marks when the process's engine service started.
 */
public final class TimeKeeper {
    private static long startedAt;

    private TimeKeeper() {
    }

    public static void init(Context context) {
        startedAt = SystemClock.elapsedRealtime();
    }
}
