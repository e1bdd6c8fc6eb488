/*
 * Runs RankingFetchCoroutine.fetch on Dispatchers.IO and turns any failure except cancellation
 * into ApiError(-1) with the no-network string.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R

class RankingFetchDispatchCoroutine(private val active: Boolean, private val encode: Boolean, private val map: Map<String, Any>) {
    suspend fun run(): ApiResult<CardListParcel> {
        return try {
            withContext(Dispatchers.IO) { RankingFetchCoroutine(active, encode, map).fetch() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
