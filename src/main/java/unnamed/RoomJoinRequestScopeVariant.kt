/*
 * Performs the same IO-dispatcher query as roomJoinRequestScope, with the same JSON parsing,
 * record keeping and toasts, but lets the caller decide whether the parameters pass through
 * RequestUtils.encode. The request's ParcelableRecord2 tag collects the active flag, HTTP code,
 * business code, message and elapsed time, and each outcome is handed to
 * RequestRecordStore.recordEvent. A reply becomes ApiSuccess only when HTTP succeeds and the
 * status count is 0; other outcomes, including thrown exceptions, become ApiError, and only
 * CancellationException caught outside runCatching is rethrown.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * 在 IO 线程发起请求并解析返回结果，可选择是否编码参数
 */
suspend fun roomJoinRequestScopeVariant(active: Boolean, isEncode: Boolean, params: Map<Any?, Any?>): ApiResult<*> {
    return try {
        withContext(Dispatchers.IO) {
            var sentRequest: Request? = null
            runCatching {
                val api = ApiClientHolder.getService()
                // With isEncode false the map goes to queryInfo unencoded; the generic cast is
                // erased, so its keys are not checked at runtime.
                val call = if (isEncode) api.queryInfo(RequestUtils.encode(params)) else api.queryInfo(params as Map<String, Any>)
                val request = call.request()
                sentRequest = request
                // The request's record tag; if missing, the item?. updates do nothing and
                // recordEvent is given null.
                val item = request.tag(ParcelableRecord2::class.java)
                item?.active = active
                val response = call.execute()
                var apiResult: ApiResult<*>
                if (response.isSuccessful) {
                    // 记录状态码
                    item?.kind = response.code()
                    if (String::class.java.isAssignableFrom(Any::class.java)) {
                        val string = response.body()?.string() ?: ""
                        apiResult = ApiResult.ApiSuccess(string)
                    } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                        val data = response.body() as Any
                        apiResult = ApiResult.ApiSuccess(data)
                    } else {
                        apiResult = response.body().use { responseBody ->
                            val reader = GsonUtils.getGson().newJsonReader(responseBody?.charStream())
                            reader.beginObject()
                            // Defaults to -1, so missing or null status data yields ApiError(-1,
                            // "") rather than success.
                            var level = -1
                            var result: Any? = null
                            var message: String = ""
                            while (reader.hasNext()) {
                                val nextName = reader.nextName()
                                if (nextName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val data = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                                    if (data != null) {
                                        // Success needs count 0 exactly: count 0 with payload P
                                        // gives ApiSuccess(P), while count 3 with name "m" gives
                                        // ApiError(3, "m") and stores "m" as the record's source.
                                        level = data.count
                                        message = data.name
                                    }
                                } else if (nextName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    val type = object : TypeToken<Any>() {}
                                    result = GsonUtils.getGson().getAdapter(type).read(reader)
                                } else {
                                    reader.skipValue()
                                }
                            }
                            reader.endObject()
                            // 记录业务状态码
                            item?.level = level
                            if (level != 0) {
                                item?.source = message
                                ApiResult.ApiError(level, message)
                            } else {
                                if (result != null) {
                                    ApiResult.ApiSuccess(result!!)
                                } else {
                                    // No payload field with code 0 still gives a non-null success
                                    // value, a new plain Object.
                                    ApiResult.ApiSuccess(Any::class.java.newInstance())
                                }
                            }
                        }
                    }
                } else {
                    // A non-2xx reply records its HTTP code and message, while the result uses the
                    // localized network-error string.
                    val exception = HttpException(response)
                    // 记录状态码
                    item?.kind = exception.code()
                    item?.label = exception.message()
                    apiResult = ApiResult.ApiError<Any>(exception.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                }
                // Measured after parsing, so the elapsed time covers body reading too.
                item?.weight = SystemClock.elapsedRealtime() - (item?.timestamp ?: 0L)
                RequestRecordStore.recordEvent(item)
                // 业务码为 34567 或请求失败时弹出提示
                if (item?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post {
                        ToastUtils2.showToast(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) item?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                    }
                }
                apiResult
            }.getOrElse { throwable ->
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
                // Null if the exception came before the request existed; recording and the toast
                // are then skipped but ApiError(-1) is still returned.
                val item = sentRequest?.tag(ParcelableRecord2::class.java)
                item?.let {
                    it.label = throwable.message
                    it.level = -1
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                    RequestRecordStore.recordEvent(it)
                    MainThreadPoster.post {
                        ToastUtils2.showToast(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
                    }
                }
                ApiResult.ApiError<Any>(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    } catch (e: CancellationException) {
        // Propagated so coroutine cancellation is not turned into an ApiError.
        throw e
    } catch (e: Throwable) {
        // Catches failures outside runCatching, such as in withContext, returning the same -1
        // error.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiResult.ApiError<Any>(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
