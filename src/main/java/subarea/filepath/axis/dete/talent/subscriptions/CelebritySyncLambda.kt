/*
 * Performs the same queryInfo request, envelope parsing and tag recording as
 * CelebrityFlaggedSyncLambda, but always encodes the parameters and runs the blocking call inside
 * withContext(Dispatchers.IO). The body is streamed once: the status object fills a code and
 * message, and the payload becomes a CelebrityListResult. A status of 0 gives ApiSuccess and
 * anything else ApiError. Failures are handled at two levels: the inner catch records the tag,
 * posts a no-net toast and returns an error from the IO block. The outer catch rethrows
 * CancellationException and maps any other throwable to the no-net error without touching the tag.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.CelebrityListResult
import unnamed.GsonUtils
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.RequestUtils
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.RequestRecordStore
import unnamed.StringDecoder
import unnamed.ToastUtils2

/**
 * free is stored on the request's tag as active; zoomed is always passed through
 * RequestUtils.encode.
 */
internal suspend fun CelebritySyncLambda(
    free: Boolean,
    zoomed: Map<String, Any?>
): ApiResult<CelebrityListResult> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        // The value of the inner try/catch becomes the result of withContext and so the function's
        // return value.
        withContext(Dispatchers.IO) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Filled once the request exists; the also block and the posted toast lambda read it
            // later.
            val recordRef = Ref.ObjectRef<ParcelableRecord2?>()
            // Kept outside the try so the catch can still reach the request's ParcelableRecord2 if
            // execute or parsing fails.
            var request: okhttp3.Request? = null
            try {
                val okResponse = ApiClientHolder.getApi().queryInfo(RequestUtils.encode(zoomed)).also {
                    request = it.request()
                }
                // With no tag on the request every tag?. write is skipped; only the weight line
                // later demands a tag.
                recordRef.element = request?.tag(ParcelableRecord2::class.java)
                recordRef.element?.active = free
                // The same object as recordRef.element: the branches write through tag, the also
                // block through recordRef.
                val tag = recordRef.element
                // This blocking execute is why the whole block runs on Dispatchers.IO.
                val response = okResponse.execute()
                (if (!response.isSuccessful) {
                    // The HTTP code and message are kept on the tag, while the caller receives
                    // only the generic network string.
                    val httpEx = HttpException(response)
                    tag?.kind = httpEx.code()
                    tag?.label = httpEx.message()
                    ApiResult.ApiError(httpEx.code(), ResourceUtils.string(R.string.mihaa_join_room_service_net_error))
                } else {
                    // kind holds the HTTP status; level below holds the status parsed from the
                    // body.
                    tag?.kind = response.code()
                    val body = response.body()
                    // The body is read as an envelope: a status object plus the data payload
                    body.use {
                        val reader = GsonUtils.gson().newJsonReader(body?.charStream())
                        // Defaults to -1 so a body with no status field fails, e.g. only a payload
                        // gives ApiError(-1, "").
                        var interfering = -1
                        var diversion = ""

                        var value: CelebrityListResult? = null
                        // Anything other than a top-level object makes Gson throw, which the inner
                        // catch turns into the no-net error.
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val name = reader.nextName()
                            when (name) {
                                // ApiEnvelope supplies the status as count and the message as
                                // name; a JSON null leaves both defaults in place.
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    GsonUtils.gson().getAdapter(ApiEnvelope::class.java)
                                        .read(reader)?.run {
                                            interfering = count
                                            diversion = this.name
                                        }
                                }

                                // The payload may come before or after the status; both are
                                // collected in the single loop and other fields are skipped.
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> value = GsonUtils.gson().getAdapter(object : TypeToken<CelebrityListResult>() {}).read(reader)
                                else -> reader.skipValue()
                            }

                        }
                        reader.endObject()
                        tag?.level = interfering

                        // Every non-zero status, the default -1 included, is an error; source
                        // keeps the message for the toast.
                        if (interfering != 0) {
                            tag?.source = diversion

                            ApiResult.ApiError(interfering, diversion)
                        } else {
                            // Status 0 with no payload still counts as success, with an empty
                            // CelebrityListResult.
                            if (value == null) {
                                ApiResult.ApiSuccess(CelebrityListResult())
                            } else ApiResult.ApiSuccess(value!!)
                        }
                    }
                }).also {
                    // Requires a ParcelableRecord2 tag on the request. Without one the !! throws, and
                    // the catch below reports the call as a network failure.
                    recordRef.element?.weight = SystemClock.elapsedRealtime() - recordRef.element!!.timestamp
                    // Stored for both HTTP outcomes, once weight holds the call's duration.
                    RequestRecordStore.record(recordRef.element)
                    // 34567 is a server status whose message is shown to the user
                    if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                        // The toast shows the server message for status 34567 on a successful
                        // response, otherwise the generic network string.
                        MainThreadPoster.post {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtils2.show(
                                SnsCapaAlbumExport.appContext(),
                                if (response.isSuccessful) recordRef.element?.source else ResourceUtils.string(R.string.mihaa_join_room_service_net_error)
                            )
                        }
                    }
                }
            } catch (ex: Throwable) {
                // Catches failures from building the call, executing it, parsing, or the !! above.
                Logger2.error(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
                // Without a request or tag, as in the !! case, the failure is only logged and
                // returned, with no record or toast.
                request?.tag(ParcelableRecord2::class.java)?.let {
                    it.label = ex.message
                    it.level = -1
                    // Duration is measured from the tag's timestamp, the same as on the normal
                    // path.
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                    RequestRecordStore.record(it)
                    MainThreadPoster.post {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        ToastUtils2.show(
                            SnsCapaAlbumExport.appContext(),
                            ResourceUtils.string(R.string.mihaa_no_net)
                        )
                    }
                }
                // Returned as the value of withContext, so the outer handlers do not see this
                // failure.
                ApiResult.ApiError(-1, ResourceUtils.string(R.string.mihaa_no_net))
            }
        }
    } catch (ex: CancellationException) {
        // Rethrown so that cancelling the caller's coroutine is not turned into an ApiError.
        throw ex
    } catch (ex: Throwable) {
        // Reached for failures outside the inner handler; cancellation of withContext is rethrown.
        // Nothing is recorded or shown then.
        Logger2.error(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
        // Same code and text as the inner handler, so callers cannot tell from the result which
        // handler caught the failure.
        ApiResult.ApiError(-1, ResourceUtils.string(R.string.mihaa_no_net))
    }
}
