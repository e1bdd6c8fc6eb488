/*
 * Wraps a single local instance in a final field set at construction.
 */
package unnamed;

public final class ServiceHolder {
    public final local $delegate;

    public ServiceHolder(local delegate) {
        this.$delegate = delegate;
    }
}
