/*
 * Holds a process-wide enabled flag and a SettingsStore in static fields, reached through the
 * single INSTANCE. Its setters return that instance, so calls can be chained.
 */
package unnamed;

public final class FeatureFlags2 {
    public static final FeatureFlags2 INSTANCE = new FeatureFlags2();

    public static boolean enabled;

    /**
     * Defaults to a new AndroidLogPrinter until setStore replaces it.
     */
    public static SettingsStore store = new AndroidLogPrinter();

    private FeatureFlags2() {
    }

    public final FeatureFlags2 setEnabled(boolean enabled) {
        FeatureFlags2.enabled = enabled;
        return this;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final FeatureFlags2 setStore(SettingsStore store) {
        FeatureFlags2.store = store;
        return this;
    }

    public final SettingsStore getStore() {
        return store;
    }
}
