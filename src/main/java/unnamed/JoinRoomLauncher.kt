/*
 * Sends the form parameters through RetrofitHolder's postForm call and turns the reply into an
 * ApiResult<JoinRoomResponse>. The launch function runs the call synchronously on the IO
 * dispatcher and reads a JSON envelope holding a status object and a payload. It maps HTTP
 * failures, non-zero statuses and thrown errors to Error values. Along the way it fills in the
 * ParcelableRecord2 tagged on the request and hands it to RequestRecordStore. It also posts toasts
 * to the main thread for HTTP failures, status 34567 and thrown errors.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.Error
import unnamed.ApiResult.ApiSuccess as Success

object JoinRoomLauncher {

    /**
     * flag is copied into the record's active field before the call, and params become the form
     * body via RequestUtils. Only CancellationException escapes; every other failure comes back as
     * an Error.
     */
    suspend fun launch(
        flag: Boolean,
        params: Map<String, Any?>
    ): ApiResult<JoinRoomResponse> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // Declared outside the try so the catch can still reach the request's record; it
                // stays null if encoding or building the call throws.
                var request: Request? = null
                try {
                    val body = RequestUtils.encodeParams(params)
                    val coreR = RetrofitHolder.getApi().postForm(body)
                    request = coreR.request()
                    // Holds the record tagged on the request, if there is one; every field write
                    // below goes through ?., so an untagged request skips all updates.
                    val recordRef = ObjectRef<ParcelableRecord2?>()
                    recordRef.element = request?.tag(ParcelableRecord2::class.java)
                    recordRef.element?.active = flag

                    // A blocking execute is fine here because the block runs on Dispatchers.IO; an
                    // IOException from the network lands in the catch below.
                    val response = coreR.execute()

                    // A status outside 200..299 stores the HTTP code and reason in the record and
                    // returns Error with the local network-error text; the body is never read.
                    val result: ApiResult<JoinRoomResponse> = if (!response.isSuccessful) {
                        val e = HttpException(response)
                        recordRef.element?.let { it.kind = e.code() }
                        recordRef.element?.let { it.label = e.message() }
                        Error(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                    } else {
                        recordRef.element?.let { it.kind = response.code() }
                        // Taken only when JoinRoomResponse is String itself; the raw body text is
                        // returned, or an empty string when there is no body.
                        if (String::class.java.isAssignableFrom(JoinRoomResponse::class.java)) {
                            Success(
                                (response.body()?.string() ?: "") as JoinRoomResponse
                            )
                        } else if (ResponseBody::class.java.isAssignableFrom(JoinRoomResponse::class.java)) {
                            Success(
                                response.body() as JoinRoomResponse
                            )
                        } else {
                            // use closes the body after parsing, also when reading throws; a null
                            // body makes Gson's JsonReader throw, which ends in the catch as
                            // Error(-1).
                            response.body().use { responseBody ->
                                val jsonReader = GsonUtils.gson.newJsonReader(
                                    responseBody?.charStream()
                                )
                                // If the status field never appears, code stays -1 and the result
                                // is Error(-1).
                                var code = -1
                                var message: String? = ""
                                var data: JoinRoomResponse? = null

                                // Read the envelope: a status object and the data payload
                                jsonReader.beginObject()

                                // Unknown names are skipped, so extra envelope fields are ignored
                                // and field order does not matter; a non-object body makes
                                // beginObject throw.
                                while (jsonReader.hasNext()) {
                                    when (jsonReader.nextName()) {
                                        // The status object is read as ParcelableRecord: its count
                                        // becomes the code and its name the message. A JSON null
                                        // leaves both defaults.
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            val status = GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)
                                            status?.let {
                                                code = it.count
                                                message = it.name
                                            }
                                        }
                                        // A JSON null payload leaves data null, which is handled
                                        // as an empty success below.
                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                            data = GsonUtils.gson.getAdapter(object : TypeToken<JoinRoomResponse?>() {}).read(jsonReader)
                                        }
                                        else -> jsonReader.skipValue()
                                    }
                                }

                                jsonReader.endObject()

                                recordRef.element?.let { it.level = code }
                                // Example: status count 0 with a payload gives Success(payload);
                                // count 5 gives Error(5, name) and copies name into the record's
                                // source for the toast below.
                                if (code != 0) {
                                    recordRef.element?.let { it.source = message }
                                     Error(code, message)
                                } else if (data == null) {
                                     // Status 0 with a missing or null payload builds a fresh
                                     // JoinRoomResponse by reflection, which needs an accessible
                                     // no-arg constructor; otherwise the exception ends as
                                     // Error(-1).
                                     Success(JoinRoomResponse::class.java.newInstance() as JoinRoomResponse)
                                } else {
                                     Success(data!!)
                                }
                            }
                        }
                    }
                    // weight is the milliseconds elapsed since the record's timestamp on the
                    // monotonic clock, and it is set on every path that did not throw, HTTP
                    // failures included.
                    recordRef.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
                    RequestRecordStore.recordEvent(recordRef.element)

                    // Show the server's message for the special status code, or the network error on HTTP failure
                    if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                        // Posted to the main thread because this block runs on IO. Example: HTTP
                        // 503 shows the network-error text, and HTTP 200 with status 34567 shows
                        // the server message saved in source. Without a record, only HTTP failures
                        // show a toast.
                        MainThreadPoster.post(Runnable {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtil2.show(
                                SnsCapaAlbumExport.getInstance(),
                                if (response.isSuccessful) recordRef.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                            )
                        })
                    }
                    // The result was fixed before recording and the toast, so neither can change
                    // what is returned.
                    result
                } catch (e: Throwable) {
                    Logger2.errorAsyncNoMessage(
                        StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                        e
                    )
                    // If the request was built, its record gets the exception message, level -1
                    // and the elapsed weight, is stored, and a no-network toast is posted.
                    // Otherwise only the log and the Error remain.
                    request?.tag(ParcelableRecord2::class.java)?.let { record ->
                        record.label = e.message
                        record.level = -1
                        record.weight = SystemClock.elapsedRealtime() - record.timestamp

                        RequestRecordStore.recordEvent(record)
                        MainThreadPoster.post {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
                        }
                    }
                    Error(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine is not turned into an Error
            // result.
            throw e
        } catch (e: Throwable) {
            // Failures outside the inner try, except cancellation from withContext, end here as
            // Error(-1).
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            Error(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
