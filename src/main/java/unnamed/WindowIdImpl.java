package unnamed;

/**
 * Marker for a key that identifies the window a view is attached to (WindowIdKey).
 */
public interface WindowIdImpl {
}
