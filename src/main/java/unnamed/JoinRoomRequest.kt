/*
 * Sends the encoded params as a form post, blocks on the call and maps the outcome to an
 * ApiResult. Along the way it fills in the ParcelableRecord2 attached to the request as a tag. A
 * successful body is streamed as a JSON object: an envelope field gives the result code and
 * message, and a data field gives the payload. Whenever a record exists, it is stored in
 * RequestRecordStore with its elapsed time. HTTP failures, flagged results and thrown errors each
 * post a toast to the main thread.
 */
package unnamed

import android.os.SystemClock

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.HttpException

import org.nown.ciefq.R

import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

class JoinRoomRequest(
    private val active: Boolean,
    private val params: Map<String, Any?>
) {
    suspend fun request(): ApiResult<ErrorState> {
        var request: Request? = null
        // Held in a Ref so ShowResultRunnable can later read this same record on the main thread.
        val record = Ref.ObjectRef<ParcelableRecord2?>()
        return try {
            val call: Call<ResponseBody> = ApiClientHolder.getService().postForm(RequestUtils.encodeMap(params))
            request = call.request()
            // The ParcelableRecord2 comes from the request tag and may be absent, so every write is
            // null-safe.
            record.element = request?.tag(ParcelableRecord2::class.java)
            record.element?.active = active
            val response = call.execute()
            // A non-2xx status such as 500 gives ApiError(500, join-room net error text) and
            // stores 500 in kind.
            val result: ApiResult<ErrorState> = if (!response.isSuccessful) {
                val ex = HttpException(response)
                record.element?.kind = ex.code()
                record.element?.label = ex.message()
                val code = ex.code()
                val msg = ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                ApiError(code, msg)
            } else {
                record.element?.kind = response.code()
                // These defaults remain if the envelope key never appears, and the result is then
                // ApiError(-1, "").
                var code = -1
                var msg = ""
                // The branch depends on ErrorState's type. A String result gets the body text, a
                // ResponseBody result gets the unread body, and any other type is parsed as JSON.
                if (String::class.java.isAssignableFrom(ErrorState::class.java)) {
                    msg = response.body()?.string().orEmpty()
                    ApiSuccess(msg as ErrorState)
                } else if (ResponseBody::class.java.isAssignableFrom(ErrorState::class.java)) {
                    ApiSuccess(response.body() as ErrorState)
                } else {
                    // use closes the body when parsing ends, including when the reader throws.
                    response.body().use { rb ->
                        var data: ErrorState? = null
                        val reader = GsonUtils.gson.newJsonReader(rb?.charStream())
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val key = reader.nextName()

                            when (key) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val baseObj = GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(reader)
                                    if (baseObj != null) {
                                        code = baseObj.count
                                        msg = baseObj.name
                                    }
                                }

                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> data = GsonUtils.gson.getAdapter(ResultTypeTokenAlt()).read(reader)

                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        record.element?.level = code
                        // A nonzero envelope code such as 12 yields ApiError(12, message) and
                        // keeps the message in source for the toast. Zero yields success with the
                        // parsed data, or with a freshly constructed ErrorState if there was no
                        // data.
                        if (code != 0) {
                            record.element?.source = msg
                            ApiError(code, msg)
                        } else {
                            ApiSuccess(data ?: ErrorState::class.java.newInstance())
                        }
                    }
                }
            }
            // Time since the record's timestamp; for example, now 1250 minus timestamp 1000 gives
            // 250.
            record.element?.weight = SystemClock.elapsedRealtime() - (record.element?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record.element)
            // Flag 34567 or an HTTP failure is shown to the user as a toast
            if (record.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(ShowResultRunnable(response, record))
            }
            result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // The record is read again from the request tag because the exception may come before
            // it was assigned. If building the call failed, request is null and nothing is
            // recorded or shown.
            val recordLocal = request?.tag(ParcelableRecord2::class.java)
            if (recordLocal != null) {
                recordLocal.label = e.message
                recordLocal.level = -1
                recordLocal.weight = SystemClock.elapsedRealtime() - recordLocal.timestamp
                RequestRecordStore.recordEvent(recordLocal)
                val r = NoNetToastRunnable(recordLocal)
                MainThreadPoster.post(r)
            }
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
