package unnamed;

/**
 * A set of feature flags, read through FlagHolder.
 */
public interface FlagSet {
    boolean isFeatureEnabled();
}
