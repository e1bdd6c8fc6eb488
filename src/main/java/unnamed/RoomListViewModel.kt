/*
 * Loads the data for a room list page into LiveData: collected rooms, VIP rooms, the user's own
 * room and recently visited rooms, plus a flow that adds the counts of the first two. Each load
 * method starts its own coroutine in viewModelScope. loadRoomInfo goes through reqGet, which runs
 * a blocking Retrofit call on the IO dispatcher, parses the JSON envelope by hand and returns an
 * ApiResult. reqGet also fills in a ParcelableRecord2 attached as a tag to the OkHttp request,
 * stores it through RequestRecordStore and, for some outcomes, posts a toast Runnable to the main
 * thread.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import kotlin.jvm.internal.Ref.ObjectRef
import androidx.lifecycle.asFlow

class RoomListViewModel : BaseViewModel2() {

    val collectRoom = MutableLiveData<RoomInfo>()
    val myRoomInfo = MutableLiveData<RoomInfo>()
    val myRoom = MutableLiveData<RoomInfo2>()
    val recentRoomList = MutableLiveData<List<RoomInfo2>>()
    /**
     * Nothing is emitted past the initial 0 until collectRoom and myRoomInfo each hold a value,
     * because combine waits for one item from every source. distinctUntilChanged drops repeated
     * sums: 3+2 followed by 4+1 emits 5 only once. Lazily starts collecting at the first
     * subscriber and keeps collecting for the life of viewModelScope.
     */
    val combinedCount = combine(
        collectRoom.asFlow(),
        myRoomInfo.asFlow(),
    ) { collected, mine -> collected.count + mine.count }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)


    fun loadCollectRoomList() {
        // Every call launches a new coroutine, so calling this twice runs two loads that overlap.
        viewModelScope.launch { LiveLandscapeServiceImplViewModel(this@RoomListViewModel).getCollectRoomList() }
    }

    fun loadMyRoom() {
        viewModelScope.launch { GetMyRoomCoroutine(this@RoomListViewModel).run() }
    }

    fun loadRoomInfo() {
        viewModelScope.launch {
            // The rooms whose VIP the user is (the page's VIP rows; its own room comes through loadMyRoom).
            val result = reqGet(SnsCapaAlbumExport.isConnected(), ContextProvider.getMyVipRoomList())
            // On ApiError myRoomInfo keeps its previous value, so combinedCount does not change
            // either.
            if (result is ApiResult.ApiSuccess) myRoomInfo.value = result.data
        }
    }

    fun loadRecentVisitRoomList() {
        viewModelScope.launch {
            // The store is read off the main thread with a limit of 20, and the list is assigned
            // back on viewModelScope's main dispatcher, where LiveData.value may be set.
            recentRoomList.value = withContext(Dispatchers.IO) { RecordStore.getInstance().listRecords(20) }
        }
    }


    /**
     * Shows the fixed no-network string, using the application object from SnsCapaAlbumExport as
     * context.
     */
    class RoomNoNetToast(record: ParcelableRecord2) : Runnable {
        override fun run() {
            ToastUtils2.show(
                SnsCapaAlbumExport.getInstance(),
                ResourceUtils.getString(R.string.mihaa_no_net)
            )
        }
    }

    /**
     * On success the text is the record's source, which reqGet fills with the server title only
     * when the body code is nonzero. If there is no record, the text is null.
     */
    class RoomResultToast(
        private val response: Response<ResponseBody>,
        private val record: ObjectRef<ParcelableRecord2?>,
    ) : Runnable {
        override fun run() {
            val app =
                SnsCapaAlbumExport.getInstance()
            val text = if (response.isSuccessful) {
                record.element?.source
            } else {
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
            }
            ToastUtils2.show(app, text)
        }
    }

    /**
     * Posted from reqGet's catch block once a tagged record has been stored.
     */
    class NoNetToastTask(record: ParcelableRecord2) : Runnable {
        override fun run() {
            ToastUtils2.show(
                SnsCapaAlbumExport.getInstance(),
                ResourceUtils.getString(R.string.mihaa_no_net)
            )
        }
    }

    class JoinRoomResultPoster(
        private val response: Response<ResponseBody>,
        private val record: ObjectRef<ParcelableRecord2?>,
    ) : Runnable {
        override fun run() {
            val app =
                SnsCapaAlbumExport.getInstance()
            val text = if (response.isSuccessful) {
                record.element?.source
            } else {
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
            }
            ToastUtils2.show(app, text)
        }
    }

    /**
     * There are four outcomes. An HTTP failure gives ApiError with the HTTP code. A body code
     * other than 0 gives ApiError(code, title). Code 0 with no data gives a RoomInfo built by its
     * no-argument constructor. A thrown error gives ApiError(-1, no-net text). flag is copied into
     * the record's active field.
     */
    suspend fun reqGet(flag: Boolean, params: Map<String, Any>): ApiResult<RoomInfo> {
        return try {
            withContext(Dispatchers.IO) {
                // ObjectRef shares the record with JoinRoomResultPoster, which reads element later
                // when it runs on the main thread.
                val recordRef = ObjectRef<ParcelableRecord2?>()
                var request: Request? = null
                try {
                    val call = ApiClientHolder.api.queryInfo(RequestUtils.buildParams(params))
                    request = call.request()
                    // If the request has no ParcelableRecord2 tag, the safe calls skip every
                    // record update below, but the result is still returned.
                    recordRef.element = request?.tag(ParcelableRecord2::class.java)
                    recordRef.element?.active = flag
                    val response = call.execute()
                    // Example: a 500 response sets kind to 500 and returns ApiError(500, join-room
                    // error text) without reading the body.
                    val result: ApiResult<RoomInfo> = if (!response.isSuccessful) {
                        val httpEx = HttpException(response)
                        recordRef.element?.kind = httpEx.code()
                        recordRef.element?.label = httpEx.message()
                        ApiResult.ApiError(
                            httpEx.code(),
                            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                        )
                    } else {
                        recordRef.element?.kind = response.code()
                        // These checks compare fixed classes, so they choose the same branch on
                        // every call. The streaming parse runs unless RoomInfo is a String or a
                        // ResponseBody type.
                        if (String::class.java.isAssignableFrom(RoomInfo::class.java)) {
                            ApiResult.ApiSuccess((response.body()?.string() ?: "") as Any as RoomInfo)
                        } else if (ResponseBody::class.java.isAssignableFrom(RoomInfo::class.java)) {
                            ApiResult.ApiSuccess(response.body() as RoomInfo)
                        } else {
                            // use closes the body when parsing ends, including when the reader
                            // throws.
                            response.body().use { body ->
                                val reader = GsonUtils.gson.newJsonReader(body?.charStream())
                                // code starts at -1 and title at "", so a body without the
                                // envelope field gives ApiError(-1, "").
                                var code = -1
                                var title = ""
                                var data: RoomInfo? = null
                                // Fields can arrive in any order and unknown ones are skipped. A
                                // body that is not a JSON object throws and lands in the catch
                                // below.
                                reader.beginObject()
                                while (reader.hasNext()) {
                                    when (reader.nextName()) {
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            // The envelope's count and name become the result code
                                            // and message. A null envelope keeps the -1 defaults.
                                            val env = GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(reader)
                                            if (env != null) {
                                                code = env.count
                                                title = env.name
                                            }
                                        }
                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> data = GsonUtils.gson.getAdapter(VipHistoryTypeToken()).read(reader)
                                        else -> reader.skipValue()
                                    }
                                }
                                reader.endObject()
                                recordRef.element?.level = code
                                when {
                                    code != 0 -> { recordRef.element?.source = title; ApiResult.ApiError(code, title) }
                                    data == null -> ApiResult.ApiSuccess(RoomInfo::class.java.newInstance())
                                    else -> ApiResult.ApiSuccess(data!!)
                                }
                            }
                        }
                    }
                    // weight is set to the time elapsed since the record's timestamp, measured on
                    // SystemClock.elapsedRealtime.
                    recordRef.element?.let { rec ->
                        rec.weight = SystemClock.elapsedRealtime() - rec.timestamp
                    }
                    RequestRecordStore.recordEvent(recordRef.element)
                    // A toast is posted when the HTTP status failed or when the parsed level
                    // equals 34567. Any other nonzero code returns an ApiError without a toast.
                    if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                        MainThreadPoster.post(JoinRoomResultPoster(response, recordRef))
                    }
                    result
                } catch (t: Throwable) {
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                    // A record exists only if the call was built and its request carries a
                    // ParcelableRecord2 tag. If roomList itself throws, nothing is recorded and no
                    // toast is shown.
                    request?.tag(ParcelableRecord2::class.java)?.let {
                        it.label = t.message
                        // -1 marks the thrown case and matches the -1 code in the returned error.
                        it.level = -1
                        it.weight = SystemClock.elapsedRealtime() - it.timestamp
                        RequestRecordStore.recordEvent(it)
                        MainThreadPoster.post(NoNetToastTask(it))
                    }
                    ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        } catch (t: CancellationException) {
            // Cancellation is rethrown so the launching coroutine stops, instead of receiving an
            // error result.
            throw t
        } catch (t: Throwable) {
            // This catches throws that happen outside the inner try and returns the same
            // no-network error.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }


    /**
     * Gives Gson the RoomInfo type, which reqGet uses to get the adapter for the payload field.
     */
    class VipHistoryTypeToken : TypeToken<RoomInfo>()

    class RoomListTypeToken : TypeToken<RoomInfo>()
}
