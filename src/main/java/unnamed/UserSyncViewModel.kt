/*
 * Holds the Compose state for a user screen and fills it from local caches, a profile listener, a
 * wallet request and two form posts. loadUserData starts those sources; the post-based syncs run
 * on the IO dispatcher through launchInScope, and each result goes to viewState or to a caller's
 * callback. Each post goes through fetchRecord, which turns unexpected exceptions into an
 * ApiError, and then requestRecord. requestRecord sends the form, parses the status/data envelope
 * and updates the stats record tagged on the OkHttp request. It also shows a toast on the main
 * thread when a call fails.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.ProfileCacheManager.ProfileListener
import unnamed.FeedItem.ScheduleInfo

/**
 * One viewState instance per view model; methods write to it from listener callbacks and from IO
 * coroutines, and the UI reads it as Compose state.
 */
class UserSyncViewModel : BaseViewModel2() {

    val viewState = ViewState()

    class ViewState {
        val roomInfo = mutableStateOf(FeedItem())
        // Set either from GiftManager's cached info or, when that has no timer, by the wallet
        // balance callback.
        val primaryCounter = mutableStateOf(CountdownRecord())
        // Both int counters start at -1 until applyStats writes them.
        val secondaryCounter = mutableIntStateOf(-1)
        val userInfo = mutableIntStateOf(-1)
        val isLoading = mutableStateOf(false)
        val isHidden = mutableStateOf(false)
        // The flag is read once, when ViewState is built; the sync methods read
        // SnsCapaAlbumExport.isEncryptEnabled() again on each call, so the two can differ if the
        // flag changes later.
        val albumEnabled = mutableStateOf(SnsCapaAlbumExport.isEncryptEnabled())
    }

    fun updateStatsFromArgs(
        newCount: Int,
        newExp: Long,
        newEffectId: Long,
        countdownId: Int,
        countdownCount: String
    ) {
        applyStats(newCount, newExp, newEffectId, countdownId, countdownCount)
    }

    private fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The block runs off the main thread, and viewModelScope cancels it when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO, block = block)
    }

    private fun applyStats(
        newCount: Int,
        newExp: Long,
        newEffectId: Long,
        countdownId: Int,
        countdownCount: String

    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // countdownId goes to secondaryCounter and newCount to userInfo; for example,
        // applyStats(7, 0, 0, 3, "") leaves secondaryCounter at 3 and userInfo at 7.
        viewState.secondaryCounter.intValue = countdownId
        viewState.userInfo.intValue = newCount
    }

    fun loadUserData() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The profile listener and the identity sync both start before the counter is chosen; the
        // identity sync only launches a coroutine, so its result arrives later.
        registerUserInfoListener()
        syncUserIdentity()
        val cached = GiftManager.cachedInfo
        // The cached info is only used once its timer is set. Otherwise the
        // wallet listener (CallbackAdapter) fills the stats.
        if (cached?.timer != null) {
            viewState.primaryCounter.value = cached
        } else {
            WalletManager.getInstance().requestBalance(
                CallbackAdapter(
                    this,
                    5
                )
            )
        }
    }


    /**
     * With encryption on, the raw params go to fetchRecord(true) and requestRecord encrypts them;
     * with it off, RequestUtils.sign is called on params before the plain post.
     */
    fun syncUserIdentity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        launchInScope {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val params = UserIdentityHelper.getUserIdentity()
            val result = if (SnsCapaAlbumExport.isEncryptEnabled()) {
                CoroutineRunner.runInScope {
                    fetchRecord(
                        true,
                        params,
                        IdentitySettings::class.java,
                        object : TypeToken<IdentitySettings>() {})
                }
            } else {
                RequestUtils.sign(params)
                CoroutineRunner.runInScope {
                    fetchRecord(
                        false,
                        params,
                        IdentitySettings::class.java,
                        object : TypeToken<IdentitySettings>() {})
                }
            }
            // applyIdentityFields is passed as the success handler; how other results are treated
            // is decided by RequestUtils.handleResult.
            RequestUtils.handleResult(result) { applyIdentityFields(it) }
        }
    }

    fun applyIdentityFields(success: ApiSuccess<IdentitySettings>) {
        setIdentityFields(success)
    }

    private fun setIdentityFields(success: ApiSuccess<IdentitySettings>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Both booleans come straight from the IdentitySettings payload.
        viewState.isLoading.value = success.data.isLoading
        viewState.isHidden.value = success.data.isHidden
    }

    /**
     * Follows the same encrypt-or-sign path as syncUserIdentity, but the ScheduleInfo result goes
     * to the caller's callback instead of viewState.
     */
    fun syncUserInfoHiddenSettings(cb: (Int, Int) -> Unit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        launchInScope {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val params = UserIdentityHelper.getUserInfoHiddenSettings()
            val result = if (SnsCapaAlbumExport.isEncryptEnabled()) {
                CoroutineRunner.runInScope {
                    fetchRecord(
                        true,
                        params,
                        ScheduleInfo::class.java,
                        object : TypeToken<ScheduleInfo>() {})
                }
            } else {
                RequestUtils.sign(params)
                CoroutineRunner.runInScope {
                    fetchRecord(
                        false,
                        params,
                        ScheduleInfo::class.java,
                        object : TypeToken<ScheduleInfo>() {})
                }
            }
            RequestUtils.handleResult(result) { applyHiddenSettings(cb, it) }
        }
    }

    fun applyHiddenSettings(cb: (Int, Int) -> Unit, success: ApiSuccess<ScheduleInfo>) {
        setHiddenSettingFields(cb, success)
    }

    private fun setHiddenSettingFields(cb: (Int, Int) -> Unit, success: ApiSuccess<ScheduleInfo>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The callback receives the primary value first, then the secondary one.
        cb(success.data.primaryValue, success.data.secondaryValue)
    }

    /**
     * onEmpty only calls the default implementation, so roomInfo keeps its last value, which is an
     * empty FeedItem at first.
     */
    fun registerUserInfoListener() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ProfileCacheManager.getInstance()
            .fetchCurrentRecord(object : ProfileListener {
                override fun onEmpty() {
                    super.onEmpty()
                }

                override fun onLoaded(info: FeedItem) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    viewState.roomInfo.value = info
                }
            })
    }

    /**
     * CancellationException is rethrown so that coroutine cancellation still propagates; any other
     * throwable is logged and becomes ApiError(-1) with the no-network text.
     */
    private suspend fun <T : Any> fetchRecord(
        active: Boolean,
        params: Map<String, Any>,
        stubKlass: Class<T>,
        stubRecovery: TypeToken<T>
    ): ApiResult<T> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        return try {
            withContext(Dispatchers.IO) {
                requestRecord(active, params, stubKlass, stubRecovery)
            }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(
                StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                throwable
            )
            ApiError(
                -1,
                ResourceUtils.getString(R.string.mihaa_no_net)
            )
        }
    }

    // Posts the form, fills the request's stats record and parses the status/data envelope.
    private suspend fun <T : Any> requestRecord(
        active: Boolean,
        params: Map<String, Any>,
        stubKlass: Class<T>,
        stubRecovery: TypeToken<T>
    ): ApiResult<T> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        // Declared outside the try so that the catch block can still reach the record tagged on
        // the request.
        var request: Request? = null
        return try {
            val call: Call<ResponseBody> = RetrofitHolder.apiService.postForm(
                if (active) RequestUtils.encrypt(params) else params
            )
            request = call.request()
            // The stats record comes from the request's ParcelableRecord2 tag and may be absent,
            // so every write to it is null-safe.
            val record = request?.tag(ParcelableRecord2::class.java)
            record?.active = active
            val response: Response<ResponseBody> = call.execute()

            // On a non-2xx response the HTTP code and message are stored on the record, and the
            // result is ApiError with that code; for example, a 503 gives ApiError(503, net-error
            // text).
            val result: ApiResult<T> = if (!response.isSuccessful) {
                val httpException = HttpException(response)
                record?.kind = httpException.code()
                record?.label = httpException.message()
                ApiError<T>(
                    httpException.code(),
                    ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            } else {
                record?.kind = response.code()
                // The requested type picks the parsing: String returns the raw body text, or ""
                // when the body is null; ResponseBody returns the body itself; any other type
                // parses the JSON envelope.
                if (String::class.java.isAssignableFrom(stubKlass)) {
                    ApiSuccess(response.body()?.string() ?: "") as ApiResult<T>
                } else if (ResponseBody::class.java.isAssignableFrom(stubKlass)) {
                    response.body().let { body ->
                        ApiSuccess(
                            body as? T
                                ?: throw NullPointerException("null cannot be cast to non-null type subarea.filepath.axis.lianghao.ListWorkingRangeDelegate")
                        )
                    }
                } else response.body().use { body ->
                    val stubConfiguration = GsonUtils.gson.newJsonReader(body?.charStream())
                    // The body must be a single JSON object; its fields may come in any order, and
                    // unknown fields are skipped.
                    stubConfiguration.beginObject()
                    // These defaults stay in place when the status field is missing, which yields
                    // ApiError(-1, "").
                    var code = -1
                    var message = ""
                    var data: T? = null
                    while (stubConfiguration.hasNext()) {
                        when (stubConfiguration.nextName()) {
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> GsonUtils.gson.getAdapter(
                                ParcelableRecord::class.java
                            ).read(stubConfiguration).let { v ->
                                if (v != null) {
                                    // The status object's count becomes the result code and its
                                    // name becomes the error message.
                                    code = v.count
                                    message = v.name
                                }
                            }
                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                data = GsonUtils.gson.getAdapter(stubRecovery)
                                    .read(stubConfiguration)
                            }

                            else -> stubConfiguration.skipValue()
                        }
                    }
                    stubConfiguration.endObject()
                    record?.level = code
                    // A code of 0 with data present gives ApiSuccess(data). A code of 0 with no
                    // data calls stubKlass.newInstance(), which needs a no-argument constructor.
                    // Any other code, for example 3 with name "x", gives ApiError(3, "x") and
                    // copies its error text to record.source.
                    when {
                        code != 0 -> ApiError<T>(code, message).also { error ->
                            record?.source = error.error
                        }
                        data == null -> ApiSuccess(stubKlass.newInstance())
                        else -> ApiSuccess(data!!)
                    }
                }
            }
            record?.run {
                /**
                 * weight is the elapsed time since the record's timestamp, measured on the same
                 * elapsedRealtime clock.
                 */
                weight = SystemClock.elapsedRealtime() - timestamp
            }
            RequestRecordStore.recordEvent(record)
            // A toast is shown when the HTTP call failed or when the envelope code stored in level
            // is 34567; for a successful HTTP response the toast shows the server message kept in
            // record.source.
            if (record?.level == 34567 || !response.isSuccessful) MainThreadPoster.post {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                ToastUtil2.show(
                    SnsCapaAlbumExport.getInstance(),
                    if (response.isSuccessful){
                        record?.source
                    } else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            }
            result
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(
                StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                throwable
            )
            request?.tag(ParcelableRecord2::class.java)?.run {
                label = throwable.message
                // level -1 marks the record as failed in the store, and label holds the exception
                // message.
                level = -1
                weight = SystemClock.elapsedRealtime() - timestamp
                RequestRecordStore.recordEvent(this)
                MainThreadPoster.post {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    ToastUtil2.show(
                        SnsCapaAlbumExport.getInstance(),
                        ResourceUtils.getString(R.string.mihaa_no_net)
                    )
                }
            }
            // Every caught failure returns the same -1 error, so callers cannot tell a network
            // error from a parse error by the code.
            ApiError(
                -1,
                ResourceUtils.getString(R.string.mihaa_no_net)
            )
        }
    }

}
