/*
 * Sends a form POST through the shared API service and turns the reply into an ApiResult of
 * FamilyInfo, never letting a failure escape as an exception other than cancellation. dispatch
 * moves the work to Dispatchers.IO and runs a fresh DefaultPostCoroutine, whose execute performs
 * the blocking Retrofit call. Along the way execute fills the ParcelableRecord2 attached to the
 * request, if there is one, with status, error code, message and elapsed time, then hands it to
 * RequestRecordStore. A JSON body is streamed field by field: one field holds an envelope carrying
 * the error code and message, another holds the FamilyInfo payload. Toast runnables are posted to
 * the main thread for HTTP failures, a record level of 34567, or a thrown exception.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request as HttpRequest
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

internal class DefaultPostDispatcher(
    private val active: Boolean,
    private val encodeParams: Boolean,
    private val params: MutableMap<String, Any>
) {

    internal class DefaultPostCoroutine(
        private val active: Boolean,
        private val encodeParams: Boolean,
        private val params: MutableMap<String, Any>
    ) {

        /**
         * Builds the result on the calling thread, so it expects to be run off the main thread as
         * dispatch does; any Throwable inside is turned into ApiError(-1, no-net text) instead of
         * propagating.
         */
        suspend fun execute(): ApiResult<FamilyInfo> {
            // Both are declared before the try so the catch block can still find the request's
            // record after call.execute() or parsing throws.
            var request: HttpRequest? = null
            var record: ParcelableRecord2? = null
            try {
                // encodeParams decides whether params go through RequestUtils or are sent as the
                // raw map.
                val call = ApiClientHolder.apiService().postForm(
                    if (encodeParams) RequestUtils.encode(params) else params
                )
                request = call.request()
                // The tag is null when the request was built without a ParcelableRecord2, and
                // every later record write is null-safe, so untagged requests still complete, just
                // without being recorded.
                record = request?.tag(ParcelableRecord2::class.java)
                record?.active = active
                val response = call.execute()
                // Retrofit treats only 2xx codes as successful; anything else goes to the
                // HttpException branch below.
                val result: ApiResult<FamilyInfo> = if (response.isSuccessful) {
                    val body = response.body()
                    record?.kind = response.code()
                    // Which branch runs depends only on the FamilyInfo class: a String-compatible
                    // type gets the raw body text (empty for a null body), a
                    // ResponseBody-compatible type gets the body object, and anything else is
                    // parsed as JSON.
                    if (String::class.java.isAssignableFrom(FamilyInfo::class.java)) {
                        ApiResult.ApiSuccess(
                            @Suppress("UNCHECKED_CAST")
                            (body?.string() ?: "") as FamilyInfo
                        )
                    } else if (ResponseBody::class.java.isAssignableFrom(FamilyInfo::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        ApiResult.ApiSuccess(body as FamilyInfo)
                    } else {
                        // The -1 default means a body with no envelope field is reported as
                        // ApiError(-1, "") rather than as success.
                        var errorCode = -1
                        var errorMsg = ""
                        var dataBean: FamilyInfo? = null
                        // use closes the body once parsing ends, including when the reader throws.
                        body.use { responseBody ->
                            val reader = GsonUtils.gson.newJsonReader(responseBody?.charStream())
                            reader.run {
                                // beginObject throws if the top-level value is not a JSON object;
                                // that exception reaches the catch and becomes the no-net error.
                                beginObject()
                                while (hasNext()) {
                                    // Unknown fields are skipped; if a known field appears twice,
                                    // the later value overwrites the earlier one.
                                    when (nextName()) {
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(this)?.let { envelope ->
                                                    errorCode = envelope.count
                                                errorMsg = envelope.name
                                            }
                                        }
                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                            dataBean = GsonUtils.gson.getAdapter(object :
                                                TypeToken<FamilyInfo?>() {}).read(this)
                                        }
                                        else -> skipValue()
                                    }
                                }
                                endObject()
                            }
                            record?.level = errorCode
                            // Any nonzero code, the -1 default included, becomes an error; for an
                            // envelope with count 5 and name "busy" the result is ApiError(5,
                            // "busy") and the record's source is "busy".
                            if (errorCode != 0) {
                                record?.source = errorMsg
                                ApiResult.ApiError(errorCode, errorMsg)
                            } else {
                                // A zero code with no payload field falls back to a reflective
                                // no-arg instance, which needs an accessible no-arg constructor;
                                // otherwise newInstance throws into the catch.
                                ApiResult.ApiSuccess(dataBean ?: FamilyInfo::class.java.newInstance())
                            }
                        }
                    }
                } else {
                    // The server's status text goes only into the record, while the caller gets
                    // the generic net-error string.
                    val exception = HttpException(response)
                    record?.kind = exception.code()
                    record?.label = exception.message()
                    ApiResult.ApiError(
                        exception.code(),
                        ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    )
                }
                record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0)
                RequestRecordStore.recordEvent(record)
                // On the success path level holds the envelope code, so a 2xx reply whose envelope
                // count is 34567 also triggers the toast.
                if (record?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(ShowSuccessToastTask(response, record))
                }
                return result
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // The record is fetched again from the request; if the exception came before
                // call.request() returned, nothing is recorded or shown.
                request?.tag(ParcelableRecord2::class.java)?.let {
                    it.label = e.message
                    it.level = -1
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                    RequestRecordStore.recordEvent(it)
                    MainThreadPoster.post(ShowNoNetToastTask(it))
                }
                return ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }

        /**
         * Shows the record's source, the envelope message, for a successful response, and the
         * net-error string otherwise.
         */
        internal class ShowSuccessToastTask(
            private val response: Response<ResponseBody>,
            private val record: ParcelableRecord2?
        ) : Runnable {
            override fun run() {
                ToastUtils2.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) record?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            }
        }

        internal class ShowNoNetToastTask(record: ParcelableRecord2?) : Runnable {

            override fun run() {
                ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }

    /**
     * withContext keeps the blocking call off the caller's dispatcher; CancellationException is
     * rethrown so cancelling the caller still cancels the work, and every other Throwable becomes
     * the no-net error.
     */
    suspend fun dispatch(): ApiResult<FamilyInfo> {
        return try {
            val deferred = withContext(Dispatchers.IO) {
                DefaultPostCoroutine(active, encodeParams, params).execute()
            }
            deferred
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
