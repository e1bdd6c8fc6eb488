/*
 * Fetches a RoomInfo2 over Retrofit, caches it in LiveData and logs each attempt as a request
 * record. refreshRoom runs on viewModelScope and returns early if a room is already cached.
 * Otherwise getMyRoomDelayed moves the call to Dispatchers.IO and turns unexpected throwables into
 * an error result. getMyRoomRequest runs the call synchronously, reads the JSON envelope and fills
 * the ParcelableRecord2 tagged on the request before storing it. Error toasts are posted to the
 * main thread, and only a success with non-null data updates roomData.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import java.util.HashMap

class MyRoomViewModel : BaseViewModel2() {

    /**
     * Also serves as the cache that refreshRoom checks before any request is made.
     */
    val roomData = MutableLiveData<RoomInfo2>()
        get() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return field
        }

    fun refreshRoom() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModelScope.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            var result: Result<RoomInfo2>?
            // 缓存优先
            val room = roomData.value
            // A null room or a null pathCode counts as 0, so the fetch goes ahead; a cached
            // pathCode of 5 returns here without a request.
            if ((room?.pathCode ?: 0) > 0) {
                return@launch
            }
            val args = RequestFactory.getMyRoom()

            // The connected branch sends encrypted args and marks the record active; the other
            // branch signs the args and sends them as they are.
            if (SnsCapaAlbumExport.isConnected()) {
                result = getMyRoomDelayed(true, true, args)
            } else {
                RequestUtils.sign(args)
                result = getMyRoomDelayed(
                    false,
                    false,
                    args
                )
            }
            // A null result skips handling; applyRoomResult is passed to RequestUtils.handleResult
            // as the callback for Result.Success values.
            result?.let { RequestUtils.handleResult(it) {
                applyRoomResult(it) } }
        }
    }

    /**
     * Runs after withContext has returned to viewModelScope's main dispatcher, so setting value
     * here is allowed; null data leaves the cached room unchanged.
     */
    private fun applyRoomResult(result: Result.Success<out RoomInfo2?>?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (result != null) {
            result.data?.let {
                roomData.value = it
            }
        }
    }

    private suspend fun getMyRoomDelayed(
        isTest: Boolean,
        crypt: Boolean,
        args: HashMap<String, Any?>
    ): Result<RoomInfo2>? {
        return supervisorScope {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            try {
                withContext(Dispatchers.IO) {
                    getMyRoomRequest(isTest, crypt, args)
                }
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
                Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    }

    /**
     * Calls the blocking execute(), so it must run off the main thread, which is why
     * getMyRoomDelayed wraps it in Dispatchers.IO.
     */
    private suspend fun getMyRoomRequest(isTest: Boolean, crypt: Boolean, args: HashMap<String, Any?>?): Result<RoomInfo2> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var httpRequest: Request? = null
        var record: ParcelableRecord2? = null
        var realResponse: Response<ResponseBody>? = null
        return try {
            val requestService =
                RetrofitHolder.getService().queryInfo(if (crypt) RequestUtils.encrypt(args) else args)
            httpRequest = requestService.request()
            // The record is the tag object attached to the request; when none is present, every
            // record update below is skipped.
            record = httpRequest?.tag(ParcelableRecord2::class.java)
            record?.let { it.active = isTest }
            realResponse = requestService.execute()
            // A non-2xx reply becomes an error carrying the HTTP code, for example 500 gives
            // Result.Error(500, join-room network message).
            val result: Result<RoomInfo2> = if (!realResponse.isSuccessful) {
                val exception = HttpException(realResponse)
                record?.let {
                    it.kind = exception.code()
                    it.label = exception.message()
                }
                Result.Error(
                    exception.code(),
                    ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                )
            } else {
                record?.let { it.kind = realResponse.code() }
                // These two branches apply only if RoomInfo2 is itself a String or a ResponseBody;
                // otherwise the body is parsed as a JSON envelope.
                if (String::class.java.isAssignableFrom(RoomInfo2::class.java)) {
                    Result.Success((realResponse.body()?.string() ?: "") as RoomInfo2)
                } else if (ResponseBody::class.java.isAssignableFrom(RoomInfo2::class.java)) {
                    Result.Success(realResponse.body() as RoomInfo2)
                } else {
                    // use closes the body after parsing, even if parsing throws.
                    realResponse.body().use {
                        // Starts at -1, so a body without the status field ends as
                        // Result.Error(-1, "").
                        var errorCode = -1
                        var message = ""
                        var data: RoomInfo2? = null
                        val jsonReader: JsonReader = GsonUtils.gson.newJsonReader(it?.charStream())
                        // Reads the top-level object field by field: one field gives the code and
                        // message through ParcelableRecord's count and name, another gives the
                        // payload, and the rest are skipped.
                        jsonReader.beginObject()
                        while (jsonReader.hasNext()) {
                            val name = jsonReader.nextName()
                            when (name) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val resultParams =
                                        GsonUtils.gson.getAdapter(ParcelableRecord::class.java)
                                            .read(jsonReader)
                                    resultParams?.let { params ->
                                        errorCode = params.count
                                        message = params.name
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    data = GsonUtils.gson.getAdapter(object :
                                        TypeToken<RoomInfo2>() {}).read(jsonReader)
                                }
                                else -> jsonReader.skipValue()
                            }
                        }
                        jsonReader.endObject()
                        record?.let {
                            it.level = errorCode
                        }
                        // Code 0 means success. A missing payload is replaced by RoomInfo2 built
                        // with its no-arg constructor, and a failure there lands in the outer
                        // catch.
                        if (errorCode == 0) {
                            if (data == null) {
                                Result.Success(RoomInfo2::class.java.newInstance())
                            } else {
                                Result.Success(data)
                            }
                        } else {
                            record?.let {
                                it.source = message
                            }
                            Result.Error(errorCode, message)
                        }
                    }
                }
            }
            record?.let {
                /**
                 * Elapsed time since the record's timestamp; a timestamp of 1000 read at 1350
                 * gives 350.
                 */
                it.weight = SystemClock.elapsedRealtime() - it.timestamp
            }
            // Called with a null record too when the request carries no tag.
            RequestRecordStore.recordEvent(record)
            // A special status code or a failed HTTP call is reported to the user as a toast
            if (record?.level == 34567 || !realResponse.isSuccessful) {
                MainThreadPoster.post(ShowNetErrorRunnable(realResponse, record))
            }
            result
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            httpRequest?.tag(ParcelableRecord2::class.java)?.let { record ->
                record.label = throwable.message
                // A level of -1 marks the attempt as thrown rather than answered.
                record.level = -1
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(ShowNoNetRunnable(record))
            }
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * When HTTP succeeded, the toast shows the server message saved in record.source; otherwise it
     * shows the generic join-room network error.
     */
    private class ShowNetErrorRunnable(
        private val realResponse: Response<ResponseBody>,
        private val record: ParcelableRecord2?
    ) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtil2.show(
                SnsCapaAlbumExport.getInstance(),
                if (realResponse.isSuccessful) record?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            )
        }
    }

    /**
     * Always shows the fixed no-network string, whatever record it is given.
     */
    private class ShowNoNetRunnable(record: ParcelableRecord2?) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
