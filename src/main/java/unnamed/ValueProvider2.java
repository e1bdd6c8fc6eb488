package unnamed;

/**
 * Single-method supplier whose provide call returns an untyped Object.
 */
public interface ValueProvider2 {
    Object provide();
}
