/*
 * Fetches medal data the same way as a direct query, but lets the caller choose whether the
 * parameters go through RequestUtils.encodeParams or are sent unchanged. loadMedalsTypeFlagged
 * switches to Dispatchers.IO and passes the flag to requestMedalsFlagged. That method executes the
 * call, records the outcome on the request's ParcelableRecord2 tag, and decodes the JSON envelope,
 * using ResultTypeToken for the payload. Errors become Result.Error values, a stats record is
 * stored once the result is known, and toasts are posted through MainThreadPoster.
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

class LoadMedalsTypeFlaggedCoroutine {

    suspend fun loadMedalsTypeFlagged(
        active: Boolean,
        encodeOrNot: Boolean,
        params: Map<String, Any?>
    ): Result<CollectedState> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                // Both branches differ only in the flag they forward, so the choice of encoding is
                // made once, inside requestMedalsFlagged.
                if (encodeOrNot) {
                    requestMedalsFlagged(active, true, params)
                } else {
                    requestMedalsFlagged(active, false, params)
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Subclassing TypeToken keeps CollectedState as the captured type argument, so Gson's
     * getAdapter receives the full type at runtime.
     */
    class ResultTypeToken: TypeToken<CollectedState>()

    private suspend fun requestMedalsFlagged(
        active: Boolean,
        encodeOrNot: Boolean,
        params: Map<String, Any?>
    ): Result<CollectedState> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        /**
         * Declared before the try so the catch block can still reach the request's stats tag after
         * a failure.
         */
        var httpRequest: Request? = null
        try {
            // With encodeOrNot false, the map goes to queryInfo exactly as the caller supplied it.
            val call = if (encodeOrNot) {
                RetrofitHolder.getService().queryInfo(RequestUtils.encodeParams(params))
            } else {
                RetrofitHolder.getService().queryInfo(params)
            }
            httpRequest = call.request()
            var statsEntry: ParcelableRecord2? = httpRequest?.tag(ParcelableRecord2::class.java)?.apply {
                this.active = active
            }
            val resp = call.execute()
            // A response outside the 2xx range stores its HTTP code and message in the stats
            // entry. It returns that code paired with the generic service error string, not the
            // server's text.
            val result: Result<CollectedState> = if (!resp.isSuccessful) {
                val throwable = HttpException(resp)
                statsEntry?.kind = throwable.code()
                statsEntry?.label = throwable.message()
                Result.Error(throwable.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                statsEntry?.kind = resp.code()
                if (String::class.java.isAssignableFrom(CollectedState::class.java)) {
                    Result.Success((resp.body()?.string() ?: "") as CollectedState)
                } else if (ResponseBody::class.java.isAssignableFrom(CollectedState::class.java)) {
                    Result.Success(resp.body() as CollectedState)
                } else {
                    // use closes the response body once parsing ends, including when reading
                    // throws.
                    resp.body().use { body ->
                        val jsonReader = GsonUtils.getGson().newJsonReader(body?.charStream())
                        jsonReader.beginObject()
                        // Starts at -1, so a body that lacks the status field ends as
                        // Result.Error(-1, "").
                        var code = -1
                        var msg = ""
                        var data: CollectedState? = null
                        while (jsonReader.hasNext()) {
                            when (jsonReader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(jsonReader)?.apply {
                                        code = this.count
                                        msg = this.name
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    data = GsonUtils.getGson().getAdapter(ResultTypeToken()).read(jsonReader)
                                }
                                else -> {
                                    jsonReader.skipValue()
                                }
                            }
                        }
                        jsonReader.endObject()
                        statsEntry?.level = code
                        if (code != 0) {
                            statsEntry?.source = msg
                            Result.Error(code, msg)
                        } else if (data == null) {
                            // A zero code with no payload still succeeds, with an object built
                            // from CollectedState's no-argument constructor. If that constructor
                            // cannot be invoked, the exception lands in the catch below and yields
                            // the no-network error.
                            Result.Success(CollectedState::class.java.newInstance())
                        } else {
                            Result.Success(data)
                        }
                    }
                }
            }
            statsEntry?.weight = SystemClock.elapsedRealtime() - (statsEntry?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(statsEntry)
            // A toast appears on HTTP failure or when the level is 34567. After a successful
            // response it shows source, which is set only when the code was nonzero.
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
            httpRequest?.tag(ParcelableRecord2::class.java)?.run {
                this.label = ex.message
                // Level -1 marks records written from the exception path, distinct from any
                // server-reported code stored on success.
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
