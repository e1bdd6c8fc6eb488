/*
 * Executes a blocking Retrofit POST of encoded parameters and turns the reply into a Result. Along
 * the way it fills in the ParcelableRecord2 attached as the request's tag and hands it to
 * RequestRecordStore. HTTP failures and nonzero body codes become errors, and any thrown failure
 * returns the -1 no-network error.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.stream.JsonReader
import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

object ReqPostBodyCoroutine {

    suspend fun run(
        active: Boolean,
        params: Map<String, Any?>
    ): Result<Any> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        var request: Request? = null
        // The holder lets parseBody update the same record and lets ShowServiceErrorTask read it
        // later on the main thread.
        val ref = ObjectRef<ParcelableRecord2?>()
        return try {

            val call = RetrofitHolder.getService().post(RequestUtils.encodeParams(params))
            request = call.request()
            // Null when no ParcelableRecord2 tag is attached; every record update after this is
            // then skipped by the safe calls.
            ref.element = request?.tag(ParcelableRecord2::class.java)
            ref.element?.active = active
            val response: Response<ResponseBody> = call.execute()
            // Non-2xx, e.g. 503: kind becomes 503, label the HTTP message, and the result is
            // Error(503, generic service error); the body is never parsed.
            val result: Result<Any> = if (!response.isSuccessful) {
                val exception = HttpException(response)
                ref.element?.kind = exception.code()
                ref.element?.label = exception.message()
                Result.Error(exception.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                ref.element?.kind = response.code()
                parseBody(response, ref)
            }
            ref.element?.run {
                // Elapsed milliseconds since the record's timestamp, covering both execution and
                // parsing.
                weight = SystemClock.elapsedRealtime() - timestamp
            }
            RequestRecordStore.recordEvent(ref.element)
            // level holds the body code set by parseBody, so a 2xx reply with code 34567 toasts
            // the body message, while HTTP failures toast the generic text.
            if (ref.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(ShowServiceErrorTask(response, ref))
            }
            result
        } catch (ex: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
            // Only reached if the request was built; a failure before call.request() skips
            // recording and the toast but still returns -1.
            request?.run {
                val lw = tag(ParcelableRecord2::class.java)
                lw?.run {
                    label = ex.message
                    level = -1
                    weight = SystemClock.elapsedRealtime() - timestamp
                    RequestRecordStore.recordEvent(this)
                    MainThreadPoster.post(ShowNoNetTask(this))
                }
            }
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    private fun parseBody(response: Response<ResponseBody>, ref: ObjectRef<ParcelableRecord2?>): Result<Any> {
        if (String::class.java.isAssignableFrom(Any::class.java)) {
            return Result.Success(response.body()?.string() ?: "")
            // 当结果为纯文本时直接返回文本内容
        }
        if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
            return Result.Success(response.body() as Any)
            // 原始返回
        }
        // use closes the body even when parsing throws; such a throw lands in the catch in run and
        // becomes the -1 error.
        return response.body().use { body ->
            // Streams the JSON body field by field
            val reader: JsonReader = GsonUtils.getGson().newJsonReader(body?.charStream())
            reader.beginObject()
            // Stays -1 when the status field is missing, so that reply becomes Error(-1, "").
            var code = -1
            var message = ""
            var any: Any? = null
            while (reader.hasNext()) {
                val name: String = reader.nextName()
                if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                    // From the status object, count supplies the code and name supplies the
                    // message.
                    val status = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                    if (status != null) {
                        code = status.count
                        message = status.name
                    }
                } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                    any = GsonUtils.getGson().getAdapter(GiveAwayObjectTypeToken()).read(reader)
                } else {
                    reader.run {
                        skipValue()
                    }
                }
            }
            reader.endObject()

            ref.element?.level = code
            // Code 0 means success. Any other code, e.g. 2 with message "x", stores the message as
            // source and returns Error(2, "x").
            if (code != 0) {
                ref.element?.source = message
                Result.Error(code, message)
            } else if (any == null) {
                // When the data field is missing or null, success carries a new plain Object.
                Result.Success(Any::class.java.newInstance())
            } else {
                Result.Success(any)
            }
        }
    }
}
