/*
 * Posts the encoded params through ApiClientHolder's API and turns the HTTP response into an
 * ApiResult. The ParcelableRecord2 tagged on the OkHttp request acts as a shared log entry. The
 * worker writes status fields into it, stores it in RequestRecordStore, and passes it by ObjectRef
 * to SloganResultToast, which reads it later on the main thread. Failures of any kind end as
 * ApiError instead of escaping to the caller.
 */
package subarea.filepath.axis.dete.talent

import android.os.SystemClock
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.GsonUtils
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.RequestUtils
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import okhttp3.ResponseBody
import unnamed.StringDecoder

/**
 * Runs the POST synchronously and maps it to an ApiResult. It fills the ParcelableRecord2 tagged on
 * the request with status and timing. It blocks, so call it off the main thread.
 */
class SloganPostWorker(
    private val active: Boolean,
    private val params: Map<String, Any>
) {
    suspend fun run(): ApiResult<*> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The request is kept outside the try so the catch block can still find its tagged record.
        var r: HttpRequest? = null
        // An ObjectRef is used so the posted toast reads the same slot the worker fills.
        val holder = ObjectRef<ParcelableRecord2?>()
        return try {
            val call = ApiClientHolder.getApi().post(RequestUtils.encode(params))
            r = call.request()
            // The request may carry no ParcelableRecord2 tag, so every record write below uses a
            // null-safe call.
            holder.element = r?.tag(ParcelableRecord2::class.java)
            holder.element?.active = active

            val response: Response<ResponseBody> = call.execute()
            val result: ApiResult<*> = if (!response.isSuccessful) {
                // Example: an HTTP 500 sets kind to 500 and label to the HTTP message, and returns
                // ApiError(500, join-room error). In this branch level is left unset.
                val error = HttpException(response)
                holder.element?.kind = error.code()
                holder.element?.label = error.message()
                ApiError<Nothing>(error.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                holder.element?.kind = response.code()
                if (String::class.java.isAssignableFrom(Boolean::class.javaObjectType)) {
                    ApiSuccess((response.body()?.string() ?: "") as Boolean)
                } else if (ResponseBody::class.java.isAssignableFrom(Boolean::class.javaObjectType)) {
                    ApiSuccess(response.body() as Boolean)

                } else {
                    val closeable = response.body()
                    var code = -1
                    var message: String? = ""
                    var data: kotlin.Any? = null
                    val parsed: ApiResult<*> = try {
                        // The body is read as one JSON object. One decoded key is read as an
                        // ApiEnvelope that supplies code and message, a second is read as a
                        // Boolean, and any other key is skipped.
                        val reader = GsonUtils.getGson().newJsonReader(closeable?.charStream())
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val key = reader.nextName()
                            if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val envelope = GsonUtils.getGson().getAdapter(ApiEnvelope::class.java).read(reader)
                                // If the envelope key is missing or null, code stays -1 and
                                // message stays empty, so the result is ApiError(-1, "").
                                if (envelope != null) {
                                    code = envelope.count
                                    message = envelope.name
                                }
                            } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                data = GsonUtils.getGson().getAdapter(SloganBooleanTypeToken()).read(reader)
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                        holder.element?.level = code
                        // Outcomes: a code of 3 gives ApiError(3, message) and copies the message
                        // into source; a code of 0 with data true gives ApiSuccess(true); a code
                        // of 0 with no data gives ApiSuccess(false).
                        if (code != 0) {
                            holder.element?.source = message
                            ApiError<Nothing>(code, message)
                        } else if (data == null) {
                            ApiSuccess(false)
                        } else
                            ApiSuccess(data)
                    } catch (e: Throwable) {
                        // On a parse failure the body is closed, then the exception is rethrown to
                        // the outer catch.
                        closeable?.close()
                        throw e
                    }
                    // On success the body is closed here, after the result is built but before it
                    // is returned.
                    closeable?.close()
                    parsed
                }
            }

            holder.element?.let {
                // Weight is the elapsed time in milliseconds since the record's timestamp,
                // measured on the elapsedRealtime clock.
                val end = SystemClock.elapsedRealtime()
                it.weight = end - it.timestamp
            }
            RequestRecordStore.recordEvent(holder.element)

            // Example: an envelope code of 34567 sets both level and source, so the toast runs and
            // shows that message. Any HTTP failure also posts the toast, which then shows the
            // join-room error.
            if (holder.element?.level == 34567 || !response.isSuccessful)
                MainThreadPoster.post(SloganResultToast(response, holder))
            result
        } catch (e: Throwable) {
            // This catch also receives parse errors rethrown from the inner block, so malformed
            // JSON ends here as ApiError(-1).
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            val record = r?.tag(ParcelableRecord2::class.java)
            // When the throw came before call.request(), r is null, so nothing is recorded and no
            // toast is posted, but the ApiError is still returned.
            record?.let {
                val end = SystemClock.elapsedRealtime()
                it.label = e.message
                it.level = -1
                it.weight = end - it.timestamp
                RequestRecordStore.recordEvent(it)
                MainThreadPoster.post(NoNetToast(it))
            }
            ApiError<Nothing>(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
