/*
 * Sends the room request as an encoded form, turns the reply into a Result of RecordHistoryList,
 * and records timing and outcome on the ParcelableRecord2 tracker tagged onto the OkHttp request.
 * A successful HTTP reply is read as a JSON envelope whose status object decides between success
 * and error. An HTTP failure or a flagged status posts RoomGuiderSuccessRunnable to show a toast.
 * Any thrown exception is logged, recorded with level -1, and answered with
 * RoomGuiderErrorRunnable and Error(-1, no-network string).
 */
package unnamed

import android.os.SystemClock
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

suspend fun requestRoomGuider(
    active: Boolean,
    params: Map<String, Any?>
): Result<RecordHistoryList> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    // The tracker is held in a Ref so the same holder can be handed to RoomGuiderSuccessRunnable,
    // which reads its source later on the main thread.
    val ref = Ref.ObjectRef<ParcelableRecord2?>()
    // Kept outside runCatching so the failure branch can still reach the request's tracker tag.
    var request: Request? = null

    return runCatching {
        val hb = RetrofitHolder.getApiService()
            .postForm(RequestUtils.encodeParams(params))
        request = hb.request()

        // Without a ParcelableRecord2 tag this is null, and every later tracker update is skipped
        // by the safe calls.
        ref.element = request?.tag(ParcelableRecord2::class.java)
        ref.element?.active = active

        val response = hb.execute()
        val result: Result<RecordHistoryList> = if (response.isSuccessful) {
            ref.element?.kind = response.code()
            // Both type checks depend only on RecordHistoryList, so for a given build the same
            // branch is taken on every call.
            if (String::class.java.isAssignableFrom(RecordHistoryList::class.java)) {
                val b1 = response.body()
                val str = b1?.string() ?: ""

                @Suppress("UNCHECKED_CAST")
                Result.Success(str as RecordHistoryList)
            } else if (ResponseBody::class.java.isAssignableFrom(RecordHistoryList::class.java)) {
                val hb = response.body()
                @Suppress("UNCHECKED_CAST")
                Result.Success(hb as RecordHistoryList)
            } else {
                // These defaults mean an envelope that lacks the status field gives Error(-1, "").
                var data: RecordHistoryList? = null
                var message: String? = ""
                var code = -1

                // use closes the body once the streamed read ends, including when parsing throws.
                response.body().use { hb ->
                    val reader = GsonUtils.getGson().newJsonReader(hb?.charStream())
                    reader.beginObject()

                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                val parcel = GsonUtils.getGson()
                                    .getAdapter(ParcelableRecord::class.java)
                                    .read(reader)
                                if (parcel != null) {
                                    code = parcel.count
                                    message = parcel.name
                                }
                            }

                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                data = GsonUtils.getGson()
                                    .getAdapter(RoomGuiderTypeToken())
                                    .read(reader)
                            }

                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()

                    ref.element?.level = code
                    // Only status 0 is success, and a missing payload still succeeds with an empty
                    // RecordHistoryList.
                    if (code != 0) {
                        ref.element?.source = message
                        Result.Error(code, message)
                    } else {
                        data?.run { Result.Success(this) }
                            ?: Result.Success(RecordHistoryList())
                    }
                }
            }

        } else {
            // A non-2xx reply uses the HTTP status as the error code, for example 503 gives
            // Error(503, join-room network error string).
            ref.element?.kind = response.code()
            val ex = HttpException(response)
            ref.element?.label = ex.message()

            Result.Error(
                ex.code(),
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            )
        }

        // Elapsed milliseconds since the tracker's start, for example start 1000 and now 1250 give
        // 250.
        ref.element?.weight = SystemClock.elapsedRealtime() - (ref.element?.timestamp ?: 0L)
        RequestRecordStore.recordEvent(ref.element)

        // 34567 marks a response whose message is shown to the user
        if (ref.element?.level == 34567 || !response.isSuccessful)
            MainThreadPoster.post(RoomGuiderSuccessRunnable(response, ref))

        result

    }.getOrElse { exception ->
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), exception)

        request?.tag(ParcelableRecord2::class.java)?.let {
            it.label = exception.message
            it.level = -1
            it.weight = SystemClock.elapsedRealtime() - it.timestamp
            RequestRecordStore.recordEvent(it)
            MainThreadPoster.post(RoomGuiderErrorRunnable(it))
        }

        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
