/*
 * Sends a form POST through the shared API service on the IO dispatcher and turns the reply into
 * an ApiResult<StatsModel>. The request's ParcelableRecord2 tag collects the HTTP status, server
 * code, message and elapsed time, and is passed to RequestRecordStore whether the call succeeds or
 * throws. On a 2xx reply the body is streamed as a JSON object: one key is read as ApiEnvelope for
 * the server code and message, another as the StatsModel payload. Toasts are posted to the main
 * thread on HTTP failure, on server level 34567 or on a thrown error, and any error other than
 * cancellation ends as code -1.
 */
package subarea.filepath.axis.dete.talent

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.GsonUtils
import okhttp3.ResponseBody
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.RequestUtils
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import unnamed.StatsModel
import unnamed.StringDecoder
import unnamed.ToastUtils2

/**
 * The inner try maps anything thrown during the call to ApiError(-1) with the no-network text, so
 * the outer catch only sees what withContext itself throws.
 */
suspend fun signInReqPost(active: Boolean, params: Map<*, *>): ApiResult<StatsModel> {
    try {
        return withContext(Dispatchers.IO) {
            var request: HttpRequest? = null
            // Holds the request's tagged record, or null if the request has none; every write
            // below uses ?. so untagged requests still run.
            val record = ObjectRef<ParcelableRecord2?>()
            try {
                // The call is built but not run yet, so request() and its tag can be read before
                // execute().
                val call = ApiClientHolder.service().postForm(RequestUtils.encode(params))
                request = call.request()
                record.element = request?.tag(ParcelableRecord2::class.java)
                record.element?.active = active
                // execute() blocks the IO thread; connection or read failures throw and go to the
                // catch below.
                val response = call.execute()
                // For a non-2xx status HttpException is only used to read the code and reason,
                // e.g. a 500 gives ApiError(500) with the generic service-error text rather than a
                // server message.
                val result: ApiResult<StatsModel> = if (!response.isSuccessful) {
                    HttpException(response).run {
                        record.element?.kind = code()
                        record.element?.label = message()
                        ApiResult.ApiError(
                            code(),
                            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                        )
                    }
                } else {
                    record.element?.kind = response.code()
                    // Server message from the envelope; stays empty if the reply has no envelope
                    // key.
                    var name = ""
                    // String and raw body results skip the JSON parsing
                    when {
                        // These two branches apply only when StatsModel is a String or
                        // ResponseBody type; they set no level, so the 34567 toast check cannot
                        // fire for them.
                        String::class.java.isAssignableFrom(StatsModel::class.java) -> ApiResult.ApiSuccess(
                            (response.body()?.string() ?: "") as StatsModel
                        )
                        // The body is handed over unread and unclosed, so whoever receives it must
                        // close it.
                        ResponseBody::class.java.isAssignableFrom(StatsModel::class.java) -> ApiResult.ApiSuccess(
                            response.body() as StatsModel
                        )
                        else -> {
                            // use closes the body after parsing, also when the reader throws.
                            response.body().use {
                                GsonUtils.getGson().newJsonReader(it?.charStream()).run {
                                    // Starts at -1 so a reply without the envelope key becomes
                                    // ApiError(-1, "").
                                    var code = -1
                                    var res: StatsModel? = null
                                    // A body that is not a JSON object makes the reader throw,
                                    // which ends in the no-network error below.
                                    beginObject()
                                    while (hasNext()) {
                                        val key = nextName()
                                        if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                            GsonUtils.getGson().getAdapter(ApiEnvelope::class.java).read(this)
                                                ?.let {
                                                    code = it.count
                                                    name = it.name
                                                }
                                        } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                            GsonUtils.getGson().getAdapter(object : TypeToken<StatsModel>() {})
                                                .read(this).also {
                                                    res = it
                                                }
                                        } else {
                                            // Unknown keys are skipped so the reader stays on the
                                            // next name.
                                            skipValue()
                                        }
                                    }
                                    endObject()
                                    // The server code is kept on the record; the toast check below
                                    // reads it.
                                    record.element?.level = code
                                    // Example: count 0 gives success; count 34567 gives
                                    // ApiError(34567, name) and also triggers the toast.
                                    if (code != 0) {
                                        record.element?.source = name
                                        ApiResult.ApiError(code, name)
                                    } else {
                                        // With code 0 but no payload key, a fresh StatsModel is
                                        // made through its no-arg constructor; if that fails, the
                                        // catch returns the no-network error.
                                        ApiResult.ApiSuccess(
                                            res ?: StatsModel::class.java.newInstance()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Elapsed time since the record's timestamp, measured on the same elapsedRealtime
                // clock.
                record.element?.weight =
                    SystemClock.elapsedRealtime() - (record.element?.timestamp ?: 0L)
                RequestRecordStore.recordEvent(record.element)
                // level 34567 asks for the server's message to be shown
                if (record.element?.level == 34567 || response.isSuccessful.not()) {
                    MainThreadPoster.postToMain(ShowResultToastTask(response, record))
                }
                result
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // The tag is read again because record.element may not be set yet. If the call was
                // never created, request is null, so no record is kept and no toast is shown.
                request?.tag(ParcelableRecord2::class.java)?.also {
                    it.label = e.message
                    // -1 marks a failed call on the record, matching the code returned below.
                    it.level = -1
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                    RequestRecordStore.recordEvent(it)
                    MainThreadPoster.postToMain(ShowNoNetToastTask(it))
                }
                ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    } catch (e2: CancellationException) {
        throw e2
    } catch (e2: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e2)
        return ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

/**
 * Runnable posted to the main thread that shows the no-network text using the application instance
 * from SnsCapaAlbumExport.
 */
class ShowNoNetToastTask(
    record: ParcelableRecord2?
) : Runnable {
    override fun run() {
        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
