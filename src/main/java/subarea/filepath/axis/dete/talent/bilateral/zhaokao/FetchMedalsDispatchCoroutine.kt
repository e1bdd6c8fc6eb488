/*
 * Fetches the medal list with a blocking Retrofit call and turns the outcome into an ApiResult.
 * The outer class runs the work on a background dispatcher and turns any failure other than
 * cancellation into a -1 error. The nested FetchMedalsCoroutine executes the call and streams the
 * JSON body field by field. It also fills in the ParcelableRecord2 tagged on the request with
 * status, level, message and elapsed time, then hands it to RequestRecordStore. Toasts for HTTP
 * failures, a set level or exceptions are posted to the main thread through the two Runnable
 * classes; LoadResultRunnable reads the record through the same ObjectRef.
 */
package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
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
import unnamed.CoroutineDispatchers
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
 * Loads the medal list on a background dispatcher; any failure becomes a "no network" error result.
 */
class FetchMedalsDispatchCoroutine(
    private val forceRefresh: Boolean,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke(): ApiResult<List<Medal>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            // The inner call blocks on call.execute(), so it is moved onto the background
            // dispatcher, and its result is returned unchanged.
            val deferred = withContext(CoroutineDispatchers.background()) {
                FetchMedalsCoroutine(forceRefresh, params)()
            }
            deferred
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the Throwable catch so that it still reaches the
            // caller's scope instead of being turned into an error result.
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // Any other failure that escapes the inner call becomes the same ApiError(-1,
            // no-network text) that the inner catch returns.
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Does the request and parsing on whatever thread calls it; the outer class is what gives it
     * the background dispatcher.
     */
    class FetchMedalsCoroutine(
        private val forceRefresh: Boolean,
        private val params: Map<String, Any?>
    ) {
        suspend operator fun invoke(): ApiResult<List<Medal>> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Declared outside the try so that the catch block can still reach the request's
            // record tag.
            var request: Request? = null
            // An ObjectRef rather than a local, so that LoadResultRunnable can read the same
            // record slot once it runs on the main thread.
            val recordRef = ObjectRef<ParcelableRecord2?>()

            return try {
                val api = ApiClientHolder.getApi()
                val call = api.queryInfo(RequestUtils.encode(params))
                request = call.request()
                // The record is the ParcelableRecord2 tag on the request. When there is none, every
                // record write below is skipped.
                recordRef.element = request?.tag(ParcelableRecord2::class.java)
                recordRef.element?.active = forceRefresh

                val response = call.execute()
                
                val apiResult: ApiResult<List<Medal>>
                // A non-2xx response keeps its HTTP code in the result; for example a 503 gives
                // ApiError(503, service error text), and the body is not parsed.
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
                        // These defaults hold when the body has no envelope field: level stays -1,
                        // so the result is ApiError(-1, "").
                        var level = -1
                        var source = ""
                        var data: List<Medal>? = null
                        // use closes the body even when parsing throws, and the exception then
                        // goes on to the catch below.
                        response.body().use { body ->
                            val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                            // The body must be a JSON object; any other top-level value throws
                            // here and ends in the no-network result.
                            reader.beginObject()
                            while (reader.hasNext()) {
                                val name = reader.nextName()
                                // This field is read as an ApiEnvelope, whose count becomes the
                                // level and whose name becomes the message text.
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
                                    // Unknown fields are skipped so that the reader stays aligned
                                    // on the next name.
                                    reader.skipValue()
                                }
                            }
                            reader.endObject()
                        }
                        recordRef.element?.level = level
                        // Only level 0 counts as success. For example, an envelope with count 5
                        // and name "x" gives ApiError(5, "x"), and "x" is also stored as the
                        // record's source.
                        apiResult = if (level != 0) {
                            recordRef.element?.source = source
                            ApiResult.ApiError(level, source)
                        } else {
                            // A level of 0 with no medal field still succeeds, with an empty list
                            // rather than null.
                            if (data == null) {
                                ApiResult.ApiSuccess(ArrayList<Medal>())
                            } else {
                                ApiResult.ApiSuccess(data!!)
                            }
                        }
                    }
                }

                recordRef.element?.let { record ->
                    record.weight = SystemClock.elapsedRealtime() - record.timestamp
                }
                // This is reached on both the HTTP-failure and the parsed paths, even when the
                // record is null.
                RequestRecordStore.recordEvent(recordRef.element)

                // When there is no record, the level test is false, so only an HTTP failure posts
                // the toast.
                if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(LoadResultRunnable(response, recordRef))
                }

                apiResult
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // The record is read again from the request tag. If getApi or queryInfo threw
                // before a request existed, nothing is recorded and no toast is posted.
                request?.tag(ParcelableRecord2::class.java)?.let { record ->
                    record.label = e.message
                    record.level = -1
                    record.weight = SystemClock.elapsedRealtime() - record.timestamp
                    RequestRecordStore.recordEvent(record)
                    MainThreadPoster.post(NoNetRunnable(record))
                }
                ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }

    }

    /**
     * Shows the envelope's source text when the response succeeded (the level-triggered case), and
     * otherwise the generic service error string.
     */
    class LoadResultRunnable(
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
     * Always shows the no-network text; the record argument is not kept or read.
     */
    class NoNetRunnable(
        record: ParcelableRecord2
    ) : Runnable {
        override fun run(): Unit {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
