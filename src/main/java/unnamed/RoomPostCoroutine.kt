/*
 * Posts encoded form params through the service from ApiClientHolder on the IO dispatcher and maps
 * the reply to an ApiResult, recording the outcome in the ParcelableRecord2 tagged on the request.
 * A non-2xx reply becomes ApiError with the HTTP code; a 2xx reply is streamed as a JSON envelope
 * whose status count decides between ApiSuccess with the payload and ApiError with the count and
 * message. The finished record goes to RequestRecordStore, and ResponseToastRunnable or
 * NoNetToastRunnable is posted to the main thread for user feedback. Thrown failures give
 * ApiError(-1) with the no-network text, while cancellation propagates.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ResourceStrings.getString
import unnamed.ApiClientHolder.service
import unnamed.GsonUtils.gson
import unnamed.RequestUtils.encode
import unnamed.ToastUtils2.show

internal object RoomPostCoroutine {
    /**
     * Outcomes: HTTP error gives ApiError(httpCode); an envelope count other than 0 gives
     * ApiError(count, name); count 0 gives ApiSuccess(payload); a thrown failure gives
     * ApiError(-1).
     */
    suspend inline fun post(active: Boolean, params: Map<String, Any?>): ApiResult<Any> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // The Ref wrapper lets ResponseToastRunnable share this record slot and read it
                // after the IO work is done.
                val record = Ref.ObjectRef<ParcelableRecord2?>()
                // Kept outside the try so the catch can look up the request's tagged record after
                // a failure.
                var request: Request? = null
                try {
                    val call = service().postForm(encode(params))
                    request = call.request()
                    // Without a ParcelableRecord2 tag on the request, record.element is null and
                    // all record bookkeeping below is skipped.
                    record.element = request?.tag(ParcelableRecord2::class.java)
                    record.element?.active = active
                    val response = call.execute()
                    val apiResult: ApiResult<Any> = if (!response.isSuccessful) {
                        // Used only to extract code() and message() for the record, not thrown.
                        val e = HttpException(response)
                        record.element?.let { it.kind = e.code() }
                        record.element?.let { it.label = e.message() }
                        ApiResult.ApiError(e.code(), getString(R.string.mihaa_join_room_service_net_error))
                    } else {
                        // kind keeps the HTTP status code of a successful reply, e.g. 200.
                        record.element?.let { it.kind = response.code() }
                        var resultBody: Any? = null
                        if (String::class.java.isAssignableFrom(Any::class.java)) {
                            ApiResult.ApiSuccess(response.body()?.string() ?: "")
                        } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                            ApiResult.ApiSuccess(response.body() as Any)
                        } else {
                            // The defaults -1 and "" survive when the envelope has no status
                            // field, producing ApiError(-1, "").
                            var level = -1
                            var model: String? = ""
                            // The body is closed by use after reading, even if parsing throws.
                            response.body().use { responseBody ->
                                val reader = gson.newJsonReader(responseBody?.charStream())
                                reader.beginObject()
                                while (reader.hasNext()) {
                                    val name = reader.nextName()
                                    // The status field supplies count, stored as level, and name,
                                    // stored as the error message.
                                    if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                        gson.getAdapter(ParcelableRecord::class.java).read(reader)
                                            ?.let {
                                                level = it.count
                                                model = it.name
                                            }
                                    } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                        // The payload is decoded without a target type into Gson's
                                        // generic maps, lists and primitives.
                                        resultBody = gson.getAdapter(object :
                                            TypeToken<Any?>() {}).read(reader)
                                    } else {
                                        // Fields other than status and payload are skipped.
                                        reader.skipValue()
                                    }
                                }
                                reader.endObject()
                            }
                            record.element?.let { it.level = level }
                            // Only count 0 counts as success; e.g. count 5 with name "full" yields
                            // ApiError(5, "full") and record.source = "full".
                            if (level != 0) {
                                record.element?.let { it.source = model }
                                ApiResult.ApiError(level, model)
                            } else {
                                // Falls back to a new plain Object when the payload is missing or
                                // JSON null.
                                ApiResult.ApiSuccess(resultBody ?: Any::class.java.newInstance())
                            }
                        }
                    }
                    // Duration since the record's timestamp, e.g. now 900 and timestamp 600 give
                    // weight 300.
                    record.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
                    RequestRecordStore.recordEvent(record.element)
                    if (record.element?.level == 34567 || !response.isSuccessful) {
                        // Posted for every non-2xx reply and for envelope level 34567; on the main
                        // thread it decides which text to show.
                        MainThreadPoster.post(ResponseToastRunnable(response, record))
                    }
                    return@withContext apiResult
                } catch (e: Throwable) {
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                        e)
                    // request is null when encode or postForm threw, so nothing is recorded or
                    // posted in that case.
                    request?.tag(ParcelableRecord2::class.java)?.let {
                        it.label = e.message
                        // -1 marks a thrown failure, matching the ApiError(-1) returned below.
                        it.level = -1
                        it.weight = SystemClock.elapsedRealtime() - it.timestamp
                        RequestRecordStore.recordEvent(it)
                        MainThreadPoster.post(NoNetToastRunnable(it))
                    }
                }
                // Returned when the inner catch swallowed an exception, since the normal path
                // returns from inside the try.
                ApiResult.ApiError(-1, getString(R.string.mihaa_no_net))
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps structured cancellation working for the caller.
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                e)
            // Same no-network result for failures outside the inner try.
            ApiResult.ApiError(-1, getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Chooses the envelope message from record.source when the HTTP call succeeded, else the
     * generic service error string.
     */
    class ResponseToastRunnable(private val response: Response<*>,
        private val record: Ref.ObjectRef<ParcelableRecord2?>) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) record.element?.source else getString(R.string.mihaa_join_room_service_net_error))
        }
    }

    /**
     * Shows the no-network message after a thrown failure during the call.
     */
    class NoNetToastRunnable(record: ParcelableRecord2) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            show(SnsCapaAlbumExport.getInstance(), getString(R.string.mihaa_no_net))
        }
    }
}
