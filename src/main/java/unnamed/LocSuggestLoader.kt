/*
 * Loads pages of gift card data into a shared page-state object and keeps request statistics on
 * the way. refresh and loadMore go through pageState.runTransition to launchLoad, which starts
 * loadPage in viewModelScope and keeps the job in loadJob. loadPage builds the query, calls
 * fetchPageOnDispatcher (which moves fetchPage onto the IO dispatcher and turns failures into
 * Result.Error), and on success appends the cards and advances the page value. fetchPage runs the
 * Retrofit call, times it in the tagged record, stores the record and may show a toast;
 * parseResponse unwraps the JSON envelope. When the job ends in any way, applyLoadError resets the
 * page state and sets the completed state.
 */
package unnamed

import okhttp3.Request
import okhttp3.ResponseBody
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.Dispatchers

class LocSuggestLoader : BaseViewModel2() {

    /**
     * Holds the cards list, the current page value and the flags; it is reachable both as a field
     * and through getPageState.
     */
    @JvmField
    val pageState = GiftCardsViewModel()

    @JvmField
    var loadJob: Job? = null

    fun getPageState(): GiftCardsViewModel {
RecognizedRecordHistoryCellDelegate.mihaaBoo
        return pageState
    }

    /**
     * Passes reset false, so existing cards are kept and any running job is left alone.
     */
    fun refresh() {
RecognizedRecordHistoryCellDelegate.mihaaBoo
        load(reset = false)
    }

    /**
     * Passes reset true, which cancels any running job and clears the cards once new data arrives.
     */
    fun loadMore() {
RecognizedRecordHistoryCellDelegate.mihaaBoo
        load(reset = true)
    }

    private fun load(reset: Boolean) {
RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Whether and when launchLoad runs is decided by runTransition, which is also given the
        // reset flag.
        pageState.runTransition(reset) { launchLoad(reset) }
    }

    private fun launchLoad(reset: Boolean) {
RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (reset) {
            // A cancelled job still fires its completion handler, so applyLoadError runs for it
            // too.
            loadJob?.cancel()
        }

        loadJob = viewModelScope
            .launch { loadPage(reset) }
            .apply {
                // Runs whenever the job finishes, successfully or not
                invokeOnCompletion { error ->
                    applyLoadError(error)
                }
            }
    }

    /**
     * Runs on success, failure and cancellation alike. The error argument is not read. The empty
     * state is taken from the cards list after pageState.reset().
     */
    private fun applyLoadError(error: Throwable?) {
RecognizedRecordHistoryCellDelegate.mihaaBoo
        pageState.reset()
        pageState.setCompletedState(pageState.cards.isEmpty())
    }

    private suspend fun loadPage(reset: Boolean) {
RecognizedRecordHistoryCellDelegate.mihaaBoo

        // The second entry carries the page state's current value and the third a fixed 20.
        val params = RequestParams2.buildDetailParams().apply {
            put(StringDecoder.decode("DBMVSjEbDh5L="), 1)
            put(
                StringDecoder.decode("HxMASw==="),
                getPageState().currentValue
            )
            put(
                StringDecoder.decode("HxMASzEcHhRL="),
                20
            )
        }

        // When connected, the parameters are encrypted and the record is marked active; otherwise
        // they go through preparePlainParams and are sent as they are, with active false.
        val result =
            if (SnsCapaAlbumExport.isConnected()) {
                CoroutineRunner.runInScope {
                    fetchPageOnDispatcher(params, true, true)
                }
            } else {
                RequestUtils.preparePlainParams(params)
                CoroutineRunner.runInScope {
                    fetchPageOnDispatcher(params, false, false)
                }
            }

        // On an error result nothing changes: the cards stay as they are and the page value is not
        // advanced.
        if (RequestUtils.isSuccess(result)) {
            val data = (result as Result.Success<GiftCustomCards>).data
            // True only when the list is present and empty; a null list gives false.
            getPageState().setPendingRefresh(data.cards?.isEmpty() ?: false)
            getPageState().increment()

            // Clearing waits until the response has arrived, so the old cards remain in the list
            // while the request is in flight.
            if (reset) {
                getPageState().cards.clear()
            }

            data.cards?.let { getPageState().cards.addAll(it) }
        }
    }

    /**
     * fetchPage runs on Dispatchers.IO here because call.execute blocks the thread.
     */
    private suspend fun fetchPageOnDispatcher(
        params: MutableMap<String, Any>,
        active: Boolean,
        encrypt: Boolean,
    ): Result<GiftCustomCards> {
RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                fetchPage(params, active, encrypt)
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so that cancelling loadJob really stops the coroutine
            // instead of being turned into a no-network result.
            throw error
        } catch (error: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)
            Result.Error(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }

    private suspend fun fetchPage(
        params: MutableMap<String, Any>,
        active: Boolean,
        encrypt: Boolean,
    ): Result<GiftCustomCards> {
RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Declared outside the try so the catch block can still read the request's tagged record.
        var request: Request? = null
        var record: ParcelableRecord2? = null
        try {

            val call = RetrofitHolder.apiService().queryInfo(
                if (encrypt) {
                    RequestUtils.encryptParams(params)
                } else {
                    params
                }
            )

            // The record is looked up by type among the request's tags; it is null when no such
            // tag was set.
            request = call.request()

            // Stats record attached to the request as a tag
            record = request
                ?.tag(ParcelableRecord2::class.java)
                ?.apply { this.active = active }

            val response = call.execute()

            return parseResponse(response, record).also {

                // Elapsed milliseconds since the record's timestamp; with a null record the safe
                // call skips the assignment.
                record?.weight = SystemClock.elapsedRealtime() -
                        (record?.timestamp ?: 0L)

                RequestRecordStore.recordEvent(record)

                // Level 34567 shows the server's message even on a successful response
                if ((record?.level == 34567) || !response.isSuccessful) {

                    /**
                     * The toast is posted to the main thread because this code runs on the IO
                     * dispatcher.
                     */
                    MainThreadPoster.post {
RecognizedRecordHistoryCellDelegate.mihaaBoo

                        ToastUtil2.show(
                            SnsCapaAlbumExport.getInstance(),
                            if (response.isSuccessful) {
                                // record.source holds the server message, which parseResponse sets
                                // whenever the status code is nonzero.
                                record?.source
                            } else {
                                ResourceStrings.getString(
                                    R.string.mihaa_join_room_service_net_error
                                )
                            }
                        )

                    }

                }
            }
        } catch (error: Throwable) {

            // Failures of the call or of parsing land here: the record gets the message, level -1
            // and the duration, is stored, and a no-network toast is shown.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)

            request
                ?.tag(ParcelableRecord2::class.java)
                ?.apply {
                    label = error.message
                    level = -1
                    weight = SystemClock.elapsedRealtime() - timestamp
                    RequestRecordStore.recordEvent(this)

                    MainThreadPoster.post {
RecognizedRecordHistoryCellDelegate.mihaaBoo
                        ToastUtil2.show(
                            SnsCapaAlbumExport.getInstance(),
                            ResourceStrings.getString(R.string.mihaa_no_net)
                        )
                    }
                }

            return Result.Error(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }

    private fun parseResponse(
        response: Response<ResponseBody>,
        record: ParcelableRecord2?,
    ): Result<GiftCustomCards> {
RecognizedRecordHistoryCellDelegate.mihaaBoo

        // For a non-2xx response the record keeps the HTTP status code and message, and the error
        // carries that same code.
        if (!response.isSuccessful) {

            val error = HttpException(response)

            record?.apply {
                kind = error.code()
                label = error.message()
            }

            return Result.Error(
                error.code(),
                ResourceStrings.getString(
                    R.string.mihaa_join_room_service_net_error
                )
            )
        }

        // Reached only after a successful response; the status code is stored as the record's
        // kind.
        record?.kind = response.code()

        return when {

            /**
             * The first two branches apply only when GiftCustomCards is a String or ResponseBody
             * type; otherwise the body is parsed as JSON.
             */
            String::class.java
                .isAssignableFrom(GiftCustomCards::class.java) ->
                Result.Success(
                    (response.body()?.string() ?: "") as GiftCustomCards
                )

            ResponseBody::class.java
                .isAssignableFrom(GiftCustomCards::class.java) ->
                Result.Success(
                    response.body() as GiftCustomCards
                )

            else -> {

                // Reads the envelope: a status object and a data object
                response.body().use { hb ->

                    val reader =
                        GsonUtils.getGson()
                            .newJsonReader(hb?.charStream())

                    // The body must be a JSON object; any other shape throws, and fetchPage
                    // catches it.
                    reader.beginObject()

                    // These defaults mean a body without a status field gives Result.Error(-1,
                    // "").
                    var resCode = -1
                    var resMsg = ""
                    var resData: GiftCustomCards? = null

                    while (reader.hasNext()) {

                        when (reader.nextName()) {

                            // The status object's count becomes the result code and its name the
                            // message.
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") ->
                                GsonUtils.getGson()
                                    .getAdapter(ParcelableRecord::class.java)
                                    .read(reader)
                                    ?.let {
                                        resCode = it.count
                                        resMsg = it.name
                                    }

                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") ->
                                resData =
                                    GsonUtils.getGson()
                                        .getAdapter(
                                            object :
                                                TypeToken<
                                                        GiftCustomCards
                                                    >() {}
                                        )
                                        .read(reader)

                            else ->
                                reader.skipValue()
                        }
                    }

                    reader.endObject()

                    // The code stored here is the level that fetchPage checks when it decides
                    // whether to show a toast.
                    record?.level = resCode

                    // For example, code 5 with message m gives Error(5, m) and sets source to m;
                    // code 0 with data gives Success(data); code 0 with no data field gives
                    // Success of a new empty instance.
                    if (resCode != 0) {

                        record?.source = resMsg

                        Result.Error(
                            resCode,
                            resMsg
                        )

                    } else if (resData == null) {

                        // newInstance needs an accessible no-argument constructor; if it throws,
                        // fetchPage's catch turns the failure into the no-network error.
                        Result.Success(
                            GiftCustomCards::class.java.newInstance()
                        )

                    } else {

                        Result.Success(
                            resData
                        )

                    }

                }
            }
        }
    }

}
