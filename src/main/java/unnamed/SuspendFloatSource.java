package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Implementations deliver a Float through continuation2, with transformer and f as inputs.
 */
public interface SuspendFloatSource {
    Object awaitValue(mj4 transformer, float f, Continuation<? super Float> continuation2);
}
