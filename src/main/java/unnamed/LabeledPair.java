/*
 * Immutable value that holds a primary label, a secondary label and an enabled flag, read through
 * getters.
 */
package unnamed;

public final class LabeledPair {
    public final String primary;
    public final String secondary;
    public final boolean enabled;

    /**
     * The labels are stored as given with no null check, so the getters can return null.
     */
    public LabeledPair(String primaryLabel, String secondaryLabel, boolean z, int i, boolean isEnabled) {
        this.primary = primaryLabel;
        this.secondary = secondaryLabel;
        this.enabled = isEnabled;
    }

    public final String getPrimary() {
        return this.primary;
    }

    public final String getSecondary() {
        return this.secondary;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

}
