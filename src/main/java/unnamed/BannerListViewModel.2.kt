package unnamed

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * Every load runs in viewModelScope, so pending requests are cancelled when the ViewModel is
 * cleared.
 */
class BannerListViewModel : BaseViewModel2() {
    private val bannerListData = ObservableData<List<TabConfigData.HistoryEntry>>()

    private val stateData = ObservableData<RecognizedRecords>()

    private val itemListData = ObservableData<List<ActionPayload>>()

    private val detailListData = ObservableData<List<ItemList.Member>>()
    /**
     * Starts with an empty list so collectors always receive a value.
     */
    private val _flow: MutableDataFlow<List<CardListParcel.CardItem>> = FlowUtils.toStateFlow(
        ArrayListFactory.create())
    private val flowData: ValueHolder3<List<CardListParcel.CardItem>> = _flow.readOnly

    private val historyListData = ObservableData<List<RecordDetails>>()

    val bannerList: ObservableData<List<TabConfigData.HistoryEntry>>
        get() {
            return bannerListData
        }

    val state: ObservableData<RecognizedRecords>
        get() {
            return stateData
        }

    val itemList: ObservableData<List<ActionPayload>>
        get() {
            return itemListData
        }

    val detailList: ObservableData<List<ItemList.Member>>
        get() {
            return detailListData
        }

    val readOnlyFlow: ValueHolder3<List<CardListParcel.CardItem>>
        get() {
            return flowData
        }

    val historyList: ObservableData<List<RecordDetails>>
        get() {
            return historyListData
        }

    fun fetchBanners() {
        viewModelScope.launch(block = BannerListFetchCoroutine(this))
    }

    fun loadItem(index: Int) {
        viewModelScope.launch(block = RoomFriendsLoader(index, this))
    }

    fun loadDetails() {
        viewModelScope.launch(block = FamilyMonthRankingContinuation(this))
    }

    fun loadItems() {
        viewModelScope.launch(block = RankingTopLoadCoroutine(this))
    }

    fun loadHistory() {
        viewModelScope.launch(block = TabConfigFetchJob(this))
    }

    fun refreshAll() {
        viewModelScope.launch(block = Top3RankDataContinuation(this))
    }

    /**
     * execute() below blocks the calling thread, so call this through bannerRequestCoroutine,
     * which runs it on the IO dispatcher.
     */
    suspend fun bannerFetchCoroutine(requested: Boolean,
            arg: Map<String, Any>): Result<List<ActionPayload>> {
        var tag: Request? = null
        val __ref = ObjectRef<ParcelableRecord2?>()
        try {
            val retrofit2Call = RetrofitHolder.api().post(RequestUtils.encode(arg))
            tag = retrofit2Call.request()
            // Any stats record travels as a tag on the OkHttp request. Every write to it uses ?.,
            // so requests without one still work and are just not recorded.
            __ref.element = tag?.tag(ParcelableRecord2::class.java)
            __ref.element?.request = requested
            val retrofit2Response = retrofit2Call.execute()
            val httpResponse = if (!retrofit2Response.isSuccessful()) {
                val httpException = HttpException(retrofit2Response)
                __ref.element?.statusLabel = httpException.code()
                __ref.element?.statusMessage = httpException.message()
                Result.Error(httpException.code(),
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)!!)
            } else {
                __ref.element?.statusLabel = retrofit2Response.code()
                var string: String? = ""
                val result: Result<List<ActionPayload>>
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
                        // use() closes the response body after parsing, whether or not parsing
                        // succeeds.
                        result = retrofit2Response.body().use { responseBody ->
                            val jsonReader = GsonUtils.getGson().newJsonReader(responseBody?.charStream())
                            // Starts at -1, so a body without the status object is an error. For
                            // example, a body with only the list field returns Error(-1, "").
                            var i = -1
                            var data: List<ActionPayload>? = null
                            // The body must be a JSON object. Any other shape throws and is
                            // handled by the catch below.
                            jsonReader.beginObject()
                            while (jsonReader.hasNext()) {
                                val nextName = jsonReader.nextName()
                                if (nextName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val read = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(jsonReader)
                                    if (read != null) {
                                        i = read.id
                                        string = read.name
                                    }
                                } else if (nextName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    data = (GsonUtils.getGson().getAdapter(BannerListTypeToken()).read(jsonReader) as List<ActionPayload>?)
                                } else {
                                    // Unknown fields are skipped so the reader stays positioned
                                    // for endObject.
                                    jsonReader.skipValue()
                                }
                            }
                            jsonReader.endObject()
                            __ref.element?.level = i
                            // A non-zero status code means failure even on HTTP 200. The message
                            // read alongside it becomes the error text and is kept in
                            // nextPageLabel for the toast. Code 0 with no list field yields an
                            // empty list, not an error.
                            if (i != 0) {
                                __ref.element?.nextPageLabel = string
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
            // Measured against the record's startTimestamp. This is skipped when no record is
            // attached.
            __ref.element?.duration = SystemClock.elapsedRealtime() - (__ref.element?.startTimestamp ?: 0L)
            RequestRecordStore.recordEvent(__ref.element)
            // A toast is posted to the main thread when the body status equals 34567 or the HTTP
            // call failed. In the 34567 case it shows the server message stored in nextPageLabel.
            if (__ref.element?.level == 34567 || !retrofit2Response.isSuccessful()) {
                MainThreadPoster.post(ReportResultRunnable(retrofit2Response, __ref))
            }
            return httpResponse
        } catch (error: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)
            val instance = tag?.tag(ParcelableRecord2::class.java)
            if (instance != null) {
                instance.statusMessage = error.message
                instance.level = -1
                instance.duration = SystemClock.elapsedRealtime() - instance.startTimestamp
                RequestRecordStore.recordEvent(instance)
                MainThreadPoster.post(NoNetToastRunnable(instance))
            }
            return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    suspend fun bannerRequestCoroutine(requested: Boolean, arg: Map<String, Any>):
            Result<List<ActionPayload>> {
        try {
            // Failures of the dispatch itself map to the same -1 no-network result as failures
            // inside the fetch.
            return withContext(Dispatchers3.io()) { bannerFetchCoroutine(requested, arg) }
        } catch (error: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)
            return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    class BannerListTypeToken : TypeToken<List<ActionPayload>>()

    /**
     * Runs on the main thread. On HTTP success it shows the server's status message, otherwise the
     * generic network-error string.
     */
    class ReportResultRunnable(private val response: Response<*>,
            private val ref: ObjectRef<ParcelableRecord2?>) : Runnable {
        override fun run() {
            var message: String? = null
            val request = response.isSuccessful()
            val tag : SnsCapaAlbumExport = SnsCapaAlbumExport.getInstance()
            if (request) {
                val instance = ref.element
                message = instance?.nextPageLabel
            } else {
                message = ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            }
            ToastUtil2.showToast(tag, message)
        }

    }

    class NoNetToastRunnable(ref: ParcelableRecord2) : Runnable {
        override fun run() {
            var message = ResourceStrings.getString(R.string.mihaa_no_net)
            val tag = SnsCapaAlbumExport.getInstance()
            ToastUtil2.showToast(tag, message)
        }

    }

    class BannerListRetryTypeToken : TypeToken<List<ActionPayload>>()

    /**
     * Behaves the same as ReportResultRunnable.
     */
    class ReportRetryResultRunnable(private val response: Response<*>,
            private val ref: ObjectRef<ParcelableRecord2?>) : Runnable {
        override fun run() {
            var message: String? = null
            val request = response.isSuccessful()
            val tag : SnsCapaAlbumExport = SnsCapaAlbumExport.getInstance()
            if (request) {
                val instance = ref.element
                message = instance?.nextPageLabel
            } else {
                message = ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            }
            ToastUtil2.showToast(tag, message)
        }

    }

    /**
     * Behaves the same as NoNetToastRunnable.
     */
    class NoNetRetryToastRunnable(ref: ParcelableRecord2) : Runnable {
        override fun run() {
            var message = ResourceStrings.getString(R.string.mihaa_no_net)
            val tag = SnsCapaAlbumExport.getInstance()
            ToastUtil2.showToast(tag, message)
        }

    }

}
