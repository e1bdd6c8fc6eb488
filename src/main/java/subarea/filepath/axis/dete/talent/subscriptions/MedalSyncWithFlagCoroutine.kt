/*
 * Sends queryInfo like the plain sync request, but the encode flag decides whether the parameter
 * map is passed through RequestUtils.encode or sent as it is. The call runs synchronously. A
 * ParcelableRecord2 tagged on the request gathers the code, status, message and duration, and
 * RequestRecordStore then receives it. Main-thread toasts go through ShowSyncResultTask or
 * ShowNoNetTask. Every thrown error becomes Error(-1) with the no-network message.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.GsonUtils
import unnamed.HistoryRecord
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord
import unnamed.ParcelableRecord2
import unnamed.RequestUtils
import unnamed.Result
import unnamed.ResourceStrings
import okhttp3.ResponseBody
import unnamed.RetrofitHolder
import unnamed.RequestRecordStore
import unnamed.StringDecoder

suspend fun medalSyncWithFlagCoroutine(
    active: Boolean,
    encode: Boolean,
    param: MutableMap<String, Any?>
): Result<HistoryRecord> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    // Kept outside the try block so the catch can look up the request's tag; it is null when the
    // call could not be created.
    var request: HttpRequest? = null
    try {
        val call = RetrofitHolder.getService()
            .queryInfo(if (encode) RequestUtils.encode(param) else param)
        request = call.request()
        // Wrapping the record lets the posted task read it when it runs on the main thread.
        val recordRef = ObjectRef<ParcelableRecord2?>()
        val record = request?.tag(ParcelableRecord2::class.java)
        recordRef.element = record
        record?.active = active
        // Synchronous execute; an IO failure throws and is handled by the catch.
        val response = call.execute()
        val result: Result<HistoryRecord> = if (response.isSuccessful) {
            record?.kind = response.code()
            // Checks HistoryRecord's class to choose text, the raw body, or the manual JSON read
            // below.
            when {
                String::class.java.isAssignableFrom(HistoryRecord::class.java) -> {
                    Result.Success(
                        response.body()?.string().orEmpty() as HistoryRecord
                    )
                }
                ResponseBody::class.java.isAssignableFrom(HistoryRecord::class.java) -> {
                    Result.Success(response.body() as HistoryRecord)
                }
                else -> {
                    // 手动解析响应：状态记录与数据，其余字段跳过
                    response.body().use { body ->
                        val reader = GsonUtils.gson.newJsonReader(body?.charStream())
                        // If the body has no status object this remains -1, which produces
                        // Error(-1) with an empty source.
                        var count = -1
                        var source = ""
                        var realData: HistoryRecord? = null
                        // The body must be a JSON object; keys other than the status and data
                        // fields are skipped.
                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(reader)?.also {
                                        count = it.count
                                        source = it.name
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    realData = GsonUtils.gson.getAdapter(FlagConfigTypeToken())
                                        .read(reader)
                                }
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        record?.level = count
                        // Any non-zero status becomes an error with that count and source; a count
                        // of 3 yields Error(3, source). Status 0 without data returns a freshly
                        // constructed HistoryRecord.
                        if (count != 0) {
                            record?.source = source
                            Result.Error(count, source)
                        } else if (realData == null) {
                            Result.Success(HistoryRecord::class.java.newInstance())
                        } else {
                            Result.Success(realData)
                        }
                    }
                }
            }
        } else {
            // On an HTTP failure the record keeps the code and message, while the returned error
            // carries a fixed resource string.
            val httpException = HttpException(response)
            record?.kind = httpException.code()
            record?.label = httpException.message()
            Result.Error(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
        }
        // Duration measured from the record's timestamp; for example 500 read at 900 gives 400 ms.
        record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
        RequestRecordStore.recordEvent(record)
        // Posts the toast for a status of 34567 or for any unsuccessful HTTP response.
        if (record?.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post(
                ShowSyncResultTask(response, recordRef)
            )
        }
        return result
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // The failure is stored and toasted only when the request carries a ParcelableRecord2 tag.
        request?.tag(ParcelableRecord2::class.java)?.let { failed ->
            failed.label = e.message
            failed.level = -1
            failed.weight = SystemClock.elapsedRealtime() - failed.timestamp
            RequestRecordStore.recordEvent(failed)
            MainThreadPoster.post(ShowNoNetTask(failed))
        }
        return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
