/*
 * Sends a form-encoded POST built from a parameter map and turns the reply into an ApiResult.
 * quitMic moves the work to Dispatchers.IO, and QuitMicRequestTask.request makes the blocking call
 * and reads the JSON envelope. Along the way it fills the ParcelableRecord2 found as the request
 * tag with status and timing, then reports that record to RequestRecordStore. HTTP failures and
 * one response code post a result toast to the main thread, and thrown failures post a no-network
 * toast.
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

object QuitMicCoroutine2 {
    /**
     * Cancellation is rethrown so the caller's scope still sees it. Any other throwable is logged
     * and becomes ApiError(-1) with the no-network text.
     */
    suspend fun quitMic(flag: Boolean, map: Map<String, Any?>): ApiResult<Any> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) { QuitMicRequestTask.request(flag, map) }
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    object QuitMicRequestTask {
        suspend fun request(flag: Boolean, map: Map<String, Any?>): ApiResult<Any> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            var record: ParcelableRecord2? = null
            var request: Request? = null
            try {
                // The record is the request's ParcelableRecord2 tag; without that tag, record
                // stays null and every record update below is skipped.
                val call = ApiClientHolder.service().post(RequestUtils.encodeParams(map))
                request = call.request()
                record = request?.tag(ParcelableRecord2::class.java)
                record?.active = flag
                // execute() blocks until the reply arrives, which is why quitMic switches to
                // Dispatchers.IO first.
                val response = call.execute()
                val result: ApiResult<Any> = if (!response.isSuccessful) {
                    val he = HttpException(response)
                    record?.kind = he.code()
                    record?.label = he.message()
                    ApiError(he.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    record?.kind = response.code()
                    // The requested result type decides how the body is read
                    if (String::class.java.isAssignableFrom(Any::class.java)) {
                        ApiSuccess(response.body()?.string() ?: "")
                    } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                        ApiSuccess(response.body() as Any)
                    } else {
                        // Any is neither a String nor a ResponseBody, so both checks above are
                        // false and every 2xx body is parsed here; use closes the body afterwards.
                        response.body().use {
                            val reader = GsonUtils.gson().newJsonReader(it?.charStream())
                            // A body that is not a JSON object makes beginObject throw, which the
                            // catch below turns into ApiError(-1).
                            reader.beginObject()
                            // Starting at -1 means a reply lacking the status field ends as
                            // ApiError(-1) with an empty message.
                            var responseCode = -1
                            var message = ""
                            var data: Any? = null
                            while (reader.hasNext()) {
                                val name = reader.nextName()
                                if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    // This field is read as a ParcelableRecord whose count becomes
                                    // the response code and whose name becomes the message.
                                    val rec = GsonUtils.gson().getAdapter(ParcelableRecord::class.java).read(reader)
                                    if (rec != null) {
                                        responseCode = rec.count
                                        message = rec.name
                                    }
                                } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    data = GsonUtils.gson().getAdapter(ObjectTypeToken()).read(reader)
                                } else {
                                    reader.skipValue()
                                }
                            }
                            reader.endObject()
                            record?.level = responseCode
                            // For example, a parsed count of 0 gives ApiSuccess, while 5 gives
                            // ApiError(5, message) and stores the message in record.source for the
                            // toast.
                            if (responseCode != 0) {
                                record?.source = message
                                ApiError(responseCode, message)
                            } else {
                                // Null or missing data gives ApiSuccess of a fresh Any instance,
                                // so a success never carries null.
                                if (data == null) ApiSuccess(Any::class.java.newInstance()) else ApiSuccess(data!!)
                            }
                        }
                    }
                }
                if (record != null) {
                    // weight is elapsedRealtime now minus record.timestamp, with a null timestamp
                    // taken as 0.
                    record.weight = SystemClock.elapsedRealtime() - (record.timestamp ?: 0L)
                }
                RequestRecordStore.report(record)
                // Non-2xx replies and the response code 34567 both post a toast, which then runs
                // on the main thread.
                if (record?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(ShowJoinResultRunnable(response, record))
                }
                return result
            } catch (t: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                // The tag is read again from request because the failure may come before record
                // was assigned; if the request was never built, nothing is reported.
                val recToUse = request?.tag(ParcelableRecord2::class.java)
                if (recToUse != null) {
                    recToUse.label = t.message
                    recToUse.level = -1
                    recToUse.weight = SystemClock.elapsedRealtime() - recToUse.timestamp
                    RequestRecordStore.report(recToUse)
                    MainThreadPoster.post(ShowNoNetRunnable(recToUse))
                }
                return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }

        class ObjectTypeToken : TypeToken<Any>()

        class ShowJoinResultRunnable(
            private val response: Response<ResponseBody>,
            private val record: ParcelableRecord2?
        ) : Runnable {
            override fun run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                val ctx = SnsCapaAlbumExport.getInstance()
                // For a 2xx reply the text is record.source, which is set only for a nonzero
                // parsed code such as 34567; otherwise the generic join-room error text is shown.
                val text = if (response.isSuccessful) record?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                ToastUtils2.showToast(ctx, text)
            }
        }

        class ShowNoNetRunnable(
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
