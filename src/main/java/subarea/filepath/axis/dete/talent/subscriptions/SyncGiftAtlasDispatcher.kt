/*
 * Performs one blocking gift-page query on the IO dispatcher and turns its outcome into an
 * ApiResult. sync switches context and calls request, which executes the call, classifies the HTTP
 * status and, on success, walks the JSON object reading an envelope field and a data field. Along
 * the way request fills the ParcelableRecord2 tagged on the outgoing request, stores it through
 * RequestRecordStore, and posts a main-thread toast for HTTP failures, envelope level 34567 and
 * thrown errors.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.GiftPageResult
import unnamed.GsonUtils
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.RequestUtils
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import okhttp3.ResponseBody
import unnamed.StringDecoder
import unnamed.ToastUtils2

/**
 * Runs the gift-page query off the main thread and turns every outcome into an ApiResult, so
 * callers see no exception other than cancellation.
 */
internal object SyncGiftAtlasDispatcher {

    suspend fun sync(active: Boolean, params: Map<String, Any?>): ApiResult<GiftPageResult> =
        try {
            withContext(Dispatchers.IO) { request(active, params) }
        } catch (e: Throwable) {
            // Rethrown so cancellation of the calling coroutine keeps propagating instead of
            // becoming an error result.
            if (e is CancellationException) throw e
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // Anything else thrown past request(), including by the dispatcher switch itself,
            // becomes the same no-network error with code -1.
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }

    /**
     * Failures are handled here rather than in sync: thrown errors are logged, recorded and
     * toasted, then returned as ApiError(-1, no-net text), so sync's catch only sees what escapes
     * this function.
     */
    private suspend fun request(
        active: Boolean,
        params: Map<String, Any?>?
    ): ApiResult<GiftPageResult> {
        // Hoisted so the catch block can look up the tagged record; if the failure comes before
        // call.request() returns, it stays null and nothing is recorded or toasted.
        var request: HttpRequest? = null
        var record: ParcelableRecord2? = null
        try {
            val call = ApiClientHolder.service.queryInfo(RequestUtils.encode(params))
            request = call.request()
            record = request?.tag(ParcelableRecord2::class.java)
            record?.active = active
            val response = call.execute()

            // The status goes to kind and the HttpException message to label, but the caller gets
            // the fixed service-error text, e.g. a 503 yields ApiError(503, that text).
            val result: ApiResult<GiftPageResult> = if (!response.isSuccessful) {
                val e = HttpException(response)
                record?.kind = e.code()
                record?.label = e.message()
                ApiError(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                record?.kind = response.code()
                val type = GiftPageResult::class.java
                // These checks depend only on what GiftPageResult extends; when it is neither a
                // String nor a ResponseBody, the body is parsed field by field below.
                if (String::class.java.isAssignableFrom(type)) {
                    @Suppress("UNCHECKED_CAST")
                    ApiSuccess(response.body()?.string() ?: "") as ApiResult<GiftPageResult>
                } else if (ResponseBody::class.java.isAssignableFrom(type)) {
                    @Suppress("UNCHECKED_CAST")
                    ApiSuccess(response.body() as GiftPageResult)
                } else {
                    // use closes the body once parsing ends, whether it completes or throws.
                    response.body().use { body ->
                        val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                        reader.beginObject()
                        // Starting at -1 means a body without the envelope field returns
                        // ApiError(-1, "").
                        var code = -1
                        var msg = ""
                        var data: GiftPageResult? = null
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    GsonUtils.getGson().getAdapter(ApiEnvelope::class.java).read(reader)?.let {
                                        code = it.count
                                        msg = it.name
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    data = GsonUtils.getGson()
                                        .getAdapter(object : TypeToken<GiftPageResult>() {})
                                        .read(reader)
                                }
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        record?.level = code
                        // A non-zero envelope code wins over any parsed data; code 0 without a
                        // data field yields a default-constructed GiftPageResult, and if
                        // reflection cannot build one the error falls into the catch below.
                        if (code != 0) {
                            record?.source = msg
                            ApiError(code, msg)
                        } else if (data == null) {
                            ApiSuccess(GiftPageResult::class.java.newInstance())
                        } else {
                            ApiSuccess(data)
                        }
                    }
                }
            }

            // Example: a timestamp of 1000 read when elapsedRealtime is 1250 gives weight 250.
            record?.apply { weight = SystemClock.elapsedRealtime() - timestamp }
            RequestRecordStore.recordEvent(record)

            // On an HTTP failure level was not set in this call, so the status alone decides; on
            // success the toast shows source, which holds the envelope message because 34567 is
            // non-zero.
            if (record?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(Runnable {
                    ToastUtils2.show(
                        SnsCapaAlbumExport.getInstance(),
                        if (response.isSuccessful) record?.source
                        else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    )
                })
            }
            return result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            request?.tag(ParcelableRecord2::class.java)?.apply {
                label = e.message
                level = -1
                weight = SystemClock.elapsedRealtime() - timestamp
                RequestRecordStore.recordEvent(this)
                MainThreadPoster.post(Runnable {
                    ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
                })
            }
            return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
