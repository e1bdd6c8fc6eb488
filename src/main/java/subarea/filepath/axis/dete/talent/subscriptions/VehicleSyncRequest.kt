/*
 * Runs a blocking queryInfo call and turns its response into an ApiResult<CarData>. A
 * ParcelableRecord2 tag from the OkHttp request is filled with the active flag, the HTTP code, the
 * envelope code and the elapsed time, then passed to RequestRecordStore. Toast tasks posted to the
 * main thread read that record. Any thrown error is logged, recorded with level -1 and returned as
 * code -1 with the no-network text.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock
import org.nown.ciefq.R
import retrofit2.HttpException
import unnamed.ApiClientHolder
import unnamed.ApiResult
import unnamed.CarData
import unnamed.GsonUtils
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.RequestUtils
import unnamed.ParcelableRecord
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import okhttp3.ResponseBody
import unnamed.StringDecoder

suspend fun vehicleSyncRequest(active: Boolean, params: Map<String, Any?>): ApiResult<CarData> {
    var request: HttpRequest? = null
    return try {
        // This only builds the call; execute below blocks the thread, which is why vehicleSyncJob
        // runs this on Dispatchers.IO.
        val call = ApiClientHolder.getService().queryInfo(RequestUtils.encode(params))
        request = call.request()
        // The ObjectRef lets the posted ResponseToastTask read the same record after this function
        // has filled it.
        val ref = ObjectRef<ParcelableRecord2?>()
        ref.element = request?.tag(ParcelableRecord2::class.java)
        ref.element?.active = active
        val response = call.execute()

        val result = run {
            if (!response.isSuccessful) {
                // For example, a 503 response stores kind 503 and returns ApiError(503) with the
                // network-error text.
                val er = HttpException(response)
                ref.element?.kind = er.code()
                    ref.element?.label = er.message()
                ApiResult.ApiError(er.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                ref.element?.kind = response.code()
                // These raw-body branches apply only if CarData were String or ResponseBody;
                // otherwise the body is parsed as a JSON envelope.
                if (String::class.java.isAssignableFrom(CarData::class.java)) {
                    ApiResult.ApiSuccess((response.body()?.string() ?: "") as CarData)
                } else if (ResponseBody::class.java.isAssignableFrom(CarData::class.java)) {
                    ApiResult.ApiSuccess(response.body() as CarData)
                } else {
                    response.body().use {
                        // These defaults hold when the status object is absent, so such a body
                        // gives ApiError(-1, "").
                        var code = -1
                        var msg = ""
                        var ex: CarData? = null
                        // Reads the JSON envelope field by field; unknown fields are skipped.
                        val reader = GsonUtils.getGson().newJsonReader(it?.charStream())
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val name = reader.nextName()
                            when (name) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> ParcelableRecord::class.java.let {
                                    val root = GsonUtils.getGson().getAdapter(it).read(reader)
                                    if (root != null) {
                                        code = root.count
                                        msg = root.name
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> ex =
                                    GsonUtils.getGson().getAdapter(MedalResponseTypeToken()).read(reader)
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        ref.element?.level = code
                        // Only envelope code 0 counts as success; the server message goes into
                        // source, where ResponseToastTask can show it.
                        if (code != 0) {
                            ref.element?.source = msg
                            ApiResult.ApiError(code, msg)
                        } else {
                            if (ex == null) {
                                // A missing data field still yields success, with a CarData built
                                // by its no-argument constructor.
                                ex = CarData::class.java.newInstance()
                            }
                            ApiResult.ApiSuccess(ex as CarData)
                        }
                    }
                }
            }
        }

        ref.element?.weight = SystemClock.elapsedRealtime() - (ref.element?.timestamp ?: 0L)
        RequestRecordStore.recordEvent(ref.element)
        // A toast is posted when the envelope code equals 34567 or the HTTP status is not 2xx.
        if (ref.element?.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post(ResponseToastTask(response, ref))
        }
        result
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // The tag is read again from the request, because ref is scoped to the try block. If the
        // failure happened before the request was built, nothing is recorded or toasted.
        val record = request?.tag(ParcelableRecord2::class.java)
        if (record != null) {
            record.label = e.message
            record.level = -1
            record.weight = SystemClock.elapsedRealtime() - record.timestamp
            RequestRecordStore.recordEvent(record)
            MainThreadPoster.post(NoNetToastTask(record))
        }
        ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
