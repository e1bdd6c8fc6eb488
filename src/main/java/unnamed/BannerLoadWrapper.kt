/*
 * Runs one queryInfo request on the IO dispatcher and turns the reply into an ApiResult holding a
 * list of ActionPayload, with params always passed through RequestUtils.encodeParams first. When
 * the request carries a ParcelableRecord2 tag, that record collects the active flag, the HTTP
 * code, the body status, a message and the elapsed time. On a completed response the record is
 * handed to RequestRecordStore; on a failure caught inside the IO block it is stored only if the
 * tag exists. Failures come back as ApiError values, and toasts are posted on the main thread for
 * some of them; only cancellation escapes as an exception.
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
import unnamed.Logger2.errorAsyncNoMessage

internal class BannerLoadWrapper(
    private val active: Boolean,
    private val params: Map<String, Any?>
) {

    suspend operator fun invoke(): ApiResult<List<ActionPayload>> = try {
        withContext(Dispatchers.IO) {
            // Declared outside the inner try so the catch block can still reach the ParcelableRecord2
            // tag when execute or parsing throws.
            var request: Request? = null
            try {
                val call = ApiClientHolder.getService().queryInfo(RequestUtils.encodeParams(params))
                request = call.request()
                // Every write to the record uses ?. so a request without this tag still runs, just
                // without being recorded.
                var record = request?.tag(ParcelableRecord2::class.java)
                record?.active = active
                // execute blocks the calling thread, which is why the whole body runs inside
                // Dispatchers.IO.
                val response = call.execute()
                val awb = response.run {
                    // For a non-2xx reply the body is never parsed; the HTTP code goes to kind,
                    // the exception message goes to label, and the caller gets the generic
                    // net-error string rather than any server text.
                    if (!isSuccessful) {
                        val he = HttpException(this)
                        record?.kind = he.code()
                        record?.label = he.message()
                        return@run ApiError(he.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                    }
                    record?.kind = code()
                    if (String::class.java.isAssignableFrom(List::class.java)) {
                        val ss = body()?.string() ?: ""
                        return@run ApiSuccess(ss as List<ActionPayload>)
                    }
                    if (ResponseBody::class.java.isAssignableFrom(List::class.java)) {
                        val bs = body() as List<ActionPayload>
                        return@run ApiSuccess(bs)
                    }
                    // use closes the response body once streaming parsing ends, even when the
                    // reader throws.
                    return@run body().use { data ->
                        var code = -1
                        var bts: List<ActionPayload>? = null
                        var msg = ""

                        GsonUtils.getGson().newJsonReader(data?.charStream()).run {

                            // The body must be a JSON object; only two member names are read, one
                            // as a ParcelableRecord status and one as the payload list, and every
                            // other member is skipped.
                            beginObject()
                            while (hasNext()) {
                                val name = nextName()
                                when (name) {
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") ->
                                        GsonUtils.getGson()
                                            .getAdapter(ParcelableRecord::class.java)
                                            .read(this)
                                            .apply {
                                                // A null record or a null count returns from apply
                                                // early, leaving code and msg at their defaults.
                                                code = this?.count ?: return@apply
                                                msg = this.name
                                            }

                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> bts =
                                        GsonUtils.getGson()
                                            .getAdapter(object : TypeToken<List<ActionPayload>>() {})
                                            .read(this)

                                    else -> skipValue()
                                }
                            }
                            endObject()
                            record?.level = code
                            // Any nonzero status becomes an error carrying the server text, which
                            // is also saved as source for the toast. Example: count 34567 with
                            // name "x" gives ApiError(34567, "x") and a toast showing "x".
                            if (code != 0) {
                                record?.source = msg
                                return@run ApiError(code, msg)
                            }
                            // Status 0 with no payload member, or a JSON null there, yields an
                            // empty list rather than null.
                            bts?.let {
                                return@run ApiSuccess(it)
                            } ?: return@run ApiSuccess(ArrayList<ActionPayload>())
                        }
                    }
                }
                // weight is the elapsed-realtime milliseconds since the record's timestamp.
                record?.run {
                    weight = SystemClock.elapsedRealtime() - timestamp
                }
                RequestRecordStore.recordEvent(record)
                // Only status 34567 or a non-2xx reply produces a toast; other nonzero statuses
                // return their ApiError silently.
                if (record?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.postToMain {
                        ToastUtils.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) record?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                    }
                }
                return@withContext awb
            } catch (ef: Throwable) {
                // Network, HTTP and JSON failures all land here; the tagged record gets level -1
                // and the throwable's message before being stored.
                errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ef)
                request?.run {
                    tag(ParcelableRecord2::class.java)?.run {
                        label = ef.message
                        level = -1
                        weight = SystemClock.elapsedRealtime() - timestamp
                        RequestRecordStore.recordEvent(this)
                        MainThreadPoster.postToMain {
                            ToastUtils.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
                        }
                    }
                }
                // A code of -1 with the no-net text separates transport or parse failures from
                // statuses sent by the server.
                return@withContext ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    } catch (ce: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate instead of being turned into an
        // ApiError.
        throw ce
    } catch (ef: Throwable) {
        // Anything that escapes the inner catch is logged and mapped to the same -1 error, but no
        // record is stored and no toast is shown.
        errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ef)
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
