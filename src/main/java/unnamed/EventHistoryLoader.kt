/*
 * Loads a paged event history for a RecordHistoryViewModel. reload picks the page number, and load
 * builds the request parameters and runs the request in viewModelScope. The result then flows
 * through dispatchSuccess or dispatchFailure into onLoadSucceeded or onPageFailed. The shared page
 * counter decides which page is requested and which responses are accepted. postHistory runs a
 * form POST synchronously, streams the JSON body for a status field and a data field, stores code
 * and timing on a ParcelableRecord2 tagged to the request, and posts a toast on the main thread
 * for some failures.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class EventHistoryLoader : RecordHistoryViewModel() {

    override fun reload(refresh: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // When refresh is false, page resets to 1 and page 1 is loaded. When refresh is true,
        // the page at the current page is loaded, so after pages 1 and 2 have succeeded it
        // requests page 3.
        val page = if (refresh) this.page else 1.also { this.page = 1 }
        load(refresh, page)
    }

    override fun load(refresh: Boolean, page: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModelScope.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val params = MapFactory.ItemParams.itemsInRange(
                page, SnsCapaAlbumExport.instance.cacheMode
            )
            // With approval enabled, the parameters are encrypted and showMessage is true;
            // otherwise RequestUtils.prepare runs on the parameters first and they are sent
            // unencrypted.
            val result = if (SnsCapaAlbumExport.isApprovalEnabled) {
                requestHistory(true, true, params)
            } else {
                RequestUtils.prepare(params)
                requestHistory(false, false, params)
            }
            // Whichever case the result matches is forwarded with the same refresh flag and page
            // number the request was made with.
            result.withFailure { error ->
                dispatchFailure(refresh, page, error)
            }.withSuccess { data ->
                dispatchSuccess(refresh, page, data)
            }
        }
    }


    override fun onLoadSucceeded(refresh: Boolean, page: Int, items: List<LessonInfo>?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Drops stale responses: if reload(false) reset page to 1 while a page 3 request was in
        // flight, the page 3 result arrives with 3 != 1 and is ignored.
        if (this.page != page) return
        if (items.isNullOrEmpty()) {
            // An empty page leaves the list and the page counter unchanged and only sets
            // loadState, with first value 1 for a refresh load and 0 for a first-page load.
            if (refresh) loadState.value = androidx.core.util.Pair(1, "")
            else loadState.value = androidx.core.util.Pair(0, "")
        } else {
            // The existing list is modified in place and then assigned back to listLiveData, so
            // observers receive the same list instance with the new items.
            val list = listLiveData.value ?: mutableListOf()
            // page advances only on a non-empty page, so an empty or failed page is requested
            // again next time.
            this.page++
            // a load starting from the first page replaces the list
            if (!refresh) {
                list.clear()
            }
            list.addAll(items)
            listLiveData.value = list
        }
    }


    /**
     * Public entry used by load; it only forwards to applyFailure.
     */
    fun dispatchFailure(refresh: Boolean, page: Int, error: Result.Error<SerializableHolder>) {
        applyFailure(refresh, page, error)
    }


    /**
     * Public entry used by load; it only forwards to applySuccess.
     */
    fun dispatchSuccess(refresh: Boolean, page: Int, data: Result.Success<SerializableHolder>) {
        applySuccess(refresh, page, data)
    }


    private fun applySuccess(refresh: Boolean, page: Int, data: Result.Success<SerializableHolder>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // A null data object or null entries becomes an empty list, which onLoadSucceeded handles
        // as an empty page.
        onLoadSucceeded(refresh, page, data.data?.entries ?: mutableListOf())
    }


    private fun applyFailure(refresh: Boolean, page: Int, error: Result.Error<SerializableHolder>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        onPageFailed(refresh, page, error.errorCode, error.error)
    }


    private suspend fun requestHistory(
        showMessage: Boolean, encrypted: Boolean, params: Map<String, Any?>,
    ): Result<SerializableHolder> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // postHistory calls execute(), which blocks, so it runs on Dispatchers.IO. Cancellation is
        // rethrown so the coroutine stops instead of reporting a failure, while any other
        // throwable is logged and returned as error code -1 with the no-network string.
        return try {
            withContext(Dispatchers.IO) {
                postHistory(showMessage, encrypted, params)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    private suspend fun postHistory(
        showMessage: Boolean, encrypted: Boolean, params: Map<String, Any?>,
    ): Result<SerializableHolder> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var request: Request? = null
        var record: ParcelableRecord2? = null
        return try {
            val call =
                RetrofitHolder.service.postForm(if (encrypted) RequestUtils.encrypt(params) else params)

            request = call.request()
            // The record comes from the request's tags; when none is attached, every record update
            // below is skipped through the safe calls.
            record = request?.tag(ParcelableRecord2::class.java)
            record?.active = showMessage
            val response = call.execute()
            // A non-2xx HTTP status becomes an error carrying the HTTP code without reading the
            // body; otherwise the body is parsed.
            var lastError: Result<SerializableHolder> = if (!response.isSuccessful) {
                val error = HttpException(response)
                record?.kind = error.code()
                record?.label = error.message()
                Result.Error(
                    error.code(),
                    ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                )
            } else {
                record?.kind = response.code()
                // use closes the response body once parsing finishes or throws.
                response.body().use { body ->
                    val reader = GsonUtils.gson.newJsonReader(body?.charStream())
                    reader.beginObject()
                    /**
                     * errorCode starts at -1, so a body without the status field yields error -1
                     * with an empty message; only a status count of exactly 0 counts as success.
                     */
                    var errorCode = -1
                    var errorMessage = ""
                    var historyBody: SerializableHolder? = null
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val status = GsonUtils.gson.getAdapter(ParcelableRecord::class.java)
                                .read(reader)
                            // A null status leaves errorCode at -1 and the message empty.
                            errorMessage = status?.let {
                                errorCode = it.count
                                it.name
                            } ?: ""
                        } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            historyBody = GsonUtils.gson.getAdapter(object : TypeToken<SerializableHolder>() {}).read(reader)
                        } else {
                            // Unknown fields are skipped so the reader stays positioned on the
                            // next name.
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    record?.level = errorCode
                    if (errorCode != 0) {
                        record?.source = errorMessage
                        Result.Error(errorCode, errorMessage)
                    } else {
                        // If the data field is missing, an empty SerializableHolder is built by
                        // reflection. This needs a no-argument constructor, otherwise the outer
                        // catch turns it into the -1 error.
                        historyBody?.let {
                            Result.Success(it)
                        } ?: Result.Success(SerializableHolder::class.java.newInstance())
                    }
                }
            }
            record?.apply {
                /**
                 * weight is the elapsed milliseconds since the record's timestamp, for example
                 * 10250 now minus 10000 gives 250.
                 */
                weight = SystemClock.elapsedRealtime() - timestamp
            }
            RequestRecordStore.recordEvent(record)

            // A toast appears on any HTTP failure, using the network error string, or when the
            // parsed status code is 34567, using the server message kept in source; with no
            // record, only the HTTP test can trigger it.
            if (record?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    ToastUtil2.showToast(
                        SnsCapaAlbumExport.instance,
                        if (!response.isSuccessful) ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                        else record?.source
                    )
                }
            }
            lastError
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // The record is read again from the request because the exception may occur before the
            // tag was read; if postForm itself threw, request is null and no record update or
            // toast follows.
            record = request?.tag(ParcelableRecord2::class.java)
            record?.run {
                label = e.message
                level = -1
                weight = SystemClock.elapsedRealtime() - timestamp
                RequestRecordStore.recordEvent(this)
                MainThreadPoster.post {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    ToastUtil2.showToast(
                        SnsCapaAlbumExport.instance,
                        ResourceStrings.getString(R.string.mihaa_no_net)
                    )
                }
            }
            // Every exception caught here yields the same -1 error, so callers cannot tell a parse
            // failure from a network failure.
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
