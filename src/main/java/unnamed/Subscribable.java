package unnamed;

import unnamed.Subscribable2.Subscriber;

/**
 * Accepts subscribers.
 */
public interface Subscribable<T> {

    /**
     * @param subscriber The subscriber to register.
     */
    public void subscribe(Subscriber<T> subscriber);
}
