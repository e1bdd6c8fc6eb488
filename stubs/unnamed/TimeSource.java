/* Stand-in for Firebase Performance's timer (firebase-perf is not served; the project's copies of its network
   instrumentation call it by this name and its members by several names): the microseconds since it was made. */
package unnamed;

import java.util.concurrent.TimeUnit;

public class TimeSource {
    private final long startNanos = System.nanoTime();

    public long getElapsedTime() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - this.startNanos);
    }

    public long elapsed() {
        return getElapsedTime();
    }

    public long currentMicros() {
        return getElapsedTime();
    }
}
