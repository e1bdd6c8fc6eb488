package unnamed;

/**
 * Marker type: callers only implement it, hold it or cast to it; it has no members.
 */
public interface Marker {
}
