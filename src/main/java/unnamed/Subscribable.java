package unnamed;

/**
 * Accepts subscribers.
 */
public interface Subscribable<T> {

    /**
     * @param subscriber The subscriber to register.
     */
    public void subscribe(Subscriber<T> subscriber);
}
