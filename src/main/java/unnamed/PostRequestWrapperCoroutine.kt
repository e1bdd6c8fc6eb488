/*
 * Runs postRequest on the IO dispatcher and turns every failure other than cancellation into
 * Result.Error(-1) carrying a no-network message.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import unnamed.ResourceStrings.getString

suspend fun postRequestWrapper(isServer: Boolean, requestBody: Map<*, *>): Result<Any> = try {
	withContext(Dispatchers.IO) { postRequest(isServer, requestBody) }
} catch (e: CancellationException) {
	throw e
} catch (e: Throwable) {
	Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
	Result.Error(-1, getString(R.string.mihaa_no_net))
}
