/*
 * Runs the request worker on the IO dispatcher with the caller marked as main thread. Any failure
 * becomes a -1 error carrying the no-network string.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import kotlinx.coroutines.Dispatchers

suspend fun remotePostCoroutine(isRemoteUrl: Boolean, requestParams: Map<String, Any?>): Result<Any> {
    return try {
        withContext(Dispatchers.IO) {
            remotePostWorkerCoroutine(true, isRemoteUrl, requestParams)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
