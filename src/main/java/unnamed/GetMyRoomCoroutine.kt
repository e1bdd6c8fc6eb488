/*
 * Fetches the user's own room over Retrofit, turns the reply into ApiSuccess or ApiError, and
 * posts any successful RoomInfo2 to viewModel.myRoom. run picks the request form from
 * SnsCapaAlbumExport.isConnected: when false the params are signed and sent as they are with the
 * record marked inactive; when true they are encoded and the record marked active. requestMyRoom
 * runs the call synchronously on Dispatchers.IO and stream-parses the JSON envelope. Along the way
 * it fills in the ParcelableRecord2 tagged on the request, stores it in RequestRecordStore, and
 * may post a toast runnable to the main thread. Failures become ApiError(-1, no-net text) instead
 * of exceptions, except cancellation, which is rethrown.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Loads the user's own room and posts it to the view model.
 */
class GetMyRoomCoroutine(private val viewModel: RoomListViewModel) {

    /**
     * Keeps the RoomInfo2 type available at runtime so Gson's getAdapter can build the adapter
     * used for the data field in requestMyRoom.
     */
    class MyRoomResponseTypeToken : TypeToken<RoomInfo2>()

    /**
     * Posted after a request whose envelope level is 34567 or whose HTTP status failed. It reads
     * recordRef when it runs, not when it is built. On HTTP success the level was nonzero, so
     * source holds the envelope message stored by requestMyRoom.
     */
    class MyRoomResultToastRunnable(
        private val response: Response<ResponseBody>,
        private val recordRef: Ref.ObjectRef<ParcelableRecord2?>
    ) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtils2.showToast(SnsCapaAlbumExport.instance, if (response.isSuccessful) recordRef.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
        }
    }

    /**
     * Posted from requestMyRoom's catch block and shows the generic no-network string.
     */
    class MyRoomNetErrorToastRunnable(record: ParcelableRecord2) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtils2.showToast(SnsCapaAlbumExport.instance, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Called only as the onSuccess callback in run, with the parsed room.
     */
    private fun postResult(success: ApiSuccess<RoomInfo2>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModel.myRoom.postValue(success.data)
    }

    /**
     * The two branches differ only in signing versus encoding and in the active/encode flags
     * passed on; their error handling is the same.
     */
    suspend fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val map = ContextProvider.getMyRoom()
        val result = if (!SnsCapaAlbumExport.isConnected) {
            RequestUtils.signParams(map)
            ApiDispatchers.runSuspend {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                try {
                    withContext(Dispatchers.IO) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        requestMyRoom(map, false, false)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // requestMyRoom already catches Throwable itself, so this mainly covers
                    // failures raised by withContext.
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                    ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        } else {
            ApiDispatchers.runSuspend {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                try {
                    withContext(Dispatchers.IO) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        requestMyRoom(map, true, true)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                    ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        }

        // A null result from runSuspend skips publishing entirely.
        result?.let {
            RequestUtils.onSuccess(it) { success ->
                postResult(success)
            }
        }
    }

    /**
     * Executes the request synchronously, parses the status/data envelope and records the request.
     */
    private fun requestMyRoom(map: Map<String, Any>, active: Boolean, encode: Boolean) = kotlin.run {
        // Declared outside the try so the catch block can still reach the request's record if
        // execute or parsing throws.
        var request: Request? = null
        try {
            val call = ApiClientHolder.apiService.queryInfo(if (encode) RequestUtils.encodeParams(map) else map)
            request = call.request()
            val recordRef = Ref.ObjectRef<ParcelableRecord2?>()
            // The record comes from the OkHttp request tag and may be null, in which case every
            // record update below is skipped through safe calls.
            val record = request?.tag(ParcelableRecord2::class.java)
            recordRef.element = record
            record?.active = active
            // execute blocks the thread, which is why run wraps this call in Dispatchers.IO.
            val response = call.execute()
            // A non-2xx status stores the HTTP code and message on the record and returns ApiError
            // with that code, e.g. 500 gives ApiError(500, join-room error text).
            val result = if (!response.isSuccessful) {
                val error = HttpException(response)
                recordRef.element?.kind = error.code()
                recordRef.element?.label = error.message()
                ApiError(error.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                recordRef.element?.kind = response.code()
                // The body is parsed as an envelope only when RoomInfo2 is neither a String nor a
                // ResponseBody type.
                if (String::class.java.isAssignableFrom(RoomInfo2::class.java)) {
                    ApiSuccess((response.body()?.string() ?: "") as RoomInfo2)
                } else if (ResponseBody::class.java.isAssignableFrom(RoomInfo2::class.java)) {
                    ApiSuccess(response.body() as RoomInfo2)
                } else {
                    response.body().use { body ->
                        val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                        reader.beginObject()
                        // If no status field appears, or it reads as null, code stays -1 and the
                        // result becomes ApiError(-1, "").
                        var code = -1
                        var message = ""
                        var data: RoomInfo2? = null
                        while (reader.hasNext()) {
                            val name = reader.nextName()
                            // Of the fields, one name is read as ResponseStatus and one as
                            // RoomInfo2 data; every other field is skipped so the reader stays
                            // aligned.
                            if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val status = GsonUtils.getGson().getAdapter(ResponseStatus::class.java).read(reader)
                                if (status != null) {
                                    code = status.code
                                    message = status.message
                                }
                                continue
                            }
                            if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                data = GsonUtils.getGson().getAdapter(MyRoomResponseTypeToken()).read(reader)
                                continue
                            }
                            reader.skipValue()
                        }
                        reader.endObject()
                        recordRef.element?.level = code
                        // Example: status code 0 with no data field gives ApiSuccess of a new
                        // RoomInfo2; code 5 with message "x" gives ApiError(5, "x") and sets the
                        // record's source to "x".
                        if (code != 0) {
                            recordRef.element?.source = message
                            ApiError(code, message)
                        } else if (data == null) {
                            // newInstance needs an accessible no-arg constructor; if it throws,
                            // the outer catch turns that into ApiError(-1).
                            ApiSuccess(RoomInfo2::class.java.newInstance())
                        } else {
                            ApiSuccess(data)
                        }
                    }
                }
            }
            // weight is the elapsed milliseconds since the record's timestamp, e.g. timestamp 1000
            // and now 1350 give 350.
            recordRef.element?.weight = SystemClock.elapsedRealtime() - (recordRef.element?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(recordRef.element)
            if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(MyRoomResultToastRunnable(response, recordRef))
            }
            result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // request is still null when queryInfo or request() threw, so no record can be
            // updated.
            if (request != null) {
                val record = request.tag(ParcelableRecord2::class.java)
                if (record != null) {
                    record.label = e.message
                    record.level = -1
                    record.weight = SystemClock.elapsedRealtime() - record.timestamp
                    RequestRecordStore.recordEvent(record)
                    MainThreadPoster.post(MyRoomNetErrorToastRunnable(record))
                }
            }
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    companion object {
        /** Publishes a loaded room to the view model (ResultDispatcher's kind 1). */
        @JvmStatic
        fun publishResult(viewModel: RoomListViewModel, success: Result.Success<*>): Unit? {
            // The cast fails if data holds anything other than a RoomInfo2 or null.
            viewModel.myRoom.postValue(success.data as RoomInfo2?)
            return Unit
        }
    }
}
