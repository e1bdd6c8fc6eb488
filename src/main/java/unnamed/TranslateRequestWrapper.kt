/*
 * Posts a form request and turns the reply into an ApiResult<Boolean>. translateRequest moves the
 * work onto Dispatchers.IO. sendSingle executes the call synchronously and fills the
 * ParcelableRecord2 tagged on the OkHttp request with HTTP code, message, level and elapsed time.
 * parseTranslation streams the JSON body into that same record through a shared ObjectRef. The
 * record then goes to RequestRecordStore and may trigger a main-thread toast. Failures come back
 * as ApiError values rather than exceptions, except cancellation.
 */
package unnamed

import okhttp3.Request
import okhttp3.ResponseBody
import android.os.SystemClock
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * fire is written into the tagged record's active flag, and pressed chooses
 * RequestUtils.encodeParams over the raw params.
 */
suspend fun translateRequest(
    fire: Boolean,
    pressed: Boolean,
    params: Map<String, Any>
): ApiResult<Boolean> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        withContext(Dispatchers.IO) {
            sendSingle(fire, pressed, params)
        }
    } catch (exception: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of being turned into a
        // no-network error by the Throwable catch below.
        throw exception
    } catch (exception: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), exception)
        ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

private suspend fun sendSingle(
    fire: Boolean,
    pressed: Boolean,
    params: Map<String, Any>
): ApiResult<Boolean> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    var call: Call<ResponseBody?>? = null
    // Declared outside try so the catch block can still reach the request tag when execute or
    // parsing throws.
    var httpRequest: Request? = null
    // ObjectRef lets parseTranslation write level and source into the same record that is later
    // stored and toasted.
    val ref = ObjectRef<ParcelableRecord2?>()
    val request: ApiResult<Boolean>
    try {
        val send = if (pressed) RequestUtils.encodeParams(params) else params
        call = ApiClientHolder.getService().postForm(send)
        httpRequest = call!!.request()
        // With no ParcelableRecord2 tag, ref.element stays null and every record update below is
        // skipped.
        ref.element = httpRequest?.tag(ParcelableRecord2::class.java)
        ref.element?.let { it.active = fire }
        // execute blocks the calling thread, which translateRequest keeps off the caller by
        // running this on Dispatchers.IO.
        val response = call.execute()
        if (!response.isSuccessful) {
            // Built only to read the code and message from the response; it is never thrown.
            val exception = HttpException(response)
            ref.element?.let {
                it.kind = exception.code()
                it.label = exception.message()
            }
            request = ApiResult.ApiError(exception.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
        } else {
            // On an HTTP success the body's own code, read in parseTranslation, decides whether
            // the result is an error.
            ref.element?.kind = response.code()
            request = parseTranslation(response.body(), ref)
        }
        // weight is the milliseconds since the record's timestamp, e.g. timestamp 1000 and now
        // 1350 gives 350.
        ref.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
        RequestRecordStore.recordEvent(ref.element)
        // A toast is posted for body code 34567 or any HTTP failure; other non-zero body codes
        // return an error without a toast.
        if (ref.element?.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post(ServiceErrorToast2(response, ref))
        }
        return request
    } catch (exception: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), exception)
        // Uses httpRequest rather than ref, so a failure before request() is assigned, such as in
        // postForm, records nothing and shows no toast.
        httpRequest?.tag(ParcelableRecord2::class.java)?.let {
            it.label = exception.message
            it.level = -1
            it.weight = SystemClock.elapsedRealtime() - it.timestamp
            RequestRecordStore.recordEvent(it)
            MainThreadPoster.post(Runnable {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                val application = SnsCapaAlbumExport.getInstance()
                ToastUtils2.show(application, ResourceUtils.getString(R.string.mihaa_no_net))
            })
        }
        // Returned whether or not a record was found, matching the error translateRequest builds
        // from its own catch.
        return ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

/**
 * 解析响应体中的状态码、消息与数据，并记录到请求记录
 */
private fun parseTranslation(
    body: ResponseBody?,
    ref: ObjectRef<ParcelableRecord2?>
): ApiResult<Boolean> {
    var reader: JsonReader? = null
    try {
        reader = GsonUtils.getGson().newJsonReader(body?.charStream())
        reader.beginObject()
        var code = -1
        var message = ""
        // With these defaults, a body lacking the status object yields code -1 and an empty
        // message, which counts as an error.
        var payload: Boolean? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                    val model = GsonUtils.getGson()
                        .getAdapter(ParcelableRecord::class.java)
                        .read(reader)
                    model?.let {
                        // The status object is read as ParcelableRecord: its count becomes the
                        // code and its name the message.
                        code = it.count
                        message = it.name
                    }
                }
                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                    payload = GsonUtils.getGson().getAdapter(BooleanTypeToken2()).read(reader)
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        ref.element?.let { it.level = code }
        // Any code other than 0, including the -1 default, is an error, and its message is copied
        // to the record's source.
        if (code != 0) {
            ref.element?.let { it.source = message }
            return ApiResult.ApiError(code, message)
        }
        // A missing or null data field still counts as success, reported as false.
        return if (payload == null) {
            ApiResult.ApiSuccess(false)
        } else {
            ApiResult.ApiSuccess(payload)
        }
    } finally {
        // Runs even when parsing throws; that exception then reaches sendSingle's catch.
        body?.close()
    }
}
