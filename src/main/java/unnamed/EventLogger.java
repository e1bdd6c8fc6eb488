package unnamed;

import android.os.Bundle;

/**
 * Logs an analytics event by name with its parameters. AnalyticsBridge forwards to the logger it
 * holds, which it swaps once the analytics connector is ready.
 */
public interface EventLogger {
    void logEvent(String name, Bundle params);
}
