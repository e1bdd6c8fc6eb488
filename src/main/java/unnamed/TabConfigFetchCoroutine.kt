/*
 * Fetches the tab configuration over Retrofit into an ApiResult, always encoding the parameters
 * and executing the call synchronously. The ParcelableRecord2 tagged on the request collects the
 * HTTP code, envelope code, message and elapsed time. readBody streams the JSON envelope with Gson
 * into TabConfigData, and finishRecord stores the record and may post a ResultPostRunnable toast.
 * Thrown exceptions become a no-network ApiError with a NoNetPostRunnable toast.
 */
package unnamed

import okhttp3.ResponseBody
import okhttp3.Request as HttpRequest
import android.os.SystemClock
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import kotlin.jvm.internal.Ref.ObjectRef

class TabConfigFetchCoroutine(private val active: Boolean,
                              private val map: Map<String, Any>) {
    suspend fun fetch(): ApiResult<TabConfigData> {
        var apiResult: ApiResult<TabConfigData>
        var request: HttpRequest? = null
        val record = ObjectRef<ParcelableRecord2>()
        try {
            // There is no encode switch here; map always goes through RequestUtils.encodeParams.
            val call = ApiClientHolder.getService().queryInfo(RequestUtils.encodeParams(map))
            request = call.request()
            record.element = request?.tag(ParcelableRecord2::class.java)
            record.element?.active = active
            
            // execute blocks the current thread until the reply arrives.
            val retrofit = call.execute()

            // Non-2xx replies skip parsing: a 404, for example, stores kind 404 and returns
            // ApiError(404, net-error text).
            apiResult = if (!retrofit.isSuccessful) {
                val httpException = HttpException(retrofit)
                record.element?.kind = httpException.code()
                record.element?.label = httpException.message()
                ApiResult.ApiError(
                    httpException.code(),
                    ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            } else {
                record.element?.kind = retrofit.code()
                readBody(retrofit, record)
            }
            // Skipped when anything above throws; the catch block records and toasts instead.
            finishRecord(record, retrofit)
        } catch (t: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)

            // With no request or no record tag, nothing is recorded and no toast is posted, but
            // the caller still gets ApiError(-1).
            request?.tag(ParcelableRecord2::class.java)?.apply {
                label = t.message
                level= -1
                weight = SystemClock.elapsedRealtime() - timestamp
                RequestRecordStore.recordEvent(this)
                MainThreadPoster.post(
                    NoNetPostRunnable(
                        this
                    )
                )
            }
            apiResult = ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
        return apiResult
    }

    private fun readBody(body: Response<ResponseBody>,
                         record: ObjectRef<ParcelableRecord2>
    ): ApiResult<TabConfigData> {
        // The first two branches apply only if TabConfigData is a String or ResponseBody type;
        // otherwise the JSON envelope is parsed.
        return if (String::class.java.isAssignableFrom(TabConfigData::class.java)) {
            ApiResult.ApiSuccess((body.body()?.string() ?: "") as TabConfigData)
        } else if (ResponseBody::class.java.isAssignableFrom(TabConfigData::class.java)) {
            // 特例处理，如果是要ResponseBody
            ApiResult.ApiSuccess(body.body()!! as TabConfigData)
        } else {
            body.body().use { responseBody ->
                val ex = GsonUtils.gson
                val myReader = ex.newJsonReader(responseBody?.charStream())
                // code stays -1 if the envelope field is missing, which ends as ApiError(-1) with
                // an empty message.
                var code: Int = -1
                var msg = ""
                var result: TabConfigData? = null

                myReader.run {
                    beginObject()
                    // Fields may come in any order; unknown ones are skipped, so only the two
                    // decoded keys affect the result.
                    while (hasNext()) {
                        val name = nextName()
                        when(name) {

                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")->
                                ex.getAdapter(ApiEnvelope::class.java).read(this)?.apply {
                                    code = count
                                    msg = this.name
                                }
                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")->
                                result = ex.getAdapter(ResponseTypeToken()).read(this)
                            else-> skipValue()
                        }
                    }
                    endObject()
                    record.element?.level = code
                    // Any nonzero code is an error; its message is saved as source, which
                    // ResultPostRunnable shows when the HTTP reply succeeded.
                    if (code != 0) {
                        record.element?.source = msg
                        ApiResult.ApiError(code, msg)
                    } else {
                        // A null payload with code 0 yields an empty instance built by reflection.
                        if (result == null)
                            ApiResult.ApiSuccess(TabConfigData::class.java.newInstance())
                        else
                            ApiResult.ApiSuccess(result)
                    }
                }
            }
        }
    }

    /**
     * weight is the elapsed milliseconds since timestamp, so 5000 to 5120 gives 120; recordEvent
     * is called even when no record was tagged.
     */
    private fun finishRecord(record: ObjectRef<ParcelableRecord2>, body: Response<ResponseBody>) {
        record.element?.apply {
            weight = SystemClock.elapsedRealtime() - timestamp
        }
        RequestRecordStore.recordEvent(record.element)
        // ResultPostRunnable receives the ObjectRef itself and reads the record from it when run.
        if (record.element?.level == 34567 || !body.isSuccessful) {
            MainThreadPoster.post(ResultPostRunnable(body, record))
        }
    }


}
