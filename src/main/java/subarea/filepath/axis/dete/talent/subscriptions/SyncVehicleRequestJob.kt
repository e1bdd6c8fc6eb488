/*
 * Executes the queryInfo call synchronously and maps its response to an ApiResult<CarData>. Along
 * the way it fills the ParcelableRecord2 tagged on the HTTP request with status, code, message and
 * elapsed time, then hands the record to RequestRecordStore. Any throwable becomes ApiError(-1)
 * with the no-network string.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock
import org.nown.ciefq.R
import retrofit2.HttpException
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.CarData
import unnamed.GsonUtils
import okhttp3.ResponseBody
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.RequestUtils
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import unnamed.StringDecoder

suspend fun syncVehicleRequest(
    loading: Boolean,
    encodeParams: Boolean,
    params: Map<String, Any?>
): ApiResult<CarData> {
    var httpRequest: HttpRequest? = null
    // The record is held in an ObjectRef so that the toast task posted later shares the same
    // holder.
    val record = ObjectRef<ParcelableRecord2?>()
    return try {
        val call = ApiClientHolder.getService().queryInfo(
            if (encodeParams) RequestUtils.encode(params)
            else params
        )

        httpRequest = call.request()
        // The record is whatever ParcelableRecord2 is attached as the request's tag. If there is
        // none, the safe calls skip every record update below.
        record.element = httpRequest?.tag(ParcelableRecord2::class.java)
        record.element?.active = loading

        val response = call.execute()
        val res = if (response.isSuccessful) {
            var dynamicResp: CarData? = null
            var code = -1
            var message = ""
            record.element?.kind = response.code()
            // String and ResponseBody result types get the raw body without any JSON parsing.
            if (String::class.java.isAssignableFrom(CarData::class.java)) {
                ApiSuccess((response.body()?.string() ?: "") as CarData)
            } else if (ResponseBody::class.java.isAssignableFrom(CarData::class.java)) {
                ApiSuccess(response.body() as CarData)
            } else {
                // use closes the body once its fields are read, even if parsing throws, and a
                // throw sends control to the catch block.
                response.body().use { body ->
                    val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                val envelope = GsonUtils.getGson()
                                    .getAdapter(ApiEnvelope::class.java)
                                    .read(reader)
                                if (envelope != null) {
                                    // The envelope's count serves as the result code and its name
                                    // as the message. If the envelope field is absent, code stays
                                    // -1 and the result is an error.
                                    code = envelope.count
                                    message = envelope.name
                                }
                            }
                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                dynamicResp = GsonUtils.getGson()
                                    .getAdapter(MedalResponseTypeToken())
                                    .read(reader)
                            }
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                }
                record.element?.level = code
                // Only code 0 yields success. For example, an envelope with count 5 and name "x"
                // gives ApiError(5, "x") and sets the record's source to "x".
                if (code == 0) {
                    if (dynamicResp == null) {
                        // 返回中没有数据字段时使用空对象
                        ApiSuccess(CarData::class.java.newInstance())
                    } else {
                        ApiSuccess(dynamicResp!!)
                    }
                } else {
                    record.element?.source = message
                    ApiError(code, message)
                }
            }
        } else {
            // For a non-2xx status such as 404, kind is set to 404 and the result is ApiError(404,
            // ...) with the service network-error string.
            val httpException = HttpException(response)
            record.element?.kind = httpException.code()
            record.element?.label = httpException.message()
            ApiError(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
        }
        record.element?.let {
            it.weight = SystemClock.elapsedRealtime() - it.timestamp
        }
        RequestRecordStore.recordEvent(record.element)

        // A toast is posted on any unsuccessful HTTP status or when the record's level is 34567.
        // Without a record, only the HTTP status matters.
        if (record.element?.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post(MedalResponseToastTask(response, record))
        }

        res
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // The record is read again from httpRequest, so a failure thrown before the call's request
        // was obtained records nothing and posts no toast.
        httpRequest?.tag(ParcelableRecord2::class.java)?.let {
            it.label = e.message
            it.level = -1
            it.weight = SystemClock.elapsedRealtime() - it.timestamp
            RequestRecordStore.recordEvent(it)
            MainThreadPoster.post(MedalNoNetToastTask(it))
        }
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
