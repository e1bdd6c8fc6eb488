/*
 * Performs a single blocking queryInfo round trip on Dispatchers.IO and maps the reply to an
 * ApiResult of ActionPayload lists, where the encodeParams flag decides whether params go through
 * RequestUtils.encodeParams or are sent as given. The request's ParcelableRecord2 tag, when
 * present, is filled in step by step, first with the active flag, then with the HTTP code, body
 * status, message and elapsed time. On a completed response it is then passed to
 * RequestRecordStore; on a failure caught inside the IO block it is stored only if the tag exists.
 * Non-2xx replies, body status 34567 and failures caught inside the IO block post a toast on the
 * main thread. Every failure returns an ApiError, and only cancellation is rethrown.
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

internal class MapBannerLoadWrapper(
    private val active: Boolean,
    private val encodeParams: Boolean,
    private val params: Map<String,Any?>
) {

    /**
     * The return type is inferred from the withContext result and the ApiError fallback below.
     */
    suspend operator fun invoke() = try {
        withContext(Dispatchers.IO) {
            // Kept outside the inner try so the catch block can still reach the ParcelableRecord2 tag
            // after execute or parsing throws.
            var request: Request? = null
            try {
                // With encodeParams false, the raw map goes straight to queryInfo.
                val call = ApiClientHolder.getService()
                    .queryInfo(
                        if (encodeParams) RequestUtils.encodeParams(params) else params
                    )
                request = call.request()
                // All record updates use safe calls, so an untagged request still completes
                // normally, just without any stored record.
                var record = request?.tag(ParcelableRecord2::class.java)
                record?.active = active
                val response = call.execute()
                val awb = response.run {
                    // A non-2xx reply skips body parsing: the HTTP code goes to kind, the
                    // exception message goes to label, and a fixed net-error string is returned as
                    // the message.
                    if (!isSuccessful) {
                        val he = HttpException(this)
                        record?.kind = he.code()
                        record?.label = he.message()
                        return@run ApiError(
                            he.code(),
                            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                        )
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
                    // use guarantees the body is closed after the streamed read, including when
                    // Gson throws partway.
                    return@run body().use { data ->
                        var code = -1
                        var bts: List<ActionPayload>? = null
                        var msg = ""
                        GsonUtils.getGson().newJsonReader(data?.charStream()).run {
                            // The top-level value has to be a JSON object; two member names are
                            // decoded, the status as a ParcelableRecord and the list of
                            // ActionPayload, and skipValue discards all others.
                            beginObject()
                            while (hasNext()) {
                                when (nextName()) {
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") ->
                                        GsonUtils.getGson()
                                            .getAdapter(ParcelableRecord::class.java)
                                            .read(this)
                                            .apply {
                                                // If the record or its count is null, apply returns
                                                // early and code and msg keep their starting values.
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
                            // level receives the body status whether or not the reply succeeds, so
                            // the later toast check can read it.
                            record?.level = code
                            // A nonzero status returns ApiError with the server's text and keeps
                            // that text as source. Example: count 7 with name "y" gives
                            // ApiError(7, "y") with no toast.
                            if (code != 0) {
                                record?.source = msg
                                return@run ApiError(code, msg)
                            }
                            // Status 0 without a payload member yields an empty ArrayList, so
                            // success never carries null.
                            bts?.let {
                                return@run ApiSuccess(it)
                            } ?: return@run ApiSuccess(ArrayList<ActionPayload>())
                        }
                    }
                }
                // weight holds milliseconds of elapsed realtime since the record's timestamp.
                record?.run {
                    weight = SystemClock.elapsedRealtime() - timestamp
                }
                RequestRecordStore.recordEvent(record)
                // The toast shows the server text for status 34567 and the generic net-error text
                // for non-2xx replies.
                if (record?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.postToMain {
                        ToastUtils.show(
                            SnsCapaAlbumExport.getInstance(),
                            if (response.isSuccessful) record?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                        )
                    }
                }
                return@withContext awb
            } catch (ef: Throwable) {
                // Thrown failures, such as connection or malformed-JSON errors, are logged, and
                // the tagged record is marked with level -1 and the throwable's message before
                // being stored.
                errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ef)
                request?.run {
                    tag(ParcelableRecord2::class.java)?.run {
                        label = ef.message
                        level = -1
                        weight = SystemClock.elapsedRealtime() - timestamp
                        RequestRecordStore.recordEvent(this)
                        MainThreadPoster.postToMain {
                            ToastUtils.show(
                                SnsCapaAlbumExport.getInstance(),
                                ResourceUtils.getString(R.string.mihaa_no_net)
                            )
                        }
                    }
                }
                // -1 together with the no-net text marks failures that never yielded a server
                // status.
                return@withContext ApiError(
                    -1,
                    ResourceUtils.getString(R.string.mihaa_no_net)
                )
            }
        }
    } catch (ef: CancellationException) {
        // Cancellation is rethrown so the calling coroutine's cancellation is not swallowed into
        // an ApiError.
        throw ef
    } catch (ef: Throwable) {
        // Throwables that escape the inner handler are logged and mapped to the same -1 error,
        // without storing a record or showing a toast.
        errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ef)
        ApiError(
            -1,
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
