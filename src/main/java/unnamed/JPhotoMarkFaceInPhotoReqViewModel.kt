/*
 * Fetches a page of reward data over HTTP and publishes the first item's cards as a read-only
 * state flow for observers. getRewardData picks one of two coroutine wrappers, which differ only
 * in the flags they pass to the shared worker, rewardRequestWork. The worker runs the call
 * synchronously on the IO dispatcher, fills in the ParcelableRecord2 tag attached to the request
 * and stores it. It then turns the outcome into an ApiResult. Success goes to publishRewards and
 * failure to reportFailure, and both write a reward status into AppSettings.
 */
package unnamed

import android.os.SystemClock

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Request
import okhttp3.ResponseBody

import org.nown.ciefq.R

import retrofit2.HttpException

import subarea.filepath.axis.SnsCapaAlbumExport
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope

class JPhotoMarkFaceInPhotoReqViewModel : BaseViewModel2() {
    /**
     * Starts as an empty list and changes only in publishRewards; the public rewards flow gives
     * the same values without write access.
     */
    private val mutableRewards = MutableStateFlow(emptyList<ServiceTicketInfo.RewardGroup.RewardItem>())
    val rewards: StateFlow<List<ServiceTicketInfo.RewardGroup.RewardItem>> = mutableRewards.asStateFlow()

    fun getRewardData(page: Int) {
        viewModelScope.launch {
            val rewardParams = RewardParamsFactory.createActionParams(page)

            // The feature switch decides the path: if it is on, params go out encoded and the
            // record is marked active; if it is off, RequestUtils.prepare runs first and params go
            // out raw with the record marked inactive.
            val result = (if (SnsCapaAlbumExport.Companion.isFeatureEnabled()) {
                rewardRequestCoroutine(rewardParams)
            } else {
                RequestUtils.prepare(rewardParams)
                altRewardRequestCoroutine(rewardParams)
            })?.let { RequestUtils.onSuccess(it) { data -> publishRewards(data) } }
            // The onError handler receives whatever the onSuccess call returned, not the raw
            // request result, so it runs only when that value is not null.
            result?.let { RequestUtils.onError(it) { error -> reportFailure(page, error) } }
        }
    }

    /**
     * A failure is turned into an ApiError with code -1 and the no-network text.
     * CancellationException is rethrown so that clearing viewModelScope still cancels the
     * coroutine.
     */
    private suspend fun rewardRequestCoroutine(params: Map<String, Any>): ApiResult<ServiceTicketInfo> = supervisorScope {
        try {
            withContext(Dispatchers.IO) {
                rewardRequestWork(active = true, encodeParams = true, params = params)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Same as rewardRequestCoroutine except that both flags are false.
     */
    private suspend fun altRewardRequestCoroutine(params: Map<String, Any>): ApiResult<ServiceTicketInfo> = supervisorScope {
        try {
            withContext(Dispatchers.IO) {
                rewardRequestWork(active = false, encodeParams = false, params = params)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    private suspend fun rewardRequestWork(
        active: Boolean,
        encodeParams: Boolean,
        params: Map<String, Any>
    ): ApiResult<ServiceTicketInfo> {
        var httpRequest: Request? = null
        var requestRecord: ParcelableRecord2? = null

        return try {
            // When encodeParams is true the map goes through RequestUtils.encode before queryInfo;
            // otherwise it is sent unchanged.
            val request = if (encodeParams) {
                ApiClientHolder.service().queryInfo(RequestUtils.encode(params))
            } else {
                ApiClientHolder.service().queryInfo(params)
            }

            httpRequest = request.request()
            // The tag is read from the built request before execute so that the timing and status
            // fields below land on the object that RequestRecordStore records.
            requestRecord = httpRequest?.tag(ParcelableRecord2::class.java)
            requestRecord?.active = active

            val response = request.execute()

            val result = if (!response.isSuccessful) {
                val exception = HttpException(response)
                // On a non-2xx reply, kind holds the HTTP code and label holds the exception
                // message, and callers get the generic service-error text.
                requestRecord?.kind = exception.code()
                requestRecord?.label = exception.message()
                ApiResult.ApiError(
                    exception.code(),
                    ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            } else {
                // After a 2xx reply, kind keeps the HTTP code while level, set further down, keeps
                // the status read from the body.
                requestRecord?.kind = response.code()
                when {
                    // The body handling depends on what ServiceTicketInfo is: it is used as a raw
                    // string if it is a String type, as the raw body if it is a ResponseBody type,
                    // and is otherwise parsed as JSON.
                    String::class.java.isAssignableFrom(ServiceTicketInfo::class.java) -> {
                        @Suppress("UNCHECKED_CAST")
                        ApiResult.ApiSuccess(response.body()?.string().orEmpty() as ServiceTicketInfo)
                    }

                    ResponseBody::class.java.isAssignableFrom(ServiceTicketInfo::class.java) -> {
                        @Suppress("CAST_NEVER_SUCCEEDS")
                        ApiResult.ApiSuccess(response.body() as ServiceTicketInfo)
                    }

                    else -> {
                        // Streams the response object: one key carries the status, another the payload
                        response.body().use { b ->
                            val reader = GsonUtils.gson.newJsonReader(b?.charStream())
                            // If the status key never appears, code stays -1 and title stays
                            // empty, so the result is ApiError(-1, "").
                            var code = -1
                            var title = ""
                            var payload: ServiceTicketInfo? = null

                            reader.beginObject()
                            while (reader.hasNext()) {
                                // Any key other than the two handled here is skipped, so extra
                                // fields in the response do not break parsing.
                                when (reader.nextName()) {
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        val envelope = GsonUtils.gson
                                            .getAdapter(ApiEnvelope::class.java)
                                            .read(reader)
                                        if (envelope != null) {
                                            code = envelope.count
                                            title = envelope.name
                                        }
                                    }

                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                        val typeToken = object : TypeToken<ServiceTicketInfo>() {}
                                        payload = GsonUtils.gson
                                            .getAdapter(typeToken)
                                            .read(reader)
                                    }

                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()

                            requestRecord?.level = code
                            // Only a status of exactly 0 counts as success; for example, a status
                            // of 5 gives ApiError(5, title) and copies title into source.
                            if (code != 0) {
                                requestRecord?.source = title
                                ApiResult.ApiError(code, title)
                            } else {
                                // A missing payload with status 0 still succeeds, with an instance
                                // built through ServiceTicketInfo's no-argument constructor.
                                ApiResult.ApiSuccess(payload ?: ServiceTicketInfo::class.java.newInstance())
                            }
                        }
                    }
                }
            }

            // For example, a timestamp of 1000 read at elapsed time 1350 gives a weight of 350 ms;
            // with no record the null-safe assignment is skipped.
            requestRecord?.weight = SystemClock.elapsedRealtime() - (requestRecord?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(requestRecord)

            // A toast appears for a non-2xx reply, showing the service-error text, or when the
            // body status equals 34567, showing the stored source title.
            if (requestRecord?.level == 34567 || !response.isSuccessful) {
                // The toast is posted to the main thread because this code runs on the IO
                // dispatcher.
                MainThreadPoster.post {
                    ToastUtils2.show(
                        SnsCapaAlbumExport.Companion.instance(),
                        if (response.isSuccessful) {
                            requestRecord?.source
                        } else {
                            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                        }
                    )
                }
            }

            result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)

            // If the exception happened before request() returned, httpRequest is null, so nothing
            // is recorded and no toast is shown.
            val failedRecord = httpRequest?.tag(ParcelableRecord2::class.java)
            if (failedRecord != null) {
                failedRecord.label = e.message
                // Level -1 marks the record as failed in the store before it is recorded.
                failedRecord.level = -1
                failedRecord.weight = SystemClock.elapsedRealtime() - failedRecord.timestamp

                RequestRecordStore.recordEvent(failedRecord)

                MainThreadPoster.post {
                    ToastUtils2.show(
                        SnsCapaAlbumExport.Companion.instance(),
                        ResourceUtils.getString(R.string.mihaa_no_net)
                    )
                }
            }

            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    private fun publishRewards(response: ApiResult.ApiSuccess<ServiceTicketInfo>) {
        // Only the first item's cards replace the list; if data, items or cards is null, or items
        // is empty, the flow keeps its previous value.
        response.data?.items?.let { it.firstOrNull() }?.cards?.let { rewards ->
            mutableRewards.value = rewards
        }
        // Status 0 is written after every success, even when the list was left unchanged.
        AppSettings.RewardStatusInstance.instance().updateRewardStatus(0)
    }

    private fun reportFailure(page: Int, error: ApiResult.ApiError<*>) {
        // The requested page number is written as the status after a failure.
        AppSettings.RewardStatusInstance.instance().updateRewardStatus(page)
    }
}
