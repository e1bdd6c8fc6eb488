package unnamed

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

class CenterRedDotViewModel : BaseViewModel2() {

    val primaryStore = CustomCenterViewModel(viewModelScope, 1)
    val secondaryStore = CustomCenterViewModel(viewModelScope, 2)

    val redDotLiveData = RedDotLiveStore()

    fun cancelRedDot() {
        viewModelScope.launch {
            cancelRedDotRequest(StringDecoder.decode("LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIEg4cBEsCPRIKagwd=")).onSuccess {
                // The local count is cleared only after the server confirms the cancel. A failed
                // cancel leaves the badge as it was.
                redDotLiveData.notice.unreadCount = 0
            }
        }
    }

    fun requestRedDot() {
        viewModelScope.launch {
            requestRedDotRequest(StringDecoder.decode("LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIFgoGNUsKKxga=")).onSuccess {
                // A missing status is treated as 0, and any failure also resets to 0. So the badge
                // is hidden unless the server reports a count.
                redDotLiveData.notice.unreadCount = it.status ?: 0
            }.onFailure {
                redDotLiveData.notice.unreadCount = 0
            }
        }
    }

    private suspend fun cancelRedDotRequest(
        dairyType: String
    ): ApiResult<Any> {
        val map = mutableMapOf<String, Any?>()
        map[StringDecoder.decode("DhETRwEB=")] = dairyType
        // When online, the params are encoded before sending. Otherwise the common params are
        // added and the map is sent as is, because encode is passed as false.
        val call = if (SnsCapaAlbumExport.isOnline()) {
            cancelRedDotDefault(true, map)
        } else {
            RequestUtils.addDefaults(map)
            cancelRedDotAlt(false, false, map)
        }
        return call
    }

    private suspend fun requestRedDotRequest(
        dairyType: String
    ): ApiResult<RedDotStatusResult> {
        val map = mutableMapOf<String, Any?>()
        map[StringDecoder.decode("DhETRwEB=")] = dairyType
        val call = if (SnsCapaAlbumExport.isOnline()) {
            requestRedDotDefault(true, map)
        } else {
            RequestUtils.addDefaults(map)
            requestRedDotAlt(false, false, map)
        }
        return call
    }

    private suspend fun cancelRedDotDefault(active: Boolean, paramsMap: MutableMap<String, Any?>): ApiResult<Any> {
        return coroutineScope {
            try {
                // execute() blocks the calling thread, so the request runs on the IO dispatcher
                // rather than on viewModelScope's main dispatcher.
                withContext(Dispatchers.IO) {
                    cancelRedDotRequest(active, RequestUtils.encodeParams(paramsMap))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }


    private suspend fun cancelRedDotAlt(active: Boolean, encode: Boolean, paramsMap: MutableMap<String, Any?>): ApiResult<Any> {
        return coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    cancelRedDotRequest(active, if (encode) {
                        RequestUtils.encodeParams(paramsMap)
                    } else {
                        paramsMap
                    })
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }

    private suspend fun cancelRedDotRequest(active: Boolean, params: Map<String, Any?>): ApiResult<Any> {
        var request: Request? = null
        try {
            val cancelDotCall = ApiClientHolder.apiService.queryInfo(params)
            request = cancelDotCall.request()
            // The record is optional request metadata, so every write to it uses a safe call and
            // the request still runs without one.
            val record = request?.tag(ParcelableRecord2::class.java)
            record?.active = active
            val response = cancelDotCall.execute()
            val result: ApiResult<Any>
            if (!response.isSuccessful) {
                val httpException = HttpException(response)
                record?.kind = httpException.code()
                record?.label = httpException.message()
                // An HTTP error keeps the real status code in the result, but the message shown is
                // a fixed string, not the response body.
                result = ApiError(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)!!)
            } else {
                record?.kind = response.code()
                // Neither String nor ResponseBody is assignable from Object, so for ApiResult<Any>
                // the streaming JSON branch below always runs.
                result = if (String::class.java.isAssignableFrom(Any::class.java)) {
                    ApiSuccess(response.body()?.string() ?: "")
                } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                    ApiSuccess(response.body() as Any)
                } else {
                    // use closes the response body even if parsing throws part way through.
                    response.body().use { body ->
                        val reader = GsonUtils.gson.newJsonReader(body?.charStream())
                        reader.beginObject()
                        var tempCount = -1
                        var tempErrorMessage = ""
                        var tempData: Any? = null
                        while (reader.hasNext()) {
                            val key = reader.nextName()
                            if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val result1 = GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(reader)
                                if (result1 != null) {
                                    tempCount = result1.count
                                    tempErrorMessage = result1.name
                                }
                            } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                tempData = GsonUtils.gson.getAdapter(object : TypeToken<Any>() {}).read(reader)
                            } else {
                                reader.skipValue() //如果不要的值不跳过就会解析失败
                            }
                        }
                        reader.endObject()
                        // The parsed status is saved on the record before it is logged, so the
                        // toast check below reads it from there. If the request had no record,
                        // that check cannot match 34567.
                        record?.level = tempCount
                        // tempCount starts at -1, so a body without the status envelope ends up as
                        // ApiError(-1, "") rather than success. Only a code of exactly 0 counts as
                        // success.
                        if (tempCount == 0) {
                            if (tempData == null) {
                                // A status of 0 with no data field still succeeds, using a fresh
                                // instance made through the no-arg constructor so callers never
                                // receive a null payload.
                                ApiSuccess(Any::class.java.newInstance())
                            } else {
                                ApiSuccess(tempData)
                            }
                        } else {
                            record?.source = tempErrorMessage
                            ApiError(tempCount, tempErrorMessage)
                        }
                    }
                }
            }
            // The duration is measured from the record's own timestamp. When the request has no
            // record, the safe calls make this and the status write no-ops.
            record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record)
            // A toast is shown on HTTP failure, or when the parsed status equals 34567. In that
            // case the server's message saved in record.source is shown.
            if (record?.level == 34567 || !response.isSuccessful) {
                //处理错误码
                MainThreadPoster.post(Runnable {
                    ToastUtils2.showToast(
                        SnsCapaAlbumExport.context,
                        if (response.isSuccessful) {
                            record?.source
                        } else {
                            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                        }
                    )
                })
            }
            return result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // On any thrown error, the record is still closed out with level -1 and its duration,
            // then logged. The toast is only posted when a record exists, but the same error
            // result is returned either way.
            request?.tag(ParcelableRecord2::class.java)?.run {
                label = e.message
                level = -1
                weight = SystemClock.elapsedRealtime() - timestamp
                RequestRecordStore.recordEvent(this)
                MainThreadPoster.post(Runnable {
                    ToastUtils2.showToast(SnsCapaAlbumExport.context, ResourceUtils.getString(R.string.mihaa_no_net))
                })
            }
            return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }


    private suspend fun requestRedDotDefault(active: Boolean, paramsMap: MutableMap<String, Any?>): ApiResult<RedDotStatusResult> {
        return coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    requestRedDotRequest(active, RequestUtils.encodeParams(paramsMap))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }

    private suspend fun requestRedDotAlt(active: Boolean, encode: Boolean, paramsMap: MutableMap<String, Any?>): ApiResult<RedDotStatusResult> {
        return coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    requestRedDotRequest(active, if (encode) {
                        RequestUtils.encodeParams(paramsMap)
                    } else {
                        paramsMap
                    })
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }

    private suspend fun requestRedDotRequest(active: Boolean, params: Map<String, Any?>): ApiResult<RedDotStatusResult> {
        var request: Request? = null
        try {
            val cancelDotCall = ApiClientHolder.apiService.queryInfo(params)
            request = cancelDotCall.request()
            val record = request?.tag(ParcelableRecord2::class.java)
            record?.active = active
            val response = cancelDotCall.execute()
            val result: ApiResult<RedDotStatusResult>
            if (!response.isSuccessful) {
                val httpException = HttpException(response)
                record?.kind = httpException.code()
                record?.label = httpException.message()
                result = ApiError(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)!!)
            } else {
                record?.kind = response.code()
                result = if (String::class.java.isAssignableFrom(RedDotStatusResult::class.java)) {
                    /**
                     * This cast only holds if RedDotStatusResult is a String type. Otherwise the
                     * streaming branch below is the one used.
                     */
                    ApiSuccess((response.body()?.string() ?: "") as RedDotStatusResult)
                } else if (ResponseBody::class.java.isAssignableFrom(RedDotStatusResult::class.java)) {
                    ApiSuccess(response.body() as RedDotStatusResult)
                } else {
                    response.body().use { body ->
                        val reader = GsonUtils.gson.newJsonReader(body?.charStream())
                        reader.beginObject()
                        var tempCount = -1
                        var tempErrorMessage = ""
                        var tempData: Any? = null
                        while (reader.hasNext()) {
                            val key = reader.nextName()
                            if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val result1 = GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(reader)
                                if (result1 != null) {
                                    tempCount = result1.count
                                    tempErrorMessage = result1.name
                                }
                            } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                tempData = GsonUtils.gson.getAdapter(object :
                                    TypeToken<RedDotStatusResult>() {}).read(reader)
                            } else {
                                reader.skipValue() //如果不要的值不跳过就会解析失败
                            }
                        }
                        reader.endObject()
                        record?.level = tempCount
                        // Same rule as the untyped call: a missing envelope leaves -1 and gives an
                        // error, and only 0 is success.
                        if (tempCount == 0) {
                            if (tempData == null) {
                                // With no data field, RedDotStatusResult must have a no-arg constructor,
                                // or newInstance throws and the outer catch reports a network
                                // error.
                                ApiSuccess(RedDotStatusResult::class.java.newInstance())
                            } else {
                                ApiSuccess(tempData as RedDotStatusResult)
                            }
                        } else {
                            record?.source = tempErrorMessage
                            ApiError(tempCount, tempErrorMessage)
                        }
                    }
                }
            }
            record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record)
            if (record?.level == 34567 || !response.isSuccessful) {
                //处理错误码
                MainThreadPoster.post(Runnable {
                    ToastUtils2.showToast(
                        SnsCapaAlbumExport.context,
                        if (response.isSuccessful) {
                            record?.source
                        } else {
                            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                        }
                    )
                })
            }
            return result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            request?.tag(ParcelableRecord2::class.java)?.run {
                label = e.message
                level = -1
                weight = SystemClock.elapsedRealtime() - timestamp
                RequestRecordStore.recordEvent(this)
                MainThreadPoster.post(Runnable {
                    ToastUtils2.showToast(SnsCapaAlbumExport.context, ResourceUtils.getString(R.string.mihaa_no_net))
                })
            }
            return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
