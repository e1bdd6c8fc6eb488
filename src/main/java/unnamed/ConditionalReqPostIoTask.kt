/*
 * Sends a form post through the shared Retrofit service and blocks on execute, so it must run off
 * the main thread, as its IO dispatcher wrapper arranges. The ParcelableRecord2 tagged on the
 * request is filled with the active flag, HTTP code, error fields and elapsed time, then handed to
 * RequestRecordStore. A successful body is streamed as a JSON object whose error field picks
 * Result.Error or Result.Success, and toasts are posted to the main thread for failures.
 */
package unnamed

import android.os.SystemClock
import kotlin.jvm.internal.Ref
import okhttp3.Request
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

suspend fun conditionalReqPostIoTask(
    active: Boolean,
    optional: Boolean,
    body: Map<String, Any?>,
): Result<Any> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    var responseRequest: Request? = null
    // Held in a Ref so the toast task posted later reads the same record this call fills in.
    val record = Ref.ObjectRef<ParcelableRecord2?>()
    try {
        // the parameters are encoded only when requested
        val response = RetrofitHolder.service.postForm(if (optional) RequestUtils.encodeParams(body) else body)
        responseRequest = response.request()
        record.element = responseRequest?.tag(ParcelableRecord2::class.java)
        record.element?.active = active
        val request = response.execute()
        // A non-2xx response skips body parsing; the record keeps the HTTP code and message, and
        // the caller gets the service-error text.
        val result: Result<Any> = if (!request.isSuccessful) {
            val exception = HttpException(request)
            record.element?.kind = exception.code()
            record.element?.label = exception.message()
            Result.Error(exception.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
        } else {
            record.element?.kind = request.code()
            request.body().use { reader ->
                var errorCount = -1
                var errorName = ""
                var responseElt: Any? = null
                val jsonReader = GsonUtils.getGson().newJsonReader(reader?.charStream())
                // Fields may come in any order and unknown ones are skipped; use closes the body
                // even when parsing throws, which then lands in the catch below.
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val name = jsonReader.nextName()
                    if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                        val errorRecord = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(jsonReader)
                        if (errorRecord != null) {
                            errorCount = errorRecord.count
                            errorName = errorRecord.name
                        }
                    } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                        responseElt = GsonUtils.getGson().getAdapter(ConditionalObjectTypeToken()).read(jsonReader)
                    } else {
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                record.element?.level = errorCount
                if (errorCount != 0) {
                    record.element?.source = errorName
                    Result.Error(errorCount, errorName)
                } else {
                    if (responseElt == null) {
                        // A zero count with no payload still succeeds, with a bare Object as
                        // placeholder.
                        Result.Success(Object())
                    } else {
                        Result.Success(responseElt)
                    }
                }
            }
        }
        val record2 = record.element
        if (null != record2) {
            // Weight is the time since the tag's timestamp, e.g. timestamp 1000 and now 1250 give
            // 250.
            record2.weight = SystemClock.elapsedRealtime() - record2.timestamp
        }
        RequestRecordStore.recordEvent(record.element)
        // show a toast for HTTP failures and for response code 34567
        if (record.element?.level == 34567 || !request.isSuccessful) {
            MainThreadPoster.post(ConditionalShowResultTask(request, record))
        }
        return result
    } catch(e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // The tag is read again from the request because the failure may come before record is
        // assigned; if postForm itself threw, responseRequest is null and nothing is recorded or
        // toasted.
        val record2 = responseRequest?.tag(ParcelableRecord2::class.java)
        if (null != record2) {
            record2.label = e.message
            record2.level = -1
            record2.weight = SystemClock.elapsedRealtime() - record2.timestamp
            RequestRecordStore.recordEvent(record2)
            MainThreadPoster.post(ConditionalShowNoNetTask(record2))
        }
        return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
