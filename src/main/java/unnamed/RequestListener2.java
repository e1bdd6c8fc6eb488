/*
 * Callbacks for when a qq0 request is registered and when it is unregistered.
 */
package unnamed;

public interface RequestListener2 {
    void onRegister(qq0<?> request);

    void onUnregister(qq0<?> request);
}
