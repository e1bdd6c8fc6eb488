/*
 * Runs one queryInfo call on the IO dispatcher and turns its outcome into an
 * ApiResult<ErrorState>, with the params map passed through RequestUtils.encode only when encode
 * is true. The ParcelableRecord2 tagged on the built request collects the active flag, HTTP code,
 * parsed code, message and elapsed time, and is then handed to RequestRecordStore. A successful
 * body is read as a JSON object: one key holds an envelope with a code and a message, another
 * holds the payload, and a non-zero code becomes ApiError. HTTP failures and thrown exceptions
 * become ApiError with a localized string and a toast posted to the main thread.
 * CancellationException is rethrown rather than turned into a result.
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

/**
 * 加入房间的请求
 */
suspend fun altJoinMemberOuterSuspend(active: Boolean, encode: Boolean, params: Map<String, Any?>): ApiResult<ErrorState> = try {
    // Dispatchers.IO is needed because call.execute() blocks the calling thread until the response
    // arrives.
    withContext(Dispatchers.IO) {
        // This lives outside the try so the catch can still find the request's ParcelableRecord2. It
        // is null if the failure comes before call.request().
        var httpRequest: Request? = null
        try {
            val service = ApiClientHolder.service
            // With encode false, the params map is sent exactly as given, with no RequestUtils
            // step.
            val call = service.queryInfo(
                if (encode) RequestUtils.encode(params) else params // 动态编码
            )
            // request() gives the request before execute() runs, so its tag can be read here and
            // by the catch block even if execute() throws.
            httpRequest = call.request()
            // The record is null when the request has no ParcelableRecord2 tag, so each write to it is
            // null-safe.
            val record = httpRequest?.tag(ParcelableRecord2::class.java)
            // Set before execute(), so the flag is already on the record when a network failure is
            // logged in the catch.
            record?.active = active
            val response = call.execute()
            // Only the result is chosen here; recording and toasting below run for both the
            // success and the HTTP-failure branch.
            val result: ApiResult<ErrorState> = if (response.isSuccessful) {
                record?.kind = response.code()
                when {
                    /**
                     * These two runtime checks return the raw body text, or the body object
                     * itself, when ErrorState is a String or ResponseBody type; any other type
                     * falls to the JSON envelope parsing.
                     */
                    String::class.java.isAssignableFrom(ErrorState::class.java) -> {
                        @Suppress("UNCHECKED_CAST")
                        ApiResult.ApiSuccess((response.body()?.string() ?: "") as ErrorState)
                    }
                    ResponseBody::class.java.isAssignableFrom(ErrorState::class.java) -> {
                        @Suppress("UNCHECKED_CAST")
                        ApiResult.ApiSuccess(response.body() as ErrorState)
                    }
                    else -> {
                        // use closes the body once parsing ends, even when the reader throws.
                        response.body().use {
                            val s = when (it) {
                                is ResponseBody -> it
                                else -> null
                            }
                            val jr = GsonUtils.getSharedGson().newJsonReader(s?.charStream())
                            // Starting at -1 means a body without the envelope key ends as
                            // ApiError(-1, "") rather than a success.
                            var count: Int = -1
                            var msg: String? = ""
                            var data: ErrorState? = null
                            // A top-level value that is not a JSON object throws here, which the
                            // catch below turns into the no-network error.
                            jr.beginObject()
                            while (jr.hasNext()) {
                                when (jr.nextName()) {
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        // If the envelope reads as null, count and msg keep their
                                        // starting values.
                                        val jsonCount = GsonUtils.getSharedGson().getAdapter(ApiEnvelope::class.java).read(jr)
                                        jsonCount?.let {
                                            count = it.count
                                            msg = it.name
                                        }
                                    }
                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                        val jsonResult = GsonUtils.getSharedGson()
                                            .getAdapter(object : TypeToken<ErrorState>() {})
                                            .read(jr)
                                        data = jsonResult
                                    }
                                    else -> jr.skipValue()
                                }
                            }
                            jr.endObject()
                            record?.level = count
                            // Code 0 with a payload gives ApiSuccess(payload), and code 0 without
                            // one gives a fresh ErrorState from its no-arg constructor. Any other
                            // code is an error: code 5 with message "x" gives ApiError(5, "x") and
                            // stores "x" as the record's source.
                            when {
                                count != 0 -> {
                                    record?.source = msg
                                    ApiResult.ApiError(count, msg)
                                }
                                data != null -> ApiResult.ApiSuccess(data) // 成功的时候
                                else -> ApiResult.ApiSuccess(ErrorState::class.java.newInstance())
                            }
                        }
                    }
                }
            } else {
                // The HttpException is never thrown; it is only used to read the status code and
                // message of the non-2xx response.
                val e = HttpException(response)
                record?.kind = e.code()
                record?.label = e.message()
                ApiResult.ApiError(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            }
            // elapsedRealtime is measured from boot, so the duration is unaffected by wall-clock
            // changes; a missing timestamp counts as 0.
            record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record)
            // On the success path, a level of 34567 is non-zero, so source already holds the
            // server message, which the toast shows; HTTP failures show the localized error
            // instead.
            if (record?.level == 34567 || response.isSuccessful.not()) {
                /**
                 * The toast is posted because this code runs on an IO thread; the result is
                 * returned without waiting for it.
                 */
                MainThreadPoster.post {
                    ToastUtils2.show(
                        SnsCapaAlbumExport.instance,
                        if (response.isSuccessful) { record?.source } else {
                            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                        }
                    )
                }
            }
            return@withContext result
        } catch (e: Throwable) {
            // Reached for I/O errors, malformed JSON and exceptions thrown by the helpers, all of
            // which collapse into the same -1 result.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // The record can be updated only if the request was built; level -1 marks a thrown
            // failure, as opposed to a server code.
            if (httpRequest != null) {
                val record = httpRequest.tag(ParcelableRecord2::class.java)
                if (record != null) {
                    record.label = e.message
                    record.level = -1
                    record.weight = SystemClock.elapsedRealtime() - record.timestamp
                    RequestRecordStore.recordEvent(record)
                    MainThreadPoster.post {
                        ToastUtils2.show(
                            SnsCapaAlbumExport.instance,
                            ResourceUtils.getString(R.string.mihaa_no_net)
                        )
                    }
                }
            }
            return@withContext ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    // Handles non-cancellation failures that escape withContext itself; no record is written and
    // no toast is shown here.
    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
    ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
}
