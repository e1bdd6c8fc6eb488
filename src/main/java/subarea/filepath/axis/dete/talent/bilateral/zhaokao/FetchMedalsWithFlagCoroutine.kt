/*
 * Fetches the medal list with a blocking Retrofit call on the caller's own thread and turns the
 * outcome into an ApiResult. Unlike a dispatcher-switching wrapper, it leaves thread choice to the
 * caller, and its single catch turns every Throwable into a -1 error. The response is streamed as
 * JSON into an envelope level, a message and a medal list. Along the way the ParcelableRecord2
 * tagged on the request is filled in and passed to RequestRecordStore. Toasts are posted to the
 * main thread through the two Runnable classes, and ShowMedalErrorRunnable shares the record
 * through an ObjectRef.
 */
package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.GsonUtils
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.Medal
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.RequestUtils
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import unnamed.StringDecoder
import unnamed.ToastUtils2

/**
 * Loads the medal list, encoding the parameters only when [encodeParams] is set;
 * any failure becomes a "no network" error result.
 */
class FetchMedalsWithFlagCoroutine(
    private val forceRefresh: Boolean,
    private val encodeParams: Boolean,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke(): ApiResult<List<Medal>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Kept outside the try so that the catch block can look up the request's record tag.
        var request: Request? = null
        val recordRef = ObjectRef<ParcelableRecord2?>()

        return try {
            val api = ApiClientHolder.getApi()
            // The flag decides whether the raw map or its RequestUtils.encode form is passed to
            // queryInfo.
            val call = api.queryInfo(if (encodeParams) RequestUtils.encode(params) else params)
            request = call.request()
            // With no ParcelableRecord2 tag on the request, all record updates below are skipped.
            recordRef.element = request?.tag(ParcelableRecord2::class.java)
            recordRef.element?.active = forceRefresh

            // execute() blocks the current thread until the response or an I/O exception arrives.
            val response = call.execute()

            val apiResult: ApiResult<List<Medal>>
            // For a non-2xx status the body is not parsed; the HTTP code goes into both the record
            // and the result, for example ApiError(404, service error text).
            if (!response.isSuccessful) {
                val httpException = HttpException(response)
                recordRef.element?.kind = httpException.code()
                recordRef.element?.label = httpException.message()
                val errorMessage = ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                apiResult = ApiResult.ApiError(httpException.code(), errorMessage)
            } else {
                recordRef.element?.kind = response.code()
                // Result type checks of the generic request helper; a list result is read as JSON.
                if (String::class.java.isAssignableFrom(List::class.java)) {
                    val text = response.body()?.string() ?: ""
                    apiResult = ApiResult.ApiSuccess(text as List<Medal>)
                } else if (ResponseBody::class.java.isAssignableFrom(List::class.java)) {
                    apiResult = ApiResult.ApiSuccess(response.body() as List<Medal>)
                } else {
                    // These defaults apply when no envelope field is present, which gives
                    // ApiError(-1, "").
                    var level = -1
                    var source = ""
                    var data: List<Medal>? = null
                    // use closes the response body even when a read throws; the exception then
                    // goes to the catch below.
                    response.body().use { body ->
                        val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val name = reader.nextName()
                            // The envelope's count becomes the level, which decides success, and
                            // its name becomes the error message.
                            if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val header = GsonUtils.getGson()
                                    .getAdapter(ApiEnvelope::class.java)
                                    .read(reader)
                                if (header != null) {
                                    level = header.count
                                    source = header.name
                                }
                            } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                val typeAdapter = GsonUtils.getGson().getAdapter(object : TypeToken<List<Medal>>() {})
                                data = typeAdapter.read(reader)
                            } else {
                                // Unknown fields are skipped so that reading carries on at the
                                // next name.
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }
                    recordRef.element?.level = level
                    // Any nonzero level is an error carrying the envelope's message, for example
                    // count 7 and name "m" gives ApiError(7, "m"). Level 0 succeeds.
                    apiResult = if (level != 0) {
                        recordRef.element?.source = source
                        ApiResult.ApiError(level, source)
                    } else {
                        // A missing medal array with level 0 gives an empty list rather than null.
                        if (data == null) {
                            ApiResult.ApiSuccess(ArrayList<Medal>())
                        } else {
                            ApiResult.ApiSuccess(data!!)
                        }
                    }
                }
            }

            // The record's weight becomes the elapsed time since its timestamp on the
            // elapsedRealtime clock.
            recordRef.element?.let { record ->
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
            }
            RequestRecordStore.recordEvent(recordRef.element)

            // When there is no record the level check fails, so only an HTTP failure posts the
            // error toast.
            if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(ShowMedalErrorRunnable(response, recordRef))
            }

            apiResult
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // The record comes from the request tag again. If the request was never built, nothing
            // is logged and no toast is posted.
            request?.tag(ParcelableRecord2::class.java)?.let { record ->
                record.label = e.message
                record.level = -1
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(ShowNoNetRunnable(record))
            }
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Shows the stored source text for a successful response with the checked level, and otherwise
     * the service error string.
     */
    class ShowMedalErrorRunnable(
        private val response: Response<ResponseBody>,
        private val recordRef: ObjectRef<ParcelableRecord2?>
    ) : Runnable {
        override fun run(): Unit {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val keyword: String? = if (response.isSuccessful) {
                recordRef.element?.source
            } else {
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
            }
            ToastUtils2.show(SnsCapaAlbumExport.getInstance(), keyword)
        }
    }

    /**
     * The record is only a constructor parameter and is not used; the toast always shows the
     * no-network text.
     */
    class ShowNoNetRunnable(
        record: ParcelableRecord2
    ) : Runnable {
        override fun run(): Unit {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
