/*
 * Sends the give-away form POST synchronously through the shared Retrofit service and converts the
 * reply into an ApiResult. Along the way it fills in the ParcelableRecord2 tagged on the OkHttp
 * request: the active flag, HTTP code, label, server error code and message, and elapsed time.
 * That record is then handed to RequestRecordStore. Error tasks are posted to the main thread for
 * HTTP failures, for one specific server error code, and for thrown exceptions. call.execute
 * blocks, so callers run this off the main thread.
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

class GiveAwayRequest(
    private val active: Boolean,
    private val encode: Boolean,
    private val params: Map<String, Any>
) {

    suspend fun request(): ApiResult<*> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        var httpRequest: Request? = null
        // ObjectRef lets parseBody write level and source into the same record that request later
        // times, stores and passes to the error task.
        val recordRef = ObjectRef<ParcelableRecord2?>()
        return try {
            val service = RetrofitHolder.apiService()
            val call = service.postForm(if (encode) RequestUtils.encodeParams(params) else params)
            httpRequest = call.request()
            // If the request carries no record tag, every record update below is skipped, but the
            // result is still returned.
            recordRef.element = httpRequest?.tag(ParcelableRecord2::class.java)
            recordRef.element?.active = active
            val response = call.execute()
            val retResult: ApiResult<*>
            // Non-2xx responses store the HTTP code and message in the record, but the user sees a
            // generic service error string rather than server text.
            if (!response.isSuccessful) {
                val exception = HttpException(response)
                recordRef.element?.kind = exception.code()
                recordRef.element?.label = exception.message()
                val msg = ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                retResult = ApiError<Nothing>(exception.code(), msg)
            } else {
                recordRef.element?.kind = response.code()
                retResult = parseBody(response, recordRef)
            }
            recordRef.element?.let {
                // weight is the elapsed milliseconds since the record's timestamp; for example,
                // timestamp 1000 and now 1350 give 350.
                it.weight = SystemClock.elapsedRealtime() - it.timestamp
            }
            RequestRecordStore.recordEvent(recordRef.element)
            // level is set only by parseBody, so it can match here only after a 2xx response whose
            // body carried that error code.
            if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(AltShowServiceErrorTask(response, recordRef))
            }
            retResult
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            httpRequest?.tag(ParcelableRecord2::class.java)?.let {
                it.label = e.message
                it.level = -1
                it.weight = SystemClock.elapsedRealtime() - it.timestamp
                RequestRecordStore.recordEvent(it)
                MainThreadPoster.post(AltShowNoNetTask(it))
            }
            ApiError<Nothing>(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Streams the JSON object and handles two keys. One key's value is read as a ParcelableRecord
     * whose count and name become the error code and message. The other key's value is read as
     * untyped data, and all other keys are skipped. errCode starts at -1, so a body without the
     * error object gives ApiError(-1, ""). Only errCode 0 is success, and missing data becomes
     * ApiSuccess(Any()).
     */
    private fun parseBody(response: Response<ResponseBody>, recordRef: ObjectRef<ParcelableRecord2?>): ApiResult<*> {
        if (String::class.java.isAssignableFrom(Any::class.java)) {
            val string = response.body()?.string() ?: ""
            return ApiSuccess(string)
        }
        if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
            return ApiSuccess(response.body() as Any)
        }
        // use closes the response body after parsing, even when reading throws.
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
                    data = GsonUtils.getGson().getAdapter(ObjectTypeToken()).read(reader)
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
