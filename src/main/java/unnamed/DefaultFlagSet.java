package unnamed;

/**
 * The flags FlagHolder starts with: the feature is off until a flag source turns it on.
 */
public final class DefaultFlagSet implements FlagSet {
    @Override
    public boolean isFeatureEnabled() {
        return false;
    }
}
