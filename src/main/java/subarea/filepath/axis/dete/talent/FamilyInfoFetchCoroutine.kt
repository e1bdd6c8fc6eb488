/*
 * Runs one blocking HTTP query through the Retrofit client and turns the reply into a
 * Result<GiftRecord>, filling in the ParcelableRecord2 that rides on the request as a tag. The
 * call uses execute(), so it blocks the calling thread; FamilyInfoFetcher moves it onto
 * Dispatchers.IO. Once a result is chosen, the elapsed time is written to the record, the record
 * goes to RequestRecordStore, and HTTP failures or a level of 34567 post a JoinRoomResultReporter
 * to the main thread. Any thrown exception yields Error(-1, no-net text), plus a
 * NoNetResultReporter post when the request carried a record.
 */
package subarea.filepath.axis.dete.talent

import android.os.SystemClock
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.Result.Error
import unnamed.GiftRecord
import unnamed.GsonUtils
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord
import unnamed.ParcelableRecord2
import unnamed.RequestUtils
import unnamed.ResourceStrings
import okhttp3.ResponseBody
import unnamed.Result
import unnamed.RetrofitHolder
import unnamed.RequestRecordStore
import unnamed.StringDecoder
import unnamed.Result.Success

class FamilyInfoFetchCoroutine(val active: Boolean, val params: Map<String, Any?>) {
    suspend fun fetch(): Result<GiftRecord> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The record sits in an ObjectRef so the same holder can be handed to
        // JoinRoomResultReporter, which reads it later on the main thread.
        val recordRef = ObjectRef<ParcelableRecord2?>()
        // Declared outside the try so the catch block can still look up the tag if execute or
        // parsing throws.
        var request: HttpRequest? = null
        try {
            val call = RetrofitHolder.client().queryInfo(RequestUtils.buildParams(params))
            request = call.request()
            // If the request carries no ParcelableRecord2 tag, element stays null and every later
            // record update is skipped.
            recordRef.let { it.element = request?.tag(ParcelableRecord2::class.java) }
            recordRef.element?.let { it.active = active }
            val response = call.execute()
            val result: Result<GiftRecord>
            if (!response.isSuccessful) {
                // HttpException supplies the status code and message of the non-2xx reply; the
                // returned Error keeps that code but shows a fixed string.
                val e = HttpException(response)
                recordRef.element?.let { it.kind = e.code() }
                recordRef.element?.let { it.label = e.message() }
                result = Error(
                    e.code(),
                    ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                )
            } else {
                recordRef.element?.let { it.kind = response.code() }
                var code = -1
                var message = ""
                // Picks how to read the body from GiftRecord's type: as a raw String, as the raw
                // ResponseBody, or otherwise as a JSON envelope.
                val isAssignable = String::class.java.isAssignableFrom(GiftRecord::class.java)
                if (isAssignable) {
                    val body = response.body()
                    // A missing body becomes an empty string, not null.
                    message = body?.string() ?: ""
                    result = Success(message as GiftRecord)
                } else if (ResponseBody::class.java.isAssignableFrom(GiftRecord::class.java)) {
                    result = Success((response.body()
                        ?: throw NullPointerException("null cannot be cast to non-null type subarea.filepath.axis.lianghao.CalendarEventPopConfigurationInfo")) as GiftRecord)
                } else {
                    // Reads the response envelope field by field: a status part and a data part
                    response.body().use { responseBody ->
                        val reader = GsonUtils.getGson().newJsonReader(responseBody?.charStream())
                        // The body must be a top-level JSON object; any other shape throws and
                        // ends in the catch as Error(-1).
                        reader.beginObject()
                        var data: GiftRecord? = null
                        // Unknown keys are skipped with skipValue so extra fields do not break
                        // parsing; a repeated key overwrites the earlier value.
                        while (reader.hasNext()) {
                            val name = reader.nextName()
                            if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                // The status part is read as a ParcelableRecord, whose count
                                // becomes code and whose name becomes message.
                                GsonUtils.getGson().getAdapter(ParcelableRecord::class.java)
                                    .read(reader)?.let { it ->
                                        code = it.count
                                        message = it.name
                                    }
                            } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                // LxTypeToken makes Gson resolve the adapter for GiftRecord
                                // itself.
                                data = GsonUtils.getGson().getAdapter(LxTypeToken())
                                    .read(reader)
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                        // If the status part is absent, code stays -1 and the call ends as
                        // Error(-1, "").
                        recordRef.element?.let { it.level = code }
                        val parsed = data
                        // Any nonzero code is an Error even when data is present; code 0 with null
                        // or missing data gives a GiftRecord built by its no-arg constructor.
                        if (code != 0) {
                            recordRef.element?.let { it.source = message }
                            result = Error(code, message)
                        } else if (parsed == null) {
                            result = Success(GiftRecord::class.java.newInstance())
                        } else {
                            result = Success(parsed)
                        }
                    }
                }
            }
            // Duration against elapsedRealtime, e.g. timestamp 1000 and now 1250 gives weight 250;
            // the timestamp must come from the same clock.
            recordRef.element?.let { it ->
                it.weight = SystemClock.elapsedRealtime() - (recordRef.element?.timestamp ?: 0L)
            }
            // Records the event even on the error paths above; the record passed may be null.
            RequestRecordStore.recordEvent(recordRef.element)
            val record = recordRef.element
            // On a successful HTTP reply the toast shows record.source, which is only set when the
            // envelope code was nonzero.
            if ((record?.level == 34567) || !response.isSuccessful) {
                MainThreadPoster.post(JoinRoomResultReporter(response, recordRef))
            }
            return result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // Reads the tag straight from the request, since the failure may have come before or
            // after it was copied into recordRef.
            val failedRecord = request?.tag(ParcelableRecord2::class.java)
            return if (failedRecord != null) {
                failedRecord.label = e.message
                // Level -1 matches the code of the Error returned below.
                failedRecord.level = -1
                failedRecord.weight = SystemClock.elapsedRealtime() - failedRecord.timestamp
                RequestRecordStore.recordEvent(failedRecord)
                MainThreadPoster.post(NoNetResultReporter(failedRecord))
                Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            } else {
                // Same result as the tagged case, only without recording or a toast.
                Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    }
}
