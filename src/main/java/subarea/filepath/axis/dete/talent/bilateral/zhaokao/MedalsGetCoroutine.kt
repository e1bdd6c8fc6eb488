package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import unnamed.Logger2
import unnamed.ApiResult
import unnamed.ResourceStrings
import unnamed.Medal
import unnamed.StringDecoder
import kotlinx.coroutines.withContext

/**
 * 获取勋章列表协程
 * @param active Boolean
 * @param cache Boolean
 * @param params Map<String, Any?>
 * @return ApiResult<List<Medal>>
 */
internal suspend fun medalsGetCoroutine(active: Boolean, cache: Boolean, params: Map<String, Any?>): ApiResult<List<Medal>> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        /**
         * 把请求丢到后台线程
         */
        withContext(Dispatchers.IO) { FetchMedalsWithFlagCoroutine(active, cache, params)() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any Throwable from the background fetch is logged and mapped to ApiError(-1) with
        // the no-network text, so this function never throws to its caller.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiResult.ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
