package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import org.nown.ciefq.R

/**
 * Moves the blocking post to the background dispatcher. Anything that escapes, except
 * cancellation, is logged and mapped to code -1.
 */
internal suspend fun buyRoomCoverRequest(active: Boolean, encode: Boolean, params: MutableMap<String, Any>): Result<Any> {
    return try {
        withContext(CoroutineDispatchers.background()) {
            buyRoomCoverPost(active, encode, params)
        }
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
