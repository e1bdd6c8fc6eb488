/*
 * Loads a room's apply-mic list and publishes it through LiveData. loadApplyMicList builds the
 * room's parameters, chooses encoded or plain sending, and passes them to fetchApplyMic.
 * fetchApplyMic moves the blocking call onto the IO dispatcher. requestApplyMic runs the Retrofit
 * call synchronously, streams the JSON envelope, and writes timing and status onto the request's
 * ParcelableRecord2 tag before handing it to RequestRecordStore. Failures end as an ApiError,
 * which the view model turns into a null LiveData value.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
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

class ApplyMicListViewModel : BaseViewModel2() {

    /**
     * Set on the main thread from viewModelScope; it holds the parsed payload after success and
     * null after any ApiError.
     */
    val liveData = MutableLiveData<PluginVideoPlayerInfo?>()

    fun loadApplyMicList(roomId: Long) {
        viewModelScope.launch {
            val raw = RequestFactory.buildApplyMicParams(roomId)
            // When isBound() is true, the params are sent encoded with the tail flag set.
            // Otherwise RequestUtils.addCommonParams is called on raw, and the request goes
            // unencoded with the tail flag off.
            val result = if (SnsCapaAlbumExport.isBound()) {
                fetchApplyMic(true, true, raw)
            } else {
                RequestUtils.addCommonParams(raw)
                fetchApplyMic(false, false, raw)
            }
            when (result) {
                is ApiError -> publishFailure(result)
                is ApiSuccess -> publishSuccess(result)
            }
        }
    }

    private fun publishSuccess(result: ApiSuccess<PluginVideoPlayerInfo?>) {
        liveData.value = result.data
    }

    private fun publishFailure(result: ApiError<PluginVideoPlayerInfo?>) {
        liveData.value = null
    }

    private suspend fun fetchApplyMic(
        isTail: Boolean,
        isEncrypt: Boolean,
        raw: Map<String, Any>
    ): ApiResult<PluginVideoPlayerInfo?> {
        // The call runs on Dispatchers.IO because requestApplyMic blocks in execute().
        // CancellationException is rethrown so cancelling viewModelScope still stops the
        // coroutine. Any other throwable becomes ApiError(-1) with the no-network text.
        return coroutineScope {
            try {
                val v = withContext(Dispatchers.IO) {
                    requestApplyMic(isTail, isEncrypt, raw)
                }
                v
            } catch (t: CancellationException) {
                throw t
            } catch (t: Throwable) {
                Logger2.errorAsyncNoMessage(
                    StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t
                )
                ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }

    private suspend fun requestApplyMic(
        isTail: Boolean,
        isEncrypt: Boolean,
        raw: Map<String, Any>
    ): ApiResult<PluginVideoPlayerInfo?> {
        // Declared outside the try so the catch block can still read the request's tag when
        // execute() or parsing throws.
        var temp: Request? = null
        return try {
            val call = ApiClientHolder.apiService.queryInfo(
                if (isEncrypt) RequestUtils.encodeParams(raw) else raw
            )
            temp = call.request()
            // The tag may be absent, and every write through optionRequest is then skipped by the
            // safe calls.
            val optionRequest = temp?.tag(ParcelableRecord2::class.java)
            optionRequest?.active = isTail
            val dataResp = call.execute()
            val parseResult: ApiResult<PluginVideoPlayerInfo?> = if (dataResp.isSuccessful) {
                optionRequest?.kind = dataResp.code()
                // These two checks let a String or ResponseBody payload type skip JSON parsing and
                // return the raw text or the body object as is.
                if (String::class.java.isAssignableFrom(PluginVideoPlayerInfo::class.java)) {
                    val resp = dataResp.body()?.string() ?: ""
                    val tempT = resp as Any as PluginVideoPlayerInfo
                    ApiSuccess(tempT)
                } else if (ResponseBody::class.java.isAssignableFrom(PluginVideoPlayerInfo::class.java)) {
                    val tempT = dataResp.body() as PluginVideoPlayerInfo
                    ApiSuccess(tempT)
                } else {
                    // errCode starts at -1, so a body without the error field ends as ApiError(-1,
                    // "").
                    var errCode = -1
                    var result: PluginVideoPlayerInfo? = null
                    var errStr = ""
                    // use closes the body after reading, and this block's value is the ApiResult.
                    // The reader expects a top-level object, and any field other than the two
                    // matched names is skipped.
                    dataResp.body().use {
                        val reader = GsonUtils.gson.newJsonReader(it?.charStream())
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val name = reader.nextName()
                            if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val error =
                                    GsonUtils.gson.getAdapter(ParcelableRecord::class.java)
                                        .read(reader)
                                if (error != null) {
                                    errCode = error.count
                                    errStr = error.name
                                }
                            } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                val data =
                                    GsonUtils.gson.getAdapter(ApplyMicTypeToken()).read(reader)
                                result = data
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                        optionRequest?.level = errCode
                        // Example: error count 0 with a data field gives ApiSuccess of that data.
                        // Count 0 with no data gives a fresh instance from the no-argument
                        // constructor. Count 7 with name "x" gives ApiError(7, "x").
                        if (errCode == 0) {
                            if (result == null) {
                                val tempT = PluginVideoPlayerInfo::class.java.newInstance()
                                ApiSuccess(tempT)
                            } else {
                                val x2 = result
                                ApiSuccess(x2)
                            }
                        } else {
                            optionRequest?.source = errStr
                            ApiError(errCode, errStr)
                        }
                    }
                }
            } else {
                // For a non-2xx status the body is not parsed. The HTTP code and message go onto
                // the tag, and the caller gets the generic join-room network error text.
                val ex = HttpException(dataResp)
                optionRequest?.kind = ex.code()
                optionRequest?.label = ex.message()
                ApiError(ex.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            }
            val result2 = parseResult
            // When there is no ParcelableRecord2 tag, this assignment is skipped.
            optionRequest?.weight = SystemClock.elapsedRealtime() - (optionRequest?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(optionRequest)
            // Show a toast for error code 34567 or a failed HTTP status
            if (optionRequest?.level == 34567 || !dataResp.isSuccessful) {
                MainThreadPoster.post(Runnable {
                    ToastUtils2.show(
                        SnsCapaAlbumExport.getInstance(),
                        if (dataResp.isSuccessful) optionRequest?.source
                        else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    )
                })
            }
            result2
        } catch (th: Throwable) {
            Logger2.errorAsyncNoMessage(
                StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), th
            )
            if (temp != null) {
                val rRequest = temp.tag(ParcelableRecord2::class.java)
                if (rRequest != null) {
                    rRequest.label = th.message
                    rRequest.level = -1
                    rRequest.weight = SystemClock.elapsedRealtime() - rRequest.timestamp
                    RequestRecordStore.recordEvent(rRequest)
                    MainThreadPoster.post(Runnable {
                        ToastUtils2.show(
                            SnsCapaAlbumExport.getInstance(),
                            ResourceUtils.getString(R.string.mihaa_no_net)
                        )
                    })
                }
            }
            val errString = ResourceUtils.getString(R.string.mihaa_no_net)
            ApiError(-1, errString)
        }
    }

    /**
     * The subclass keeps the generic type so Gson can pick the adapter for PluginVideoPlayerInfo.
     */
    class ApplyMicTypeToken : TypeToken<PluginVideoPlayerInfo?>()
}
