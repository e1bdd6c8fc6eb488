/*
 * Sends the invite-to-mic form POST through the shared API client and turns the reply into an
 * ApiResult. If the request carries a ParcelableRecord2 tag, that record collects the HTTP status,
 * envelope code, messages and elapsed time, and is then passed to RequestRecordStore.report. An
 * HTTP failure or level 34567 posts ShowInviteResultRunnable to the main thread. A thrown error
 * posts ShowInviteNoNetRunnable instead. execute blocks the calling thread.
 */
package unnamed

import android.os.SystemClock

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.ResponseBody

import org.nown.ciefq.R

import retrofit2.HttpException

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

suspend fun inviteJoinMicNetworkTask(active: Boolean, params: Map<String, Any?>): ApiResult<Any> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    // Declared before the try so the catch block can still reach the request's record. It stays
    // null if encoding or postForm throws, and then no record is reported.
    var httpRequest: Request? = null
    try {
        val encoded = ApiClientHolder.api().postForm(RequestUtils.encode(params))
        httpRequest = encoded.request()
        // The element is null when the request has no ParcelableRecord2 tag, so every write is
        // null-safe. The Ref is shared with the posted runnable.
        val localInfo = Ref.ObjectRef<ParcelableRecord2?>().apply {
            element = httpRequest?.tag(ParcelableRecord2::class.java)?.also {
                it.active = active
            }
        }

        val executed = encoded.execute()
        val result: ApiResult<Any>
        // For a non-2xx status, HttpException is used only to read the code and message. For
        // example, 503 gives ApiError(503, service error string).
        if (!executed.isSuccessful) {
            val httpException = HttpException(executed)
            localInfo.element?.httpCode = httpException.code()
            localInfo.element?.label = httpException.message()
            result = ApiResult.ApiError(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)!!)
        } else {
            localInfo.element?.httpCode = executed.code()
            var envelopeMessage = ""
            // The body is taken as raw text, as the raw body, or read from the JSON envelope
            if (String::class.java.isAssignableFrom(Any::class.java)) {
                result = ApiResult.ApiSuccess(executed.body()?.string() ?: "")
            } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                result = ApiResult.ApiSuccess(executed.body() as Any)
            } else {
                // Any is neither a String nor a ResponseBody type, so this envelope branch is the
                // one that runs. use closes the body after parsing.
                result = executed.body().use { responseBody ->
                    val jsonReader = GsonUtils.gson().newJsonReader(responseBody?.charStream())
                    jsonReader.beginObject()
                    // Starts at -1, so a body with no envelope key ends as ApiError(-1, "").
                    var envelopeCode = -1
                    var parsedResult: Any? = null
                    // One key is read as ApiEnvelope and another as the payload. Every other value
                    // is skipped, which keeps the reader aligned for endObject.
                    while (jsonReader.hasNext()) {
                        val nextName = jsonReader.nextName()
                        if (nextName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val envelope = GsonUtils.gson().getAdapter(ApiEnvelope::class.java).read(jsonReader)
                            if (envelope != null) {
                                envelopeCode = envelope.code
                                envelopeMessage = envelope.message
                            }
                            continue
                        }
                        if (nextName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            parsedResult = GsonUtils.gson().getAdapter(ObjectTypeToken()).read(jsonReader)
                            continue
                        }
                        jsonReader.skipValue()
                    }
                    jsonReader.endObject()
                    localInfo.element?.level = envelopeCode
                    // Only envelope code 0 is success. If the payload key is absent, the result
                    // wraps a fresh plain Object rather than null.
                    if (envelopeCode != 0) {
                        localInfo.element?.serverMessage = envelopeMessage
                        ApiResult.ApiError(envelopeCode, envelopeMessage)
                    } else if (parsedResult == null) {
                        ApiResult.ApiSuccess(Any::class.java.newInstance())
                    } else {
                        ApiResult.ApiSuccess(parsedResult)
                    }
                }
            }
        }

        // With timestamp 1000 and now 1350, the weight is 350.
        localInfo.element?.weight = SystemClock.elapsedRealtime() - (localInfo.element?.timestamp ?: 0L)
        RequestRecordStore.report(localInfo.element)
        // Level 34567 is non-zero, so serverMessage was already set above and the runnable has
        // text to show.
        if (localInfo.element?.level == 34567 || !executed.isSuccessful) {
            MainThreadPoster.post(ShowInviteResultRunnable(executed, localInfo))
        }
        return result
    } catch (t: Throwable) {
        Logger2.log(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
        if (httpRequest != null) {
            val record = httpRequest.tag(ParcelableRecord2::class.java)
            if (record != null) {
                record.label = t.message
                record.level = -1
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.report(record)
                MainThreadPoster.post(ShowInviteNoNetRunnable(record))
            }
        }
    }
    // Only the catch path reaches this line, because the try always returns.
    return ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
}
