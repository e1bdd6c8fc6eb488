package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatchers the app's coroutines run on: background for blocking work (files, network,
 * stored strings), getDefault for CPU work.
 */
public final class CoroutineDispatchers {
    private CoroutineDispatchers() {
    }

    public static CoroutineDispatcher background() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher getDefault() {
        return Dispatchers.getDefault();
    }
}
