/*
 * Sends a form POST through ApiClientHolder's service on the IO dispatcher and turns the reply
 * into an ApiResult of GuardianPageResult. The request's ParcelableRecord2 tag, held in an
 * ObjectRef, gathers status, codes, messages and elapsed time and is handed to
 * RequestRecordStore.recordEvent. A successful body is read as a JSON envelope with a streaming
 * Gson reader: one field gives the code and message, another gives the data. Error toasts are
 * posted to the main thread as RetryErrorNotifier or RetryNoNetNotifier runnables, and
 * RetryErrorNotifier reads the same ObjectRef later.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiClientHolder
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.GsonUtils
import unnamed.GuardianPageResult
import unnamed.Logger2
import unnamed.MainThreadPoster
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.RequestUtils
import unnamed.ResourceUtils
import unnamed.StringDecoder

/**
 * Runs the post on the IO dispatcher and, unless cancelled, returns an ApiResult. An HTTP failure keeps the
 * HTTP code, a non-zero envelope code keeps that code and message, and an exception gives -1. The
 * request's ParcelableRecord2 tag, if any, is filled in and stored.
 */
suspend fun guardianSyncCoroutine(
    active: Boolean,
    params: Map<String, Any?>
): ApiResult<GuardianPageResult> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        withContext(Dispatchers.IO) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Declared outside the inner try so the catch block can still reach the request's tag
            // when execute or parsing throws.
            var request: Request? = null
            try {
                val call = ApiClientHolder.service().postForm(RequestUtils.encodeParams(params))
                request = call.request()
                // An ObjectRef lets RetryErrorNotifier read the record later on the main thread,
                // after this code has filled it in.
                val ref = ObjectRef<ParcelableRecord2>()
                ref.element = request?.tag(ParcelableRecord2::class.java)
                ref.element?.let { it.active = active }
                // This is a blocking execute, which is why the whole body runs under
                // Dispatchers.IO.
                val response = call.execute()
                // For a non-2xx status the record keeps the HTTP code and reason text, but the
                // caller gets only a fixed string resource, not the server's text.
                val result: ApiResult<GuardianPageResult> = if (!response.isSuccessful) {
                    val httpException = HttpException(response)
                    ref.element?.let { it.kind = httpException.code() }
                    ref.element?.let { it.label = httpException.message() }
                    ApiError(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    // kind always holds the HTTP status, while level receives the envelope code
                    // further down.
                    ref.element?.let { it.kind = response.code() }
                    var message = ""
                    // The String and ResponseBody branches apply only when GuardianPageResult is
                    // of that type. Otherwise the body is parsed as an envelope.
                    if (String::class.java.isAssignableFrom(GuardianPageResult::class.java)) {
                        response.body()?.string()?.let { message = it }
                        ApiSuccess(message as GuardianPageResult)
                    } else if (ResponseBody::class.java.isAssignableFrom(GuardianPageResult::class.java)) {
                        ApiSuccess(response.body() as GuardianPageResult)
                    } else {
                        // use closes the body after parsing, even if reading throws.
                        response.body().use { body ->
                            val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                            reader.beginObject()
                            // With no meta field, code stays -1 and message stays empty, so the
                            // result is ApiError(-1, "").
                            var code = -1
                            var data: GuardianPageResult? = null
                            // Read the envelope field by field, skipping unknown fields
                            while (reader.hasNext()) {
                                val name = reader.nextName()
                                if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val meta = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                                    // A JSON null for meta leaves the defaults in place.
                                    if (meta != null) {
                                        code = meta.count
                                        message = meta.name
                                    }
                                    // The adapter has already consumed the value, so skipValue
                                    // must not run for this field.
                                    continue
                                }
                                if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    data = GsonUtils.getGson().getAdapter(RetryResponseTypeToken()).read(reader)
                                    continue
                                }
                                // Skipping unknown values keeps the reader at the next name.
                                // Without it, nextName would fail.
                                reader.skipValue()
                            }
                            reader.endObject()
                            val record = ref.element
                            // level holds the envelope code, and the toast check further down
                            // reads it.
                            record?.let { it.level = code }
                            // For example, code 34567 with message "m" gives ApiError(34567, "m"),
                            // and source = "m" is what RetryErrorNotifier shows.
                            if (code != 0) {
                                record?.let { it.source = message }
                                ApiError(code, message)
                            } else if (data == null) {
                                // If the code is 0 and data is absent, the caller gets a
                                // no-arg-constructed instance. If that constructor is missing, the
                                // exception falls to the catch and becomes ApiError(-1).
                                ApiSuccess(GuardianPageResult::class.java.newInstance())
                            } else {
                                ApiSuccess(data)
                            }
                        }
                    }
                }
                ref.element?.let {
                    // Time elapsed since the record's timestamp, in elapsedRealtime milliseconds.
                    it.weight = SystemClock.elapsedRealtime() - (ref.element?.timestamp ?: 0L)
                }
                RequestRecordStore.recordEvent(ref.element)
                // Show the server message for code 34567, or a generic error on HTTP failure
                if (ref.element?.level == 34567 || !response.isSuccessful) {
                    // Posted rather than run here, so the toast shows on the main thread after
                    // this result has been returned.
                    MainThreadPoster.post(RetryErrorNotifier(response, ref))
                }
                result
            } catch (t: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                // If postForm itself threw, request is still null, so nothing is recorded and no
                // toast appears. Only the ApiError is returned.
                request?.tag(ParcelableRecord2::class.java)?.let {
                    it.label = t.message
                    // -1 matches the code in the returned ApiError.
                    it.level = -1
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                    RequestRecordStore.recordEvent(it)
                    MainThreadPoster.post(RetryNoNetNotifier(it))
                }
                ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    } catch (t: Throwable) {
        // Covers anything thrown outside the inner try, including by withContext. Cancellation
        // is passed on to the caller.
        if (t is CancellationException) throw t
        // Same outcome as the inner catch, but without touching any record.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
