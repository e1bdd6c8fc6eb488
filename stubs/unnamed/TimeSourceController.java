/* Stand-in for Firebase Performance's second gauge collector (firebase-perf is not served; the project's copy of its
   collection task calls it by this name). Measures nothing, like the rest of the Firebase Performance stand-in. */
package unnamed;

public class TimeSourceController {
    /** One reading on the collector's schedule: nothing is measured. */
    public static void dispatch(TimeSourceController collector, TimeSource referenceTime) {
    }

    /** One single reading: nothing is measured. */
    public static void dispatchAlternate(TimeSourceController collector, TimeSource referenceTime) {
    }
}
