/*
 * Same IO-dispatcher wrapper around the worker as remotePostCoroutine, except the caller chooses
 * isMainThreadCaller, which the worker stores on the tag record as active.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import kotlinx.coroutines.Dispatchers

suspend fun remotePostWrapperCoroutine(isMainThreadCaller: Boolean, isRemoteUrl: Boolean, requestParams: Map<String, Any?>): Result<Any> {
    return try {
        withContext(Dispatchers.IO) {
            remotePostWorkerCoroutine(isMainThreadCaller, isRemoteUrl, requestParams)
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates rather than turning into a -1 error.
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
