/*
 * Sends a query request through the shared API service on the IO dispatcher, with params
 * optionally encoded first, and turns the response into an ApiResult. A ParcelableRecord2 taken
 * from the request's tag is filled with HTTP status, body status, messages and elapsed time, then
 * passed to RequestRecordStore. HTTP failures, a nonzero body status and thrown exceptions become
 * ApiError, while the body's data field becomes ApiSuccess. Error toasts are posted to the main
 * thread through ResponseErrorNotifier or NoNetNotifier.
 */
package unnamed

import android.os.SystemClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

// 发送HTTP GET请求
suspend fun reqGetOptionsDispatchCoroutine(
    isActive: Boolean,
    encryption: Boolean,
    params: Map<String, Any>
): ApiResult<ItemList> {
    // The outer try turns anything thrown outside the inner try into ApiError(-1, no-network
    // text), but cancellation is rethrown below.
    return try {
        withContext(Dispatchers.IO) {
            // Declared outside the inner try so the catch block can still read the request's tag
            // after execute() fails.
            var httpRequest: Request? = null
            var record: ParcelableRecord2? = null
            try {
                // With encryption true the map goes through RequestUtils.encode before queryInfo;
                // otherwise it is passed unchanged.
                val itemCallByItemList = ApiClientHolder.apiService.queryInfo(if (encryption) RequestUtils.encode(params) else params)
                httpRequest = itemCallByItemList.request()
                // If the request has no ParcelableRecord2 tag, record stays null and every record
                // update below is skipped by the safe calls.
                record = httpRequest?.tag(ParcelableRecord2::class.java)
                record?.isActive = isActive
                // execute() blocks the current thread, which here is an IO dispatcher thread.
                val response = itemCallByItemList.execute()
                // 处理结果
                val result = if (!response.isSuccessful) {
                    // 处理错误
                    val itemHttpException = HttpException(response)
                    // For an HTTP failure, kind stores the HTTP status and label its message, and
                    // the caller gets that status with a generic network-error text.
                    record?.kind = itemHttpException.code()
                    record?.label = itemHttpException.message()
                    ApiError(
                        itemHttpException.code(),
                        ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    )
                } else {
                    // On success kind stores the HTTP status, for example 200.
                    record?.kind = response.code()
                    // 处理成功
                    if (String::class.java.isAssignableFrom(ItemList::class.java)) {
                        // 返回原始字符串
                        ApiSuccess((response.body()?.string() ?: "") as ItemList)
                    } else if (ResponseBody::class.java.isAssignableFrom(ItemList::class.java)) {
                        // 返回原始响应体
                        ApiSuccess(response.body() as ItemList)
                    } else {
                        // 处理常规
                        val reqResult = response.body()!!.use { body ->
                            // 流式提取
                            val reader = GsonUtils.gson.newJsonReader(body.charStream())
                            // The body must start with a JSON object; otherwise beginObject throws
                            // and the catch below reports a network error.
                            reader.beginObject()
                            // Slots hold status code, message and data; if the status field never
                            // appears, the default -1 makes the result an ApiError.
                            val extractedResult = arrayOf<Any?>(-1, "", null)
                            while (reader.hasNext()) {
                                val key = reader.nextName()
                                when (key) {
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        // 读取状态码与消息
                                        val extracted =
                                            GsonUtils.gson.getAdapter(ParcelableRecord::class.java)
                                                .read(reader)
                                        // If the status field is JSON null, the adapter returns
                                        // null and the defaults stay.
                                        extracted?.let {
                                            extractedResult[0] = it.count
                                            extractedResult[1] = it.name
                                        }
                                    }

                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                        // 读取数据
                                        extractedResult[2] =
                                            GsonUtils.gson.getAdapter(ResultTypeToken())
                                                .read(reader)
                                    }

                                    else -> {
                                        // Unknown fields are skipped so the reader moves on to the
                                        // next name.
                                        reader.skipValue()
                                    }
                                }
                            }
                            reader.endObject()
                            // level always receives the parsed status code, which the toast check
                            // below reads.
                            record?.level = extractedResult[0] as Int
                            // Any nonzero code, including the -1 default, becomes ApiError with
                            // the server message, which is also kept in source for the toast.
                            if (extractedResult[0] != 0) {
                                record?.source = extractedResult[1] as String
                                ApiError(
                                    extractedResult[0] as Int,
                                    extractedResult[1] as String
                                )
                            } else {
                                // A zero code without a data field yields a new ItemList made by
                                // reflection instead of null.
                                if (extractedResult[2] == null) {
                                    ApiSuccess(ItemList::class.java.newInstance())
                                } else {
                                    ApiSuccess(extractedResult[2] as ItemList)
                                }
                            }
                        }
                        reqResult
                    }
                }
                // Elapsed milliseconds since the record's timestamp on the monotonic clock.
                record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
                RequestRecordStore.recordEvent(record)
                // A toast is posted when the HTTP call failed or the body status is 34567.
                if (record?.level == 34567 || !response.isSuccessful) {
                    // 显示错误
                    MainThreadPoster.post(ResponseErrorNotifier(response, Ref.ObjectRef<ParcelableRecord2?>().apply {
                        element = record
                    }))
                }
                result
            } catch (e: Throwable) {
                // 处理网络错误
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // Read again from the tag, because the exception may come before record was set;
                // if queryInfo threw, httpRequest is null and nothing is recorded.
                record = httpRequest?.tag(ParcelableRecord2::class.java)
                record?.let {
                    it.label = e.message
                    // level -1 marks a thrown failure; the no-network toast follows.
                    it.level = -1
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                    RequestRecordStore.recordEvent(it)
                    MainThreadPoster.post(NoNetNotifier(it))
                }
                ApiError(
                    -1,
                    ResourceUtils.getString(R.string.mihaa_no_net)
                )
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not turned into an ApiError.
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiError(
            -1,
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
