/*
 * Performs one blocking call to the queryInfo service and turns the reply into an ApiResult.
 * invoke builds the call from the encoded params, takes the request's ParcelableRecord2 tag and
 * executes the call. parseResponse fills the record's kind, label, level and source, then invoke
 * stores the elapsed time and hands the record to RequestRecordStore. Any Throwable becomes
 * Error(-1) with the no-network text, and toasts are posted to the main thread for HTTP failures,
 * level 34567 and thrown errors.
 */
package unnamed

import android.os.SystemClock
import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.frames.fecth.moderation.AdSplashMediatorRequestSerializer
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class RequestCoroutine(private val flag: Boolean, private val params: Map<String, Any>) {
    internal suspend operator fun invoke(): ApiResult<AdSplashMediatorRequestSerializer> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var request: Request? = null
        // An ObjectRef lets parseResponse and ShowRequestResultTask see the same record slot.
        val recordRef = ObjectRef<ParcelableRecord2?>()
        try {
            val call: Call<ResponseBody> = RetrofitHolder.service().queryInfo(RequestUtils.encodeParams(params))
            request = call.request()
            // The tag may be absent, so every later use of the record is null-safe.
            recordRef.element = request?.tag(ParcelableRecord2::class.java)
            recordRef.element?.active=flag
            val resp = call.execute()
            val result = parseResponse(resp, recordRef)
            recordRef.element?.let {
                // weight is the elapsed time: a timestamp of 1000 and a clock of 1250 give 250.
                it.weight = SystemClock.elapsedRealtime() - (recordRef.element?.timestamp ?: 0L)
            }
            RequestRecordStore.recordEvent(recordRef.element)
            // level holds the code parsed from the body, so a body code of 34567 also posts the
            // toast, which then shows record.source.
            if (recordRef.element?.level == 34567 || !resp.isSuccessful) {
                MainThreadPoster.post(ShowRequestResultTask(resp, recordRef))
            }
            return result
        } catch (error: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)
            if (request != null) {
                val record = request.tag(ParcelableRecord2::class.java)
                if (record != null) {
                    record.label = error.message
                    record.level = -1
                    record.weight = SystemClock.elapsedRealtime() - (record.timestamp)
                    RequestRecordStore.recordEvent(record)
                    MainThreadPoster.post(ShowNoNetTask(record))
                }
            }
            return ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    private fun parseResponse(resp: Response<ResponseBody>, ref: ObjectRef<ParcelableRecord2?>): ApiResult<AdSplashMediatorRequestSerializer> {
        // On an HTTP failure, kind and label get the status code and its message, and the body is
        // not read.
        if (!resp.isSuccessful) {
            val exp = HttpException(resp)
            ref.element?.kind = exp.code()
            ref.element?.label = exp.message()
            return ApiResult.Error(exp.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
        }

        ref.element?.kind = resp.code()

            val type = AdSplashMediatorRequestSerializer::class.java
            if (String::class.java.isAssignableFrom(type)) {
                val textValue = resp.body()?.string() ?: ""
                return ApiResult.Success(textValue as AdSplashMediatorRequestSerializer)
            } else if (ResponseBody::class.java.isAssignableFrom(type)) {
                return ApiResult.Success(resp.body() as AdSplashMediatorRequestSerializer)
            }
            // use closes the body even when the Error return below leaves the lambda early.
            return resp.body()
                .use { body ->
                    var code = -1
                    var message = ""
                    var data: AdSplashMediatorRequestSerializer? = null
                    val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                val summary = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                                if (summary != null) {
                                    code = summary.count
                                    message = summary.name
                                }
                            }

                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                data = GsonUtils.getGson().getAdapter(AdSplashMediatorTypeToken()).read(reader)}

                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    ref.element?.level = code
                    if (code != 0) {
                        ref.element?.source = message
                        return ApiResult.Error(code, message)
                    }
                    // A summary count of 0 with no data field gives Success holding a fresh
                    // instance from newInstance().
                    ApiResult.Success(data ?: type.newInstance())
                }
    }

}
