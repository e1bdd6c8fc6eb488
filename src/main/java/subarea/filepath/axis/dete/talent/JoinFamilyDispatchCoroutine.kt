package subarea.filepath.axis.dete.talent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import unnamed.ApiError
import unnamed.ApiResult
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.StringDecoder

/**
 * 在 IO 线程执行 postJson；出现异常时记录日志并返回无网络错误。
 */
suspend inline fun <reified T : Any> joinFamilyDispatch(
    isRoomAudioActivity: Boolean,
    foods: Map<String, Any?>
): ApiResult<T> {
    return try {
        // postJson blocks on call.execute(), so it runs on the IO dispatcher instead of the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            postJson(isRoomAudioActivity, foods)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any other throwable escaping postJson or the context switch becomes ApiError(-1) with the
        // no-network text.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
