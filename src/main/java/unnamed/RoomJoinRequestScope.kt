/*
 * Runs one query call on the IO dispatcher, turns the reply into an ApiResult, and fills the
 * ParcelableRecord2 tag carried by the request with timing and status. A successful reply is read
 * field by field as JSON: a status object supplies the business code and message, and another
 * field supplies the payload. HTTP errors, business errors and thrown exceptions are each stored
 * through RequestRecordStore.recordEvent and may post a toast on the main thread. Apart from
 * CancellationException reaching the outer catch, which is rethrown, failures end as ApiError(-1,
 * ...) instead of propagating.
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
 * 在 IO 线程发起请求并解析返回结果
 */
suspend fun roomJoinRequestScope(active: Boolean, params: Map<Any?, Any?>): ApiResult<*> {
    return try {
        withContext(Dispatchers.IO) {
            // Declared outside runCatching so the failure branch can still reach the request's tag
            // when execute or parsing throws after the request was built.
            var sentRequest: Request? = null
            runCatching {
                val api = ApiClientHolder.getService()
                val call = api.queryInfo(RequestUtils.encode(params))
                val request = call.request()
                sentRequest = request
                // The tag is the per-request record filled in below; when it is absent every
                // item?. write is skipped and recordEvent receives null.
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
                            // Starts at -1, so a body without the status field, or with a null
                            // status, ends as ApiError(-1, "") rather than success.
                            var level = -1
                            var result: Any? = null
                            var message: String = ""
                            while (reader.hasNext()) {
                                val nextName = reader.nextName()
                                if (nextName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val data = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                                    if (data != null) {
                                        // Only a count of exactly 0 leads to success: count 0 with
                                        // a payload field gives ApiSuccess(payload), while count 5
                                        // with name "x" gives ApiError(5, "x").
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
                                    // With code 0 but no payload field, success wraps a fresh
                                    // plain Object so callers still get a non-null value.
                                    ApiResult.ApiSuccess(Any::class.java.newInstance())
                                }
                            }
                        }
                    }
                } else {
                    // For non-2xx replies the HTTP code and message go to the record, but the
                    // returned error carries the localized network-error text.
                    val exception = HttpException(response)
                    // 记录状态码
                    item?.kind = exception.code()
                    item?.label = exception.message()
                    apiResult = ApiResult.ApiError<Any>(exception.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                }
                // Taken after the body is parsed, so the elapsed time includes reading the
                // response.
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
                // Null when the failure came before call.request() returned, for example in
                // getService or encode; then nothing is recorded and no toast shown, but
                // ApiError(-1) is still returned.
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
        // Rethrown so cancelling the caller's coroutine stays a cancellation instead of becoming
        // an error result.
        throw e
    } catch (e: Throwable) {
        // Handles anything thrown outside runCatching, such as from withContext itself, with the
        // same -1 result as the inner failure branch.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiResult.ApiError<Any>(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
