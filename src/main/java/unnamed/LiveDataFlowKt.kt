package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.withContext

/**
 * Adapts a [LiveData] to a conflated [Flow]. While the flow is collected, an observer is registered
 * on the main thread; it is removed again once the collection ends.
 */
public fun <T> LiveData<T>.asFlow(): Flow<T> = callbackFlow {
    // trySend never suspends; after conflate() only the newest value is kept for a slow collector.
    val observer = Observer<T> { value -> trySend(value) }

    try {
        withContext(Dispatchers.Main.immediate) {
            observeForever(observer)
        }
        // Keeps the producer suspended so the observer stays registered until the collector stops.
        awaitCancellation()
    } finally {
        // unregister even though the collecting coroutine has been cancelled
        withContext(Dispatchers.Main.immediate + NonCancellable) {
            removeObserver(observer)
        }
    }
}.conflate()
