/*
 * Loads a paged list from an HTTP endpoint and gathers the items in a HistoryState that the UI
 * reads through getState. Both refresh and loadMore go through state.runTransition, which may call
 * runLoad. runLoad starts a coroutine in viewModelScope that builds the request parameters, calls
 * fetchData, and then appends to or replaces the state's list. fetchData runs the Retrofit call on
 * the IO dispatcher and parses the JSON envelope by streaming. It also fills in the metrics record
 * tagged on the request and posts toasts to the main thread on failure.
 */
package unnamed

import okhttp3.Request as HttpRequest
import okhttp3.ResponseBody as HttpResponseBody
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

class LoadDataViewModel(
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel2() {
    /**
     * Read from the saved state once, on first use, and 0 when the key is absent.
     */
    private val initialPage by lazy {
        savedStateHandle.get<Int>(StringDecoder.decode("GhsD=")) ?: 0
    }

    private val state = HistoryState()

    fun getState(): HistoryState = state

    /**
     * Only refresh cancels the previous job; loadMore starts a new job and overwrites this
     * reference without cancelling.
     */
    private var loadJob: Job? = null

    fun loadMore() {
        loadData(false)
    }

    fun refresh() {
        loadData(true)
    }

    /**
     * HistoryState.runTransition decides whether runLoad runs for this isRefresh value.
     */
    private fun loadData(isRefresh: Boolean) {
        state.runTransition(isRefresh) {
            runLoad(isRefresh)
        }
    }

    private fun runLoad(isRefresh: Boolean) {
        if (isRefresh) {
            // Cancelling fires the old job's completion handler, so the state is reset before the
            // new job starts.
            loadJob?.cancel()
        }
        loadJob = viewModelScope.launch {
            val params = mutableMapOf<String, Any>().apply {
                put(StringDecoder.decode("DhETRwEB="), StringDecoder.decode("GgECXEAIEhpmAgUJKRcpEwpLLRoEGkEOAB8HBQYdCQ==="))
                put(StringDecoder.decode("Gx0SRwo=="), initialPage)
                put(StringDecoder.decode("HAYGWhsc="), 2)
                // Read when the coroutine starts, so a load launched before an earlier one calls
                // increment() sends the same value.
                put(StringDecoder.decode("HxMASw==="), state.getCurrentValue())
                put(StringDecoder.decode("HxMASzEcHhRL="), 20)
            }
            // In a debug environment, fetchData wraps the parameters and marks the record active;
            // otherwise appendParams adds to the map in place and the record is marked inactive.
            val result = if (SnsCapaAlbumExport.isDebugEnvironment()) fetchData(params, true, true)
            else {
                RequestUtils.appendParams(params)
                fetchData(params, false, false)
            }

            if (RequestUtils.isSuccess(result)) {
                // The cast relies on isSuccess having confirmed that the result is a Success.
                val success = result as ApiResult.Success<CelebrityListResult>
                val list = success.data.list
                // True only for a non-null empty list; a null list sets false.
                state.setPendingRefresh(list?.isEmpty() == true)
                state.increment()
                if (isRefresh) {
                    // Clearing happens only after a successful response, so a refresh that fails
                    // keeps the old items.
                    state.getState().clear()
                }

                success.data
                    .list
                    ?.let { items ->
                        state.getState().addAll(items)
                    }
            }
        }.apply {
            // runs on every completion, cancelled or not
            invokeOnCompletion {
                state.reset()
                // The completed state is flagged when no items are held, for example after a first
                // load that returned nothing.
                state.setCompletedState(state.getState().isEmpty())
            }
        }
    }

    /**
     * Returns an ApiResult for HTTP, envelope and I/O failures alike; only cancellation is
     * rethrown.
     */
    private suspend fun fetchData(
        params: Map<String, Any>,
        isDebug: Boolean,
        active: Boolean,
    ): ApiResult<CelebrityListResult> = coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                // Declared outside the inner try so the catch block can still reach the built
                // request's record.
                var reqRecord: ParcelableRecord2? = null
                var call: Call<HttpResponseBody>? = null
                var builtRequest: HttpRequest? = null
                try {
                    call = RetrofitHolder.getApi().queryInfo(if (isDebug) RequestUtils.wrapParams(params) else params)
                    builtRequest = call.request()
                    // The record comes from the OkHttp request tag, and the null-safe writes below
                    // skip it when no tag is set.
                    reqRecord = builtRequest?.tag(ParcelableRecord2::class.java)
                    if (reqRecord != null) {
                        reqRecord.active = active
                    }

                    val response: Response<HttpResponseBody> = call.execute()
                    // A non-2xx response stores its code and message on the record and yields an
                    // Error with the generic network message.
                    val result: ApiResult<CelebrityListResult> = if (!response.isSuccessful) {
                        val httpEx = HttpException(response)
                        reqRecord?.kind = httpEx.code()
                        reqRecord?.label = httpEx.message()
                        ApiResult.Error(httpEx.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                    } else {
                        reqRecord?.kind = response.code()
                        // These checks choose how the body becomes the result: a raw string, the
                        // raw body, or streamed JSON parsing.
                        if (String::class.java.isAssignableFrom(CelebrityListResult::class.java)) {
                            val string = response.body()?.string() ?: ""
                            ApiResult.Success(string as CelebrityListResult)
                        } else if (HttpResponseBody::class.java.isAssignableFrom(CelebrityListResult::class.java)) {
                            val body = response.body() as CelebrityListResult
                            ApiResult.Success(body)
                        } else {
                            // use closes the response body once parsing ends, even if it throws.
                            response.body().use { responseBody ->
                                val reader: JsonReader = GsonUtils.getGson()
                                    .newJsonReader(responseBody?.charStream())
                                // Starting at -1 makes a response without the envelope field count
                                // as an error with code -1.
                                var envCode = -1
                                var envMsg: String? = ""
                                var list: CelebrityListResult? = null
                                reader.beginObject()
                                while (reader.hasNext()) {
                                    val name = reader.nextName()
                                    when (name) {
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            val env: ApiEnvelope? = GsonUtils.getGson()
                                                .getAdapter(ApiEnvelope::class.java)
                                                .read(reader)
                                            if (env != null) {
                                                envCode = env.mihaaCode
                                                envMsg = env.mihaaMsg
                                            }
                                        }

                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                            list = GsonUtils.getGson()
                                                .getAdapter(object : TypeToken<CelebrityListResult>() {})
                                                .read(reader)
                                        }

                                        else -> {
                                            // Unknown keys are skipped so the reader stays on the
                                            // next name.
                                            reader.skipValue()
                                        }
                                    }
                                }
                                reader.endObject()
                                reqRecord?.level = envCode

                                // For example, envelope code 0 with no list field gives a Success
                                // holding a fresh instance made by newInstance, while code 5 gives
                                // Error(5, envMsg).
                                if (envCode != 0) {
                                    reqRecord?.source = envMsg
                                    ApiResult.Error(envCode, envMsg)
                                } else {
                                    ApiResult.Success(list ?: CelebrityListResult::class.java.newInstance())
                                }
                            }
                        }
                    }
                    // Elapsed request time is measured against the record's own timestamp.
                    reqRecord?.weight = SystemClock.elapsedRealtime() - (reqRecord?.timestamp ?: 0L)
                    RequestRecordStore.recordEvent(reqRecord)

                    // A toast is shown for HTTP failures or for envelope code 34567. In the second
                    // case the HTTP call succeeded, so the toast shows the server message saved in
                    // source.
                    if (reqRecord?.level == 34567 || !response.isSuccessful) {
                        MainThreadPoster.post {
                            val context = SnsCapaAlbumExport.instance()
                            val msg = if (response.isSuccessful) {
                                // from server
                                reqRecord?.source
                            } else {
                                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                            }
                            ToastUtils2.show(context, msg)
                        }
                    }
                    result
                } catch (t: Throwable) {
                    // This catches failures from the call, from execute and from JSON parsing. The
                    // record is marked with level -1 and its message, and it is stored.
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)

                    builtRequest?.tag(ParcelableRecord2::class.java)?.let { record ->
                        record.label = t.message
                        record.level = -1
                        record.weight = SystemClock.elapsedRealtime() - record.timestamp
                        RequestRecordStore.recordEvent(record)

                        MainThreadPoster.post {
                            ToastUtils2.show(SnsCapaAlbumExport.instance(), ResourceUtils.getString(R.string.mihaa_no_net))
                        }
                    }
                    ApiResult.Error(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        } catch (t: CancellationException) {
            // Rethrown so cancelling the job stops it instead of being turned into an Error
            // result.
            throw t
        } catch (t: Throwable) {
            // This covers throwables escaping withContext outside the inner try and maps them to
            // the same no-network Error.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
            ApiResult.Error(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
