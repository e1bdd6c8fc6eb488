/*
 * Fetches a remote configuration in the background and keeps the parsed entry in the singleton's
 * config field. requestConfig picks encoded or signed parameters by connectivity and hands them to
 * requestBody. On a missing payload or an error, requestConfig starts one more fetch, guarded by
 * loaded. requestBody runs the call on the IO dispatcher, parses the JSON envelope by hand, writes
 * status and timing into the request's ParcelableRecord2 tag, records it and posts a toast on
 * failure. Every outcome becomes an ApiResult rather than an exception, except coroutine
 * cancellation.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ConfigPayload.ConfigPayloadEntry

object ConfigStore {
    /**
     * Replaced on every successful response, even with null when the response carries no data, so
     * readers must handle null even after a load.
     */
    var config: ConfigPayloadEntry? = null

    /**
     * Set only after a retry has been started from an empty or failed result; a response with data
     * leaves it false.
     */
    var loaded = false

    fun requestConfig() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ThreadUtils.launchIO {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val sign = "DgIXAAcBHhpvExk=="
            val params = ApiParams.buildParams(StringDecoder.decode(sign))
            val results: ApiResult<ConfigPayload>
            // When connected, params are encoded inside requestBody and the record is marked
            // running; otherwise they are signed in place here and sent as they are.
            if (SnsCapaAlbumExport.isConnected()) {
                results = requestBody(true, true, params)
            } else {
                RequestUtils.sign(params)
                results = requestBody(false, false, params)
            }
            // A missing payload or a failed request triggers one more fetch
            RequestUtils.onError(RequestUtils.onSuccess(results) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // The retry is started before loaded is set; once loaded is true, neither this
                // branch nor the error branch retries again.
                if (it.data == null) {
                    if (!loaded) {
                        requestConfig()
                        loaded = true
                    }
                }
                // Assigned whether or not data was present, so an empty response clears any
                // earlier config.
                config = it.data?.entry
            }) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                if (!loaded) {
                    requestConfig()
                    loaded = true
                }
            }
        }
    }

    /**
     * Always returns an ApiResult: an HTTP failure gives the generic network error, an envelope
     * with a nonzero count gives ApiError(count, name), and an exception gives ApiError(-1, no-net
     * message); only cancellation escapes.
     */
    private suspend fun requestBody(active: Boolean, encrypt: Boolean, params: Map<String, Any>): ApiResult<ConfigPayload> = supervisorScope {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        try {
            withContext(Dispatchers.IO) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // Declared outside the inner try so the catch can still reach the request's tag;
                // it stays null if queryInfo throws, and then nothing is recorded or toasted.
                var tempStaples: Request? = null
                try {
                    // encrypt decides whether params pass through RequestUtils.encode before
                    // queryInfo builds the call.
                    val buildId = ApiClientHolder.apiService().queryInfo(if (encrypt) RequestUtils.encode(params) else params)
                    tempStaples = buildId.request()
                    // The ParcelableRecord2 tag may be absent; every record update is null-safe, so
                    // untagged requests are still sent but nothing is recorded for them.
                    var path: ParcelableRecord2? = tempStaples?.tag(ParcelableRecord2::class.java)
                    path?.running = active
                    // Runs the call synchronously on the IO thread.
                    val response = buildId.execute()

                    val verified = response.isSuccessful
                    val results: ApiResult<ConfigPayload> = if (!verified) {
                        val failure = HttpException(response)

                        // For HTTP failures the record keeps the status code and message, and the
                        // envelope is never read.
                        path?.kind = failure.code()
                        path?.label = failure.message()
                        ApiResult.ApiError(failure.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)!!)
                    } else {
                        var userSourceCode: String? = ""
                        // Stays -1 when the envelope lacks the status field, which then yields
                        // ApiError(-1, "") because userSourceCode starts empty.
                        var activity = -1
                        val codeValue = response.code()
                        path?.kind = codeValue

                        val summary = when {
                            // These two branches apply only if ConfigPayload is itself String or a
                            // ResponseBody type; otherwise the body is streamed as JSON.
                            String::class.java.isAssignableFrom(ConfigPayload::class.java) -> {
                                userSourceCode = response.body()?.string() ?: ""
                                ApiResult.ApiSuccess(userSourceCode as ConfigPayload)
                            }

                            ResponseBody::class.java.isAssignableFrom(ConfigPayload::class.java) -> {
                                ApiResult.ApiSuccess(response.body() as ConfigPayload)
                            }

                            else -> {
                                var parsed: ConfigPayload? = null
                                response.body().use { value ->
                                    val bytes = GsonUtils.gson.newJsonReader(value?.charStream())
                                    // The body must be a single JSON object; fields matching
                                    // neither decoded key are skipped, and their order does not
                                    // matter.
                                    bytes.beginObject()
                                    while (bytes.hasNext()) {
                                        val name = bytes.nextName()
                                        when (name) {
                                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                                GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(bytes)?.let {
                                                    activity = it.count
                                                    userSourceCode = it.name
                                                }
                                            }

                                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> parsed = GsonUtils.gson.getAdapter(object : TypeToken<ConfigPayload>() {}).read(bytes)
                                            else -> bytes.skipValue()
                                        }
                                    }
                                    bytes.endObject()
                                }
                                path?.level = activity
                                // Example: count 0 with a payload gives ApiSuccess(parsed); count
                                // 0 without one gives a reflectively built empty instance, which
                                // needs a public no-arg constructor; count 5 gives ApiError(5,
                                // name).
                                if (activity != 0) {
                                    path?.source = userSourceCode
                                    ApiResult.ApiError(activity, userSourceCode)
                                } else if (parsed == null) {
                                    ApiResult.ApiSuccess(ConfigPayload::class.java.newInstance())
                                } else {
                                    ApiResult.ApiSuccess(parsed!!)
                                }
                            }
                        }
                        summary
                    }
                    path?.let {
                        // Milliseconds since the record's timestamp; timestamp 1000 read at 1250
                        // gives weight 250.
                        it.weight = SystemClock.elapsedRealtime() - (path?.timestamp ?: 0L)
                    }
                    // Called even when no record was tagged, in which case null is passed.
                    RequestRecordStore.recordEvent(path)
                    // A successful response at this level toasts the server message in source; an
                    // HTTP failure toasts the generic network error.
                    if (path?.level == 34567 || !response.isSuccessful) {
                        MainThreadPoster.post {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtils2.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) path?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                        }
                    }
                    results
                } catch (e: Throwable) {
                    Logger2.errorWithThrowable(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                    // Reads the tag again because path from the try block is out of scope here;
                    // the record is marked with level -1 and the exception message.
                    val path = tempStaples?.tag(ParcelableRecord2::class.java)
                    if (path != null) {
                        path.label = e.message
                        path.level = -1
                        path.weight = SystemClock.elapsedRealtime() - path.timestamp
                        RequestRecordStore.recordEvent(path)
                        MainThreadPoster.post {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
                        }
                    }
                    ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller's coroutine instead of being turned into
            // an ApiError.
            throw e
        } catch (e: Throwable) {
            // Catches anything but cancellation that escapes the IO block, so callers
            // always get an ApiResult and never an exception.
            Logger2.errorWithThrowable(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
