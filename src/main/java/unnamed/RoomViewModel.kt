/*
 * Loads the recommended rooms for a game and paged lists of recommended rooms, and publishes both
 * through two LiveData fields. Each public fetch launches in viewModelScope. It picks encoded or
 * plain parameters from the connectivity flag, then runs a suspend loader that makes a blocking
 * Retrofit call on Dispatchers.IO. The loaders stream the JSON body into an ApiResult, fill the
 * ParcelableRecord2 tag attached to the request, store that tag through RequestRecordStore and may
 * post a toast. Back on the launching coroutine, RequestUtils.onSuccess passes successful results
 * to applyRoomDetail or applyRecommendRooms, which build the values the LiveData fields carry.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.ResourceStrings.getString

/**
 * Owns the two LiveData fields; each is written only by its own fetch path, through the private
 * apply or clear methods.
 */
class RoomViewModel : BaseViewModel2() {

    /**
     * Holds the latest page built by applyRecommendRooms, or null after a failed
     * fetchRecommendRooms.
     */
    private val roomListLiveData: MutableLiveData<CyRoomListModel> = MutableLiveData()
    /**
     * Set only when fetchGameRecommendRoom succeeds with non-null data, so a failure leaves the
     * previous value in place.
     */
    private val roomDetailLiveData: MutableLiveData<NewItemsEvent> = MutableLiveData()

    /**
     * When the network flag is off, the params go to RequestUtils.sign first and are sent as given
     * (active = false). When it is on, loadGameRoom encodes them itself (active = true).
     */
    fun fetchGameRecommendRoom(gameId: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModelScope.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val queryParams = RoomParams.gameRecommend(gameId)
            val result = if (SnsCapaAlbumExport.isNetworkConnected) {
                CoroutineRunner.run { loadGameRoom(true, queryParams) }
            } else {
                RequestUtils.sign(queryParams)
                CoroutineRunner.run { loadGameRoom(false, queryParams) }
            }
            // Errors are not handled here: the loader has already recorded them and may have shown
            // a toast, so roomDetailLiveData keeps its old value.
            RequestUtils.onSuccess(result) { applyRoomDetail(gameId, it) }
        }
    }

    /**
     * Same connectivity split as fetchGameRecommendRoom, but the params come from
     * ContextProvider.getRecommendRoomV2 and a failure also clears the list.
     */
    fun fetchRecommendRooms(page: Int, pageSize: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModelScope.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val queryParams: HashMap<String, Any> = ContextProvider.getRecommendRoomV2(page, pageSize)
            val result = if (SnsCapaAlbumExport.isNetworkConnected) {
                CoroutineRunner.run { loadRecommendRooms(true, queryParams) }
            } else {
                RequestUtils.sign(queryParams)
                CoroutineRunner.run { loadRecommendRooms(false, queryParams) }
            }
            // The value returned by onSuccess is passed to onError. In one chain, a success
            // publishes the page and an ApiError runs clearRoomList.
            RequestUtils.onError(RequestUtils.onSuccess(result) { applyRecommendRooms(page, pageSize, it) }) { clearRoomList() }
        }
    }

    /**
     * Returns the mutable instance itself, so observers see every value the fetch methods set.
     */
    fun getRoomListLiveData(): MutableLiveData<CyRoomListModel> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return roomListLiveData
    }

    fun getRoomDetailLiveData(): MutableLiveData<NewItemsEvent> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return roomDetailLiveData
    }

    /**
     * Runs the request on Dispatchers.IO and returns an ApiResult in every case, never throwing.
     * It stores one ParcelableRecord2 per attempt when the request is tagged.
     */
    private suspend fun loadGameRoom(active: Boolean, queryParams: Map<String, Any>): ApiResult<NewItemsEvent> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            // The blocking execute call below needs a background thread, so the whole request and
            // the parse run inside Dispatchers.IO.
            withContext(Dispatchers.IO) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                var request: Request? = null
                var requestRecord: ParcelableRecord2? = null

                try {
                    val plainAndSigned = if (active) {
                        // With active set, the params go through RequestUtils.encode. Otherwise
                        // the map is sent unchanged, after the caller has already passed it to
                        // sign.
                        RequestUtils.encode(queryParams)
                    } else {
                        queryParams
                    }
                    val response = ApiClientHolder.apiService.queryInfo(plainAndSigned).also {
                        // Captured before execute, so the catch block can still reach the
                        // request's tag when execute or parsing throws.
                        request = it.request()
                    }
                    // The record is the ParcelableRecord2 tag on the built request. If there is no
                    // tag, every record update below is skipped through the null checks.
                    requestRecord = request?.tag(ParcelableRecord2::class.java).apply {
                        this?.isActive = active
                    }
                    // Synchronous Retrofit call. Any IO or parse exception from here on falls to
                    // the catch below.
                    val retrofitResponse = response.execute()
                    (if (retrofitResponse.isSuccessful) {
                        requestRecord?.kind = retrofitResponse.code()
                        val responseBody = retrofitResponse.body()
                        // use closes the body after parsing, whether the parse finishes or throws.
                        responseBody.use {
                            val jsonReader = GsonUtils.gson.newJsonReader(responseBody?.charStream())
                            jsonReader.beginObject()
                            // code starts at -1, so a body without the status object ends as
                            // ApiError(-1) with an empty message.
                            var code = -1
                            var msg = ""
                            var result: NewItemsEvent? = null
                            while (jsonReader.hasNext()) {
                                val key = jsonReader.nextName()
                                // The status object's count becomes code and its name becomes msg.
                                // A null read leaves both defaults.
                                if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val record = GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)
                                    if (record != null) {
                                        code = record.count
                                        msg = record.name
                                    }
                                } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    // The second recognised key is read with a TypeToken adapter.
                                    // Any other key is skipped so the object can be walked to
                                    // endObject.
                                    result = GsonUtils.gson.getAdapter(object : TypeToken<NewItemsEvent>() {}).read(jsonReader)
                                } else {
                                    jsonReader.skipValue()
                                }
                            }
                            jsonReader.endObject()
                            requestRecord?.level = code

                            // Example: a status count of 0 with no second key leaves result null,
                            // so a new NewItemsEvent made by its no-argument constructor is
                            // returned as success. A count of 5 named "busy" gives ApiError(5,
                            // "busy") and also copies "busy" into the record's message.
                            if (code == 0) {
                                if (result == null) {
                                    result = NewItemsEvent::class.java.newInstance()
                                    ApiSuccess(result)
                                } else {
                                    ApiSuccess(result as NewItemsEvent)
                                }
                            } else {
                                requestRecord?.message = msg
                                ApiError(code, msg)
                            }
                        }
                    } else {
                        // HTTP failure: the record gets the status code and the exception message,
                        // and the caller gets that code with the localized net error string.
                        val httpException = HttpException(retrofitResponse)
                        requestRecord?.kind = httpException.code()
                        requestRecord?.source = httpException.message()
                        ApiError(httpException.code(), getString(R.string.mihaa_join_room_service_net_error)!!)
                    }).also {
                        // spend is the current elapsedRealtime minus the record's id. For example,
                        // an id of 1000 read at 1250 gives 250. The record is then stored even if
                        // it is null.
                        requestRecord?.spend = SystemClock.elapsedRealtime() - (requestRecord?.id ?: 0L)
                        RequestRecordStore.recordEvent(requestRecord)
                    }.also {
                        // Toast on HTTP failure or on server code 34567
                        if (requestRecord?.level == 34567 || !retrofitResponse.isSuccessful) {
                            // Without a tag, level is null, so only an HTTP failure toasts. The
                            // text is the server's msg on a successful response and the net error
                            // string otherwise. It is handed to MainThreadPoster instead of being
                            // shown from inside the IO block.
                            MainThreadPoster.post {
                                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                                ToastUtils2.show(
                                    SnsCapaAlbumExport.appContext,
                                    if (retrofitResponse.isSuccessful) requestRecord?.message
                                    else getString(R.string.mihaa_join_room_service_net_error)
                                )
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any failure while building, executing or parsing ends here. The tag, if
                    // present, gets level -1, the exception message and the elapsed time, is
                    // stored, and a no-network toast is posted. The caller always gets
                    // ApiError(-1).
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
                    request?.tag(ParcelableRecord2::class.java)?.apply {
                        source = throwable.message
                        level = -1
                        spend = SystemClock.elapsedRealtime() - id
                        RequestRecordStore.recordEvent(this)
                        MainThreadPoster.post {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtils2.show(SnsCapaAlbumExport.appContext, getString(R.string.mihaa_no_net))
                        }
                    }
                    ApiError(-1, getString(R.string.mihaa_no_net))
                }
            }
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown so viewModelScope can cancel the coroutine instead of the
            // cancellation turning into an ApiError.
            throw throwable
        } catch (throwable: Throwable) {
            // Anything else that escapes withContext becomes the same ApiError(-1) as the inner
            // catch, without touching the record or showing a toast.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            ApiError(-1, getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Same flow as loadGameRoom, with the same keys, records and toasts, but the second key is
     * read as List<RoomItem>. A code 0 with no list becomes an empty ArrayList.
     */
    private suspend fun loadRecommendRooms(active: Boolean, queryParams: Map<String, Any>): ApiResult<List<RoomItem>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                var request: Request? = null
                var requestRecord: ParcelableRecord2? = null
                try {
                    val encodeParams = if (active) {
                        RequestUtils.encode(queryParams)
                    } else {
                        queryParams
                    }
                    val response = ApiClientHolder.apiService.queryInfo(encodeParams).also {
                        // Kept outside the try for the same reason as in loadGameRoom: the catch
                        // looks up the tag on this request.
                        request = it.request()
                    }
                    requestRecord = request?.tag(ParcelableRecord2::class.java).apply {
                        this?.isActive = active
                    }
                    val retrofitResponse = response.execute()
                    (if (retrofitResponse.isSuccessful) {
                        requestRecord?.kind = retrofitResponse.code()
                        val responseBody = retrofitResponse.body()
                        responseBody.use {
                            val jsonReader = GsonUtils.gson.newJsonReader(responseBody?.charStream())
                            jsonReader.beginObject()
                            var code = -1
                            var msg = ""
                            var result: List<RoomItem>? = null
                            while (jsonReader.hasNext()) {
                                val key = jsonReader.nextName()
                                if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val record = GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)
                                    if (record != null) {
                                        code = record.count
                                        msg = record.name
                                    }
                                } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    result = GsonUtils.gson.getAdapter(object : TypeToken<List<RoomItem>>() {}).read(jsonReader)
                                } else {
                                    jsonReader.skipValue()
                                }
                            }
                            jsonReader.endObject()
                            requestRecord?.level = code
                            // Example: a count of 0 with three rooms under the second key gives
                            // ApiSuccess with those three rooms. A non-zero count discards any
                            // list that was read.
                            if (code == 0) {
                                if (result == null) {
                                    @Suppress("UNCHECKED_CAST")
                                    result = ArrayList<RoomItem>()
                                    ApiSuccess(result)
                                } else {
                                    ApiSuccess(result)
                                }
                            } else {
                                requestRecord?.message = msg
                                ApiError(code, msg)
                            }
                        }
                    } else {
                        val httpException = HttpException(retrofitResponse)
                        requestRecord?.kind = httpException.code()
                        requestRecord?.source = httpException.message()
                        ApiError(httpException.code(), getString(R.string.mihaa_join_room_service_net_error)!!)
                    }).also {
                        // The elapsed time is measured the same way as in loadGameRoom, after the
                        // result is built, so it includes parsing time.
                        requestRecord?.spend = SystemClock.elapsedRealtime() - (requestRecord?.id ?: 0L)
                        RequestRecordStore.recordEvent(requestRecord)
                    }.also {
                        // Toast on HTTP failure or on server code 34567
                        if (requestRecord?.level == 34567 || !retrofitResponse.isSuccessful) {
                            MainThreadPoster.post {
                                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                                ToastUtils2.show(
                                    SnsCapaAlbumExport.appContext,
                                    if (retrofitResponse.isSuccessful) requestRecord?.message
                                    else getString(R.string.mihaa_join_room_service_net_error)
                                )
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Records the failure on the tag as loadGameRoom does, and always returns
                    // ApiError(-1) with the no-network string.
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
                    request?.tag(ParcelableRecord2::class.java)?.apply {
                        source = throwable.message
                        level = -1
                        spend = SystemClock.elapsedRealtime() - id
                        RequestRecordStore.recordEvent(this)
                        MainThreadPoster.post {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtils2.show(SnsCapaAlbumExport.appContext, getString(R.string.mihaa_no_net))
                        }
                    }
                    ApiError(-1, getString(R.string.mihaa_no_net))
                }
            }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            ApiError(-1, getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Null data publishes nothing. Otherwise the event is given the requested gameId before
     * observers see it.
     */
    private fun applyRoomDetail(gameId: Int, result: ApiSuccess<NewItemsEvent>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        result.data?.let {
            it.setGameId(gameId)
            roomDetailLiveData.value = it
        }
    }

    /**
     * Every branch publishes a new CyRoomListModel carrying the requested page and pageSize.
     */
    private fun applyRecommendRooms(page: Int, pageSize: Int, result: ApiSuccess<List<RoomItem>>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // A success with null data still publishes an empty page rather than leaving the field
        // unchanged.
        if (result.data == null) {
            CyRoomListModel().apply {
                setPage(page)
                setPageSize(pageSize)
                setRooms(ArrayList())
            }.also { roomListLiveData.value = it }
        } else {
            // The network flag is read again here, when the result is applied, so it can differ
            // from the one that chose the encoding. When the flag is on, rooms with isActive or
            // isFeatured true are dropped. Of three rooms, one active, one featured and one
            // neither, only the last is published.
            if (SnsCapaAlbumExport.isNetworkConnected) {
                CyRoomListModel().apply {
                    setPage(page)
                    setPageSize(pageSize)
                    setRooms(ArrayList<RoomItem>().also { filteredList ->
                        result.data?.forEach { room ->
                            if (!room.isActive() && !room.isFeatured()) {
                                filteredList.add(room)
                            }
                        }
                    })
                }.also { roomListLiveData.value = it }
            } else {
                // When the network flag is off, the list is published unfiltered.
                CyRoomListModel().apply {
                    setPage(page)
                    setPageSize(pageSize)
                    setRooms(result.data)
                }.also { roomListLiveData.value = it }
            }
        }
    }

    /**
     * Publishes null, which observers of getRoomListLiveData receive in place of a page after a
     * failed fetch.
     */
    private fun clearRoomList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        roomListLiveData.value = null
    }
}
