/*
 * Sends foods as a form post through the shared API service on the calling thread, turns the HTTP
 * reply into an ApiResult of the reified type T, and records timing and outcome on the
 * ParcelableRecord2 tag carried by the OkHttp request. The reply is read one of three ways: as raw
 * text when T is String, as the ResponseBody itself when T is ResponseBody, or otherwise as a
 * streamed JSON object whose envelope field sets the result code and whose data field is read as
 * T. After parsing, the record gets its elapsed time and goes to RequestRecordStore, and a toast
 * is posted to the main thread on HTTP failure or a level of 34567. Any throwable is logged,
 * recorded with level -1 and returned as ApiError(-1) with the no-network text. Unlike postJson,
 * it encodes the parameters only when isNeedUseForm is true.
 */
package subarea.filepath.axis.dete.talent

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiError
import unnamed.ApiResult
import unnamed.ApiSuccess
import unnamed.GsonUtils
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.RequestUtils
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import okhttp3.ResponseBody
import unnamed.StringDecoder
import unnamed.ToastUtils2

suspend inline fun <reified T : Any> postJsonFallback(
    isRoomAudioActivity: Boolean,
    isNeedUseForm: Boolean, foods: Map<String, Any?>
): ApiResult<T> {
    // These sit outside try so the catch can still find the request's ParcelableRecord2.
    var call: Call<ResponseBody>? = null
    var request: HttpRequest? = null

    try {
        val service = ApiClientHolder.getApiService()
        // 需要时先对参数编码，否则直接提交原始参数
        call = service.postForm(if (isNeedUseForm) RequestUtils.encode(foods) else foods)

        request = call.request()
        // The record is null when the request carries no ParcelableRecord2 tag; every later write
        // uses ?. so the request still runs without one.
        val record = request?.tag(ParcelableRecord2::class.java)
        record?.active = isRoomAudioActivity

        // 执行 HTTP 请求
        val response = call!!.execute()

        val parsed: ApiResult<T> = if (!response.isSuccessful) {
            val httpEx = HttpException(response)
            record?.kind = httpEx.code()
            record?.label = httpEx.message()
            ApiError(httpEx.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
        } else {
            record?.kind = response.code()

            when {
                String::class.java.isAssignableFrom(T::class.java) -> {
                    val bodyText = response.body()?.string() ?: ""
                    @Suppress("UNCHECKED_CAST")
                    ApiSuccess(bodyText as T)
                }

                ResponseBody::class.java.isAssignableFrom(T::class.java) -> @Suppress(
                    "UNCHECKED_CAST"
                )
                /**
                 * The body is handed on unread and is not closed here, so the caller owns it.
                 */
                ApiSuccess(response.body() as T)

                else -> {
                    response.body().use { body ->
                        val reader = GsonUtils.get().newJsonReader(body?.charStream())
                        // code starts at -1, so a reply without the envelope field ends as
                        // ApiError(-1, "") and leaves an empty source on the record.
                        var code = -1
                        var msg = ""
                        var data: Any? = null

                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val env = GsonUtils.get()
                                        .getAdapter(ApiEnvelope::class.java).read(reader)
                                    if (env != null) {
                                        code = env.count
                                        msg = env.name
                                    }
                                }

                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    data = GsonUtils.get()
                                        .getAdapter(object : TypeToken<T>() {}).read(reader)
                                }

                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()

                        record?.level = code
                        if (code != 0) {
                            record?.source = msg
                            ApiError(code, msg)
                        } else if (data == null) {
                            // With code 0 and no data field, T is built through its no-argument
                            // constructor by reflection; if T has none, the exception lands in the
                            // catch below and yields ApiError(-1).
                            ApiSuccess(T::class.java.newInstance())
                        } else {
                            ApiSuccess(data as T)
                        }
                    }

                }
            }

        }

        // Example: a startTime of 1000 and an elapsedRealtime of 1250 give a weight of 250 ms.
        record?.weight = SystemClock.elapsedRealtime() - (record?.startTime ?: 0L)
        RequestRecordStore.recordEvent(record)

        val kVal = record?.level
        // miss is set only on the envelope path, so String and ResponseBody replies toast only on
        // HTTP failure. The success-path text is record.msg, which is filled only for code != 0.
        if ((kVal == 34567) || !response.isSuccessful) {
            MainThreadPoster.post {
                ToastUtils2.showToast(
                    SnsCapaAlbumExport.getInstance(),
                    if (response.isSuccessful) record?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            }
        }

        return parsed

    } catch (t: Throwable) {
        Logger2.errorAsyncNoMessage(
            StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
            t
        )
        // If the failure came before call.request() returned, request is null, so nothing is
        // recorded and no toast is shown; only the log entry and the ApiError remain.
        request?.tag(ParcelableRecord2::class.java)?.let { r ->
            r.label = t.message
            r.level = -1
            r.weight = SystemClock.elapsedRealtime() - r.startTime
            RequestRecordStore.recordEvent(r)
            MainThreadPoster.post {
                ToastUtils2.showToast(
                    SnsCapaAlbumExport.getInstance(),
                    ResourceUtils.getString(R.string.mihaa_no_net)
                )
            }
        }
        return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
