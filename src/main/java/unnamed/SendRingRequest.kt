/*
 * Sends the ring form POST synchronously through the shared Retrofit service and converts the
 * reply into an ApiResult. The params are always passed through RequestUtils.encodeParams. Along
 * the way it fills in the ParcelableRecord2 tagged on the OkHttp request: the active flag, HTTP
 * code, label, server error code and message, and elapsed time. The record then goes to
 * RequestRecordStore, and ResultToastRunnable or NoNetToastRunnable is posted for the user.
 * call.execute blocks, so callers run this off the main thread.
 */
package unnamed

import android.os.SystemClock
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef

class SendRingRequest(
    private val active: Boolean,
    private val params: Map<String, Any>
) {

    suspend fun request(): ApiResult<*> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        var httpRequest: Request? = null
        // ObjectRef shares one record slot between request, parseBody and ResultToastRunnable,
        // which reads source later on the main thread.
        val recordRef = ObjectRef<ParcelableRecord2?>()
        return try {
            val call = RetrofitHolder.apiService().postForm(RequestUtils.encodeParams(params))
            httpRequest = call.request()
            // Without a record tag, all record updates, timing and toasts are skipped, but the
            // result is still returned.
            recordRef.element = httpRequest?.tag(ParcelableRecord2::class.java)
            recordRef.element?.active = active
            val response = call.execute()
            val retResult: ApiResult<*>
            // For non-2xx responses the record keeps the HTTP code and message, while the caller
            // gets a generic service error string.
            if (!response.isSuccessful) {
                val exception = HttpException(response)
                recordRef.element?.kind = exception.code()
                recordRef.element?.label = exception.message()
                val msg = ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                retResult = ApiError<Any>(exception.code(), msg)
            } else {
                recordRef.element?.kind = response.code()
                retResult = parseBody(response, recordRef)
            }
            recordRef.element?.let {
                // weight is milliseconds since the record's timestamp; for example, timestamp 2000
                // and now 2600 give 600.
                it.weight = SystemClock.elapsedRealtime() - it.timestamp
            }
            RequestRecordStore.recordEvent(recordRef.element)
            // level is written only by parseBody, so this match happens only after a 2xx reply
            // carrying that server code, and the toast then shows its message.
            if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(ResultToastRunnable(response, recordRef))
            }
            retResult
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            httpRequest?.tag(ParcelableRecord2::class.java)?.let {
                it.label = e.message
                it.level = -1
                it.weight = SystemClock.elapsedRealtime() - it.timestamp
                RequestRecordStore.recordEvent(it)
                MainThreadPoster.post(NoNetToastRunnable(it))
            }
            ApiError<Any>(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Streams the JSON object: one key's value becomes the error code and message via
     * ParcelableRecord, another key's value becomes untyped data, and other keys are skipped.
     * errCode starts at -1, so a reply without the error object is an ApiError(-1, ""). Only code
     * 0 succeeds, with ApiSuccess(Any()) when data is absent.
     */
    private fun parseBody(response: Response<ResponseBody>, recordRef: ObjectRef<ParcelableRecord2?>): ApiResult<*> {
        if (String::class.java.isAssignableFrom(Any::class.java)) {
            val string = response.body()?.string() ?: ""
            return ApiSuccess(string)
        }
        if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
            return ApiSuccess(response.body() as Any)
        }
        // use closes the body once parsing finishes or throws.
        return response.body().use {
            val reader = GsonUtils.getGson().newJsonReader(it?.charStream())
            reader.beginObject()
            var data: Any? = null
            var errCode = -1
            var errMessage = ""
            while (reader.hasNext()) {
                val key = reader.nextName()
                if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                    val record = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                    if (record != null) {
                        errCode = record.count
                        errMessage = record.name
                    }
                } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                    val adapter = GsonUtils.getGson().getAdapter(ObjectTypeToken())
                    data = adapter.read(reader)
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            if (recordRef.element != null) {
                recordRef.element?.level = errCode
            }
            if (errCode != 0) {
                if (recordRef.element != null) {
                    recordRef.element?.source = errMessage
                }
                ApiError(errCode, errMessage)
            } else if (data == null) {
                ApiSuccess(Any())
            } else {
                ApiSuccess(data)
            }
        }
    }
}
