/*
 * Fetches medal data through a synchronous Retrofit call and returns it as a Result of
 * CollectedState. loadMedalsType moves the work onto Dispatchers.IO. There requestMedals runs the
 * call, writes outcome details into the ParcelableRecord2 tagged on the OkHttp request, and reads
 * the JSON envelope into a status code, a message and a payload. Failures come back as
 * Result.Error rather than being thrown, and the outer wrapper rethrows only
 * CancellationException. After the result is built, the stats entry goes to RequestRecordStore and
 * any toast is posted through MainThreadPoster.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ToastUtils2.showToast

class LoadMedalsTypeCoroutine {

    suspend fun loadMedalsType(
        active: Boolean,
        params: Map<String, Any?>
    ): Result<CollectedState> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                requestMedals(active, params)
            }
        } catch (ex: CancellationException) {
            // Rethrown so that cancelling the calling coroutine still cancels it, instead of the
            // cancellation turning into a no-network error result.
            throw ex
        } catch (ex: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Must run off the main thread, because call.execute blocks until the response arrives or the
     * call fails.
     */
    private suspend fun requestMedals(
        active: Boolean,
        params: Map<String, Any?>
    ): Result<CollectedState> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var httpRequest: Request? = null
        try {
            val call = RetrofitHolder.getService().queryInfo(RequestUtils.encodeParams(params))
            httpRequest = call.request()
            // The entry exists only if a ParcelableRecord2 tag was attached when the request was
            // built. Without one, every statsEntry?. write below is skipped and null is passed to
            // recordEvent.
            var statsEntry: ParcelableRecord2? = httpRequest?.tag(ParcelableRecord2::class.java)?.apply {
                this.active = active
            }
            val resp = call.execute()
            val result: Result<CollectedState> = if (!resp.isSuccessful) {
                val throwable = HttpException(resp)
                statsEntry?.kind = throwable.code()
                statsEntry?.label = throwable.message()
                Result.Error(throwable.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                statsEntry?.kind = resp.code()
                // These checks choose how the body becomes CollectedState: as raw text, as the
                // ResponseBody object itself, or, for any other type, by parsing the JSON envelope
                // below.
                if (String::class.java.isAssignableFrom(CollectedState::class.java)) {
                    Result.Success((resp.body()?.string() ?: "") as CollectedState)
                } else if (ResponseBody::class.java.isAssignableFrom(CollectedState::class.java)) {
                    Result.Success(resp.body() as CollectedState)
                } else {
                    resp.body().use { body ->
                        var code = -1
                        var msg = ""
                        val jsonReader = GsonUtils.getGson().newJsonReader(body?.charStream())
                        var data: CollectedState? = null
                        jsonReader.beginObject()
                        // Walks the top-level object one field at a time. One name supplies code
                        // and msg through ParcelableRecord's count and name, another supplies the
                        // payload, and every other field is skipped so unknown keys leave the
                        // reader in step.
                        while (jsonReader.hasNext()) {
                            when (jsonReader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(jsonReader)?.apply {
                                        code = this.count
                                        msg = this.name
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    data = GsonUtils.getGson().getAdapter(object : TypeToken<CollectedState>() {}).read(jsonReader)
                                }
                                else -> {
                                    jsonReader.skipValue()
                                }
                            }
                        }
                        jsonReader.endObject()
                        statsEntry?.level = code
                        // Any nonzero code is an error carrying the server message. For example,
                        // code 34567 gives Result.Error(34567, msg) and also stores msg in source
                        // for the toast below.
                        if (code != 0) {
                            statsEntry?.source = msg
                            Result.Error(code, msg)
                        } else if (data == null) {
                            Result.Success(CollectedState::class.java.newInstance())
                        } else {
                            Result.Success(data)
                        }
                    }
                }
            }
            // Time elapsed since the entry's timestamp; for example, a timestamp of 5000 with a
            // current reading of 5320 gives 320.
            statsEntry?.weight = SystemClock.elapsedRealtime() - (statsEntry?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(statsEntry)
            if (statsEntry?.level == 34567 || !resp.isSuccessful) {
                MainThreadPoster.post {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    showToast(
                        SnsCapaAlbumExport.getInstance(),
                        if (resp.isSuccessful) {
                            statsEntry?.source
                        } else {
                            ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                        }
                    )
                }
            }
            return result
        } catch (ex: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
            // If the exception came before call.request() returned, httpRequest is still null, so
            // only the log line and the error return happen, with no stats record or toast.
            httpRequest?.tag(ParcelableRecord2::class.java)?.run {
                this.label = ex.message
                this.level = -1
                this.weight = SystemClock.elapsedRealtime() - this.timestamp
                RequestRecordStore.recordEvent(this)
                MainThreadPoster.post {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    showToast(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
                }
            }
            return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
