package unnamed;

/**
 * Implementations deliver a Float through continuation2, with transformer and f as inputs.
 */
public interface SuspendFloatSource {
    Object awaitValue(mj4 transformer, float f, dh0<? super Float> continuation2);
}
