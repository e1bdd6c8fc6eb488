/*
 * Runs the queryInfo call synchronously, parses the JSON body into an ApiResult, and fills in the
 * ParcelableRecord2 tagged on the request. The record gets the status code, error level, message
 * and elapsed time, and is then stored in RequestRecordStore. The record is shared with parseBody
 * through a Ref.ObjectRef, so parsing can set its level and source. A failed HTTP status, level
 * 34567 or a thrown exception posts a retry runnable to the main thread. call.execute blocks,
 * which is why fetchCardDetail runs this on IO.
 */
package unnamed

import unnamed.StringDecoder.decode
import android.os.SystemClock
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

fun cardDetailRequest(active: Boolean, encode: Boolean, params: Map<String, Any>): ApiResult<MihaaGiftCustomCardDetail> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    val r = Ref.ObjectRef<ParcelableRecord2?>()
    var httpRequest: Request? = null
    return try {
        val call = ApiClientHolder.apiService().queryInfo(if (encode) RequestUtils.encodeParams(params) else params)
        httpRequest = call.request()
        // The record is null when the request has no such tag. Every later update is null-safe, so
        // an untagged request still returns a result but is not timed.
        r.element = httpRequest?.tag(ParcelableRecord2::class.java)
        r.element?.active = active
        val response: Response<ResponseBody> = call.execute()
        val webLoading: ApiResult<MihaaGiftCustomCardDetail> = if (response.isSuccessful) {
            r.element?.kind = response.code()
            // use closes the body even when parsing throws.
            response.body().use { body -> parseBody(body, r) }
        } else {
            // 设置错误相关的 error code 和 msg
            val exception = HttpException(response)
            r.element?.kind = exception.code()
            r.element?.label = exception.message()
            ApiError(exception.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
        }

        // 设置请求开销时间
        r.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
        // 存储请求记录
        RequestRecordStore.recordEvent(r.element)
        // parseBody has already set level, so a body with error level 34567 posts the retry
        // runnable even when the HTTP status is successful.
        if (r.element?.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post(ShowRetryFetchResultRunnable(response, r))
        }
        webLoading
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        httpRequest?.let { request ->
            val rid = request.tag(ParcelableRecord2::class.java)
            if (rid != null) {
                rid.label = e.message
                rid.level = -1
                rid.weight = SystemClock.elapsedRealtime() - rid.timestamp
                RequestRecordStore.recordEvent(rid)
                MainThreadPoster.post(ShowRetryNoNetRunnable(rid))
            }
        }
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

/**
 * Reads the top-level JSON object field by field: the error object supplies errorLevel and
 * errorSource, the data object is read through the type-token adapter, and all other fields are
 * skipped. errorLevel starts at -1, so a body with no error field returns ApiError(-1, "").
 */
private fun parseBody(body: ResponseBody?, r: Ref.ObjectRef<ParcelableRecord2?>): ApiResult<MihaaGiftCustomCardDetail> {
    var errorLevel = -1
    var data: MihaaGiftCustomCardDetail? = null
    var errorSource: String? = ""
    val jsonReader = GsonUtils.getGson().newJsonReader(body?.charStream())
    jsonReader.beginObject()
    while (jsonReader.hasNext()) {
        when (jsonReader.nextName()) {
            decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                val errorResult = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(jsonReader)
                errorResult?.let {
                    errorLevel = it.count
                    errorSource = it.name
                }
            }
            decode("HRcUXgEBBAtxBwgRBw===") -> {
                data = GsonUtils.getGson().getAdapter(CardDetailRetryTypeToken()).read(jsonReader)
            }
            else -> jsonReader.skipValue()
        }
    }
    jsonReader.endObject()
    r.element?.level = errorLevel
    // For example, level 0 with no data field returns ApiSuccess with an empty detail, and level 5
    // returns ApiError(5, source).
    return when {
        errorLevel != 0 -> {
            r.element?.source = errorSource
            ApiError(errorLevel, errorSource)
        }
        data == null -> ApiSuccess(MihaaGiftCustomCardDetail())
        else -> ApiSuccess(data!!)
    }
}
