package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

import org.nown.ciefq.R
import kotlinx.coroutines.Dispatchers

suspend fun roomVipInfoRequest(vip: Boolean, params: Map<String, Any?>): Result<ErrorState> {

    // 切到 IO 
    return try {
        // Moves the blocking fetch to IO; any Throwable here but cancellation becomes the
        // no-net Error.
        withContext(Dispatchers.IO) {
            roomVipInfoFetch(vip, params)
        }
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        // 记录错误
        Logger2.errorAsyncNoMessage(
            StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
            throwable
        )
        return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }

}
