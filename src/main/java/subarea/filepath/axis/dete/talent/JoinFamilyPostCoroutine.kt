/*
 * Posts the URL-encoded foods map through the shared API service and maps the reply to an
 * ApiResult of the reified type T. joinFamilyDispatch runs it on Dispatchers.IO because
 * call.execute() blocks. The request's ParcelableRecord2 tag is marked with isRoomAudioActivity,
 * filled with the HTTP status, envelope code, message and elapsed time, and passed to
 * RequestRecordStore on both the normal and the exception path. A String T gets the body text, a
 * ResponseBody T gets the body itself, and any other T is parsed from a JSON object with envelope
 * and data fields. Toasts are posted to the main thread on HTTP failure, a level of 34567, or an
 * exception on a tagged request.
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

suspend inline fun <reified T : Any> postJson(
    isRoomAudioActivity: Boolean,
    foods: Map<String, Any?>
): ApiResult<T> {
    // These are declared outside try so the catch block can still reach the request's
    // ParcelableRecord2 tag.
    var call: Call<ResponseBody>? = null
    var request: HttpRequest? = null

    try {
        val apiService = ApiClientHolder.getApiService()
        call = apiService.postForm(RequestUtils.encode(foods))
        request = call.request()

        // Requests without a ParcelableRecord2 tag still run; every record write below goes
        // through ?. and does nothing in that case.
        val record = request?.tag(ParcelableRecord2::class.java)
        record?.active = isRoomAudioActivity

        // 同步执行 HTTP 请求
        val response = call.execute()

        // 提取解析逻辑：将 response -> ApiResult<T>
        val parsed: ApiResult<T> = if (!response.isSuccessful) {
            // A non-2xx reply, such as 503, becomes ApiError(503) with the join-room service text;
            // level is not set in this branch, so the later toast fires only because isSuccessful
            // is false.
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
                ApiSuccess(response.body() as T)

                else -> {
                    // use closes the body once the object is parsed, including when reading
                    // throws.
                    response.body().use { body ->
                        val reader = GsonUtils.get().newJsonReader(body?.charStream())
                        var code = -1
                        var msg = ""
                        var data: Any? = null

                        // The top-level value must be a JSON object; an array or bare value makes
                        // beginObject throw, which the catch turns into ApiError(-1). Fields other
                        // than the two decoded names are skipped.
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

                        // Example: an envelope with count 0 plus a data field gives
                        // ApiSuccess(data), while count 5 gives ApiError(5, name) and stores name
                        // in source.
                        record?.level = code
                        if (code != 0) {
                            record?.source = msg
                            ApiError(code, msg)
                        } else if (data == null) {
                            ApiSuccess(T::class.java.newInstance())
                        } else {
                            ApiSuccess(data as T)
                        }
                    }

                }
            }

        }

        record?.weight = SystemClock.elapsedRealtime() - (record?.startTime ?: 0L)
        RequestRecordStore.recordEvent(record)

        val kVal = record?.level
        // String and ResponseBody replies never set miss, so for them only an HTTP failure shows a
        // toast. On HTTP success the text is record.msg, which is set only when code != 0.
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
        // A throw before call.request() returned leaves request null, so no record and no toast
        // follow; the log entry and ApiError(-1) still do.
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
