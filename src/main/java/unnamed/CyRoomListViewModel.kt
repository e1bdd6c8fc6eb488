/*
 * Fetches a room list for a category and publishes the outcome through one LiveData: a filled
 * model on success, null on any failure. loadCyRoomList builds the parameters and either signs
 * them or passes them on for encoding, then runs the blocking call on the IO dispatcher.
 * requestCyRoomList streams the JSON body into an ApiResult and fills the request's
 * ParcelableRecord2 tag with status, message and elapsed time before storing it with
 * RequestRecordStore. The result is routed back on the coroutine to publishRoomList or
 * publishError. Toasts are posted to the main thread from the request path itself.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.ResourceStrings.getString
import unnamed.ApiClientHolder.apiService
import unnamed.GsonUtils.gson

class CyRoomListViewModel : BaseViewModel2() {
    /**
     * Observers must handle null, because publishError sets it after a failed load.
     */
    private val roomList = MutableLiveData<CyRoomListModel>()

    fun getRoomList() = roomList

    fun loadCyRoomList(category: String, adsFlag: Int) {
        viewModelScope.launch {
            val params: HashMap<String, Any> = ContextProvider.getCyRoomList(category, adsFlag)
            // The flag picks one mode: when false the parameters are signed here, and when true
            // they are encoded inside requestCyRoomList. The same flag is later stored on the
            // record as active.
            val encryptRequest = SnsCapaAlbumExport.isConnected()
            if (!encryptRequest) {
                RequestUtils.sign(params)
            }
            // Rethrowing CancellationException lets cancellation of the ViewModel scope propagate,
            // while any other Throwable becomes ApiError(-1) with the no-network text.
            val apiResult: ApiResult<List<RoomItem>> = supervisorScope {
                try {
                    withContext(Dispatchers.IO) {
                        requestCyRoomList(params, encryptRequest)
                    }
                } catch (t: CancellationException) {
                    throw t
                } catch (t: Throwable) {
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                    ApiError(-1, getString(R.string.mihaa_no_net))
                }
            }
            // onSuccess runs publishRoomList only for an ApiSuccess, and its return goes to
            // onError, which runs publishError for an ApiError. adsFlag, not category, is what the
            // model receives as its category.
            RequestUtils.onError(RequestUtils.onSuccess(apiResult) { list ->
                publishRoomList(adsFlag, list)
            }) { error ->
                publishError(error)
            }
        }
    }

    private suspend fun requestCyRoomList(params: HashMap<String, Any>, encryptRequest: Boolean): ApiResult<List<RoomItem>> {
        var request: Request? = null
        var record: ParcelableRecord2? = null
        try {
            val call = apiService.postForm(if (encryptRequest) RequestUtils.encode(params) else params)
            request = call.request()
            // The record is the tag on the built request, so any field set on it travels with that
            // request into RequestRecordStore.
            record = request?.tag(ParcelableRecord2::class.java)
            record?.active = encryptRequest
            val response = call.execute()
            val apiResult: ApiResult<List<RoomItem>>
            // For a non-2xx reply, the HTTP status and message go on the record and become an
            // ApiError, without reading the body.
            if (!response.isSuccessful) {
                val httpException = HttpException(response)
                record?.kind = httpException.code()
                record?.label = httpException.message()
                apiResult = ApiError(httpException.code(), getString(R.string.mihaa_join_room_service_net_error)!!)
            } else {
                record?.kind = response.code()
                // use closes the body even when parsing throws; the thrown error then reaches the
                // catch below.
                response.body().use { body ->
                    val jsonReader = gson.newJsonReader(body?.charStream())
                    jsonReader.beginObject()
                    /**
                     * With the default of -1, a body lacking the status field, or whose status is
                     * null, is reported as an error with an empty message.
                     */
                    var code = -1
                    var message: String? = ""
                    var data: List<RoomItem>? = null
                    while (jsonReader.hasNext()) {
                        val name = jsonReader.nextName()
                        if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val status = gson.getAdapter(ResponseStatus::class.java).read(jsonReader)
                            if (status != null) {
                                code = status.count
                                message = status.name
                            }
                        } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            data = gson.getAdapter(object : TypeToken<List<RoomItem>>() {
                            }).read(jsonReader)
                        } else {
                            // Skipping unknown fields keeps the reader aligned for the next
                            // nextName.
                            jsonReader.skipValue()
                        }
                    }
                    jsonReader.endObject()
                    record?.level = code
                    if (code != 0) {
                        record?.source = message
                        apiResult = ApiError(code, message)
                    } else {
                        // A zero code with no data field yields an empty list rather than null.
                        apiResult = ApiSuccess(data ?: ArrayList())
                    }
                }
            }
            // The duration in ms is measured from the record's timestamp; for example, a timestamp
            // of 1000 and a current time of 1350 give 350.
            record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record)
            // On a successful HTTP reply only a level of 34567 toasts, and it shows the server
            // message saved in source.
            val needToast = record?.level == 34567 || !response.isSuccessful
            if (needToast) {
                MainThreadPoster.post(Runnable {
                    ToastUtils2.showToast(
                        SnsCapaAlbumExport.getInstance(),
                        if (response.isSuccessful) record?.source else getString(R.string.mihaa_join_room_service_net_error)
                    )
                })
            }
            return apiResult
        } catch (t: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
            // The record is read again from request, since the failure may come before record was
            // assigned. If postForm threw, request is null, so nothing is recorded and no toast is
            // shown, though the error result is still returned.
            val record1 = request?.tag(ParcelableRecord2::class.java)
            if (record1 != null) {
                record1.label = t.message
                record1.level = -1
                record1.weight = SystemClock.elapsedRealtime() - record1.timestamp
                RequestRecordStore.recordEvent(record1)
                MainThreadPoster.post(Runnable { ToastUtils2.showToast(SnsCapaAlbumExport.getInstance(), getString(R.string.mihaa_no_net)) })
            }
            return ApiError(-1, getString(R.string.mihaa_no_net))
        }
    }

    private fun publishRoomList(category: Int, data: ApiSuccess<List<RoomItem>>) {
        val model = CyRoomListModel()
        model.setCategory(category)
        model.setRooms(data.data)
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here.
        roomList.value = model
    }

    private fun publishError(error: ApiError<*>) {
        roomList.value = null
    }
}
