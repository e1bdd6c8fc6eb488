/*
 * Loads an online user list page by page over HTTP and exposes the merged result as a state flow.
 * loadPage picks the offset and launches loadPageBody, which builds the request from the room id,
 * runs postBody on the IO dispatcher and hands the Result to RequestUtils for success and failure
 * routing. postBody parses the response body as a stream, fills the ParcelableRecord2 tagged on
 * the request with status and timing, and records it. applySuccess, applyFailure and applyResult
 * each drop answers whose page no longer matches the current page field, so a reset during a
 * pending load discards the older reply.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

class UserOnlineListViewModel : BaseViewModel2() {
    /**
     * Read once when the view model is created, so every page requests the same room id even if
     * the room controller changes later.
     */
    private val startTime = RoomController.getInstance().roomId

    /** 翻页参数 */
    var page = 0
    /**
     * Holds the two user lists that grow across pages; applyResult clears them on page 0 and
     * publishes copies of this state carrying new counts.
     */
    private val state = UserListState(0, 0, mutableListOf(), mutableListOf())

    /**
     * Starts in Loading, becomes Success after each accepted page and Idle after a failure for the
     * current page.
     */
    val uiState = MutableStateFlow<LoadResult>(LoadResult.Loading.instance)
    val loadingFlag = MutableSharedFlow<Boolean>()

    /** 加载第一页或者下一页 */
    fun loadPage(loadMore: Boolean) {
        // A fresh load resets the offset; a load-more keeps the offset that applyResult advanced.
        if (!loadMore) {
            page = 0 // 重置页码到0，表示要加载第一页
        }
        // The captured value travels with the request and is compared later against the field to
        // detect a stale answer, e.g. a reset to 0 while a request for offset 20 is in flight
        // makes that reply ignored.
        val page = page //使用一个临时变量来标记当前是第几页
        viewModelScope.launch {
            loadPageBody(this, page)
        }
    }

    private suspend fun loadPageBody(scope: CoroutineScope, page: Int) {
        //真正要执行的网络请求
        val request: Result<CaptureCfgInfo>
        val param = RequestFactory.getUserOnlineListV3(startTime, page)
        // When connected, the params go out as built with keyGen true; otherwise they are prepared
        // first and sent with both flags false.
        if (SnsCapaAlbumExport.isConnected()) {
            request = reqPost(true, param)
        } else {
            RequestUtils.prepare(param)
            request = reqPostWithFlag(false, false, param)
        }
        // Success results are passed to a DispatchFunction built with the page, this view model
        // and the launching scope.
        val dispatchRequest = RequestUtils.transform(request, DispatchFunction(page, this, scope) as (Result.Success<CaptureCfgInfo>) -> Unit)
        // The failure path is given applyFailure for the same page.
        RequestUtils.dispatch(dispatchRequest) { applyFailure(page) }
    }

    /**
     * Runs postBody on the IO dispatcher; cancellation is rethrown so the coroutine still stops,
     * and any other throwable is logged and turned into an Error with code -1 and the no-net text.
     */
    private suspend fun reqPost(trans: Boolean, param: Map<String, Any>): Result<CaptureCfgInfo> {
        return coroutineScope {
            try {
                withContext(Dispatchers.IO) { postBody(trans, true, param) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                Result.Error<CaptureCfgInfo>(-1, ResourceStrings.getString(R.string.mihaa_no_net)) as Result<CaptureCfgInfo>
            }
        }
    }

    /**
     * Same handling as reqPost, but the caller chooses whether postBody encodes the params.
     */
    private suspend fun reqPostWithFlag(trans: Boolean, keyGen: Boolean, params: Map<String, Any>): Result<CaptureCfgInfo> {
        return coroutineScope {
            try {
                withContext(Dispatchers.IO) { postBody(trans, keyGen, params) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                Result.Error<CaptureCfgInfo>(-1, ResourceStrings.getString(R.string.mihaa_no_net)) as Result<CaptureCfgInfo>
            }
        }
    }

    /**
     * Performs a blocking call, so it must run off the main thread; it returns a Result in every
     * case, with code -1 after any exception.
     */
    private fun postBody(trans: Boolean, keyGen: Boolean, params: Map<String, Any>): Result<CaptureCfgInfo> {
        var okRequest: Request? = null
        try {
            val requestBodyCall = RetrofitHolder.api().postForm(if (keyGen) RequestUtils.encodeParams(params) else params)
            // read the stats record attached to the underlying okhttp3 request
            okRequest = requestBodyCall.request()
            // The record may be absent, so every write to it is null-safe.
            var parcelableRecord2: ParcelableRecord2? = okRequest?.tag(ParcelableRecord2::class.java)
            parcelableRecord2?.active = trans

            val response: Response<ResponseBody> = requestBodyCall.execute()
            val result: Result<CaptureCfgInfo>
            // A non-2xx status becomes an Error carrying the HTTP code, and the body is not read.
            if (response.isSuccessful.not()) {
                val ex = HttpException(response)
                parcelableRecord2?.kind = ex.code()
                parcelableRecord2?.label = ex.message()
                result = Result.Error<CaptureCfgInfo>(ex.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)) as Result<CaptureCfgInfo>
            } else {
                parcelableRecord2?.kind = response.code()
                val resp = response.body()
                // use closes the response body after parsing, also when parsing throws.
                result = resp.use {
                    val read = resp?.charStream()
                    val newJsonReader = GsonUtils.gson.newJsonReader(read)
                    newJsonReader.beginObject()

                    // If the server omits its status field, the level stays -1 and the reply
                    // counts as an error with an empty message.
                    var serverLevel = -1
                    var serverMsg = ""
                    var body: CaptureCfgInfo? = null
                    while (newJsonReader.hasNext()) {
                        val name = newJsonReader.nextName()
                        when (name) {
                            // This field is read as a ParcelableRecord whose count becomes the
                            // server level and whose name becomes the message.
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                val returnMessage1 = GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(newJsonReader)
                                returnMessage1?.let {
                                    serverLevel = it.count
                                    serverMsg = it.name
                                }
                            }
                            // This field is deserialized as the page data; any other field is
                            // skipped so unknown keys do not break parsing.
                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                body = GsonUtils.gson.getAdapter(object : TypeToken<CaptureCfgInfo>() {}).read(newJsonReader)
                            }
                            else -> newJsonReader.skipValue()
                        }
                    }
                    newJsonReader.endObject()
                    parcelableRecord2?.level = serverLevel
                    // Any nonzero level is an error with the server's code and text; level 0
                    // without a data field still succeeds with an empty CaptureCfgInfo.
                    if (serverLevel != 0) {
                        parcelableRecord2?.source = serverMsg
                        Result.Error<CaptureCfgInfo>(serverLevel, serverMsg) as Result<CaptureCfgInfo>
                    } else if (body == null) Result.Success(CaptureCfgInfo()) else Result.Success(body)
                }
            }
            // Elapsed time is measured against the record's timestamp, or against 0 when there is
            // no record.
            parcelableRecord2?.weight = SystemClock.elapsedRealtime() - (parcelableRecord2?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(parcelableRecord2)
            // A toast is posted to the main thread for an HTTP failure, showing the generic
            // service error, or when the level equals 34567, showing the server message stored in
            // source.
            if (parcelableRecord2?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post {
                    ToastUtil2.show(
                        SnsCapaAlbumExport.getInstance(),
                        if (response.isSuccessful) parcelableRecord2?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    )
                }
            }
            return result
        } catch (e: Throwable) {
            // Any exception from building, executing or parsing the call lands here; if the
            // request and its record exist, the record is marked level -1 with the exception
            // message and stored, and a no-net toast is shown.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            if (okRequest != null) {
                val record = okRequest.tag(ParcelableRecord2::class.java)
                if (record != null) {
                    record.label = e.message
                    record.level = -1
                    record.weight = SystemClock.elapsedRealtime() - record.timestamp
                    RequestRecordStore.recordEvent(record)
                    MainThreadPoster.post { ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net)) }
                }
            }
            return Result.Error<CaptureCfgInfo>(-1, ResourceStrings.getString(R.string.mihaa_no_net)) as Result<CaptureCfgInfo>
        }
    }

    /** A page's answer, as its handler (DispatchFunction) hands it on. */
    object LoadPageCoroutine {
        /**
         * Exposed as a static method for callers outside Kotlin; it forwards the payload to
         * applySuccess and returns Unit as Any.
         */
        @JvmStatic
        fun onSuccess(page: Int, viewModel: UserOnlineListViewModel, scope: CoroutineScope, success: Result.Success<CaptureCfgInfo>): Any {
            viewModel.applySuccess(page, scope, success.data)
            return Unit
        }
    }

    /**
     * Only the newest page is applied, and applyResult runs on the main dispatcher in the given
     * scope, so it checks the page once more there.
     */
    private fun applySuccess(page: Int, scope: CoroutineScope, data: CaptureCfgInfo) {
        //请求的是否是最新的页码
        if (page == this.page) {
            scope.launch(Dispatchers.Main) {
                applyResult(page, data)
            }
        }
    }

    /**失败，无数据*/
    private fun applyFailure(page: Int) {
        //请求的是否是最新的页码
        if (page == this.page) {
            // Idle replaces whatever was shown; the lists in state are left as they were.
            uiState.value = LoadResult.Idle.instance
        }
    }

    /**
     * Users with a positive index go to users and the rest to others, each skipping items already
     * present by equality.
     */
    private fun applyResult(page: Int, data: CaptureCfgInfo) {
        //请求的是否是最新的页码
        if (page != this.page) return
        //本次加载数量
        val totalSize = data.users?.size ?: 0
        // loadSize is 2 when the page came back empty and 1 otherwise, and the Success state
        // carries it to its consumer.
        val loadSize = if (totalSize == 0) 2 else 1

        val users = state.users
        val others = state.others

        // A first page replaces both lists instead of appending.
        if (page == 0) {
            users.clear()
            others.clear()
        }
        data.users?.forEach {
            if (it.index > 0) {
                if (!users.contains(it)) { // 用户列表去重
                    users.add(it)
                }
            } else {
                if (!others.contains(it)) { // 列表去重
                    others.add(it)
                }
            }
        }

        //请求的是否是最新的页码
        if (page == this.page) {
            //更新页码，用于下次加载下一页
            this.page += totalSize
            // The offset has just advanced by the number of users received, e.g. 0 plus 20 gives
            // 20 for the next load-more, while an empty page leaves it unchanged; totalCount and
            // memberCount come from nobleNum and userNum.
            uiState.value = LoadResult.Success(
                state.copy(
                    totalCount = data.nobleNum,
                    memberCount = data.userNum,
                    users = users,
                    others = others,
                ),
                loadSize
            )
        }
    }
}
