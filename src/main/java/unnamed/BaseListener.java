package unnamed;

/**
 * Marker base of listener interfaces (UpdateListener).
 */
public interface BaseListener {
}
