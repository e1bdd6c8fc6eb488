/*
 * Runs the queryInfo request synchronously and turns it into an ApiResult<GiftRecord>. Along the
 * way it fills the ParcelableRecord2 attached as the request tag with the active flag, the HTTP
 * code, the server level and message, and the elapsed time. Every attempt hands that record to
 * RequestRecordStore. A toast runnable is posted to the main thread for an HTTP failure, for
 * server level 34567, or for a thrown error. parseBody streams the JSON object, takes level and
 * source from one field and the data from another, and turns any level other than 0 into an
 * ApiError.
 */
package subarea.filepath.axis.dete.talent

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.GiftRecord
import unnamed.GsonUtils
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import unnamed.StringDecoder
import unnamed.RequestUtils.encodeParams

class FetchFamilyInfoCall(val active: Boolean, val encode: Boolean, val params: MutableMap<String, Any>) {

        suspend operator fun invoke(): ApiResult<GiftRecord> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            var request: Request? = null
            return try {
                val service = ApiClientHolder.service()
                // encode decides whether params pass through encodeParams first or are sent as
                // given.
                val call = service.queryInfo(if (encode) encodeParams(params) else params)
                // request is kept outside the try so the catch block can still reach its
                // ParcelableRecord2 tag after execute throws.
                request = call.request()
                // The record is whatever ParcelableRecord2 was attached as the request tag. It may be
                // null, so every update below is null-safe.
                val recordRef = Ref.ObjectRef<ParcelableRecord2?>()
                recordRef.element = request?.tag(ParcelableRecord2::class.java)
                recordRef.element?.active = active
                // execute blocks the thread. FetchFamilyInfoWrapper runs this class on
                // Dispatchers.IO for that reason.
                val response = call.execute()
                val result = if (response.isSuccessful) {
                    recordRef.element?.kind = response.code()
                    // kind gets the HTTP code before parsing. parseBody then adds level, and
                    // source when level is not 0.
                    parseBody(response, recordRef)
                } else {
                    // For a non-2xx response the server body is not read. The user gets the
                    // generic service-net-error string, and the HTTP code becomes the error code.
                    val exception = HttpException(response)
                    recordRef.element?.kind = exception.code()
                    recordRef.element?.label = exception.message()
                    ApiResult.ApiError(exception.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)!!)
                }
                recordRef.element?.apply {
                    val now = SystemClock.elapsedRealtime()
                    // weight is now minus timestamp on SystemClock.elapsedRealtime, so timestamp
                    // must come from the same clock. For example, timestamp 1000 and now 1250 give
                    // 250 ms.
                    this.weight = now - (recordRef.element?.timestamp ?: 0L)
                }
                // recordEvent is called even when no record was tagged, and then receives null.
                RequestRecordStore.recordEvent(recordRef.element)
                // server code 34567 or an HTTP failure is shown to the user
                if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                    // ResponseCallback gets the same recordRef, so it can show the source that
                    // parseBody stored.
                    MainThreadPoster.post(ResponseCallback(response, recordRef))
                }
                result
            } catch (t: Throwable) {
                // Catches failures from service lookup, execute and parseBody alike. The tagged
                // record, if any, is marked with level -1, timed and recorded like a normal
                // attempt.
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                request?.tag(ParcelableRecord2::class.java)?.apply {
                    this.label = t.message
                    this.level = -1
                    val now = SystemClock.elapsedRealtime()
                    this.weight = now - this.timestamp
                    RequestRecordStore.recordEvent(this)
                    MainThreadPoster.post(NoNetCallback(this))
                }
                ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }

    /**
     * Parse response body into ApiResult, handling:
     * - String (raw body)
     * - ResponseBody (returned as is)
     * - Typed object (with envelope parsing)
     */
    private fun parseBody(
        response: Response<ResponseBody>,
        recordRef: Ref.ObjectRef<ParcelableRecord2?>,
    ): ApiResult<GiftRecord> {
            // These two checks return the raw body only when GiftRecord is a String or
            // ResponseBody type; for any other type the JSON path below runs.
            if (String::class.java.isAssignableFrom(GiftRecord::class.java)) {
                return ApiResult.ApiSuccess(response.body()?.string().orEmpty() as GiftRecord)
            }

            if (ResponseBody::class.java.isAssignableFrom(GiftRecord::class.java)) {
                return ApiResult.ApiSuccess(response.body() as GiftRecord)
            }

            // use closes the body when parsing ends. A body that is not a top-level JSON object
            // throws here, which lands in invoke's catch.
            return response.body().use { body ->
                val reader = GsonUtils.gson.newJsonReader(body?.charStream())
                reader.beginObject()
                // level starts at -1, so a body without the envelope field ends as ApiError(-1)
                // with an empty message.
                var level = -1
                var source = ""
                var data: GiftRecord? = null

                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        // A repeated key overwrites the earlier value, and unknown keys are
                        // skipped.
                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                            val envelope = GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(reader)
                            if (envelope != null) {
                                level = envelope.level
                                source = envelope.source
                            }
                        }
                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                            data = GsonUtils.gson.getAdapter(object : TypeToken<GiftRecord>() {}).read(reader)
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // level is written for every parsed body. This is the value invoke compares with
                // 34567.
                recordRef.element?.level = level

                when {
                    level != 0 -> {
                        recordRef.element?.source = source
                        ApiResult.ApiError(level, source)
                    }
                    // Level 0 without data builds an empty GiftRecord through reflection, so
                    // GiftRecord needs an accessible no-arg constructor.
                    data == null -> ApiResult.ApiSuccess(GiftRecord::class.java.newInstance())
                    else -> ApiResult.ApiSuccess(data)
                }
            }
        }
    }
