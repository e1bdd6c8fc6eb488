/* Stand-in for Firebase Performance's metric transport (firebase-perf is not served; the project's copies of its
   network instrumentation call it by this name). Sends nothing, so nothing is ever queued. */
package unnamed;

public class Dispatcher {
    /** Sends the queued metrics: none are queued. */
    public static void flushQueue(Dispatcher dispatcher) {
    }

    /** Empties the metric queue: it is always empty. */
    public static void drainQueue(Dispatcher dispatcher) {
    }
}
