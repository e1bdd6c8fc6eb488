/*
 * Loads a history-record list over the network and publishes it through LiveData. loadCyList
 * launches a coroutine that builds request parameters, chooses between a logged, encoded request
 * and an unlogged, unencoded one depending on connectivity, and sends the outcome to
 * RequestUtils.handleResult. requestCyList runs the blocking Retrofit call on the IO dispatcher,
 * parses the JSON envelope by streaming, and fills in the ParcelableRecord2 tag attached to the
 * request. It then stores that record through RequestRecordStore and may post a toast. Successful
 * non-null data reaches observers through postValue on cyList.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers

class CyListViewModel : BaseViewModel2() {
    private val _cyList = MutableLiveData<HistoryRecordResponse>()

    val cyList: MutableLiveData<HistoryRecordResponse>
        get() = _cyList

    /**
     * Online, the parameters go through RequestUtils.encodeParams with logging active; offline,
     * RequestUtils.prepare runs on them first and they are sent as-is with logging off.
     */
    fun loadCyList() {
        viewModelScope.launch {
            val params = RequestFactory.cyListParams()
            val result =
                if (SnsCapaAlbumExport.isNetworkAvailable()) {
                    requestCyList(needLog = true, params = params)
                } else {
                    RequestUtils.prepare(params)
                    requestCyList(needLog = false, params = params, async = false)
                }

            RequestUtils.handleResult(result, ::postResult)
        }
    }

    private fun postResult(result: ApiResult.Success<HistoryRecordResponse>) {
        // A success whose data is null is dropped, so observers receive nothing rather than a null
        // value.
        result.data?.let(::deliverResult)
    }

    private fun deliverResult(conversion: HistoryRecordResponse) {
        // postValue is used because this may run off the main thread; LiveData delivers the value
        // to observers on the main thread.
        cyList.postValue(conversion)
    }

    /**
     * Returns ApiResult.Error with code -1 for any non-cancellation exception, so callers only
     * ever see Success or Error.
     */
    private suspend fun requestCyList(needLog: Boolean, params: MutableMap<String, Any>, async: Boolean = true): ApiResult<HistoryRecordResponse> {
        return try {
            withContext(Dispatchers.IO) {
                var request: Request? = null
                try {
                    val call = RetrofitHolder.apiService.queryInfo(if (async) RequestUtils.encodeParams(params) else params)
                    request = call.request()
                    // The request may carry a ParcelableRecord2 tag for logging; every later write
                    // to it is null-safe, so an untagged request still parses normally.
                    val logData = request?.tag(ParcelableRecord2::class.java)
                    logData?.active = needLog
                    // execute blocks the calling thread, which is why the whole block runs inside
                    // withContext(Dispatchers.IO).
                    val originResponse = call.execute()
                    val result: ApiResult<HistoryRecordResponse> =
                        if (invalidResponse(logData, originResponse)) {
                            ApiResult.Error(originResponse.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                        } else if (String::class.java.isAssignableFrom(HistoryRecordResponse::class.java)) {
                            // Raw text results are passed through without parsing
                            ApiResult.Success((originResponse.body()?.string() ?: "") as HistoryRecordResponse)
                        } else if (ResponseBody::class.java.isAssignableFrom(HistoryRecordResponse::class.java)) {
                            ApiResult.Success(originResponse.body() as HistoryRecordResponse)
                        } else {
                            // use closes the response body once parsing finishes or throws.
                            originResponse.body().use { body ->
                                val jsonReader = GsonUtils.gson.newJsonReader(body?.charStream())
                                // Reads one top-level object: one field supplies the error code
                                // and message, another supplies the payload, and any other field
                                // is skipped.
                                jsonReader.beginObject()
                                // The error code starts at -1, so a body without the error field
                                // yields ApiResult.Error(-1, "").
                                var errorCode = -1
                                var errorMessage = ""
                                var data: HistoryRecordResponse? = null
                                while (jsonReader.hasNext()) {
                                    when (jsonReader.nextName()) {
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)?.let {
                                                errorCode = it.count
                                                errorMessage = it.name
                                            }
                                        }
                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                            data = GsonUtils.gson.getAdapter(object : TypeToken<HistoryRecordResponse>() {}).read(jsonReader)
                                        }
                                        else -> jsonReader.skipValue()
                                    }
                                }
                                jsonReader.endObject()
                                logData?.level = errorCode
                                // A non-zero code wins even when a payload was parsed; for
                                // example, code 5 with data present still gives Error(5, message).
                                if (errorCode != 0) {
                                    logData?.source = errorMessage
                                    ApiResult.Error(errorCode, errorMessage)
                                } else if (data == null) {
                                    // With error code 0 but no data field, an empty instance is
                                    // built through the no-arg constructor; if that throws, the
                                    // outer catch returns ApiResult.Error(-1).
                                    ApiResult.Success(HistoryRecordResponse::class.java.newInstance())
                                } else {
                                    ApiResult.Success(data)
                                }
                            }
                        }
                    // Duration is the elapsed real time since the record's timestamp; it is
                    // computed before the record is stored.
                    logData?.weight = SystemClock.elapsedRealtime() - (logData?.timestamp ?: 0L)
                    RequestRecordStore.recordEvent(logData)
                    // A toast appears for an HTTP failure (generic network text) or, on a
                    // successful response, when the record's level equals 34567 (the server's
                    // error message).
                    if (logData?.level == 34567 || !originResponse.isSuccessful) {
                        MainThreadPoster.post {
                            ToastUtil2.show(
                                SnsCapaAlbumExport.getInstance(),
                                if (originResponse.isSuccessful) logData?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                            )
                        }
                    }
                    result
                } catch (e: Throwable) {
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                    request?.tag(ParcelableRecord2::class.java)?.let {
                        it.label = e.message
                        it.level = -1
                        it.weight = SystemClock.elapsedRealtime() - it.timestamp
                        RequestRecordStore.recordEvent(it)
                        MainThreadPoster.post { ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net)) }
                    }
                    ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Stores the status code on the record and returns true only for non-2xx responses; in that
     * case an HttpException supplies the code and message written to the record.
     */
    private fun invalidResponse(logData: ParcelableRecord2?, response: Response<ResponseBody>): Boolean {
        logData?.kind = response.code()
        return if (!response.isSuccessful) {
            HttpException(response).apply {
                logData?.kind = code()
                logData?.label = message()
            }
            true
        } else false
    }

}
