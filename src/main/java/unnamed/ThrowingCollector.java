/*
 * Handles DataStore corruption by rethrowing the given CorruptionException, so the failing read
 * gets no replacement data.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import kotlin.coroutines.Continuation;

public final class ThrowingCollector<T> implements CorruptionHandler<T> {
    @Override
    public Object handleCorruption(CorruptionException fetchException, Continuation<? super T> continuation2) {
        throw fetchException;
    }
}
