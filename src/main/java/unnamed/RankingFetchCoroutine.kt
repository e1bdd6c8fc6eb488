/*
 * Fetches the ranking card list over Retrofit into an ApiResult and fills the ParcelableRecord2
 * tagged on the request with status, message and timing. fetch executes the call synchronously and
 * maps an HTTP failure to an error, or passes the body to readBody, which streams the JSON
 * envelope with Gson. It then calls finishRecord to time and store the record and possibly post a
 * toast. Any thrown exception becomes a no-network error with its own record update.
 */
package unnamed

import okhttp3.ResponseBody
import okhttp3.Request as HttpRequest
import android.os.SystemClock
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.BannerListViewModel.AltErrorToastRunnable
import unnamed.BannerListViewModel.AltNoNetToastRunnable
import unnamed.BannerListViewModel.AltResponseTypeToken

class RankingFetchCoroutine(private val active: Boolean,
                            private val encode: Boolean,
                            private val map: Map<String, Any>) {
    suspend fun fetch(): ApiResult<CardListParcel> {
        var apiResult: ApiResult<CardListParcel>
        var request: HttpRequest? = null
        val record = ObjectRef<ParcelableRecord2>()
        try {
            val qMap = if (encode) RequestUtils.encodeParams(map) else map
            val call = ApiClientHolder.getService().queryInfo(qMap)
            request = call.request()
            // The ParcelableRecord2 comes from the request tag. If there is none, every record update
            // below is skipped.
            record.element = request?.tag(ParcelableRecord2::class.java)
            record.element?.active = active
            
            // execute blocks until the reply arrives; RankingFetchDispatchCoroutine calls fetch
            // inside Dispatchers.IO.
            val retrofit = call.execute()
            // A non-2xx reply is not parsed: a 500, for example, stores kind 500 and the HTTP
            // message, and returns ApiError(500, net-error text).
            apiResult = if (!retrofit.isSuccessful) {
                val httpException = HttpException(retrofit)
                record.element?.kind = httpException.code()
                record.element?.label = httpException.message()
                ApiResult.ApiError(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                record.element?.kind = retrofit.code()
                readBody(retrofit, record)
            }
            // Runs for HTTP errors and parsed replies alike, but is skipped when anything above
            // throws, since the catch block records on its own.
            finishRecord(record, retrofit)
        } catch (t: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)

            // The tag is read again from request, so a failure before the call was created records
            // nothing and shows no toast; level -1 marks the thrown failure.
            request?.tag(ParcelableRecord2::class.java)?.apply {
                label = t.message; level=-1
                weight = SystemClock.elapsedRealtime() - timestamp
                RequestRecordStore.recordEvent(this)
                MainThreadPoster.post(AltNoNetToastRunnable(this))
            }
            apiResult = ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
        return apiResult
    }

    private fun readBody(body: Response<ResponseBody>,
                         record: ObjectRef<ParcelableRecord2>): ApiResult<CardListParcel> {
        return if (String::class.java.isAssignableFrom(CardListParcel::class.java)) {
            ApiResult.ApiSuccess((body.body()?.string() ?: "") as CardListParcel)
        } else if (ResponseBody::class.java.isAssignableFrom(CardListParcel::class.java)) {
            // 特例处理，如果是要ResponseBody
            ApiResult.ApiSuccess(body.body()!! as CardListParcel)
        } else {
            // 如果是要具体的JavaBean
            body.body().use { responseBody ->
                val ex = GsonUtils.gson
                val myReader = ex.newJsonReader(responseBody?.charStream())
                var code: Int = -1
                var msg = ""
                var result: CardListParcel? = null

                myReader.run {
                    beginObject()
                    // Fields are read in any order: the envelope field yields code and message,
                    // the payload field is read with AltResponseTypeToken, and anything else is
                    // skipped.
                    while (hasNext()) {
                        val name = nextName()
                        when(name) {

                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")->
                                ex.getAdapter(ApiEnvelope::class.java).read(this)?.apply {
                                    code = count
                                    msg = this.name
                                }
                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")->
                                result = ex.getAdapter(AltResponseTypeToken()).read(this)
                            else->
                                skipValue()
                        }
                    }
                    endObject()
                    record.element?.level = code
                    // A nonzero envelope code becomes an ApiError carrying that code and message,
                    // and the message is also stored as the record's source.
                    if (code != 0) {
                        record.element?.source = msg
                        ApiResult.ApiError(code, msg)
                    } else {
                        // Code 0 with no payload yields a fresh instance built by reflection;
                        // without a no-arg constructor this throws, and fetch returns
                        // ApiError(-1).
                        if (result == null)
                            ApiResult.ApiSuccess(CardListParcel::class.java.newInstance())
                        else
                            ApiResult.ApiSuccess(result)
                    }
                }
            }
        }
    }

    /**
     * weight is the elapsed milliseconds since the record's timestamp, so timestamp 10000 and
     * clock 10350 give 350; the toast is posted for level 34567 or any HTTP failure.
     */
    private fun finishRecord(record: ObjectRef<ParcelableRecord2>, body: Response<ResponseBody>) {
        record.element?.apply {
            weight = SystemClock.elapsedRealtime() - timestamp
        }
        RequestRecordStore.recordEvent(record.element)
        if (record.element?.level == 34567 || !body.isSuccessful) {
            MainThreadPoster.post(AltErrorToastRunnable(body, record.element))
        }
    }


}
