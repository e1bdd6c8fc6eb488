/*
 * Loads banner, ranking, item and history data for a screen and exposes it through LiveData fields
 * and one StateFlow. Each public load method starts a coroutine in viewModelScope and hands the
 * work to a helper, so the work stops when the ViewModel is cleared. resume() and pause() start
 * and stop a loop that reloads the top-three ranking every minute. Two request pipelines, one
 * returning Result and one returning ApiResult, run a Retrofit call synchronously on the IO
 * dispatcher and read a JSON envelope with a status part and a data part. They fill in the
 * ParcelableRecord2 attached to the request, store it with RequestRecordStore, and post a toast to
 * the main thread when a request fails.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import kotlinx.coroutines.Dispatchers
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

class BannerListViewModel : BaseViewModel2() {
    /**
     * Private backing store. The public getter returns this same mutable instance, so outside
     * loaders can write to it directly.
     */
    private val bannerListData = MutableLiveData<List<TabConfigData.HistoryEntry>>()

    private val stateData = MutableLiveData<RecognizedRecords>()

    private val itemListData = MutableLiveData<List<ActionPayload>>()

    private val detailListData = MutableLiveData<List<ItemList.Member>>()
    /**
     * Starts as an empty list so observers of readOnlyFlow get a value before any load finishes.
     */
    private val _flow: MutableStateFlow<List<CardListParcel.CardItem>> = MutableStateFlow(emptyList())
    private val flowData: StateFlow<List<CardListParcel.CardItem>> = _flow.asStateFlow()

    private val historyListData = MutableLiveData<List<RecordDetails>>()

    val bannerList: MutableLiveData<List<TabConfigData.HistoryEntry>>
        get() {
            return bannerListData
        }

    val state: MutableLiveData<RecognizedRecords>
        get() {
            return stateData
        }

    val itemList: MutableLiveData<List<ActionPayload>>
        get() {
            return itemListData
        }

    val detailList: MutableLiveData<List<ItemList.Member>>
        get() {
            return detailListData
        }

    val readOnlyFlow: StateFlow<List<CardListParcel.CardItem>>
        get() {
            return flowData
        }

    companion object {
        /**
         * Gives code outside the class write access to the private flow, while UI observers only
         * get the read-only readOnlyFlow.
         */
        fun getFlow(viewModel: BannerListViewModel): MutableStateFlow<List<CardListParcel.CardItem>> = viewModel._flow
    }

    val historyList: MutableLiveData<List<RecordDetails>>
        get() {
            return historyListData
        }

    fun fetchBanners() {
        viewModelScope.launch { requestBannerList() }
    }

    fun loadItem(index: Int) {
        // Each call launches an independent coroutine, so repeated calls with different indexes
        // can run at the same time.
        viewModelScope.launch { RoomFriendsLoader(index, this@BannerListViewModel)() }
    }

    fun loadDetails() {
        viewModelScope.launch { loadFamilyMonthRanking() }
    }

    fun loadItems() {
        viewModelScope.launch { RankingTopLoadCoroutine(this@BannerListViewModel).run() }
    }

    fun loadHistory() {
        viewModelScope.launch { TabConfigFetchJob.fetchTabs(this@BannerListViewModel) }
    }

    /**
     * Starts three coroutines that run concurrently. Nothing orders their completion, so their
     * results can arrive in any order.
     */
    fun refreshAll() {
        viewModelScope.launch { loadTop3RankData(this@BannerListViewModel) }
        loadItems()
        loadDetails()
    }

    /**
     * Handle of the polling loop. It is null after pause(), and resume() checks it before starting
     * a new loop.
     */
    private var rankPolling: Job? = null

    /** Reloads the top-three ranking every minute until pause(). */
    fun resume() {
        // Keeps repeated resume() calls from starting a second loop. A job that was cancelled or
        // has finished gets replaced.
        if (rankPolling?.isActive == true) return
        rankPolling = viewModelScope.launch {
            while (isActive) {
                // The wait comes before the load, so the first reload happens a minute after
                // resume(), not at once. delay also throws when the job is cancelled, which ends
                // the loop.
                delay(60_000L)
                loadTop3RankData(this@BannerListViewModel)
            }
        }
    }

    fun pause() {
        rankPolling?.cancel()
        rankPolling = null
    }

    /**
     * Runs the call with execute(), which blocks the thread, so callers must already be off the
     * main thread; bannerRequestCoroutine does this with Dispatchers.IO. The result is an error
     * carrying the HTTP code, an error carrying the envelope code, an error with -1 when anything
     * throws, or success with the list.
     */
    suspend fun bannerFetchCoroutine(requested: Boolean,
            arg: Map<String, Any>): Result<List<ActionPayload>> {
        var tag: Request? = null
        // A shared reference cell, so that ReportResultRunnable reads the same record this method
        // fills in, even after the method has returned.
        val __ref = ObjectRef<ParcelableRecord2?>()
        try {
            val retrofit2Call = RetrofitHolder.api().post(RequestUtils.encode(arg))
            tag = retrofit2Call.request()
            // The record is whatever ParcelableRecord2 the request carries as a tag. If there is
            // none, every safe-call write to it below is skipped.
            __ref.element = tag?.tag(ParcelableRecord2::class.java)
            __ref.element?.active = requested
            val retrofit2Response = retrofit2Call.execute()
            // For a non-2xx status, HttpException is only used to take the code and message for
            // the record. The caller gets a generic network-error string instead.
            val httpResponse = if (!retrofit2Response.isSuccessful()) {
                val httpException = HttpException(retrofit2Response)
                __ref.element?.kind = httpException.code()
                __ref.element?.label = httpException.message()
                Result.Error(httpException.code(),
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)!!)
            } else {
                __ref.element?.kind = retrofit2Response.code()
                var string: String? = ""
                val result: Result<List<ActionPayload>>
                // How the body is read depends on whether String or ResponseBody can stand in for
                // the result type. Otherwise the JSON envelope is read as a stream.
                if (String::class.java.isAssignableFrom(MutableList::class.java)) {
                    val responseBody = retrofit2Response.body()
                    if (responseBody != null) {
                        string = responseBody.string()
                    }
                    result = Result.Success(string as MutableList<ActionPayload>)
                } else {
                    if (ResponseBody::class.java.isAssignableFrom(MutableList::class.java)) {
                        result = Result.Success(retrofit2Response.body() as MutableList<ActionPayload>)
                    } else {
                        result = retrofit2Response.body().use { responseBody ->
                            val jsonReader = GsonUtils.getGson().newJsonReader(responseBody?.charStream())
                            // Starts at -1, so a body without the status object becomes Error(-1,
                            // "") and is not treated as success.
                            var i = -1
                            var data: List<ActionPayload>? = null
                            jsonReader.beginObject()
                            while (jsonReader.hasNext()) {
                                val nextName = jsonReader.nextName()
                                // The status object's count becomes the result code and its name
                                // the message. The other key holds the payload list. Any other key
                                // is skipped, so extra fields do not break parsing.
                                if (nextName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val read = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(jsonReader)
                                    if (read != null) {
                                        i = read.count
                                        string = read.name
                                    }
                                } else if (nextName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    data = (GsonUtils.getGson().getAdapter(BannerListTypeToken()).read(jsonReader) as List<ActionPayload>?)
                                } else {
                                    jsonReader.skipValue()
                                }
                            }
                            jsonReader.endObject()
                            __ref.element?.level = i
                            // A code of 0 means success. For example, count 0 with no payload key
                            // gives an empty ArrayList, while count 5 gives Error(5, name) even if
                            // a payload was read.
                            if (i != 0) {
                                __ref.element?.source = string
                                Result.Error(i, string)
                            } else if (data == null) {
                                Result.Success(ArrayList<ActionPayload>())
                            } else {
                                Result.Success(data)
                            }
                        }
                    }
                }
                result
            }
            // The elapsed time is measured on the elapsedRealtime clock from the record's own
            // timestamp.
            __ref.element?.weight = SystemClock.elapsedRealtime() - (__ref.element?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(__ref.element)
            // The toast has to be posted because this code runs on an IO thread. It fires on an
            // HTTP failure or when the envelope code stored in level equals 34567.
            if (__ref.element?.level == 34567 || !retrofit2Response.isSuccessful()) {
                MainThreadPoster.post(ReportResultRunnable(retrofit2Response, __ref))
            }
            return httpResponse
        } catch (error: Throwable) {
            // This catches anything thrown above, including network errors, JSON errors and failed
            // casts. The record, if there is one, gets level -1 and a duration, then a no-network
            // toast is posted.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)
            val instance = tag?.tag(ParcelableRecord2::class.java)
            if (instance != null) {
                instance.label = error.message
                instance.level = -1
                instance.weight = SystemClock.elapsedRealtime() - instance.timestamp
                RequestRecordStore.recordEvent(instance)
                MainThreadPoster.post(NoNetToastRunnable(instance))
            }
            return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Moves the blocking call onto IO. A CancellationException is rethrown so a cancelled
     * coroutine really stops instead of turning into an error result.
     */
    suspend fun bannerRequestCoroutine(requested: Boolean, arg: Map<String, Any>):
            Result<List<ActionPayload>> {
        try {
            return withContext(Dispatchers.IO) { bannerFetchCoroutine(requested, arg) }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)
            return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * A subclass keeps the generic List<ActionPayload> type at runtime so Gson can build the
     * matching adapter, which a plain Class object cannot carry.
     */
    class BannerListTypeToken : TypeToken<List<ActionPayload>>()

    /**
     * On success the toast shows the server message stored in record.source. On HTTP failure it
     * shows the generic network-error string.
     */
    class ReportResultRunnable(private val response: Response<*>,
            private val ref: ObjectRef<ParcelableRecord2?>) : Runnable {
        override fun run() {
            var message: String? = null
            val request = response.isSuccessful()
            val tag : SnsCapaAlbumExport = SnsCapaAlbumExport.getInstance()
            if (request) {
                val instance = ref.element
                message = instance?.source
            } else {
                message = ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            }
            ToastUtil2.showToast(tag, message)
        }

    }

    /**
     * Always shows the no-network string. The record it receives plays no part in the text.
     */
    class NoNetToastRunnable(ref: ParcelableRecord2) : Runnable {
        override fun run() {
            var message = ResourceStrings.getString(R.string.mihaa_no_net)
            val tag = SnsCapaAlbumExport.getInstance()
            ToastUtil2.showToast(tag, message)
        }

    }

    class BannerListRetryTypeToken : TypeToken<List<ActionPayload>>()

    /**
     * Behaves exactly like ReportResultRunnable: the source message on success, the generic error
     * otherwise.
     */
    class ReportRetryResultRunnable(private val response: Response<*>,
            private val ref: ObjectRef<ParcelableRecord2?>) : Runnable {
        override fun run() {
            var message: String? = null
            val request = response.isSuccessful()
            val tag : SnsCapaAlbumExport = SnsCapaAlbumExport.getInstance()
            if (request) {
                val instance = ref.element
                message = instance?.source
            } else {
                message = ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            }
            ToastUtil2.showToast(tag, message)
        }

    }

    class NoNetRetryToastRunnable(ref: ParcelableRecord2) : Runnable {
        override fun run() {
            var message = ResourceStrings.getString(R.string.mihaa_no_net)
            val tag = SnsCapaAlbumExport.getInstance()
            ToastUtil2.showToast(tag, message)
        }

    }

    /**
     * Toast used by requestHallRanking's catch block. It shows the no-network string through
     * ToastUtils2 with the global context.
     */
    class AltNoNetToastRunnable(record: ParcelableRecord2): Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtils2.showToast(SnsCapaAlbumExport.globalContext, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * On a successful HTTP response it shows the envelope message that requestHallRanking stored
     * in serverMessage. Otherwise it shows the generic network-error string.
     */
    class AltErrorToastRunnable(val response: Response<okhttp3.ResponseBody>, val record: ParcelableRecord2?): Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtils2.showToast(SnsCapaAlbumExport.globalContext, if (response.isSuccessful) record?.serverMessage else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
        }
    }

    suspend fun loadFamilyMonthRanking() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val params = PagedRequestFactory.newParams()
        // When connected it calls reqGet. Otherwise it adds the common parameters itself and calls
        // reqGetOptions. A null result is ignored, and only a success reaches applyRankingList.
        val result = if (SnsCapaAlbumExport.isConnected()) {
            ApiDispatchers.reqGet<ItemList>(true, params)
        } else {
            RequestUtils.addCommonParams(params)
            ApiDispatchers.reqGetOptions<ItemList>(false, false, params)
        }
        result?.also {
            RequestUtils.handleResult(it) { success -> applyRankingList(this, success) }
        }
    }

    private fun applyRankingList(viewModel: BannerListViewModel, result: ApiSuccess<ItemList>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Writes only a non-null item list, so a response without items leaves the list already
        // shown in place.
        result.data?.items?.also {
            viewModel.detailList.value = it
        }
    }


    class AltResponseTypeToken : TypeToken<CardListParcel>()

    /**
     * Runs requestHallRanking on IO and turns anything that escapes it into ApiError(-1) with the
     * no-network message.
     */
    suspend fun loadHallRanking(
        isGet: Boolean,
        params: Map<String, Any>
    ): ApiResult<CardListParcel> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                requestHallRanking(
                    isGet,
                    params
                )
            }
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Follows the same steps as bannerFetchCoroutine, but the record fields are filled the other
     * way round: level gets the HTTP code, source the HTTP message, kind the envelope code and
     * serverMessage the envelope message.
     */
    private suspend fun requestHallRanking(
        isGet: Boolean,
        params: Map<String, Any>
    ): ApiResult<CardListParcel> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var request: Request? = null
        try {
            val service = ApiClientHolder.retrofit.queryInfo(RequestUtils.toQueryMap(params))
            request = service.request()
            val record = request?.tag(ParcelableRecord2::class.java)
            record?.isCacheHit = isGet
            val response = service.execute()
            val apiResult: ApiResult<CardListParcel> = if (!response.isSuccessful) {
                val e = HttpException(response)
                record?.level = e.code()
                record?.source = e.message()
                ApiError(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                record?.level = response.code()
                // The expected response type decides how the body is read
                if (String::class.java.isAssignableFrom(CardListParcel::class.java)) {
                    ApiSuccess((response.body()?.string() ?: "") as CardListParcel)
                } else if (ResponseBody::class.java.isAssignableFrom(CardListParcel::class.java)) {
                    ApiSuccess(response.body() as CardListParcel)
                } else {
                    // The defaults mean a body without the status object ends as ApiError(-1, "").
                    var code = -1
                    var message = "";
                    var data: CardListParcel? = null
                    response.body().use {
                        val reader = GsonUtils.gson.newJsonReader(it?.charStream())
                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> GsonUtils.gson.getAdapter(ParcelableRecord::class.java)
                                    .read(
                                        reader
                                    )?.also {
                                        code = it.count
                                        message = it.name
                                    }

                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> data = GsonUtils.gson.getAdapter(AltResponseTypeToken())
                                    .read(reader)

                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }
                    record?.kind = code
                    if (code != 0) {
                        record?.serverMessage = message
                        ApiError(code, message)
                    } else {
                        if (data == null) {
                            // A missing payload is replaced by an instance made through
                            // reflection, which needs CardListParcel to have an accessible
                            // no-argument constructor.
                            ApiSuccess(CardListParcel::class.java.newInstance())
                        } else {
                            ApiSuccess(data!!)
                        }
                    }
                }
            }
            record?.durationMs = SystemClock.elapsedRealtime() - (record?.startTimeMs ?: 0L)
            RequestRecordStore.recordEvent(record)
            // Here the toast check reads kind, which holds the envelope code, and compares it with
            // 34567. It also fires on any HTTP failure.
            if (record?.kind == 34567 || !response.isSuccessful) {
                MainThread.post(AltErrorToastRunnable(response, record))
            }
            return apiResult
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // If the request was never created, there is no record and no toast, but the method
            // still returns the no-network error.
            request?.tag(ParcelableRecord2::class.java)?.also {
                it.source = e.message
                it.kind = -1
                it.durationMs = SystemClock.elapsedRealtime() - it.startTimeMs
                RequestRecordStore.recordEvent(it)
                MainThread.post(AltNoNetToastRunnable(it))
            }
            return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
