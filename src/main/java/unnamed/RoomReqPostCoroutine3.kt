/*
 * Posts form-encoded params on the IO dispatcher and turns the reply into Result.Success or
 * Result.Error. The ParcelableRecord2 attached as the request's tag gathers stats along the way:
 * checkNetSwitch as active, HTTP code, server error number and message, and elapsed time, then
 * goes to RequestRecordStore. The JSON body is streamed field by field: one field gives the error
 * number and message, another the payload, and the rest are skipped. Toast tasks go to
 * MainThreadPoster on HTTP failure, on error level 34567, or when the call throws.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import kotlinx.coroutines.Dispatchers

// 网络请求的异步协程版本
suspend fun roomReqPostCoroutine3(checkNetSwitch: Boolean, params: Map<String, Any?>) : Result<Any> {
    return try {
        withContext(Dispatchers.IO) {
            // Declared outside the inner try so the catch block can still reach the request and
            // its tag.
            var record: ParcelableRecord2? = null
            var request: Request? = null
            return@withContext try {
                val call = RetrofitHolder.service().postForm(RequestUtils.encodeParams(params))
                request = call.request()

                // A request without a ParcelableRecord2 tag gives null here, and every later stats
                // update is then skipped through ?.
                val startStats = request?.tag(ParcelableRecord2::class.java)
                startStats?.active = checkNetSwitch
                record = startStats
                // execute() blocks the calling thread, which is why this runs inside
                // withContext(Dispatchers.IO).
                val response = call.execute()
                val result: Result<Any>
                if (!response.isSuccessful) {
                    val exception = HttpException(response)

                    // http 错误
                    record?.kind = exception.code()
                    record?.label = exception.message()

                    // The HTTP status, e.g. 500, becomes the error code, but the message is a
                    // fixed resource string, not text from the server.
                    result = Result.Error(exception.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    // 请求正常
                    record?.kind = response.code()
                    // 解析返回包
                    if (String::class.java.isAssignableFrom(Any::class.java)) {
                        result = Result.Success(response.body()?.string() ?: "")
                    }
                    else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                        result = Result.Success(response.body() as Any)
                    }
                    else {
                        // use closes the body after parsing, even when parsing throws.
                        result = response.body().use { body ->
                            val reader = GsonUtils.gson.newJsonReader(body?.charStream())
                            // parse result
                            var errNo = -1
                            var errMsg = ""
                            var data: Any? = null
                            // A body whose top level is not a JSON object throws here and is
                            // handled by the catch below.
                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (val name: String = reader.nextName()) {
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        val rtnVo =
                                            GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(reader)
                                        rtnVo?.let {
                                            errNo = it.count
                                            errMsg = it.name
                                        }
                                    }
                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                        val type: TypeToken<Any> = MuteResultTypeToken()
                                        data = GsonUtils.gson.getAdapter(type).read(reader)
                                    }
                                    else -> {
                                        // Unknown fields must be skipped so the reader stays in
                                        // step for the next nextName().
                                        reader.skipValue()
                                    }
                                }
                            }
                            reader.endObject()

                            // The server's error number is kept as level, which is tested again
                            // before the toast decision.
                            record?.level = errNo
                            when (errNo) {
                                0 -> {
                                    data?.let {
                                        Result.Success(it)
                                    } ?: Result.Success(Any::class.java.newInstance())
                                }
                                else -> {
                                    // 非0错误，取出服务器返回的错误信息
                                    record?.source = errMsg
                                    Result.Error(errNo, errMsg)
                                }
                            }
                        }
                    }

                }

                // 不论正确与否，记录请求耗费的时间
                record?.apply {
                    /**
                     * weight holds the time elapsed since the record's timestamp, measured on the
                     * elapsedRealtime clock.
                     */
                    weight = SystemClock.elapsedRealtime() - timestamp
                }
                // Runs for both success and server-error outcomes, before the toast check.
                RequestRecordStore.recordEvent(record)

                // 错误码34567或请求失败时弹出提示
                if (record?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(ShowMuteResultTask(response, record))
                }

                result
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // The tag is read again because the failure may have happened before record was
                // assigned.
                record = request?.tag(ParcelableRecord2::class.java)
                record?.let {
                    it.label = e.message
                    it.apply {
                        // -1 marks a thrown failure, the same code returned in the Result.Error
                        // below.
                        level = -1
                        weight = SystemClock.elapsedRealtime() - this.timestamp
                    }
                    RequestRecordStore.recordEvent(it)
                    MainThreadPoster.post(ShowMuteNoNetTask(record))
                }
                Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of getting an error result.
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
