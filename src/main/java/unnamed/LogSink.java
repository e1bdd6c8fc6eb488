/*
 * Receives one log entry: tag, priority, throwable, raw message bytes and an extra map.
 */
package unnamed;

import java.util.Map;

public interface LogSink {
    void log(String tag, int priority, Throwable throwable, byte[] msgbuf, Map ext);
}
