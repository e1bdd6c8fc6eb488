/*
 * Runs sendRequest on the IO dispatcher and rethrows CancellationException so that cancellation
 * still propagates. Any other throwable becomes ApiError(-1) with the no-network string.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R

internal suspend fun sendRequestWrapper(flag: Boolean, params: Map<String, Any>): ApiResult<Boolean> {
  return try {
    withContext(Dispatchers.IO) {
      sendRequest(flag, params)
    }
  } catch (t: CancellationException) {
    throw t
  } catch (t: Throwable) {
    Logger2.i(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
    ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
  }
}
