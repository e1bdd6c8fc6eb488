/*
 * Posts encoded form parameters on the IO dispatcher and maps the reply to a Result, recording
 * timing and outcome on the request's ParcelableRecord2 tag. The outer invoke only moves the work
 * to Dispatchers.IO and turns stray failures into a no-network error. The inner class executes the
 * call, parses a JSON envelope of status, message and data, stores the record through
 * RequestRecordStore and posts toasts to the main thread. Unlike the Alt variant, params are
 * always passed through RequestUtils.encode.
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

class ReportHistoryCoroutine(private val active: Boolean, private val params: Map<String?, Any?>) {

    /**
     * Dispatchers.IO is needed because the inner call blocks on execute().
     */
    suspend operator fun invoke(): Result<*> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                ReportHistoryPostCoroutine(active, params)()
            }
        } catch (throwable: CancellationException) {
            // Rethrowing keeps structured cancellation working; swallowing it would hand the
            // caller an error Result after it was cancelled.
            throw throwable
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            // Unexpected failures map to Result.Error(-1) with the no-network text.
            Result.Error<Any>(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    private class ReportHistoryPostCoroutine(private val active: Boolean, private val params: Map<String?, Any?>) {
        suspend operator fun invoke(): Result<*> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Kept outside the try so the catch block can update the tag record even when
            // execute() or parsing throws.
            var request: HttpRequest? = null
            return try {
                val call = RetrofitHolder.getApiService()
                    .postForm(RequestUtils.encode(params))
                request = call.request()
                // The tag record is optional, so each write below is a safe call.
                var lw = request?.tag(ParcelableRecord2::class.java)
                lw?.active = active
                val response = call.execute()
                // On a non-2xx reply the body is not parsed; the HTTP code and message go onto the
                // record and the caller gets that code with a generic error string.
                val aw: Result<*> = if (!response.isSuccessful) {
                    val httpException = HttpException(response)
                    lw?.kind = httpException.code()
                    lw?.label = httpException.message()
                    Result.Error<Any>(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    lw?.kind = response.code()
                    if (String::class.java.isAssignableFrom(Any::class.java)) {
                        Result.Success(response.body()?.string() ?: "")
                    } else if (HttpResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                        Result.Success(response.body() ?: throw kotlin.NullPointerException("null cannot be cast to non-null type kotlin.Any"))
                    } else {
                        // use closes the body whether parsing finishes or throws.
                        response.body().use { responseBody ->
                            val reader = GsonUtils.getGson().newJsonReader(responseBody?.charStream())
                            reader.beginObject()
                            var s = ""
                            // Stays -1 when the status field is absent, so the result is then
                            // Result.Error(-1, "").
                            var i = -1
                            var obj: Any? = null
                            // Reads the two known fields of the envelope; any other field is skipped
                            while (reader.hasNext()) {
                                val key = reader.nextName()
                                if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    // A JSON null here leaves the defaults in place, since the
                                    // adapter then returns null and also is skipped.
                                    GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)?.also {
                                        i = it.count
                                        s = it.name
                                    }
                                } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    // Read untyped, so the data arrives as whatever Gson builds
                                    // for the JSON found.
                                    obj = GsonUtils.getGson().getAdapter(ReportHistoryTypeToken()).read(reader)
                                } else {
                                    reader.skipValue()
                                }
                            }
                            reader.endObject()
                            lw?.level = i
                            // A nonzero status is an error, e.g. status 3 with message "denied"
                            // returns Result.Error(3, "denied") and sets the record's source to
                            // "denied".
                            if (i != 0) {
                                lw?.source = s
                                Result.Error<Any>(i, s)
                            } else {
                                if (obj == null) {
                                    // No data, or data that is JSON null, still counts as success
                                    // and carries a bare Any().
                                    Result.Success(Any())
                                } else {
                                    Result.Success(obj)
                                }
                            }
                        }
                    }
                }
                // Duration from the record's timestamp to now; a null record makes this a no-op.
                lw?.weight = SystemClock.elapsedRealtime() - (lw?.timestamp ?: 0L)
                RequestRecordStore.recordEvent(lw)
                // Toasts the server message when status is 34567 on an HTTP success, and the
                // generic error string on each HTTP failure.
                if (lw?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(ReportHistoryResultRunnable(response, lw))
                }
                aw
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // On an exception the record gets level -1, the exception message and its
                // duration, is stored, and a no-network toast is posted; with no tag record only
                // the Result is returned.
                request?.tag(ParcelableRecord2::class.java)?.let {
                    it.label = e.message
                    it.level = -1
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                    RequestRecordStore.recordEvent(it)
                    MainThreadPoster.post(ReportHistoryNoNetRunnable(it))
                }
                Result.Error<Any>(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }

        private class ReportHistoryNoNetRunnable(record: ParcelableRecord2) : Runnable {
            override fun run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }

        /**
         * On HTTP success the toast shows the message saved on the record; otherwise it shows the
         * generic service error.
         */
        private class ReportHistoryResultRunnable(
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

        private class ReportHistoryTypeToken : TypeToken<Any?>()
    }
}
