/*
 * Posts a form-encoded request built from a parameter map and maps the reply to an ApiResult.
 * switchGame runs SwitchGameRequestTask.request on Dispatchers.IO, and request performs the
 * blocking call and parses a JSON envelope into a code, a message and a payload. A
 * ParcelableRecord2 carried as the request tag collects the flag, HTTP code, parsed code and
 * elapsed time and goes to RequestRecordStore. Failed or flagged replies post ReportResultRunnable
 * to the main thread, and exceptions post ReportNoNetRunnable.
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
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

object SwitchGameCoroutine2 {
    /**
     * Only CancellationException escapes, so cancelling the caller still works; every other
     * throwable is logged and returned as ApiError(-1) with the no-network text.
     */
    suspend fun switchGame(flag: Boolean, map: Map<String, Any?>): ApiResult<Any> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) { SwitchGameRequestTask.request(flag, map) }
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    object SwitchGameRequestTask {
        suspend fun request(flag: Boolean, map: Map<String, Any?>): ApiResult<Any> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            var record: ParcelableRecord2? = null
            var request: Request? = null
            try {
                // When the request carries no ParcelableRecord2 tag, record is null and all of the
                // record bookkeeping below does nothing.
                val call = ApiClientHolder.service().post(RequestUtils.encodeParams(map))
                request = call.request()
                record = request?.tag(ParcelableRecord2::class.java)
                record?.active = flag
                // This is a synchronous call that holds the current thread, hence the switch to
                // Dispatchers.IO in switchGame.
                val response = call.execute()
                val result: ApiResult<Any> = if (!response.isSuccessful) {
                    val he = HttpException(response)
                    record?.kind = he.code()
                    record?.label = he.message()
                    // The HTTP message goes only to record.label; the returned error carries the
                    // generic join-room error text.
                    ApiError(he.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    record?.kind = response.code()
                    // The requested result type decides how the body is read
                    if (String::class.java.isAssignableFrom(Any::class.java)) {
                        ApiSuccess(response.body()?.string() ?: "")
                    } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                        ApiSuccess(response.body() as Any)
                    } else {
                        // Because the result type is Any, neither check above matches, so every
                        // 2xx reply is read as JSON here; use closes the body when parsing ends.
                        response.body().use {
                            val reader = GsonUtils.gson().newJsonReader(it?.charStream())
                            // A body that is not a JSON object throws here and the catch below
                            // returns ApiError(-1).
                            reader.beginObject()
                            // With no status field in the reply, the code stays -1 and the result
                            // is ApiError(-1) with an empty message.
                            var responseCode = -1
                            var message = ""
                            var data: Any? = null
                            while (reader.hasNext()) {
                                val name = reader.nextName()
                                if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    // The status field is read as a ParcelableRecord whose count
                                    // becomes the code and whose name becomes the message.
                                    val rec = GsonUtils.gson().getAdapter(ParcelableRecord::class.java).read(reader)
                                    if (rec != null) {
                                        responseCode = rec.count
                                        message = rec.name
                                    }
                                } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    // The payload field is read through PayloadTypeToken as
                                    // untyped data.
                                    data = GsonUtils.gson().getAdapter(PayloadTypeToken()).read(reader)
                                } else {
                                    reader.skipValue()
                                }
                            }
                            reader.endObject()
                            record?.level = responseCode
                            // For example, a code of 0 yields ApiSuccess, while 12 yields
                            // ApiError(12, message) and keeps the message in record.source.
                            if (responseCode != 0) {
                                record?.source = message
                                ApiError(responseCode, message)
                            } else {
                                // Without payload data the success wraps a new Any instance rather
                                // than null.
                                if (data == null) ApiSuccess(Any::class.java.newInstance()) else ApiSuccess(data!!)
                            }
                        }
                    }
                }
                if (record != null) {
                    // weight is the time since record.timestamp on the elapsedRealtime clock,
                    // counting a null timestamp as 0.
                    record.weight = SystemClock.elapsedRealtime() - (record.timestamp ?: 0L)
                }
                // Every completed call is reported, even when record is null.
                RequestRecordStore.report(record)
                // A toast is posted for any non-2xx reply and for the response code 34567.
                if (record?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(ReportResultRunnable(response, record))
                }
                return result
            } catch (t: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                // The tag is fetched from request again since record may not be assigned yet when
                // the failure happens; a null request means no report and no toast.
                val recToUse = request?.tag(ParcelableRecord2::class.java)
                if (recToUse != null) {
                    recToUse.label = t.message
                    recToUse.level = -1
                    recToUse.weight = SystemClock.elapsedRealtime() - recToUse.timestamp
                    RequestRecordStore.report(recToUse)
                    MainThreadPoster.post(ReportNoNetRunnable(recToUse))
                }
                return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }

        class PayloadTypeToken : TypeToken<Any>()

        class ReportResultRunnable(
            private val response: Response<ResponseBody>,
            private val record: ParcelableRecord2?
        ) : Runnable {
            override fun run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                val ctx = SnsCapaAlbumExport.getInstance()
                // For a 2xx reply the text is record.source, filled only for nonzero parsed codes
                // such as 34567; otherwise the generic join-room error text is shown.
                val text = if (response.isSuccessful) record?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                ToastUtils2.showToast(ctx, text)
            }
        }

        class ReportNoNetRunnable(
            record: ParcelableRecord2
        ) : Runnable {
            /**
             * Shows the generic no-network toast after a request threw.
             */
            override fun run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                ToastUtils2.showToast(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }
}
