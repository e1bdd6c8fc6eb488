package unnamed

import android.os.SystemClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

// 发送HTTP GET请求
suspend fun reqGetDispatchCoroutine(
    isActive: Boolean,
    params: Map<String, Any>
): ApiResult<ItemList> {
    // Anything thrown outside the inner try is logged and turned into the same -1 no-network
    // error, so callers get an ApiResult and this function does not rethrow.
    return try {
        withContext(Dispatchers.IO) {
            // Declared outside the try so the catch block can still read the request's tag.
            var httpRequest: Request? = null
            var record: RequestRecord? = null
            try {
                val itemCallByItemList = apiService.queryInfo(ParamEncoder.encode(params))
                httpRequest = itemCallByItemList.request()
                // The record travels as an OkHttp request tag. When no tag of that type is set,
                // every record update below is skipped.
                record = httpRequest?.tag(RequestRecord::class.java)
                record?.isActive = isActive
                // Blocking call, which is why the whole body runs on Dispatchers.IO.
                val response = itemCallByItemList.execute()
                // 处理结果
                val result = if (!response.isSuccessful) {
                    // 处理错误
                    val itemHttpException = HttpException(response)
                    // A non-2xx reply keeps the HTTP code and status text in the record. The
                    // caller gets that code with the generic service-error string.
                    record?.kind = itemHttpException.code()
                    record?.label = itemHttpException.message()
                    ApiError(
                        itemHttpException.code(),
                        ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    )
                } else {
                    // kind holds the HTTP code even when the body's own code reports an error.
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
                            val reader = GsonProvider.gson.newJsonReader(body.charStream())
                            // The body must be a JSON object. Anything else throws here and ends
                            // as the -1 error.
                            reader.beginObject()
                            // Defaults are code -1, message "" and data null. If the status field
                            // is absent, the result is ApiError(-1, "").
                            val extractedResult = arrayOf<Any?>(-1, "", null)
                            while (reader.hasNext()) {
                                val key = reader.nextName()
                                when (key) {
                                    // Status object: count is the business code and name is the
                                    // message. A JSON null leaves the defaults in place.
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        // 读取状态码与消息
                                        val extracted =
                                            GsonProvider.gson.getAdapter(ParcelableRecord::class.java)
                                                .read(reader)
                                        extracted?.let {
                                            extractedResult[0] = it.count
                                            extractedResult[1] = it.name
                                        }
                                    }

                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                        // 读取数据
                                        extractedResult[2] =
                                            GsonProvider.gson.getAdapter(PushInfoTypeToken())
                                                .read(reader)
                                    }

                                    else -> {
                                        // Unknown keys are skipped so the reader stays on the next
                                        // name, whatever the field order.
                                        reader.skipValue()
                                    }
                                }
                            }
                            reader.endObject()
                            // level holds the business code, and 0 means success.
                            record?.level = extractedResult[0] as Int
                            if (extractedResult[0] != 0) {
                                record?.source = extractedResult[1] as String
                                ApiError(
                                    extractedResult[0] as Int,
                                    extractedResult[1] as String
                                )
                            } else {
                                // Code 0 without data yields a fresh ItemList, so ItemList needs
                                // an accessible no-arg constructor.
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
                // Elapsed time on the monotonic clock. It is only meaningful if timestamp was
                // taken with the same clock.
                record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
                RequestRecordStore.recordEvent(record)
                // A toast appears on HTTP failure or business code 34567. Other business errors
                // are returned without one.
                if (record?.level == 34567 || !response.isSuccessful) {
                    // 显示错误
                    MainThreadPoster.post(ShowPushResultRunnable(response, Ref.ObjectRef<RequestRecord?>().apply {
                        element = record
                    }))
                }
                result
            } catch (e: Throwable) {
                // 处理网络错误
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // Re-read from the request, because the throw may come after request() but before
                // record was set.
                record = httpRequest?.tag(RequestRecord::class.java)
                record?.let {
                    it.label = e.message
                    // -1 marks a transport failure, apart from codes the server sends.
                    it.level = -1
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                    RequestRecordStore.recordEvent(it)
                    // Posted rather than shown, because this runs on an IO thread.
                    MainThreadPoster.post(ShowPushNoNetRunnable(it))
                }
                ApiError(
                    -1,
                    ResourceUtils.getString(R.string.mihaa_no_net)
                )
            }
        }
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiError(
            -1,
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
