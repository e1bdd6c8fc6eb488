/*
 * Loads a user's VIP medals one page at a time and turns each fetch into a success or error result
 * for the paging flow. The view model's loader chooses between two request paths based on the
 * connectivity flag. Each path runs a Retrofit call on the IO dispatcher and reads the JSON
 * envelope by hand. It fills in the tracking record attached to the OkHttp request, stores that
 * record, and posts a toast task to the main thread when the HTTP status fails or the envelope
 * level is 34567. Any thrown error becomes an error result with code -1 and the no-network
 * message.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * 用户vip勋章
 */
class UserVipMedalViewModel(val medalType: Int) : BaseViewModel2() {

    /**
     * Backing flow for isLoading. It is set true only when page 1 starts, and cleared after every
     * page's request returns, so loading later pages does not raise it again.
     */
    private val _loading = MutableStateFlow(false)
    val isLoading = _loading.asStateFlow()

    /**
     * Paging loader that takes the requested page number. A success carries the response list, or
     * an empty list when the list is null, so a missing list reads as an empty page and not as an
     * error.
     */
    val datas = PagingFlows.create(this) { pageNum: Int ->
        if (pageNum == 1) _loading.value = true
        val params = RequestFactory.getUserVipMedals(medalType, pageNum)

        // When connected, GetRequestExecutor encodes the params and marks the record active.
        // Otherwise signParams is called on the same map first, and the params are sent unencoded
        // with active false.
        val result = if (SnsCapaAlbumExport.isConnected) {
            getRequestCoroutine(active = true, params = params)
        } else {
            RequestUtils.signParams(params)
            encodableGetRequestCoroutine(active = false, encodable = false, params = params)
        }

        // Cleared before the result is inspected, so loading ends for errors as well as successes.
        _loading.value = false
        // Both executors return either Result.Success or Result.Error, so anything that is not a
        // success is cast to an error and keeps its code and message.
        when (result) {
            is Result.Success -> Result3.Success(
                data = result.data.list ?: emptyList()
            )
            else -> (result as Result.Error<*>).let { error ->
                Result3.Error(error.errorCode, error.error)
            }
        }
    }
}

/**
 * Runs on the main thread after a tracked call. On HTTP success it shows the envelope message
 * saved in record.source, which is null without a record. On HTTP failure it shows the generic
 * service error string.
 */
private class ShowResultMessageTask(
    private val response: Response<ResponseBody>,
    private val record: ParcelableRecord2?
) : Runnable {

    override fun run() {
        ToastUtil2.show(
            SnsCapaAlbumExport.context,
            if (response.isSuccessful) {
                record?.source
            } else {
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            }
        )
    }

}

/**
 * Toast posted on the main thread after a request throws and its request carries a tracking
 * record.
 */
private class UserVipShowNoNetTask(record: ParcelableRecord2?) : Runnable {
    override fun run() {
        ToastUtil2.show(
            SnsCapaAlbumExport.context,
            ResourceStrings.getString(R.string.mihaa_no_net)
        )
    }
}

private class GetRequestExecutor(
    private val active: Boolean,
    private val params: Map<String, Any>
) {

    /**
     * Executes the call synchronously and blocks the thread, so callers must already be off the
     * main thread. The result comes from the HTTP status and, on success, from the envelope's
     * status code. Every exit path except a throw before the request exists records timing in
     * RequestRecordStore.
     */
    suspend operator fun invoke(): Result<UserVipRes> {
        // Declared outside the try so the catch block can still reach the request's tag after a
        // failure.
        var request: Request? = null
        try {
            val call = RetrofitHolder.service.queryInfo(
                RequestUtils.encodeParams(params)
            )
            request = call.request()
            // The tracking record travels as a tag on the OkHttp request. Every update to it is
            // null-safe, so calls without a tag are still parsed, just not tracked.
            val record = request?.tag(ParcelableRecord2::class.java)
            record?.active = active

            val response = call.execute()
            var result: Result<UserVipRes>
            if (response.isSuccessful) {
                record?.kind = response.code()

                // raw-body result types are returned without JSON parsing
                result = if (String::class.java.isAssignableFrom(UserVipRes::class.java)) {
                    Result.Success((response.body()?.string() ?: "") as UserVipRes)
                } else if (ResponseBody::class.java.isAssignableFrom(UserVipRes::class.java)) {
                    Result.Success(response.body() as UserVipRes)
                } else {
                    // use closes the response body once parsing finishes or throws.
                    response.body().use { responseBody ->
                        val jsonReader = GsonUtils.gson.newJsonReader(responseBody?.charStream())
                        jsonReader.beginObject()
                        // Starts at -1 so that an envelope without the status key ends as
                        // Result.Error(-1, "") rather than a success.
                        var errorCode = -1
                        var errorMessage = ""
                        var data: UserVipRes? = null
                        while (jsonReader.hasNext()) {
                            when (jsonReader.nextName()) {
                                // The status object is read with the ParcelableRecord adapter; its
                                // count becomes the error code and its name becomes the message.
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(
                                        jsonReader
                                    )?.run {
                                        errorCode = this.count
                                        errorMessage = this.name
                                    }
                                }

                                // The payload is read through a TypeToken adapter for UserVipRes.
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    data = GsonUtils.gson.getAdapter(
                                        UserVipResTypeToken()
                                    ).read(jsonReader)
                                }

                                else -> {
                                    // Unknown keys are skipped so the reader stays aligned on the
                                    // next name.
                                    jsonReader.skipValue()
                                }
                            }
                        }
                        jsonReader.endObject()
                        record?.level = errorCode
                        // Only code 0 counts as success. For example, a code of 5 with message "x"
                        // yields Result.Error(5, "x") and stores "x" for a possible toast.
                        if (errorCode != 0) {
                            record?.source = errorMessage
                            Result.Error(errorCode, errorMessage)
                        } else {
                            // A missing payload is replaced by an instance built through the
                            // no-argument constructor.
                            Result.Success(data ?: UserVipRes::class.java.newInstance())
                        }
                    }
                }
            } else {
                // For a non-2xx response, the HTTP code and message go into the record, while the
                // user sees only the generic service error string.
                var exception: HttpException = HttpException(response)
                record?.kind = exception.code()
                record?.label = exception.message()
                result = Result.Error(
                    exception.code(),
                    ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                )
            }
            // Request duration is the elapsed time since the timestamp already held in the record.
            record?.weight =
                SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record)
            // A toast is posted for every HTTP failure, and on success only when the envelope code
            // is 34567.
            if (record?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(ShowResultMessageTask(response, record))
            }
            return result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            val tag = request?.tag(ParcelableRecord2::class.java)
            // Only a request that was built and tagged gets its record marked with level -1 and
            // the exception message, stored, and followed by a no-network toast.
            if (tag != null) {
                tag.label = e.message
                tag.level = -1
                val record = tag
                record.weight =
                    SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(UserVipShowNoNetTask(record))
            }
            // Every thrown error maps to code -1 with the no-network text, whatever its cause.
            return Result.Error(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }

}

/**
 * Moves the blocking executor onto Dispatchers.IO and suspends until it returns.
 */
private suspend fun getRequestCoroutine(
    active: Boolean,
    params: Map<String, Any>
): Result<UserVipRes> {
    return coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                GetRequestExecutor(active = active, params = params).invoke()
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the paging scope still cancels this call instead of
            // turning into an error result.
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // Covers throws that escape the executor's own catch, and gives them the same -1
            // result.
            Result.Error(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }
}

/**
 * Same toast choice as ShowResultMessageTask, posted by EncodableRequestExecutor.
 */
private class EncodableShowResultTask(
    private val response: Response<ResponseBody>,
    private val record: ParcelableRecord2?
) : Runnable {
    override fun run() {
        ToastUtil2.show(
            SnsCapaAlbumExport.context,
            if (response.isSuccessful) {
                record?.source
            } else {
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            }
        )
    }
}

/**
 * No-network toast posted by EncodableRequestExecutor after a thrown request.
 */
private class EncodableShowNoNetTask(record: ParcelableRecord2?) : Runnable {

    override fun run() {
        ToastUtil2.show(
            SnsCapaAlbumExport.context,
            ResourceStrings.getString(R.string.mihaa_no_net)
        )
    }
}

private class EncodableRequestExecutor(
    private val active: Boolean,
    private val encodable: Boolean,
    private val params: Map<String, Any>
) {

    /**
     * Parses and tracks the response exactly as GetRequestExecutor does. The only difference is
     * that encodable decides whether the params are encoded before the call.
     */
    suspend operator fun invoke(): Result<UserVipRes> {
        var request: Request? = null
        try {
            val call = RetrofitHolder.service.queryInfo(
                if (encodable) {
                    RequestUtils.encodeParams(params)
                } else {
                    params
                }
            )
            request = call.request()
            val record = request?.tag(ParcelableRecord2::class.java)
            record?.active = active

            val response = call.execute()
            var result: Result<UserVipRes>
            if (response.isSuccessful) {
                record?.kind = response.code()

                // raw-body result types are returned without JSON parsing
                result = if (String::class.java.isAssignableFrom(UserVipRes::class.java)) {
                    Result.Success((response.body()?.string() ?: "") as UserVipRes)
                } else if (ResponseBody::class.java.isAssignableFrom(UserVipRes::class.java)) {
                    Result.Success(response.body() as UserVipRes)
                } else {
                    response.body().use { responseBody ->
                        val jsonReader = GsonUtils.gson.newJsonReader(responseBody?.charStream())
                        jsonReader.beginObject()
                        // Starts at -1 so an envelope without the status key is treated as an
                        // error.
                        var errorCode = -1
                        var errorMessage = ""
                        var data: UserVipRes? = null
                        while (jsonReader.hasNext()) {
                            when (jsonReader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(
                                        jsonReader
                                    )?.run {
                                        errorCode = this.count
                                        errorMessage = this.name
                                    }
                                }

                                // The payload is read through EncodableResultTypeToken.
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    data = GsonUtils.gson.getAdapter(
                                        EncodableResultTypeToken()
                                    ).read(jsonReader)
                                }

                                else -> {
                                    jsonReader.skipValue()
                                }
                            }
                        }
                        jsonReader.endObject()
                        // The envelope code is saved in record.level, which feeds the 34567 toast
                        // check below.
                        record?.level = errorCode
                        if (errorCode != 0) {
                            record?.source = errorMessage
                            Result.Error(errorCode, errorMessage)
                        } else {
                            Result.Success(data ?: UserVipRes::class.java.newInstance())
                        }
                    }
                }
            } else {
                var exception: HttpException = HttpException(response)
                record?.kind = exception.code()
                record?.label = exception.message()
                result = Result.Error(
                    exception.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                )
            }
            record?.weight =
                SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record)
            // A toast is posted for HTTP failures and for the 34567 level.
            if (record?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(EncodableShowResultTask(response, record))
            }
            return result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            val tag = request?.tag(ParcelableRecord2::class.java)
            if (tag != null) {
                tag.label = e.message
                tag.level = -1
                val record = tag
                record.weight =
                    SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(EncodableShowNoNetTask(record))
            }
            return Result.Error(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }

}

/**
 * Runs EncodableRequestExecutor on Dispatchers.IO. Cancellation propagates, and other throws
 * become a -1 no-network error.
 */
private suspend fun encodableGetRequestCoroutine(
    active: Boolean,
    encodable: Boolean,
    params: Map<String, Any>
): Result<UserVipRes> {
    return coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                EncodableRequestExecutor(
                    active = active,
                    encodable = encodable,
                    params = params
                ).invoke()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            Result.Error(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }
}

/**
 * TypeToken subclass that captures UserVipRes so Gson can look up its adapter.
 */
private class EncodableResultTypeToken : TypeToken<UserVipRes>()

private class UserVipResTypeToken : TypeToken<UserVipRes>()
