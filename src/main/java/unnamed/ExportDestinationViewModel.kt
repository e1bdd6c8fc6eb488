/*
 * Holds the Compose-observed state for a medal-info screen and drives two server calls: one loads
 * medal info at construction, the other submits an edited VIP name and then reloads the info. Both
 * calls pick a path from SnsCapaAlbumExport.isEnabled(). When it is enabled, the parameters are
 * encoded and the flag is true. When it is not, prepareParams runs and the map is sent as is with
 * the flag false. A suspend wrapper moves each blocking worker onto Dispatchers.IO. The worker
 * executes the call and splits the JSON envelope into a status record and a payload. finishRequest
 * or failRequest then times the call on the request's ParcelableRecord2 tag, stores it in
 * RequestRecordStore and may post a toast.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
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
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.Result
import unnamed.Result.Error
import unnamed.Result.Success

/**
 * Each state property wraps a mutableStateOf holder, so an assignment from a coroutine recomposes
 * any Compose reader of it.
 */
class ExportDestinationViewModel : BaseViewModel2() {


    // Characters kept by filterVipName
    private val allowedChars = StringDecoder.decode("DrHG7c6Ozc3twIjfx7Xsk92Bj9XGj5TQiN/TkNXFpIyP1dKPlMSI38+Q1dmGlMMNFArq8gymz7LHk92Vj9XKj5Taqs+Hy9CT3K+P1PSPleaI3uEWCBoPR63CtMLP2OChz5DU+QxCAwEYrZ2g24Td/qzHhpXjrMOPlfKI3vWQ1OeGlfmOzPfowoje/ZDU74aV8Y7Mz8/YyhUXAxwGEu3UrM6PlcSszIfKyrTXz9XGltWFgtLIh8rAk9yfGBcOrZOC0taHytiT3JeP1MI==")
        .plus(StringDecoder.decode("LrHm7e6Ozczt4IjfxrXtk92Aj9XHj5TRiN/SkNXEpKyP1dOPlMWI386Q1diGlMItNCrq8yym77Lnk92Uj9XLj5Tbqu+Hy9GT3K6P1PWPleeI3uA2KBovZSImtOPt74je7rXHk9ykIyE4rb2g+4Td/6znhpXirOOPlfOI3vSQ1OaGlfiOzPbow4je/JDU7oaV8I7Mzs/YyzU3IzwmMu30rO6PlcWszYfKy7TIz9XHltWEgtLJh8rBk9yeODcurbOC0teHytmT3JaP1MM=="))
        .plus(StringDecoder.decode("DhAESgsJEAZHCQIJCx8AAhZcHRsCGFkbEB8=="))
        .plus(StringDecoder.decode("LjAkaispMCZnKSIpKz8gIjZ8PTsiOHk7MD8=="))
        .plus(StringDecoder.decode("XkBUGltZQFYXUw==="))
        .plus(StringDecoder.decode("t96/g7bBrun22rHfv/C28L+bttmu7ffmsOO+27fVvqq2x67k9tCx0b7at9u+prber9z2zLHVvsa3yr2ot+iu7vTHs8q+0rfXv4y2zq7q9sSw27/4t9S/irT3rs/3wbDGv9W2176It8iuxvfKsMU=="))
        .plus(StringDecoder.decode("Jrb57fKrx6uwoO6m8LXetvjt0gay8e3EqtM=="))
        .plus(StringDecoder.decode("Tw==="))

    /**
     * Read once when the ViewModel is built; a room change after that is not seen by later
     * requests.
     */
    val userId = RoomController.getInstance().roomId

    /**
     * Starts as a default-constructed MihaaMedalInfo and stays that way until a load returns
     * Success.
     */
    private val medalInfoState = mutableStateOf(MihaaMedalInfo())
    var medalInfo: MihaaMedalInfo
        get() = medalInfoState.value
        set(value) {
            medalInfoState.value = value
        }

    /**
     * Sent as is by editVipName, so it should be set through filterVipName to keep only permitted
     * characters.
     */
    private val vipNameState = mutableStateOf("")
    var vipName: String
        get() = vipNameState.value
        set(value) {
            vipNameState.value = value
        }

    /**
     * Only editVipName writes this, and only on success, where it sets it to false; nothing in
     * this class sets it to true.
     */
    private val loadingState = mutableStateOf(false)
    var loading: Boolean
        get() = loadingState.value
        set(value) {
            loadingState.value = value
        }

    /**
     * The first load starts at construction inside viewModelScope, so it is cancelled if the
     * ViewModel is cleared before it finishes.
     */
    init { loadMedalInfo() }

    /**
     * Sends the current vipName. On Success it reloads medal info so the screen shows the server's
     * stored value. On Error no state changes here, though the request helpers may already have
     * posted a toast.
     */
    fun editVipName() {
        viewModelScope.launch {
            val map = RequestFactory.editVipName(userId, vipName)
            // coroutineScope makes the wrapper's result available before the Success check below;
            // the two branches differ only in the encoding of the parameter map and the flag
            // value.
            val result = if (SnsCapaAlbumExport.isEnabled()) coroutineScope { reqGetCoroutine(true, map) }
            else {
                RequestUtils.prepareParams(map)
                coroutineScope { reqGetFlagCoroutine(false, false, map) }
            }
            if (result is Success) {
                loadMedalInfo()
                loading = false
            }
        }
    }

    /**
     * Keeps each character that occurs in allowedChars, in order. For example, if allowedChars
     * holds 'a' and 'b' but not '!', "a!b" becomes "ab". A null input becomes the empty string.
     * Each character costs a linear indexOf over allowedChars.
     */
    fun filterVipName(value: String?) {
        vipName = value?.filter { allowedChars.indexOf(it) >= 0 } ?: ""
    }

    /**
     * On Error the previous medalInfo is kept unchanged, so a failed reload leaves stale data on
     * screen rather than clearing it.
     */
    fun loadMedalInfo() {
        viewModelScope.launch {
            val map = RequestFactory.getVipNameInfo(userId)
            val aw = if (SnsCapaAlbumExport.isEnabled()) coroutineScope { medalReqGetCoroutine(true, map) }
            else {
                RequestUtils.prepareParams(map)
                coroutineScope { medalReqGetFlagCoroutine(false, false, map) }
            }
            when (aw) {
                is Success -> medalInfo = aw.data
                is Error -> { }
            }
        }
    }

    /**
     * CancellationException is rethrown so that cancelling viewModelScope ends the coroutine
     * instead of being turned into an Error. Any other throwable that escapes the worker is logged
     * and mapped to Error(-1) with the no-network string.
     */
    private suspend fun reqGetCoroutine(flag: Boolean, map: MutableMap<out Any, out Any>?): Result<Any> = try {
        withContext(Dispatchers.IO) { reqGetWorker(flag, map) }
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
        Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
    /**
     * Same as reqGetCoroutine, but encrypt chooses between encodeParams and sending the raw map.
     */
    private suspend fun reqGetFlagCoroutine(flag: Boolean, encrypt: Boolean, map: MutableMap<out Any, out Any>?): Result<Any> = try {
        withContext(Dispatchers.IO) { reqGetFlagWorker(flag, encrypt, map) }
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
        Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }

    /**
     * Same wrapper as reqGetCoroutine, but typed so callers get a MihaaMedalInfo payload.
     */
    private suspend fun medalReqGetCoroutine(flag: Boolean, map: MutableMap<out Any, out Any>?): Result<MihaaMedalInfo> = try {
        withContext(Dispatchers.IO) { medalReqGetWorker(flag, map) }
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
        Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
    /**
     * Same as medalReqGetCoroutine, with the encrypt choice passed on to the worker.
     */
    private suspend fun medalReqGetFlagCoroutine(flag: Boolean, encrypt: Boolean, map: MutableMap<out Any, out Any>?): Result<MihaaMedalInfo> = try {
        withContext(Dispatchers.IO) { medalReqGetFlagWorker(flag, encrypt, map) }
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
        Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }

    /**
     * Runs the call synchronously, so it must run off the main thread; the wrapper provides
     * Dispatchers.IO. request is declared outside the try so failRequest can reach its tag when
     * execute or parsing throws. If queryInfo itself throws, request is still null and no record
     * or toast is made.
     */
    private suspend fun reqGetWorker(flag: Boolean, map: MutableMap<out Any, out Any>?): Result<Any> {
        var request: Request? = null
        try {
        val call = RetrofitHolder.api().queryInfo(RequestUtils.encodeParams(map))
        request = call.request()
        // A request without a ParcelableRecord2 tag gives null here, and every record update below
        // is then skipped by the safe calls.
        val moe = request?.tag(ParcelableRecord2::class.java)
        moe?.active = flag
        call.execute().let {
            moe?.kind = it.code()
            if (it.isSuccessful) {
                if (String::class.java.isAssignableFrom(Any::class.java)) {
                    return finishRequest(it, Success(it.body()?.string() ?: ""), moe)
                } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                    return finishRequest(it, Success(it.body() as Any), moe)
                } else {
                    // These defaults mean that a body without the status field ends as Error(-1,
                    // "").
                    var entryKey = -1
                    var entryMessage = ""
                    var entryValue: Any? = null
                    // use closes the response body after parsing, even when the reader throws.
                    it.body().use { body ->
                        val jsonReader = GsonUtils.gson.newJsonReader(body?.charStream())
                        jsonReader.beginObject()
                        while (jsonReader.hasNext()) {
                            when (jsonReader.nextName()) {
                                // The status object is read as a ParcelableRecord: count becomes
                                // the status code and name the message. If the adapter returns
                                // null, the defaults stay.
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)?.let {
                                    entryKey = it.count
                                    entryMessage = it.name
                                }
                                // Gson's adapter for a plain Object token builds maps, lists,
                                // strings, doubles or booleans. Because each field is only stored,
                                // the status and payload may appear in either order.
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> entryValue = GsonUtils.gson.getAdapter(ObjectTypeToken()).read(jsonReader)
                                else -> jsonReader.skipValue()
                            }
                        }
                        jsonReader.endObject()
                    }
                    moe?.level = entryKey
                    // A status code other than 0 becomes an Error and puts the server message on
                    // the record. A code of 0 returns the payload, or a fresh empty instance if
                    // the payload was absent or null. For example, {status: count 0} with no
                    // payload gives Success(Any()).
                    val aw = if (entryKey != 0) {
                        moe?.source = entryMessage
                        Error(entryKey, entryMessage)
                    } else {
                        if (null == entryValue) Success(Any::class.java.newInstance()) else Success(entryValue as Any)
                    }
                    return finishRequest(it, aw, moe)
                }
            } else {
                // For a non-2xx reply, the record gets Retrofit's HttpException message ("HTTP "
                // plus code and reason). The caller gets the HTTP code with a generic string; for
                // example, a 404 returns Error(404, network-error text).
                moe?.kind = it.code()
                moe?.label = HttpException(it).message()
                return finishRequest(it, Error(it.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)), moe)
            }
        }
    } catch (throwable: Throwable) {
        // Any throwable, including a malformed JSON body, goes to failRequest, which always
        // returns Error(-1).
        return failRequest(throwable, request)
    }
    }
    private suspend fun reqGetFlagWorker(flag: Boolean, encrypt: Boolean, map: MutableMap<out Any, out Any>?): Result<Any> {
        var request: Request? = null
        try {
        // With encrypt false the map is cast without a check, so its keys must already be Strings
        // when the call is built.
        val call = RetrofitHolder.api().queryInfo(if (encrypt) RequestUtils.encodeParams(map) else map as Map<String, Any>?)
        request = call.request()
        val moe = request?.tag(ParcelableRecord2::class.java)
        moe?.active = flag
        call.execute().let {
            moe?.kind = it.code()
            if (it.isSuccessful) {
                if (String::class.java.isAssignableFrom(Any::class.java)) {
                    return finishRequest(it, Success(it.body()?.string() ?: ""), moe)
                } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                    return finishRequest(it, Success(it.body() as Any), moe)
                } else {
                    var entryKey = -1
                    var entryMessage = ""
                    var entryValue: Any? = null
                    it.body().use { body ->
                        val jsonReader = GsonUtils.gson.newJsonReader(body?.charStream())
                        jsonReader.beginObject()
                        while (jsonReader.hasNext()) {
                            when (jsonReader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)?.let {
                                    entryKey = it.count
                                    entryMessage = it.name
                                }
                                // Apart from using FlagObjectTypeToken, the parsing matches
                                // reqGetWorker.
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> entryValue = GsonUtils.gson.getAdapter(FlagObjectTypeToken()).read(jsonReader)
                                else -> jsonReader.skipValue()
                            }
                        }
                        jsonReader.endObject()
                    }
                    moe?.level = entryKey
                    val aw = if (entryKey != 0) {
                        moe?.source = entryMessage
                        Error(entryKey, entryMessage)
                    } else {
                        if (null == entryValue) Success(Any::class.java.newInstance()) else Success(entryValue as Any)
                    }
                    return finishRequest(it, aw, moe)
                }
            } else {
                moe?.kind = it.code()
                moe?.label = HttpException(it).message()
                return finishRequest(it, Error(it.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)), moe)
            }
        }
    } catch (throwable: Throwable) {
        return failRequest(throwable, request)
    }
    }

    /**
     * The payload is bound directly to MihaaMedalInfo through MedalInfoTypeToken. A missing or
     * null payload with status 0 falls back to reflective newInstance, which needs a public
     * no-argument constructor.
     */
    private suspend fun medalReqGetWorker(flag: Boolean, map: MutableMap<out Any, out Any>?): Result<MihaaMedalInfo> {
        var request: Request? = null
        try {
        val call = RetrofitHolder.api().queryInfo(RequestUtils.encodeParams(map))
        request = call.request()
        val moe = request?.tag(ParcelableRecord2::class.java)
        moe?.active = flag
        call.execute().let {
            moe?.kind = it.code()
            if (it.isSuccessful) {
                if (String::class.java.isAssignableFrom(MihaaMedalInfo::class.java)) {
                    return finishRequest(it, Success((it.body()?.string() ?: "") as MihaaMedalInfo), moe)
                } else if (ResponseBody::class.java.isAssignableFrom(MihaaMedalInfo::class.java)) {
                    return finishRequest(it, Success(it.body() as MihaaMedalInfo), moe)
                } else {
                    var entryKey = -1
                    var entryMessage = ""
                    var entryValue: Any? = null
                    it.body().use { body ->
                        val jsonReader = GsonUtils.gson.newJsonReader(body?.charStream())
                        jsonReader.beginObject()
                        while (jsonReader.hasNext()) {
                            when (jsonReader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)?.let {
                                    entryKey = it.count
                                    entryMessage = it.name
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> entryValue = GsonUtils.gson.getAdapter(MedalInfoTypeToken()).read(jsonReader)
                                else -> jsonReader.skipValue()
                            }
                        }
                        jsonReader.endObject()
                    }
                    moe?.level = entryKey
                    val aw = if (entryKey != 0) {
                        moe?.source = entryMessage
                        Error(entryKey, entryMessage)
                    } else {
                        // The cast assumes the adapter produced a MihaaMedalInfo; a mismatch
                        // throws and is caught by failRequest.
                        if (null == entryValue) Success(MihaaMedalInfo::class.java.newInstance()) else Success(entryValue as MihaaMedalInfo)
                    }
                    return finishRequest(it, aw, moe)
                }
            } else {
                moe?.kind = it.code()
                moe?.label = HttpException(it).message()
                return finishRequest(it, Error(it.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)), moe)
            }
        }
    } catch (throwable: Throwable) {
        return failRequest(throwable, request)
    }
    }
    /**
     * Combines the encrypt choice of reqGetFlagWorker with the MihaaMedalInfo parsing of
     * medalReqGetWorker, using MedalFlagInfoTypeToken.
     */
    private suspend fun medalReqGetFlagWorker(flag: Boolean, encrypt: Boolean, map: MutableMap<out Any, out Any>?): Result<MihaaMedalInfo> {
        var request: Request? = null
        try {
        val call = RetrofitHolder.api().queryInfo(if (encrypt) RequestUtils.encodeParams(map) else map as Map<String, Any>?)
        request = call.request()
        val moe = request?.tag(ParcelableRecord2::class.java)
        moe?.active = flag
        call.execute().let {
            moe?.kind = it.code()
            if (it.isSuccessful) {
                if (String::class.java.isAssignableFrom(MihaaMedalInfo::class.java)) {
                    return finishRequest(it, Success((it.body()?.string() ?: "") as MihaaMedalInfo), moe)
                } else if (ResponseBody::class.java.isAssignableFrom(MihaaMedalInfo::class.java)) {
                    return finishRequest(it, Success(it.body() as MihaaMedalInfo), moe)
                } else {
                    var entryKey = -1
                    var entryMessage = ""
                    var entryValue: Any? = null
                    it.body().use { body ->
                        val jsonReader = GsonUtils.gson.newJsonReader(body?.charStream())
                        jsonReader.beginObject()
                        while (jsonReader.hasNext()) {
                            when (jsonReader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)?.let {
                                    entryKey = it.count
                                    entryMessage = it.name
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> entryValue = GsonUtils.gson.getAdapter(MedalFlagInfoTypeToken()).read(jsonReader)
                                else -> jsonReader.skipValue()
                            }
                        }
                        jsonReader.endObject()
                    }
                    moe?.level = entryKey
                    val aw = if (entryKey != 0) {
                        moe?.source = entryMessage
                        Error(entryKey, entryMessage)
                    } else {
                        if (null == entryValue) Success(MihaaMedalInfo::class.java.newInstance()) else Success(entryValue as MihaaMedalInfo)
                    }
                    return finishRequest(it, aw, moe)
                }
            } else {
                moe?.kind = it.code()
                moe?.label = HttpException(it).message()
                return finishRequest(it, Error(it.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)), moe)
            }
        }
    } catch (throwable: Throwable) {
        return failRequest(throwable, request)
    }
    }

    /**
     * weight is the time since the record's timestamp on the elapsedRealtime clock; for example, a
     * timestamp of 1000 and a clock of 1250 give 250. The record is passed to recordEvent even
     * when it is null. aw is returned unchanged, so toasts never alter the result.
     */
    private fun <T> finishRequest(response: Response<*>, aw: Result<T>, moe: ParcelableRecord2?): Result<T> {
        moe?.let { moe?.weight = SystemClock.elapsedRealtime() - (moe?.timestamp ?: 0L) }
        RequestRecordStore.recordEvent(moe)
        // Shows a toast for HTTP failures and for status code 34567
        if ((moe?.level == 34567) || !response.isSuccessful) {
            // On an HTTP failure the generic network-error string is shown; on status 34567 the
            // server message saved in source is shown.
            val message = if (response.isSuccessful) moe?.source
                else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            // The toast is posted to the main thread because this runs on the IO dispatcher.
            MainThreadPoster.post { ToastUtil2.show(SnsCapaAlbumExport.instance(), message) }
        }
        return aw
    }

    /**
     * Logs the throwable and always returns Error(-1) with the no-network string. The record
     * update, the event and the toast happen only when the request exists and carries a
     * ParcelableRecord2 tag. A level of -1 marks a failure that produced no server status.
     */
    private fun <T> failRequest(throwable: Throwable, request: Request?): Result<T> {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
        request?.tag(ParcelableRecord2::class.java)?.let {
            it.label = throwable.message
            it.level = -1
            it.weight = SystemClock.elapsedRealtime() - (it.timestamp)
            RequestRecordStore.recordEvent(it)
            MainThreadPoster.post { ToastUtil2.show(SnsCapaAlbumExport.instance(), ResourceStrings.getString(R.string.mihaa_no_net)) }
        }
        return Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }

    /**
     * Distinct TypeToken subclasses hold the generic type at runtime for Gson.getAdapter; the two
     * Any tokens and the two MihaaMedalInfo tokens resolve to the same types.
     */
    class ObjectTypeToken : TypeToken<Any>()
    class FlagObjectTypeToken : TypeToken<Any>()
    class MedalInfoTypeToken : TypeToken<MihaaMedalInfo>()
    class MedalFlagInfoTypeToken : TypeToken<MihaaMedalInfo>()

}
