/*
 * Posts the given parameters through the shared Retrofit service on the IO dispatcher and turns
 * the reply into a Result. The ParcelableRecord2 tagged on the request collects the active flag,
 * the HTTP code, the parsed level and message, and the elapsed time, and is then passed to
 * RequestRecordStore.recordEvent. HTTP failures, a level of 34567 and thrown errors also post a
 * toast to the main thread.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.Dispatchers

internal suspend fun delAnimRequestRunner(isActive: Boolean, args: Map<String, Any?>): Result<Any?> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    return try {
        withContext(Dispatchers.IO) {

            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // 原始请求Request
            var request: Request? = null
            val call: Call<ResponseBody> = RetrofitHolder.getService().post(RequestUtils.encodeParams(args))

            request = call.request()
            // Null when no record was tagged on the request, in which case every record update
            // below is skipped.
            val record: ParcelableRecord2? =
                request?.tag(
                    ParcelableRecord2::class.java
                )

            record?.active = isActive

            try {
                val url = call.execute()

                // A non-2xx status skips body parsing: the caller gets the HTTP code with the
                // generic service-error string.
                val res: Result<Any?> = if (!url.isSuccessful) {
                    // 请求错误
                    val httpException = HttpException(url)
                    record?.let { r ->
                        r.kind = httpException.code()
                        r.label = httpException.message()
                    }
                    Result.Error(
                        httpException.code(),
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    )
                } else {
                    // 请求成功
                    record?.kind = url.code()

                    // Defaults for a body without the matching keys: level stays -1, so the result
                    // is an error with code -1.
                    var source: String = ""
                    var overduePool: Any? = null
                    url.body().use { response ->
                        val reader = GsonUtils.getGson().newJsonReader(response?.charStream())
                        // The body is streamed key by key, so only two top-level keys are read and
                        // all other values are skipped.
                        reader.beginObject()
                        var level = -1
                        while (reader.hasNext()) {
                            val key = reader.nextName()
                            if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val wrap =
                                    GsonUtils.getGson().getAdapter(ParcelableRecord::class.java)
                                        .read(reader)
                                if (wrap != null) {
                                    level = wrap.count
                                    source = wrap.name
                                }
                            } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                overduePool =
                                    GsonUtils.getGson().getAdapter(object : TypeToken<Any>() {})
                                        .read(reader)
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                        record?.level = level
                        // Any nonzero level is an error carrying the level and its message, e.g.
                        // level 5 gives Result.Error(5, name).
                        if (level != 0) {
                            record?.source = source
                            return@use Result.Error(level, source)
                        }
                        // A missing or null payload becomes a fresh plain Any, so a success never
                        // carries null.
                        return@use if (overduePool != null) Result.Success(overduePool) else Result.Success(
                            Any::class.java.newInstance()
                        )
                    }
                }

                // The duration is stored before recordEvent so the recorded event includes it.
                record?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
                RequestRecordStore.recordEvent(record)
                // For level 34567 with a 2xx status, the toast shows the message stored in
                // record.source, since 34567 is not 0.
                if (record?.level == 34567 || !url.isSuccessful) {
                    // Toasts are posted to the main thread rather than shown from this IO thread.
                    MainThreadPoster.post(Runnable {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        ToastUtil2.show(
                            SnsCapaAlbumExport.Companion.getInstance(),
                            if (url.isSuccessful) record?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                        )
                    })
                }

                res


            } catch (e: Throwable) {
                // Failures from execute() or parsing land here; a tagged record gets level -1 and
                // the exception message before it is recorded and a no-network toast is posted.
                Logger2.i(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                if (request != null) {
                    val wecRtcUserList2 = request.tag(ParcelableRecord2::class.java)
                    if (wecRtcUserList2 != null) {
                        wecRtcUserList2.label = e.message
                        wecRtcUserList2.level = -1
                        wecRtcUserList2.weight =
                            SystemClock.elapsedRealtime() - wecRtcUserList2.timestamp
                        RequestRecordStore.recordEvent(wecRtcUserList2)
                        MainThreadPoster.post(Runnable {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtil2.show(
                                SnsCapaAlbumExport.Companion.getInstance(),
                                ResourceStrings.getString(R.string.mihaa_no_net)
                            )
                        })
                    }
                }
                return@withContext Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine stops instead of getting an error
        // result.
        throw e
    } catch (e: Throwable) {
        Logger2.i(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // Errors thrown outside the inner try map to the same no-network error, without a record
        // update or toast.
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
