/*
 * Runs one queryInfo call on the IO dispatcher, always passing the params through
 * RequestUtils.encode, and maps the response to an ApiResult<ErrorState>. The ParcelableRecord2
 * tag on the request is filled with the active flag, status code, parsed code, message and
 * duration, then passed to RequestRecordStore. A 2xx body is parsed as a JSON object: one key
 * holds a code and message envelope, another holds the payload, and a non-zero code yields
 * ApiError. Non-2xx responses and exceptions yield ApiError with localized text and a main-thread
 * toast, while CancellationException propagates to the caller.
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
suspend fun joinMemberOuterSuspend(active: Boolean, params: Map<String, Any?>): ApiResult<ErrorState> = try {
    // The blocking execute() call requires a thread outside the caller's dispatcher, so the whole
    // request runs on IO.
    withContext(Dispatchers.IO) {
        // This is declared outside the try so the catch block can still reach the request's
        // ParcelableRecord2. It stays null when the failure happens before call.request().
        var httpRequest: Request? = null
        try {
            // Unlike the variant that takes an encode flag, the map here is encoded on every call.
            val call = ApiClientHolder.service.queryInfo(RequestUtils.encode(params))
            // Obtaining the request before executing lets the tag be read now and again in the
            // catch when execute() fails.
            httpRequest = call.request()
            // The record is absent when the request carries no ParcelableRecord2 tag, so every write
            // to it is null-safe.
            val record = httpRequest?.tag(ParcelableRecord2::class.java)
            // Written before the call runs, so a failed call still records the flag.
            record?.active = active
            val response = call.execute()
            val result: ApiResult<ErrorState> = if (response.isSuccessful) {
                record?.kind = response.code()
                when {
                    /**
                     * When ErrorState is a String or ResponseBody type, the body is returned
                     * unparsed; only other types reach the envelope reader.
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
                        // The body is closed when this block exits, whether parsing succeeds or
                        // throws.
                        response.body().use {
                            val s = when (it) {
                                is ResponseBody -> it
                                else -> null
                            }
                            val jr = GsonUtils.getSharedGson().newJsonReader(s?.charStream())
                            // The -1 default makes a body that lacks the envelope key end as
                            // ApiError(-1, "").
                            var count: Int = -1
                            var msg: String? = ""
                            var data: ErrorState? = null
                            // A non-object top-level JSON value throws here and ends in the
                            // catch's no-network result.
                            jr.beginObject()
                            while (jr.hasNext()) {
                                when (jr.nextName()) {
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        // A null envelope leaves count at -1 and msg empty.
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
                            // Worked cases: code 0 with payload P gives ApiSuccess(P); code 0 with
                            // no payload gives ApiSuccess of a newly constructed ErrorState; code
                            // 12 with message "m" gives ApiError(12, "m") and records "m" as the
                            // source.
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
                // Built only to read the code and message of a non-2xx response; it is not thrown.
                val e = HttpException(response)
                record?.kind = e.code()
                record?.label = e.message()
                ApiResult.ApiError(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            }
            // The duration uses boot-relative time, so clock changes don't distort it; a null
            // record skips the write.
            record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record)
            // A parsed level of 34567 toasts the server message kept in source, while an HTTP
            // failure toasts the localized join error.
            if (record?.level == 34567 || response.isSuccessful.not()) {
                /**
                 * Posted to the main thread because the toast can't be shown from this IO thread,
                 * and the result returns without waiting.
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
            // Parsing errors, I/O failures and helper exceptions all end here with code -1.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // Without a built request there is no tag to update; otherwise level -1 marks the
            // failure as thrown, not as a server code.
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
    // Covers non-cancellation failures escaping withContext; this path writes no record and posts
    // no toast.
    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
    ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
}
