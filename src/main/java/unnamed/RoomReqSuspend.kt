/*
 * Runs a form POST on the IO dispatcher, reads its JSON reply into an ApiResult, and records the
 * outcome on the request's ParcelableRecord2 tag. roomReqSuspend wraps roomReqBody, rethrows
 * cancellation and turns other throwables into a no-network error. roomReqBody blocks on the call
 * and reads two named fields from the top-level object. It stamps the tag with code, level and
 * elapsed time and passes it to RequestRecordStore. On some outcomes it posts a toast to the main
 * thread.
 */
package unnamed

import okhttp3.Request as HttpRequest
import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

internal suspend fun roomReqSuspend(active: Boolean, params: Map<String?, Any?>): ApiResult<Any?> {
    return try {
        withContext(Dispatchers.IO) {
            roomReqBody(active, params)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops, rather than being caught below and
        // reported as a network failure.
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

internal suspend fun roomReqBody(active: Boolean, params: Map<String?, Any?>): ApiResult<Any?> {
    var request: HttpRequest? = null
    var record: ParcelableRecord2? = null
    return try {
        // The call is created before execute so its request tag can be read first; with no tag,
        // record stays null and every record update below is skipped.
        val call = ApiClientHolder.getApi().postForm(RequestUtils.encodeParams(params))
        request = call.request()
        record = request?.tag(ParcelableRecord2::class.java)
        record?.active = active
        // execute blocks the current thread, which is why both callers switch to Dispatchers.IO.
        val resp = call.execute()
        val finalResp: ApiResult<Any?> = if (!resp.isSuccessful) {
            val err = HttpException(resp)
            record?.kind = err.code()
            record?.label = err.message()
            ApiError(err.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
        } else {
            record?.kind = resp.code()
            var errMsg = ""
            // errLevel starts at -1, so a body without the status field counts as an error; only
            // an explicit 0 gives success.
            var errLevel = -1
            var data: Any? = null
            resp.body().use { body ->
                val jr = GsonUtils.getGson().newJsonReader(body?.charStream())
                jr.beginObject()
                while (jr.hasNext()) {
                    when (jr.nextName()) {
                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                            val res = GsonUtils.getGson().getAdapter(
                                ParcelableRecord::class.java
                            ).read(jr)
                            res?.let {
                                errLevel = it.count
                                errMsg = it.name
                            }
                        }
                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                            // The TypeToken<Any> adapter reads whatever JSON value is present,
                            // such as a map, list or primitive.
                            data = GsonUtils.getGson().getAdapter(object : TypeToken<Any>() {}).read(jr)
                        }
                        else -> jr.skipValue()
                    }
                }
                jr.endObject()
            }
            record?.level = errLevel
            if (errLevel != 0) {
                record?.source = errMsg
                ApiError(errLevel, errMsg)
            } else {
                // A success reply with no data field still yields a non-null placeholder object.
                ApiSuccess(data ?: Any())
            }
        }
        record?.let { rec ->
            rec.weight = SystemClock.elapsedRealtime() - rec.timestamp
        }
        RequestRecordStore.recordEvent(record)
        // A toast appears on HTTP failure or when the level is 34567; in the latter case it shows
        // the server message stored in source.
        if (record?.level == 34567 || !resp.isSuccessful) {
            MainThreadPoster.post(Runnable {
                val resp3 = if (resp.isSuccessful) record?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                ToastUtils2.show(SnsCapaAlbumExport.getInstance(), resp3)
            })
        }
        finalResp
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // If the call could not be created, request is null, so nothing is recorded and no toast
        // is shown; only the error result is returned.
        val tagRec = request?.tag(ParcelableRecord2::class.java)
        tagRec?.let { rec ->
            rec.label = e.message
            rec.level = -1
            rec.weight = SystemClock.elapsedRealtime() - rec.timestamp
            RequestRecordStore.recordEvent(rec)
            MainThreadPoster.post(Runnable {
                ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
            })
        }
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
