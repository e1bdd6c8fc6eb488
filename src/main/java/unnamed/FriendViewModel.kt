/*
 * Runs two form-POST requests, a keyword search and a paged list load, and publishes each outcome
 * through one of two LiveData fields. Each public method builds a parameter map, picks a request
 * path from SnsCapaAlbumExport.isConnected(), runs the blocking call on the IO dispatcher and
 * hands the Result to callbacks that set LiveData. The worker methods stream-parse a JSON
 * envelope, fill the ParcelableRecord2 tag on the OkHttp request with status and timing, pass it
 * to RequestRecordStore and post toasts to the main thread. Search outcomes are written to
 * friendList and list-page outcomes to searchResult.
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
import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport

// 好友模块 ViewModel
class FriendViewModel : BaseViewModel2() {

    /**
     * Written only by the list-load callbacks: a FriendListResponse holding the requested page and
     * its items on success, or null on failure.
     */
    val searchResult = MutableLiveData<FriendListResponse>()
    /**
     * Written only by the search callbacks: the parsed list on success, which is empty rather than
     * null when the server sends no items, or null on failure.
     */
    val friendList = MutableLiveData<List<FeedItem>>()

    // 搜索好友
    fun searchFriend(keyword: String) {
        // viewModelScope cancels this coroutine when the view model is cleared, and the
        // cancellation reaches the wrappers below, which rethrow it.
        viewModelScope.launch {
            // The keyword is added under its own key below; the map is then either pre-processed
            // and sent as is, or encoded, depending on the branch taken.
            val params = ApiParams.buildParams(StringDecoder.decode("HBcGXA0HWQhcCgwLAiIKExVNBg==="))
            params[StringDecoder.decode("ARsERQ===")] = keyword

            // Not connected: prepareParams runs first and the Other path is called with flag2 =
            // false, so the map is sent without encodeParams and the record's active flag is
            // false. Connected: the Default path encodes the map and marks the record active.
            val result = if (!SnsCapaAlbumExport.isConnected()) {
                RequestUtils.prepareParams(params)
                coroutineScope { searchRequestOther(false, false, params) }
            } else {
                coroutineScope { searchRequestDefault(true, params) }
            }

            // mapResult receives the success callback and observeResult the failure callback, so
            // every search outcome ends in a write to friendList.
            RequestUtils.observeResult(
                RequestUtils.mapResult(result, { postSearchSuccess(this@FriendViewModel, it) }),
                { postSearchFailure(this@FriendViewModel, it) }
            )
        }
    }

    // 获取好友列表
    fun loadFriendList(page: Int) {
        // Same flow as searchFriend, but it targets the list endpoint and reports through
        // searchResult.
        viewModelScope.launch {
            val params = ApiParams.buildParams(StringDecoder.decode("GgECXEAIEhpoEQAACBUjGxRa="))
            // The same page value is echoed into FriendListResponse on success, so observers can
            // match a result to the page they asked for.
            params[StringDecoder.decode("HAYGXBo==")] = page
            // This field is always sent as the constant 1, whatever the page.
            params[StringDecoder.decode("CBcTcQ0f=")] = 1

            val result = if (!SnsCapaAlbumExport.isConnected()) {
                RequestUtils.prepareParams(params)
                coroutineScope { friendListRequestOther(false, false, params) }
            } else {
                coroutineScope { friendListRequestDefault(true, params) }
            }

            RequestUtils.observeResult(
                RequestUtils.mapResult(result, { postListSuccess(this@FriendViewModel, page, it) }),
                { postListFailure(this@FriendViewModel, it) }
            )
        }
    }

    /**
     * Sets value rather than calling postValue, so it must run on the main thread. viewModelScope
     * starts on the main dispatcher, and withContext returns there after the IO work.
     */
    private fun postSearchSuccess(viewModel: FriendViewModel, success: Result.Success<List<FeedItem>>) {
        viewModel.friendList.value = success.data
    }

    private fun postSearchFailure(viewModel: FriendViewModel, error: Result.Error<*>) {
        // The error code and message are dropped, so observers see only null for every failure
        // kind.
        viewModel.friendList.value = null
    }

    /**
     * Wraps the items with the page number. An empty list on a later page arrives as a normal
     * success, not as null.
     */
    private fun postListSuccess(viewModel: FriendViewModel, page: Int, success: Result.Success<List<FeedItem>>) {
        viewModel.searchResult.value = FriendListResponse(page, success.data)
    }

    private fun postListFailure(viewModel: FriendViewModel, error: Result.Error<*>) {
        // As with search, null is the only failure signal and carries no detail.
        viewModel.searchResult.value = null
    }

    /**
     * Moves the blocking worker onto Dispatchers.IO. CancellationException is rethrown so
     * cancellation stays structured. Any other throwable that escapes is logged and turned into
     * Error(-1) with the no-network string.
     */
    private suspend fun searchRequestDefault(flag: Boolean, map: Map<String, Any>): Result<List<FeedItem>> {
        return try {
            withContext(Dispatchers.IO) {
                searchRequestWorker(flag, map)
            }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Same wrapper as searchRequestDefault, but it delegates to the worker variant that may skip
     * parameter encoding.
     */
    private suspend fun searchRequestOther(flag1: Boolean, flag2: Boolean, map: Map<String, Any>): Result<List<FeedItem>> {
        return try {
            withContext(Dispatchers.IO) {
                searchRequestWorkerAlt(flag1, flag2, map)
            }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Runs synchronously on the calling thread. It returns Error with the HTTP code for non-2xx
     * replies, Error with the envelope code for a non-zero server code, and Error(-1) for any
     * exception. Otherwise it returns Success with the items.
     */
    private suspend fun searchRequestWorker(flag: Boolean, map: Map<String, Any>): Result<List<FeedItem>> {
        // Declared outside the try so the catch block can still reach the request's record tag
        // after a failure.
        var request: Request? = null
        var r: Result<List<FeedItem>>
        val result = ObjectRef<ParcelableRecord2?>()
        try {
            // Always encodes the map here, unlike the Alt variant, which decides by flag2.
            val call = RetrofitHolder.getService().postForm(RequestUtils.encodeParams(map))
            request = call.request()
            // The tag may be absent, so every later write uses ?. and quietly does nothing when no
            // record is attached.
            result.element = request?.tag(ParcelableRecord2::class.java)
            result.element?.active = flag
            // execute() blocks until the reply arrives, which is why callers run this on the IO
            // dispatcher.
            val response = call.execute()
            // For a non-2xx reply the body is not parsed. The result carries the HTTP code with a
            // fixed local error string, not any text from the server.
            r = if (!response.isSuccessful) {
                val httpException = HttpException(response)
                result.element?.kind = httpException.code()
                result.element?.label = httpException.message()
                Result.Error(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                // kind holds the HTTP status; level, set after parsing, holds the code from the
                // envelope.
                result.element?.kind = response.code()
                val responseBody = response.body()
                @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST") val t: Result<List<FeedItem>> = if (String::class.java.isAssignableFrom(MutableList::class.java)) Result.Success((responseBody?.string() ?: "") as MutableList<FeedItem>)
                else if (ResponseBody::class.java.isAssignableFrom(MutableList::class.java)) Result.Success(responseBody as MutableList<FeedItem>)
                else {
                    // use closes the body when parsing ends, including when the reader throws, so
                    // the connection is released on every path through this block.
                    responseBody.use { body ->
                        val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                        // The top level must be a JSON object. Anything else makes beginObject
                        // throw, and the outer catch turns that into Error(-1).
                        reader.beginObject()
                        // The defaults mean a reply without the envelope field counts as an error:
                        // Error(-1, "").
                        var code = -1
                        var message: String? = ""
                        var data: List<FeedItem>? = null
                        // Only two keys are read and all other values are skipped, so extra fields
                        // do no harm. If a key repeats, the last value read wins.
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val parcelableRecord3 = GsonUtils.getGson().getAdapter(ApiEnvelope::class.java).read(reader)
                                    // A JSON null in the envelope field leaves the defaults code
                                    // -1 and message "" in place.
                                    if (parcelableRecord3 != null) {
                                        code = parcelableRecord3.code
                                        message = parcelableRecord3.message
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    // A TypeToken subclass keeps the generic element type, so Gson
                                    // builds FeedItem objects rather than untyped maps.
                                    data = GsonUtils.getGson().getAdapter(object : TypeToken<MutableList<FeedItem>?>() {}).read(reader)
                                }
                                else -> {
                                    reader.skipValue()
                                }
                            }
                        }
                        reader.endObject()
                        result.element?.level = code
                        // For example, envelope code 0 with no data field gives Success(empty
                        // list). Code 5 with message "x" gives Error(5, "x") and stores "x" as the
                        // record's source.
                        if (code != 0) {
                            result.element?.source = message
                            Result.Error(code, message)
                        } else {
                            Result.Success(if (data == null) mutableListOf<FeedItem>()
                            else data)
                        }
                    }
                }
                t
            }
            // elapsedRealtime is monotonic, so weight is the request's duration measured from the
            // record's timestamp, unaffected by wall-clock changes.
            result.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
            // The record is passed even when it is null, since the tag may be missing.
            RequestRecordStore.recordEvent(result.element)
            // A toast appears in two cases. A 2xx reply whose envelope level is 34567 shows the
            // server message, for example a 200 with code 34567 and message "m" shows "m". Any
            // non-2xx reply shows the fixed error string. A 200 with code 5 returns Error but
            // shows no toast.
            if (result.element?.level == 34567 || !response.isSuccessful) {
                // The worker runs on an IO thread, so the toast is posted to the main thread.
                MainThreadPoster.post(Runnable {
                    ToastUtil2.show(SnsCapaAlbumExport.getInstance(),
                        if (response.isSuccessful) result.element?.source
                        else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                })
            }
            return r
        } catch (throwable: Throwable) {
            // Every throwable from inside the try ends here: network, HTTP or JSON parsing errors.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            // If the exception came before call.request() returned, request is still null. In that
            // case nothing is recorded and no toast appears, but Error(-1) is still returned.
            var record = request?.tag(ParcelableRecord2::class.java)
            if (record != null) {
                record.label = throwable.message
                // level -1 marks an exception, distinct from any HTTP or envelope code recorded on
                // the normal path.
                record.level = -1
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(Runnable {
                    ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
                })
            }
            return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Identical to searchRequestWorker except that flag2 decides whether the map is encoded before
     * sending.
     */
    private suspend fun searchRequestWorkerAlt(flag1: Boolean, flag2: Boolean, map: Map<String, Any>): Result<List<FeedItem>> {
        var request: Request? = null
        var r: Result<List<FeedItem>>
        val result = ObjectRef<ParcelableRecord2?>()
        try {
            // flag2 true sends encodeParams(map). searchFriend passes false, so the map that
            // prepareParams already handled goes out unencoded.
            val call = RetrofitHolder.getService().postForm(if (flag2) RequestUtils.encodeParams(map) else map)
            request = call.request()
            result.element = request?.tag(ParcelableRecord2::class.java)
            result.element?.active = flag1
            val response = call.execute()
            r = if (!response.isSuccessful) {
                val httpException = HttpException(response)
                result.element?.kind = httpException.code()
                result.element?.label = httpException.message()
                Result.Error(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                result.element?.kind = response.code()
                val responseBody = response.body()
                @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST") val t: Result<List<FeedItem>> = if (String::class.java.isAssignableFrom(MutableList::class.java)) Result.Success((responseBody?.string() ?: "") as MutableList<FeedItem>)
                else if (ResponseBody::class.java.isAssignableFrom(MutableList::class.java)) Result.Success(responseBody as MutableList<FeedItem>)
                else {
                    responseBody.use { body ->
                        val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                        reader.beginObject()
                        var code = -1
                        var message: String? = ""
                        var data: List<FeedItem>? = null
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                // Same envelope key as in searchRequestWorker. The code and
                                // message come from the nested ApiEnvelope object.
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val parcelableRecord3 = GsonUtils.getGson().getAdapter(ApiEnvelope::class.java).read(reader)
                                    if (parcelableRecord3 != null) {
                                        code = parcelableRecord3.code
                                        message = parcelableRecord3.message
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    data = GsonUtils.getGson().getAdapter(object : TypeToken<MutableList<FeedItem>?>() {}).read(reader)
                                }
                                else -> {
                                    reader.skipValue()
                                }
                            }
                        }
                        reader.endObject()
                        result.element?.level = code
                        // Same rule as the default worker: any non-zero envelope code becomes an
                        // Error carrying the server's message.
                        if (code != 0) {
                            result.element?.source = message
                            Result.Error(code, message)
                        } else {
                            Result.Success(if (data == null) mutableListOf<FeedItem>()
                            else data)
                        }
                    }
                }
                t
            }
            result.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
            RequestRecordStore.recordEvent(result.element)
            // Same toast rule as searchRequestWorker: level 34567 on a 2xx reply, or any non-2xx
            // reply.
            if (result.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(Runnable {
                    ToastUtil2.show(SnsCapaAlbumExport.getInstance(),
                        if (response.isSuccessful) result.element?.source
                        else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                })
            }
            return r
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            // As in the default worker, an exception thrown before the request exists leaves
            // nothing to record.
            var record = request?.tag(ParcelableRecord2::class.java)
            if (record != null) {
                record.label = throwable.message
                record.level = -1
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(Runnable {
                    ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
                })
            }
            return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * IO wrapper for the list worker. It rethrows cancellation and maps other escaped throwables
     * to Error(-1).
     */
    private suspend fun friendListRequestDefault(flag: Boolean, map: Map<String, Any>): Result<List<FeedItem>> {
        return try {
            withContext(Dispatchers.IO) {
                friendListRequestWorker(flag, map)
            }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * IO wrapper for the list worker variant whose parameter encoding depends on flag2.
     */
    private suspend fun friendListRequestOther(flag1: Boolean, flag2: Boolean, map: Map<String, Any>): Result<List<FeedItem>> {
        return try {
            withContext(Dispatchers.IO) {
                friendListRequestWorkerAlt(flag1, flag2, map)
            }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Same request, parse, record and toast sequence as searchRequestWorker. Only the local
     * variable names differ; the keys and result rules are the same.
     */
    private suspend fun friendListRequestWorker(flag: Boolean, map: Map<String, Any>): Result<List<FeedItem>> {
        var request: Request? = null
        var r: Result<List<FeedItem>>
        val result = ObjectRef<ParcelableRecord2?>()
        try {
            // Always encodes the map before posting.
            val call = RetrofitHolder.getService().postForm(RequestUtils.encodeParams(map))
            request = call.request()
            result.element = request?.tag(ParcelableRecord2::class.java)
            result.element?.active = flag
            val response = call.execute()
            r = if (!response.isSuccessful) {
                val httpException = HttpException(response)
                result.element?.kind = httpException.code()
                result.element?.label = httpException.message()
                Result.Error(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                result.element?.kind = response.code()
                val responseBody = response.body()
                @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST") val t: Result<List<FeedItem>> = if (String::class.java.isAssignableFrom(MutableList::class.java)) Result.Success((responseBody?.string() ?: "") as MutableList<FeedItem>)
                else if (ResponseBody::class.java.isAssignableFrom(MutableList::class.java)) Result.Success(responseBody as MutableList<FeedItem>)
                else {
                    responseBody.use { body ->
                        val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                        reader.beginObject()
                        // integer plays the part of the envelope code and starts at -1, so a reply
                        // without the envelope field is an error.
                        var integer = -1
                        var source: String? = ""
                        var parcelables: List<FeedItem>? = null
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val parcelableRecord = GsonUtils.getGson().getAdapter(ApiEnvelope::class.java).read(reader)
                                    if (parcelableRecord != null) {
                                        integer = parcelableRecord.code
                                        source = parcelableRecord.message
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    // A missing or null data field leaves parcelables null, which
                                    // becomes an empty list on success.
                                    parcelables = GsonUtils.getGson().getAdapter(object : TypeToken<MutableList<FeedItem>?>() {}).read(reader)
                                }
                                else -> {
                                    reader.skipValue()
                                }
                            }
                        }
                        reader.endObject()
                        result.element?.level = integer
                        // Zero is the only success code. For example, integer 3 with source "s"
                        // yields Error(3, "s").
                        if (integer != 0) {
                            result.element?.source = source
                            Result.Error(integer, source)
                        } else {
                            Result.Success(if (parcelables == null) mutableListOf<FeedItem>()
                            else parcelables)
                        }
                    }
                }
                t
            }
            result.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
            RequestRecordStore.recordEvent(result.element)
            // Only level 34567 on a 2xx reply, or a non-2xx reply, produces a toast.
            if (result.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(Runnable {
                    ToastUtil2.show(SnsCapaAlbumExport.getInstance(),
                        if (response.isSuccessful) result.element?.source
                        else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                })
            }
            return r
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            // The record comes from the request tag again, so a failure before the request existed
            // leaves no record.
            var record = request?.tag(ParcelableRecord2::class.java)
            if (record != null) {
                record.label = throwable.message
                record.level = -1
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(Runnable {
                    ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
                })
            }
            return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Same as friendListRequestWorker, except that flag2 chooses between the encoded and the raw
     * map.
     */
    private suspend fun friendListRequestWorkerAlt(flag1: Boolean, flag2: Boolean, map: Map<String, Any>): Result<List<FeedItem>> {
        var request: Request? = null
        var r: Result<List<FeedItem>>
        val result = ObjectRef<ParcelableRecord2?>()
        try {
            // loadFriendList passes flag2 = false, so on this path the map is sent without
            // encodeParams.
            val call = RetrofitHolder.getService().postForm(if (flag2) RequestUtils.encodeParams(map) else map)
            request = call.request()
            result.element = request?.tag(ParcelableRecord2::class.java)
            result.element?.active = flag1
            val response = call.execute()
            r = if (!response.isSuccessful) {
                val httpException = HttpException(response)
                result.element?.kind = httpException.code()
                result.element?.label = httpException.message()
                Result.Error(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                result.element?.kind = response.code()
                val responseBody = response.body()
                @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST") val t: Result<List<FeedItem>> = if (String::class.java.isAssignableFrom(MutableList::class.java)) Result.Success((responseBody?.string() ?: "") as MutableList<FeedItem>)
                else if (ResponseBody::class.java.isAssignableFrom(MutableList::class.java)) Result.Success(responseBody as MutableList<FeedItem>)
                else {
                    responseBody.use { body ->
                        val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                        // Same parsing rules: the top level must be an object, and other shapes
                        // fall into the catch as Error(-1).
                        reader.beginObject()
                        var integer = -1
                        var source: String? = ""
                        var parcelables: List<FeedItem>? = null
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val parcelableRecord = GsonUtils.getGson().getAdapter(ApiEnvelope::class.java).read(reader)
                                    if (parcelableRecord != null) {
                                        integer = parcelableRecord.code
                                        source = parcelableRecord.message
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    parcelables = GsonUtils.getGson().getAdapter(object : TypeToken<MutableList<FeedItem>?>() {}).read(reader)
                                }
                                else -> {
                                    reader.skipValue()
                                }
                            }
                        }
                        reader.endObject()
                        result.element?.level = integer
                        // A non-zero envelope code stores the server message as source and returns
                        // it with the code.
                        if (integer != 0) {
                            result.element?.source = source
                            Result.Error(integer, source)
                        } else {
                            Result.Success(if (parcelables == null) mutableListOf<FeedItem>()
                            else parcelables)
                        }
                    }
                }
                t
            }
            result.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
            RequestRecordStore.recordEvent(result.element)
            // Same toast conditions as the other workers.
            if (result.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(Runnable {
                    ToastUtil2.show(SnsCapaAlbumExport.getInstance(),
                        if (response.isSuccessful) result.element?.source
                        else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                })
            }
            return r
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            // The catch result is always Error(-1) with the no-network string, whether or not a
            // record was found.
            var record = request?.tag(ParcelableRecord2::class.java)
            if (record != null) {
                record.label = throwable.message
                record.level = -1
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(Runnable {
                    ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
                })
            }
            return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
