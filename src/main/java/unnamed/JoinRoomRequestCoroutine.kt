/*
 * Executes the room form POST synchronously, turns the HTTP response into an ApiSuccess or
 * ApiError, and writes diagnostics onto the ParcelableRecord2 attached as the request's tag. On a
 * 2xx response the JSON envelope is streamed field by field to get the business code, message and
 * data. The record is then timed, stored through RequestRecordStore and, for selected failures,
 * handed to an alert runnable posted to the main thread.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.stream.JsonReader
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

/**
 * Runs one room request on the calling thread and fills the request's ParcelableRecord2 tag with its
 * code, message and duration.
 */
internal class JoinRoomRequestCoroutine(
    private val active: Boolean,
    private val params: MutableMap<String, Any>,
) {
    suspend operator fun invoke(): ApiResult<Any> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var request: Request? = null
        // Ref.ObjectRef is a shared mutable holder, so readResult and RoomJoinErrorAltRunnable see
        // the same record that invoke fills in.
        val recordRef = Ref.ObjectRef<ParcelableRecord2>()
        return try {
            val call = ApiClientHolder.getService().postForm(RequestUtils.encode(params))
            // The request is read before execute so that the catch block can still reach its tag
            // when execute or parsing throws.
            request = call.request()
            // The tag may be absent, so every later record access is null-safe; the active flag is
            // stamped on it before the call runs.
            recordRef.element = request?.tag(ParcelableRecord2::class.java)?.apply {
                this.active = this@JoinRoomRequestCoroutine.active
            }
            // execute blocks the current thread, which is why JoinRoomCoroutine wraps this in
            // Dispatchers.IO.
            val response = call.execute()
            val apiResult: ApiResult<Any> = if (response.isSuccessful) {
                // Only the HTTP status goes into kind here; readResult then writes the body's
                // business code into level.
                recordRef.element?.kind = response.code()
                readResult(response, recordRef)
            } else {
                // HttpException is built only to read the status code and message from the non-2xx
                // response; it is never thrown.
                val throwable = HttpException(response)
                recordRef.element?.apply {
                    kind = throwable.code()
                    this.label = throwable.message()
                }
                ApiError(throwable.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            }
            recordRef.element?.apply {
                // weight is elapsed milliseconds on the monotonic clock, e.g. a timestamp of 5000
                // and a current elapsedRealtime of 5230 give 230.
                weight = SystemClock.elapsedRealtime() - timestamp
            }
            RequestRecordStore.recordEvent(recordRef.element)
            // Prompt the user on business code 34567 or on an HTTP failure
            if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                // The runnable receives both the response and the holder, so it sees the kind,
                // label and level written above.
                MainThreadPoster.post(RoomJoinErrorAltRunnable(response, recordRef))
            }
            return apiResult
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            request?.tag(ParcelableRecord2::class.java)?.apply {
                this.label = e.message
                // level -1 marks a transport or parsing failure, distinct from the HTTP status
                // kept in kind; nothing is recorded or shown when the request or its tag is
                // missing.
                this.level = -1
            }?.apply {
                this.weight = SystemClock.elapsedRealtime() - this.timestamp
            }?.also {
                RequestRecordStore.recordEvent(it)
                MainThreadPoster.post(RoomNoNetAltRunnable(it))
            }
            // 网络异常
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Parses the body as a streaming JSON object, picking out the envelope and data fields and
     * skipping everything else.
     */
    private fun readResult(
        response: Response<ResponseBody>,
        recordRef: Ref.ObjectRef<ParcelableRecord2>,
    ): ApiResult<Any> {
        // Plain-text and raw-body results are returned as they are
        if (String::class.java.isAssignableFrom(Any::class.java)) {
            return ApiSuccess(response.body()?.string() ?: "")
        }
        if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
            return ApiSuccess(response.body() as Any)
        }
        val body: ResponseBody? = response.body()
        // use closes the response body once parsing ends, including when reading throws.
        return body.use {
            val jsonReader: JsonReader = GsonUtils.getGson().newJsonReader(it?.charStream())
            jsonReader.beginObject()
            // -1 remains if no envelope field appears, so such a body becomes ApiError(-1, "")
            // through the non-zero branch below.
            var count: Int = -1
            var msg: String = ""
            var data: Any? = null
            while (jsonReader.hasNext()) {
                val nextName: String = jsonReader.nextName()
                if (nextName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                    // The envelope's count becomes the business code and its name the message.
                    val dataResult: ApiEnvelope? = GsonUtils.getGson().getAdapter(
                        ApiEnvelope::class.java
                    ).read(jsonReader)
                    dataResult?.also {
                        count = it.count
                        msg = it.name
                    }
                    continue
                }
                if (nextName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                    // data is read with the type supplied by RoomRequestAltTypeToken.
                    data = GsonUtils.getGson().getAdapter(RoomRequestAltTypeToken()).read(jsonReader)
                    continue
                }
                // Unknown fields are skipped, so extra keys in the body do not break parsing.
                jsonReader.skipValue()
            }
            jsonReader.endObject()
            // The business code is stored whether or not it signals an error; invoke reads this
            // level for its alert check.
            recordRef.element?.level = count
            when {
                // Any non-zero code is an error, e.g. code 34567 with message m yields
                // ApiError(34567, m) and stores m as the record's source.
                count != 0 -> {
                    recordRef.element?.source = msg
                    ApiError(count, msg)
                }
                data == null -> {
                    // A success with no data still returns a non-null payload, an empty Any.
                    ApiSuccess(Any())
                }
                else -> {
                    ApiSuccess(data)
                }
            }
        }
    }
}
