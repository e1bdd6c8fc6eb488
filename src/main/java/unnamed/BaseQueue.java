package unnamed;

/**
 * Marker base of queues over T (OrderedQueue).
 */
public interface BaseQueue<T> {
}
