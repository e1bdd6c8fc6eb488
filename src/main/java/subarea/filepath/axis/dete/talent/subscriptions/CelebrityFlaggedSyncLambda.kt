/*
 * Runs the queryInfo request on the caller's own dispatcher and streams the JSON body into an
 * ApiResult<CelebrityListResult>, recording the call's outcome and duration on the
 * ParcelableRecord2 tag carried by the request. A server status of 0 gives ApiSuccess, any other
 * status gives ApiError with the server message, and an HTTP failure gives ApiError with a generic
 * network string. After either HTTP outcome the elapsed time is stored on the tag, the tag goes to
 * RequestRecordStore, and a toast is posted for status 34567 or HTTP failure. Any throwable is
 * logged and turned into a no-net ApiError.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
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

// The parameters are encoded only when isGet is set
suspend fun CelebrityFlaggedSyncLambda(
    free: Boolean,
    isGet: Boolean,
    zoomed: Map<String, Any?>
): ApiResult<CelebrityListResult> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    // Held outside the try so the catch can find the request's ParcelableRecord2.
    var request: okhttp3.Request? = null
    try {
        // queryInfo yields a Retrofit Call: request() exposes the OkHttp request used for the tag,
        // and execute() runs it; with isGet false the raw map is passed unchanged.
        return ApiClientHolder.getApi().queryInfo(
            if (isGet) RequestUtils.encode(zoomed)
            else zoomed
        ).let {
            request = it.request()
            // The tag may be absent: every write below uses ?. so a missing tag is tolerated until
            // the weight line.
            val recordRef = Ref.ObjectRef<ParcelableRecord2?>()
            recordRef.element = request?.tag(ParcelableRecord2::class.java)
            recordRef.element?.active = free
            // execute blocks the current thread, and unlike CelebritySyncLambda this function does
            // not switch to Dispatchers.IO first.
            val response = it.execute()
            (if (response.isSuccessful) {
                // On success kind takes the HTTP status code; the failure branch sets it from the
                // HttpException instead.
                recordRef.element?.kind = response.code()
                val body = response.body()

                body.use {
                    val reader = GsonUtils.gson().newJsonReader(body?.charStream())
                    // Starts at -1 so a body without the status field is an error, e.g. a body
                    // holding only the payload ends as ApiError(-1, "").
                    var interfering = -1
                    var diversion = ""

                    var value: CelebrityListResult? = null
                    // The body must be a top-level JSON object; any other shape makes Gson throw,
                    // and the catch returns the no-net error.
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        when (name) {
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                // The status object is read through the ApiEnvelope adapter: count
                                // becomes the status code and name the message; a JSON null skips
                                // run and keeps the defaults.
                                GsonUtils.gson().getAdapter(ApiEnvelope::class.java)
                                    .read(reader)?.run {
                                        interfering = count
                                        diversion = this.name
                                    }
                            }

                            // Both known fields are read in one pass, so their order in the body
                            // does not matter and unknown fields are skipped.
                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> value = GsonUtils.gson()
                                .getAdapter(object : TypeToken<CelebrityListResult>() {}).read(reader)

                            else -> reader.skipValue()
                        }

                    }
                    reader.endObject()
                    recordRef.element?.level = interfering

                    // Any non-zero status, including the default -1, becomes an ApiError, and the
                    // server message is kept in source for the toast below.
                    if (interfering != 0) {
                        recordRef.element?.source = diversion
                        ApiResult.ApiError(interfering, diversion)
                    } else {
                        // A zero status with a missing or null payload still succeeds, with an
                        // empty CelebrityListResult.
                        if (value == null) ApiResult.ApiSuccess(CelebrityListResult())
                        else ApiResult.ApiSuccess(value!!)
                    }
                }

            } else {
                // The HTTP code and message go on the tag, but the caller and the toast get only
                // the generic string resource.
                val httpEx = HttpException(response)
                recordRef.element?.kind = httpEx.code()
                recordRef.element?.label = httpEx.message()
                ApiResult.ApiError(
                    httpEx.code(), ResourceUtils.string(R.string.mihaa_join_room_service_net_error)
                )
            }).also {
                // Needs a ParcelableRecord2 tag. Without one the !! throws, and the catch below turns
                // it into the no-net error.
                recordRef.element?.weight =
                    SystemClock.elapsedRealtime() - recordRef.element!!.timestamp
                // Reached for both HTTP outcomes, after weight has been set.
                RequestRecordStore.record(recordRef.element)

                // 34567 is a server status whose message is shown to the user
                if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                    // Toast text is the server message from source for status 34567, and the
                    // generic network string when HTTP failed.
                    MainThreadPoster.post {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        ToastUtils2.show(
                            SnsCapaAlbumExport.appContext(),
                            if (response.isSuccessful) recordRef.element?.source
                            else ResourceUtils.string(R.string.mihaa_join_room_service_net_error)

                        )
                    }
                }
            }
        }
    } catch (ex: Throwable) {
        Logger2.error(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
        // Nothing is recorded or shown when there is no request or no tag, which includes the !!
        // failure above; only the error result is returned then.
        request?.tag(ParcelableRecord2::class.java)?.let {
            it.label = ex.message
            it.level = -1
            // weight is measured from the tag's timestamp, as on the normal path.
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
        // Returned for every caught failure, whether or not a tag was found.
        return ApiResult.ApiError(-1, ResourceUtils.string(R.string.mihaa_no_net))
    }
}
