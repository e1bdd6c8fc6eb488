/*
 * Loads a category's custom cards one page at a time and stores them in a shared
 * GiftCardsViewModel state. Both public entry points pass a refresh flag through fetchPage to
 * state.runTransition, whose callback starts launchLoad. launchLoad builds the request parameters
 * and calls fetchCustomCenter, which runs the HTTP call on the IO dispatcher and turns it into a
 * Result. On success the cards are added to the state, and a completion handler then settles the
 * state however the job ended.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class CustomCenterViewModel(
    private val viewModelScope: CoroutineScope,
    val categoryId: Int
) {
    /**
     * Latest load coroutine; a refresh cancels it before replacing it, while a next-page load
     * replaces the reference without cancelling.
     */
    var job: Job? = null
    /**
     * Shared paging state: the page counter, card list, message and flags that every load reads
     * and updates.
     */
    val state = GiftCardsViewModel()

    companion object {
        // Runs one page load on viewModelScope. The page value is taken from state.currentValue,
        // and the category comes from the owner.
        private fun launchLoad(
            refresh: Boolean,
            jw: CustomCenterViewModel
        ) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // A refresh drops any load still in flight so an older page cannot be added to the
            // reloaded list.
            if (refresh) {
                jw.job?.cancel()
            }
            jw.job = jw.viewModelScope.launch {
                val params = RequestParams2.buildDetailParams()
                params[StringDecoder.decode("DBMVSjEbDh5L=")] = 0
                params[StringDecoder.decode("GxMF=")] = jw.categoryId
                params[StringDecoder.decode("HxMASw===")] = jw.state.currentValue
                params[StringDecoder.decode("HxMASzEcHhRL=")] = 10
                // When isConnected is true, the parameters are encrypted and the request is marked
                // active; otherwise common parameters are added and sent unencrypted.
                val result = if (SnsCapaAlbumExport.isConnected()) {
                    fetchCustomCenter(true, true, params)
                } else {
                    RequestUtils.addCommonParams(params)
                    fetchCustomCenter(false, false, params)
                }
                if (RequestUtils.isSuccess(result)) {
                    val r = result as Result.Success<GiftCustomCards>
                    // An empty card list in the response flags the state as pending refresh.
                    jw.state.setPendingRefresh(r.data.cards?.isEmpty() == true)
                    if (jw.state.isAtTarget()) {
                        r.data.message?.let {
                            jw.state.message.value = it
                        }
                    }
                    // The page counter advances only after a successful result, so a failed page
                    // is asked for again next time.
                    jw.state.increment()
                    // Clearing happens only after a successful response, so a failed reload keeps
                    // the old cards on screen.
                    if (refresh) {
                        jw.state.cards.clear()
                    }
                    r.data.cards?.let {
                        jw.state.cards.addAll(it)
                    }
                }
            }.also {
                // Runs on success, failure or cancellation, including a job cancelled by a later
                // refresh.
                it.invokeOnCompletion { t ->
                    onLoadCompletion(jw, t)
                }
            }
        }

        // Leaves the transition and marks the state completed, passing whether the card list is
        // empty.
        private fun onLoadCompletion(jw: CustomCenterViewModel, t: Throwable?) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            jw.state.reset()
            jw.state.setCompletedState(jw.state.cards.isEmpty())
        }


        // Executes the query synchronously on IO and maps it to a Result. HTTP failures give an
        // error holding the status code, and a server status other than 0 gives Error(status,
        // message). Exceptions give Error(-1) with the no-network string.
        private suspend fun fetchCustomCenter(
            isOpen: Boolean,
            sign: Boolean,
            params: MutableMap<String, Any?>
        ): Result<GiftCustomCards> = coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    // The -1 default means a body without the status field ends up as Error(-1,
                    // "").
                    var reqDx = -1
                    var tag: ParcelableRecord2? = null
                    try {
                        val call = RetrofitHolder.apiService.queryInfo(
                            if (sign) {
                                RequestUtils.encrypt(params)
                            } else {
                                params
                            }
                        )
                        val request = call.request()
                        // The request's ParcelableRecord2 tag is used to record timing, codes and
                        // messages for RequestRecordStore; every write is skipped when it is
                        // absent.
                        tag = request.tag(ParcelableRecord2::class.java)
                        tag?.active = isOpen
                        val response = call.execute()
                        val result = if (!response.isSuccessful) {
                            val error = HttpException(response)
                            tag?.kind = error.code()
                            tag?.label = error.message()
                            Result.Error(error.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                        } else {
                            tag?.kind = response.code()
                            val body = response.body()
                            // use closes the response body once the stream has been parsed.
                            body.use {
                                var dc = ""
                                var data: GiftCustomCards? = null
                                // Reads the body as a stream: one field gives the status code and
                                // message, another the cards payload, and all other fields are
                                // skipped.
                                val reader = GsonUtils.gson.newJsonReader(body?.charStream())
                                reader.beginObject()
                                while (reader.hasNext()) {
                                    when (reader.nextName()) {
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            val dx = GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(reader)
                                            dx?.let { dc = it.name; reqDx = it.count }
                                        }
                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                            data = GsonUtils.gson.getAdapter(object :
                                                TypeToken<GiftCustomCards>() {}).read(reader)
                                        }
                                        else -> reader.skipValue()
                                    }
                                }
                                reader.endObject()
                                tag?.level = reqDx
                                // For example, status 0 with no data field gives
                                // Success(GiftCustomCards()), while status 5 with message "x"
                                // gives Error(5, "x").
                                if (reqDx == 0) {
                                    if (data == null) {
                                        Result.Success(GiftCustomCards())
                                    } else {
                                        Result.Success(data)
                                    }
                                } else {
                                    tag?.source = dc
                                    Result.Error(reqDx, dc)
                                }
                            }
                        }
                        tag?.let {
                            // Elapsed time since the tag's timestamp, in elapsedRealtime
                            // milliseconds.
                            it.weight = SystemClock.elapsedRealtime() - it.timestamp
                        }
                        RequestRecordStore.recordEvent(tag)
                        // Toast the server message for code 34567, or a network error for HTTP failures
                        if (tag?.level == 34567 || !response.isSuccessful) {
                            MainThreadPoster.post {
                                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                                ToastUtil2.show(
                                    SnsCapaAlbumExport.getInstance(),
                                    if (response.isSuccessful) {
                                        tag?.source
                                    } else {
                                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                                    }
                                )
                            }
                        }
                        result
                    } catch (e: Throwable) {
                        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                        // The failure is recorded with level -1, and the toast appears only if the
                        // request tag was obtained before the exception.
                        tag?.let {
                            it.label = e.message
                            it.level = -1
                            it.weight = (SystemClock.elapsedRealtime() - it.timestamp)
                            RequestRecordStore.recordEvent(it)
                            MainThreadPoster.post {
                                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                                ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
                            }
                        }
                        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation still propagates.
                throw e
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    }

    /**
     * Hands the refresh flag and the launch callback to state.runTransition, which decides when
     * the load runs.
     */
    private fun fetchPage(refresh: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val r = { launchLoad(refresh, this) }
        state.runTransition(refresh, r)
    }

    /**
     * Appends the next page without cancelling a load already in flight.
     */
    fun loadNextPage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        fetchPage(false)
    }

    /**
     * Cancels any running load and replaces the card list with a fresh page.
     */
    fun reload() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        fetchPage(true)
    }

}
