package unnamed;

/**
 * Marker base of nested-scroll callbacks (NestedScrollCallback).
 */
public interface NestedScrollHost {
}
