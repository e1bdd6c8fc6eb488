/*
 * Supplies the Firebase installations clock interface with wall-clock milliseconds from
 * System.currentTimeMillis(), through one lazily created shared instance.
 */
package unnamed;

public final class Clock implements com.google.firebase.installations.time.Clock {

    public static Clock instance;

    private Clock() {
    }

    public static Clock getInstance() {
        if (instance == null) {
            instance = new Clock();
        }
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
