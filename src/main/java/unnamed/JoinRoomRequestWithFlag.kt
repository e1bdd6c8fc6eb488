/*
 * Posts the params as a form, encoded through RequestUtils only when encode is true, and executes
 * the call synchronously to produce an ApiResult. The ParcelableRecord2 taken from the request tag
 * collects the HTTP status, envelope code, message and duration before going to
 * RequestRecordStore. The body is read field by field: the envelope supplies the code and message,
 * and the data field supplies the payload. HTTP failures, flagged results and thrown errors each
 * end in a toast on the main thread, the last through NoNetToastRunnableAlt.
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

class JoinRoomRequestWithFlag(
    private val active: Boolean,
    private val encode: Boolean,
    private val params: Map<String, Any?>
) {
    suspend fun request(): ApiResult<ErrorState> {
        var request: Request? = null
        val record = Ref.ObjectRef<ParcelableRecord2?>()
        return try {
            val call: Call<ResponseBody> = ApiClientHolder.getService()
                .postForm(if(encode) RequestUtils.encodeMap(params) else params)
            request = call.request()
            record.element = request?.tag(ParcelableRecord2::class.java)
            // active is set before execute, so it stays on the tagged record even if execute
            // throws and the catch block stores it.
            record.element?.active = active
            val response = call.execute()
            // An HTTP error such as 404 returns ApiError(404, join-room net error text) without
            // reading the body.
            val result: ApiResult<ErrorState> = if (!response.isSuccessful) {
                val ex = HttpException(response)
                record.element?.kind = ex.code()
                record.element?.label = ex.message()
                val code = ex.code()
                val msg = ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                ApiError(code, msg)
            } else {
                record.element?.kind = response.code()
                // If the body lacks the envelope field, these stay at -1 and empty, so the call
                // reports ApiError(-1, "").
                var code = -1
                var msg = ""
                if (String::class.java.isAssignableFrom(ErrorState::class.java)) {
                    msg = response.body()?.string().orEmpty()
                    ApiSuccess(msg as ErrorState)
                } else if (ResponseBody::class.java.isAssignableFrom(ErrorState::class.java)) {
                    ApiSuccess(response.body() as ErrorState)
                } else {
                    response.body().use { rb ->
                        var data: ErrorState? = null
                        val reader = GsonUtils.gson.newJsonReader(rb?.charStream())
                        // The body must be a JSON object; any other shape throws and ends up in
                        // the catch block below.
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val key = reader.nextName()
                            when (key) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    // A null envelope leaves code at -1, which counts as an error.
                                    val baseObj = GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(reader)
                                    if (baseObj != null) {
                                        code = baseObj.count
                                        msg = baseObj.name
                                    }
                                }

                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> data =
                                    GsonUtils.gson.getAdapter(ResultTypeTokenAlt()).read(reader)

                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        record.element?.level = code
                        // Only code 0 counts as success; if the data field is missing, the payload
                        // is a newly constructed ErrorState.
                        if (code != 0) {
                            record.element?.source = msg
                            ApiError(code, msg)
                        } else {
                            ApiSuccess(data ?: ErrorState::class.java.newInstance())
                        }
                    }
                }
            }
            record.element?.weight = SystemClock.elapsedRealtime() - (record.element?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record.element)
            // Flag 34567 or an HTTP failure is shown to the user as a toast
            if (record.element?.level == 34567 || !response.isSuccessful) {
                // The response and the Ref are handed to the main thread, where the runnable picks
                // the message from them.
                MainThreadPoster.post(ShowResultRunnable(response, record))
            }
            result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // Fetched again because record.element may not be set yet when building the call is
            // what threw.
            val recordLocal = request?.tag(ParcelableRecord2::class.java)
            if (recordLocal != null) {
                recordLocal.label = e.message
                // -1 marks a thrown failure in the stored record.
                recordLocal.level = -1
                recordLocal.weight = SystemClock.elapsedRealtime() - recordLocal.timestamp
                RequestRecordStore.recordEvent(recordLocal)
                val r = NoNetToastRunnableAlt(recordLocal)
                MainThreadPoster.post(r)
            }
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
