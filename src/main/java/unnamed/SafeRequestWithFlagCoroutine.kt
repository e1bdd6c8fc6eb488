/*
 * Follows the same request, parse and record flow as safeRequestCoroutine, but the caller chooses
 * through urlEncode whether parameters pass through RequestUtils.encode or are sent unchanged. The
 * toast runnables are written inline: after a completed call they show either the server message
 * or a local network error string, and after an exception the no-network string. The returned
 * Result does not depend on the toasts, which run later on the main thread.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport

suspend fun safeRequestWithFlagCoroutine(active: Boolean, urlEncode: Boolean, paramsAsMap: Map<String, Any>): Result<RoomInfo> {
    return try {
        withContext(Dispatchers.IO) {
            var request: Request? = null
            try {
                // With urlEncode false the map reaches queryInfo exactly as given.
                val call = RetrofitHolder.apiService().queryInfo(if (urlEncode) RequestUtils.encode(paramsAsMap) else paramsAsMap)
                request = call.request()

                // The tagged record is shared by both the success and catch paths; null disables
                // all stats writes.
                val statsEvent: ParcelableRecord2? = request.tag(ParcelableRecord2::class.java)
                statsEvent?.active = active

                val response = call.execute()
                val result: Result<RoomInfo> = if (response.isSuccessful) {
                    statsEvent?.kind = response.code()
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

                        // The body is closed by use even if reading fails, and the failure becomes
                        // Result.Error(-1, ...) through the catch below.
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
                                // A JSON null for this field leaves code at -1 and name empty.
                                if (next == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val record: ParcelableRecord? = GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(reader)
                                    if (record != null) {
                                        code = record.count
                                        name = record.name
                                    }
                                } else if (next == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    // An anonymous TypeToken subclass keeps the RoomInfo type for
                                    // the Gson adapter lookup.
                                    entity = GsonUtils.gson.getAdapter(object : TypeToken<RoomInfo>() {}).read(reader)
                                } else {
                                    reader.skipValue()
                                }
                            }

                            reader.endObject()

                            statsEvent?.level = code

                            // Status 0 succeeds, falling back to a no-argument RoomInfo when no
                            // payload was read.
                            if (code == 0) {
                                if (entity == null) {
                                    Result.Success(RoomInfo::class.java.newInstance())
                                } else {
                                    Result.Success(entity)
                                }
                            } else {
                                // The server message is kept on the record, where the toast below
                                // reads it.
                                statsEvent?.source = name
                                Result.Error(code, name)
                            }
                        }

                    }
                } else {
                    // Non-2xx responses keep the HTTP code but report a local error string.
                    val e = HttpException(response)
                    statsEvent?.kind = e.code()
                    statsEvent?.label = e.message()

                    Result.Error(e.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                }

                // Elapsed time uses the record's timestamp; without a record the assignment is
                // skipped.
                statsEvent?.weight = SystemClock.elapsedRealtime() - (statsEvent?.timestamp ?: 0L )

                RequestRecordStore.recordEvent(statsEvent)

                // Show a toast for the special status code or when the HTTP call failed
                if (statsEvent?.level == 34567 || !response.isSuccessful) {
                    // Reached on a successful response only when level is 34567, which needs a
                    // non-null record, so that toast shows the record's source; an HTTP failure
                    // shows the local net error string.
                    MainThreadPoster.post(object : Runnable {
                        override fun run() {
                            // The runnable captures response and statsEvent, so source is read
                            // when it runs on the main thread, not when it is posted.
                            ToastUtil2.showToast(
                                SnsCapaAlbumExport.getInstance(),
                                if (response.isSuccessful)
                                    statsEvent?.source
                                else
                                    ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                            )
                        }
                    })
                }
                result
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)

                // Null when the call could not be built, so nothing is recorded or shown.
                val statsEvent: ParcelableRecord2? = request?.tag(ParcelableRecord2::class.java)

                if (statsEvent != null) {
                    statsEvent.label = e.message
                    statsEvent.level = -1
                    // Logged as level -1 with the exception message as label.
                    statsEvent.weight = SystemClock.elapsedRealtime() - statsEvent.timestamp

                    RequestRecordStore.recordEvent(statsEvent)

                    MainThreadPoster.post(object : Runnable {
                        override fun run() {
                            ToastUtil2.showToast(
                                SnsCapaAlbumExport.getInstance(),
                                ResourceStrings.getString(R.string.mihaa_no_net))
                        }
                    })
                }

                // Every exception caught here is returned as code -1 with the no-network string.
                Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        // Catches failures thrown by withContext itself, after CancellationException has already
        // been rethrown.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)

        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
