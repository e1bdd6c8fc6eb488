/*
 * A ProviderContract implementation whose only member is a constructor taking a ProviderConfig.
 */
package unnamed;

public final class ProviderImpl implements ProviderContract {

    public ProviderImpl(ProviderConfig config) {
    }
}
