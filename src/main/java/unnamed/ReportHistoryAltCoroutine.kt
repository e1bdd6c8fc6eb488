/*
 * Sends a form POST on the IO dispatcher and turns the reply into a Result. It also fills in the
 * ParcelableRecord2 tagged on the request and stores it with RequestRecordStore. The public invoke
 * only switches dispatcher and maps unexpected failures to a no-network error. The private post
 * class makes the blocking call, reads the JSON envelope and picks success or error, posting a
 * toast to the main thread in some cases. The encrypt flag decides whether params go through
 * RequestUtils.encode or are sent as given.
 */
package unnamed

import okhttp3.Request as HttpRequest
import okhttp3.ResponseBody as HttpResponseBody
import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.Dispatchers

class ReportHistoryAltCoroutine(
    private val active: Boolean,
    private val encrypt: Boolean,
    private val params: Map<String?, Any?>
) {

    /**
     * Runs the post on Dispatchers.IO because call.execute() blocks the thread; the inner Result
     * is returned unchanged.
     */
    suspend operator fun invoke(): Result<*> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                ReportHistoryAltPostCoroutine(active, encrypt, params)()
            }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            // Any other failure becomes Result.Error with code -1 and the no-network string, the
            // same shape the inner class returns on exceptions.
            Result.Error<Any>(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    private class ReportHistoryAltPostCoroutine(
        private val active: Boolean,
        private val encrypt: Boolean,
        private val params: Map<String?, Any?>
    ) {
        suspend operator fun invoke(): Result<*> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Declared outside the try so the catch block can still reach the tag record of a
            // request that was built before the failure.
            var request: HttpRequest? = null
            return try {
                val call = RetrofitHolder.getApiService()
                    .postForm(if (encrypt) RequestUtils.encode(this.params) else this.params as Map<String, Any>)
                request = call.request()
                // The tag record may be absent, so every update below uses safe calls and does
                // nothing when it is null.
                var lw = request?.tag(ParcelableRecord2::class.java)
                lw?.active = active
                val response = call.execute()
                // A non-2xx reply records the HTTP code and message on the record and returns
                // Result.Error with that code and a generic service error string, without reading
                // the body.
                val result: Result<*> = if (!response.isSuccessful) {
                    val httpException = HttpException(response)
                    lw?.kind = httpException.code()
                    lw?.label = httpException.message()
                    Result.Error<Any>(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    lw?.kind = response.code()
                    if (String::class.java.isAssignableFrom(Any::class.java)) {
                        Result.Success<Any>(response.body()?.string() ?: "")
                    } else if (HttpResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                        Result.Success<Any>(
                            response.body() ?: throw kotlin.NullPointerException("null cannot be cast to non-null type kotlin.Any")
                        )
                    } else {
                        // use closes the response body when parsing ends, also when the reader
                        // throws.
                        response.body().use { responseBody ->
                            val jsonReader = GsonUtils.getGson().newJsonReader(responseBody?.charStream())
                            // The body must be a JSON object; anything else makes beginObject
                            // throw, which ends in the catch block below.
                            jsonReader.beginObject()
                            var str = ""
                            // Starts at -1 so a reply without the status field yields
                            // Result.Error(-1, "") rather than a success.
                            var i = -1
                            var obj: Any? = null
                            // Reads the two known fields of the envelope; any other field is skipped
                            while (jsonReader.hasNext()) {
                                val key = jsonReader.nextName()
                                if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    // This field is read as ParcelableRecord: its count becomes
                                    // the status code and its name the message.
                                    val read = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(jsonReader)
                                    if (read != null) {
                                        i = read.count
                                        str = read.name
                                    }
                                } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    // The data field is read with no fixed type, so Gson returns
                                    // maps, lists, strings, numbers or booleans as they appear.
                                    obj = GsonUtils.getGson().getAdapter(ReportHistoryAltTypeToken()).read(jsonReader)
                                } else {
                                    jsonReader.skipValue()
                                }
                            }
                            jsonReader.endObject()
                            lw?.level = i
                            // Only status 0 is a success; for example status 5 with message "busy"
                            // gives Result.Error(5, "busy") and stores "busy" as the record's
                            // source.
                            if (i != 0) {
                                lw?.source = str
                                Result.Error<Any>(i, str)
                            } else {
                                // A missing or JSON null data field still gives a success,
                                // carrying a plain Any() placeholder.
                                obj?.let { Result.Success<Any>(it) } ?: Result.Success<Any>(Any())
                            }
                        }
                    }
                }
                // Elapsed time since the record's timestamp; with no record this line changes
                // nothing.
                lw?.weight = SystemClock.elapsedRealtime() - (lw?.timestamp ?: 0L)
                RequestRecordStore.recordEvent(lw)
                // A toast is posted for status 34567 on an HTTP success, showing the server
                // message, and for each HTTP failure, showing the generic error string.
                if (lw?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(ReportHistoryAltResultRunnable(response, lw))
                }
                result
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // Parsing and network exceptions mark the record with level -1 and the exception
                // message, store it and toast the no-network text; without a tag record only the
                // Result is returned.
                request?.tag(ParcelableRecord2::class.java)?.let { lw ->
                    lw.label = e.message
                    lw.level = -1
                    lw.weight = SystemClock.elapsedRealtime() - lw.timestamp
                    RequestRecordStore.recordEvent(lw)
                    MainThreadPoster.post(ReportHistoryAltNoNetRunnable(lw))
                }
                Result.Error<Any>(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }

        private class ReportHistoryAltNoNetRunnable(record: ParcelableRecord2) : Runnable {
            override fun run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }

        /**
         * Picks the toast text from the HTTP outcome: the message stored on the record on success,
         * the generic service error on failure.
         */
        private class ReportHistoryAltResultRunnable(
            private val response: Response<HttpResponseBody>,
            private val lw: ParcelableRecord2?
        ) : Runnable {
            override fun run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                ToastUtil2.show(
                    SnsCapaAlbumExport.getInstance(),
                    if (response.isSuccessful) {
                        lw?.source
                    } else {
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    }
                )
            }
        }

        private class ReportHistoryAltTypeToken : TypeToken<Any?>()
    }
}
