/*
 * Loads one page of theme cells for pageNo and exposes them as a Flow backed by LiveData. loadData
 * starts a coroutine in viewModelScope. It takes the encoded path (reqGet) or the plain path with
 * common params (reqGetFlag), chosen by SnsCapaAlbumExport.isEncryptEnabled(), then posts the
 * response cells or an empty list. Both wrappers run a blocking network method on Dispatchers.IO
 * and turn stray exceptions into ApiError(-1) with the no-net text. The network methods execute
 * the Retrofit call synchronously, fill the request's ParcelableRecord2 tag with status, timing
 * and envelope code, pass it to RequestRecordStore, and post toasts on the main thread.
 */
package unnamed

// The items' answer is the theme list with its JSON keys (ThemeResponse has none).
import unnamed.HistoryRecord2 as ThemeResponse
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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * pageNo is fixed per instance and is the first value given to RequestParams.of; the second is
 * always 0 here.
 */
class CardLoadViewModel(
    val pageNo: Int
) : BaseViewModel2() {

    /**
     * Starts as an empty list, so collectors of items get a value before any load finishes; every
     * outcome of loadData replaces the list and never appends to it.
     */
    private val mutableItems = MutableLiveData(emptyList<ThemeResponse.HistoryCell>())

    /**
     * asFlow observes the LiveData, so a collector first sees the current list and then each newly
     * posted one.
     */
    val items: Flow<List<ThemeResponse.HistoryCell>> = mutableItems.asFlow()

    /**
     * Each call starts an independent coroutine, so overlapping calls race and whichever finishes
     * last decides the posted list; failures never reach the caller.
     */
    fun loadData() {
        viewModelScope.launch {
            val params = RequestParams.of(pageNo, 0)
            // With encryption on, params go to reqGet, whose network method always encodes them;
            // otherwise common params are appended first and reqGetFlag sends the map unencoded
            // because useEncrypt is false.
            val result = if (SnsCapaAlbumExport.isEncryptEnabled()) {
                reqGet(true, params)
            } else {
                RequestUtils.appendCommonParams(params)
                reqGetFlag(false, false, params)
            }
            // postValue hands the list to the main thread; a success with null cells and every
            // error both post an empty list, so items never holds null.
            RequestUtils.handleResult(result, { success: ApiSuccess<ThemeResponse> ->
                mutableItems.postValue(success.data.cells ?: emptyList())
            }, { _: ApiError<ThemeResponse> ->
                mutableItems.postValue(emptyList())
            })
        }
    }

    /**
     * isLoginRequest ends up in the record's active flag. Cancellation is rethrown so cancelling
     * viewModelScope stops the coroutine instead of becoming an ApiError; any other Throwable is
     * logged and returned as ApiError(-1) with the no-net string.
     */
    private suspend fun reqGet(isLoginRequest: Boolean, params: Map<String, Any>): ApiResult<ThemeResponse>{
        return coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    reqGetNetwork(isLoginRequest, params)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }

    /**
     * Same wrapper as reqGet, around reqGetFlagNetwork; useEncrypt decides whether params are
     * encoded before sending.
     */
    private suspend fun reqGetFlag(
        isLoginRequest: Boolean,
        useEncrypt: Boolean,
        params: Map<String, Any>
    ): ApiResult<ThemeResponse> {
        return coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    reqGetFlagNetwork(isLoginRequest, useEncrypt, params)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }
    /**
     * Executes the call synchronously, so it has to run off the main thread, as reqGet arranges;
     * params are always encoded here.
     */
    private suspend fun reqGetNetwork(isLoginRequest: Boolean, params: Map<String, Any>): ApiResult<ThemeResponse> {
        var req: Request? = null
        return try {
            val call = ApiClientHolder.getApi().queryInfo(
                RequestUtils.encode(params)
            )
            req = call.request()
            var record: ParcelableRecord2? = null
            // OkHttp returns null when no ParcelableRecord2 tag was attached, and then every
            // record?. step below is skipped.
            record = req?.tag(ParcelableRecord2::class.java)
            record?.active = isLoginRequest
            val response = call.execute()
            // A non-2xx status such as 503 gives ApiError(503) with the generic service error
            // string, and the body is not parsed; the record keeps the status in kind and the
            // reason phrase in label.
            val result: ApiResult<ThemeResponse> = if (!response.isSuccessful) {
                val httpException = HttpException(response)
                record?.kind = httpException.code()
                record?.label = httpException.message()
                ApiError(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                record?.kind = response.code()
                // The type checks decide how a 2xx body is read: as text, as the raw ResponseBody,
                // or, for any other type, as a JSON envelope read field by field.
                if (String::class.java.isAssignableFrom(ThemeResponse::class.java)) {
                    ApiSuccess(ThemeResponse::class.java.cast(response.body()?.string() ?: ""))
                } else if (ResponseBody::class.java.isAssignableFrom(ThemeResponse::class.java)) {
                    ApiSuccess(response.body() as ThemeResponse)
                } else {
                    // Read the envelope field by field instead of binding the whole body
                    response.body().use { stream ->
                        val reader = GsonUtils.getGson().newJsonReader(stream?.charStream())
                        // The body must be a JSON object; an array or bare value makes beginObject
                        // throw, which lands in the catch and yields ApiError(-1).
                        reader.beginObject()
                        var resultPayload: ThemeResponse? = null
                        // code starts at -1 so a body without the status field counts as an error:
                        // {"other":1} skips that field and returns ApiError(-1, "").
                        var code = -1
                        var message: String? = ""

                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                // The status field is bound through ApiEnvelope, whose count
                                // becomes the code and whose name becomes the message; a JSON null
                                // leaves both defaults in place.
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val loginMeta = GsonUtils.getGson()
                                        .getAdapter(ApiEnvelope::class.java)
                                        .read(reader)
                                    if (loginMeta != null) {
                                        code = loginMeta.count
                                        message = loginMeta.name
                                    }
                                }

                                // The payload field is bound straight into ThemeResponse; if the
                                // field appears twice, the last value wins.
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    resultPayload = GsonUtils.getGson()
                                        .getAdapter(object : TypeToken<ThemeResponse>() {})
                                        .read(reader)
                                }

                                else -> reader.skipValue()
                            }
                        }

                        reader.endObject()

                        // level holds the envelope code while kind holds the HTTP status, so a 200
                        // response with code 5 leaves kind 200 and level 5.
                        record?.level = code

                        // Any nonzero code is an error even on HTTP 200; source keeps the message
                        // for the toast below.
                        if (code != 0) {
                            record?.source = message
                            ApiError(code, message)
                        } else if (resultPayload == null) {
                            val errorValue = ThemeResponse::class.java.newInstance()
                            ApiSuccess(errorValue)
                        } else {
                            ApiSuccess(resultPayload)
                        }
                    }
                }
            }

            // weight is the elapsed milliseconds since the record's timestamp, e.g. timestamp 1000
            // and now 1350 give 350; it is set after parsing, so reading the body is included.
            record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record)
            // Toasts on a 2xx response with level 34567, showing the envelope message, and on
            // every non-2xx response, showing the generic service error; the show call is posted
            // because this code runs on an IO thread.
            if (record?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post {
                    ToastUtils2.show(
                        SnsCapaAlbumExport.getInstance(),
                        if (response.isSuccessful) record?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    )
                }
            }
            result
        } catch (t: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
            val record = req?.tag(ParcelableRecord2::class.java)
            record?.label = t.message
            record?.level = -1
            // Without a tag, nothing is recorded and no toast is shown, but the same ApiError is
            // still returned.
            if (record != null) {
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post {
                    ToastUtils2.show(
                        SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net)
                    )
                }
            }
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Same flow as reqGetNetwork, except params are encoded only when useEncrypt is true; loadData
     * passes false, so the map goes out as built, with the common params added.
     */
    private suspend fun reqGetFlagNetwork(
        isLoginRequest: Boolean,
        useEncrypt: Boolean,
        params: Map<String, Any>
    ): ApiResult<ThemeResponse> {
        // Declared outside the try so the catch can still reach the request's ParcelableRecord2 tag
        // after execute() throws.
        var req: Request? = null

        return try {
            val call = ApiClientHolder.getApi().queryInfo(
                if (useEncrypt) RequestUtils.encode(params) else params
            )
            req = call.request()
            val record: ParcelableRecord2? = req?.tag(ParcelableRecord2::class.java)
            record?.active = isLoginRequest

            val response = call.execute()
            // As in reqGetNetwork, a non-2xx status skips body parsing and returns the HTTP code
            // with the service error string.
            val result: ApiResult<ThemeResponse> = if (!response.isSuccessful) {
                val httpException = HttpException(response)

                record?.kind = httpException.code()
                record?.label = httpException.message()

                ApiError(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                record?.kind = response.code()
                if (String::class.java.isAssignableFrom(ThemeResponse::class.java)) {
                    ApiSuccess(ThemeResponse::class.java.cast(response.body()?.string() ?: ""))
                } else if (ResponseBody::class.java.isAssignableFrom(ThemeResponse::class.java)) {
                    ApiSuccess(response.body() as ThemeResponse)
                } else {
                    // Read the envelope field by field instead of binding the whole body
                    response.body().use { stream ->
                        val reader = GsonUtils.getGson().newJsonReader(stream?.charStream())
                        reader.beginObject()
                        var resultPayload: ThemeResponse? = null
                        // A missing status field leaves code -1 and an empty message, giving
                        // ApiError(-1, "").
                        var code = -1
                        var message: String? = ""

                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val loginMeta = GsonUtils.getGson()
                                        .getAdapter(ApiEnvelope::class.java)
                                        .read(reader)
                                    if (loginMeta != null) {
                                        code = loginMeta.count
                                        message = loginMeta.name
                                    }
                                }

                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    resultPayload = GsonUtils.getGson()
                                        .getAdapter(object : TypeToken<ThemeResponse>() {})
                                        .read(reader)
                                }

                                else -> reader.skipValue()
                            }
                        }

                        reader.endObject()

                        record?.level = code

                        // A nonzero envelope code is an error regardless of HTTP status, and its
                        // message is stored as source for the toast.
                        if (code != 0) {
                            record?.source = message
                            ApiError(code, message)
                        } else if (resultPayload == null) {
                            val errorValue = ThemeResponse::class.java.newInstance()
                            ApiSuccess(errorValue)
                        } else {
                            ApiSuccess(resultPayload)
                        }
                    }
                }
            }

            record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record)
            // Same toast rule as reqGetNetwork: level 34567 on a 2xx response shows source, and
            // any non-2xx shows the generic service error.
            if (record?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post {
                    ToastUtils2.show(
                        SnsCapaAlbumExport.getInstance(),
                        if (response.isSuccessful) record?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    )
                }
            }
            result
        } catch (t: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
            val record: ParcelableRecord2? = req?.tag(ParcelableRecord2::class.java)

            record?.label = t.message
            // Level -1 here means a thrown error never matches the 34567 rule; the no-net toast
            // below is used instead.
            record?.level = -1

            record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
            // With no ParcelableRecord2 tag this returns at once, so no event is recorded and no toast
            // is posted, the same as the null check in reqGetNetwork.
            RequestRecordStore.recordEvent(record ?: return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net)))
            MainThreadPoster.post {
                ToastUtils2.show(
                    SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net)
                )
            }
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))

        }
    }


}
