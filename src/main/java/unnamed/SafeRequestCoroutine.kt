/*
 * Runs one blocking Retrofit query on the IO dispatcher and turns its outcome into a
 * Result<RoomInfo>, while filling in the ParcelableRecord2 tagged on the OkHttp request. A
 * successful body is streamed as a JSON object: one named field gives a status code and message
 * through ParcelableRecord, another gives the RoomInfo payload, and other fields are skipped. The
 * record then gets its elapsed time and goes to RequestRecordStore, and a toast runnable is posted
 * to the main thread for HTTP failures or status 34567. Exceptions are logged and become
 * Result.Error(-1, ...), except CancellationException reaching the outer catch, which is rethrown.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException

/**
 * Parameters always pass through RequestUtils.encode here; active is copied onto the tagged record
 * before the call runs.
 */
suspend fun safeRequestCoroutine(active: Boolean, paramsAsMap: Map<String, Any>): Result<RoomInfo> {
    return try {
        withContext(Dispatchers.IO) {
            // Declared outside the try so the catch can still read the tag; it stays null if
            // building the call throws, and then no record is updated.
            var request: Request? = null
            try {
                val call = RetrofitHolder.apiService().queryInfo(RequestUtils.encode(paramsAsMap))
                request = call.request()

                // Null when no record is tagged; every later write uses ?. so stats are skipped
                // rather than failing.
                val statsEvent: ParcelableRecord2? = request.tag(ParcelableRecord2::class.java)
                statsEvent?.active = active

                // execute blocks the calling thread, which is why the block runs under
                // Dispatchers.IO.
                val response = call.execute()
                val result: Result<RoomInfo> = if (response.isSuccessful) {
                    statsEvent?.kind = response.code()
                    // Only when RoomInfo is neither String nor ResponseBody does the body go
                    // through the JSON streaming path below.
                    if (String::class.java.isAssignableFrom(RoomInfo::class.java)) {
                        val text = response.body()?.string()

                        @Suppress("UNCHECKED_CAST")
                        Result.Success((text ?: "") as RoomInfo)
                    } else if (ResponseBody::class.java.isAssignableFrom(RoomInfo::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        Result.Success(
                            response.body() as RoomInfo
                        )
                    } else {

                        // use closes the body even if parsing throws; such an exception reaches
                        // the catch below and yields Result.Error(-1, ...).
                        response.body().use { b ->

                            var code: Int = -1
                            var name: String = ""
                            var entity: RoomInfo? = null

                            val reader: com.google.gson.stream.JsonReader = GsonUtils.gson.newJsonReader(
                                b?.charStream()
                            )
                            reader.beginObject()

                            while (reader.hasNext()) {
                                val next: String? = reader.nextName()
                                // Fields are matched by name, so their order in the JSON does not
                                // matter; a repeated field overwrites the earlier value.
                                if (next == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val record: ParcelableRecord? = GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(reader)
                                    if (record != null) {
                                        code = record.count
                                        name = record.name
                                    }
                                } else if (next == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    entity = GsonUtils.gson.getAdapter(RoomInfoTypeToken()).read(reader)
                                } else {
                                    // skipValue consumes nested objects too, keeping the reader on
                                    // the next name.
                                    reader.skipValue()
                                }
                            }

                            reader.endObject()

                            // level holds the status code from the body, while kind holds the HTTP
                            // code.
                            statsEvent?.level = code

                            // Only status 0 is success; a missing payload becomes a RoomInfo built
                            // with its no-argument constructor, so success never carries null.
                            if (code == 0) {
                                if (entity == null) {
                                    Result.Success(RoomInfo::class.java.newInstance())
                                } else {
                                    Result.Success(entity)
                                }
                            } else {
                                // For example status 34567 with message m gives
                                // Result.Error(34567, m) and triggers the toast below.
                                statsEvent?.source = name
                                Result.Error(code, name)
                            }
                        }

                    }
                } else {
                    val e = HttpException(response)
                    statsEvent?.kind = e.code()
                    statsEvent?.label = e.message()

                    // The caller gets a local error string, not the server's text.
                    Result.Error(e.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                }

                statsEvent?.weight = SystemClock.elapsedRealtime() - (statsEvent?.timestamp ?: 0L )

                RequestRecordStore.recordEvent(statsEvent)

                // Show a toast for the special status code or when the HTTP call failed
                if (statsEvent?.level == 34567 || !response.isSuccessful) {
                    // The record is handed over inside a Ref.ObjectRef holder together with the
                    // response.
                    MainThreadPoster.post(RoomInfoResultToastRunnable(response, kotlin.jvm.internal.Ref.ObjectRef<ParcelableRecord2?>().apply { element = statsEvent }))
                }
                result
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)

                // Null if the failure happened before the request existed.
                val statsEvent: ParcelableRecord2? = request?.tag(ParcelableRecord2::class.java)
                if (statsEvent != null) {
                    statsEvent.label = e.message
                    // -1 marks an exception, matching the code returned below.
                    statsEvent.level = -1
                    statsEvent.weight = SystemClock.elapsedRealtime() - statsEvent.timestamp

                    RequestRecordStore.recordEvent(statsEvent)

                    MainThreadPoster.post(RoomInfoNetErrorToastRunnable(statsEvent))
                }

                Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    } catch (t: CancellationException) {
        // Rethrown so cancellation reaches the caller instead of becoming an Error.
        throw t
    } catch (t: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)

        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
