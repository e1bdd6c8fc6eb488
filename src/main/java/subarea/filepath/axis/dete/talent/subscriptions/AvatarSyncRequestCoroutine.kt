/*
 * Runs one blocking form POST and turns it into a Result<RecordListResponse>, filling the
 * ParcelableRecord2 tag of the OkHttp request as it goes. The call executes synchronously, which
 * is why AvatarSyncCoroutine wraps it in Dispatchers.IO. A 2xx body is streamed with a Gson
 * JsonReader, where one top-level object gives a status and message and another the payload.
 * Status 0 yields Success and any other status yields Error(status, message). The record is then
 * handed to RequestRecordStore, and toasts are posted through MainThreadPoster.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.GsonUtils
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.ParcelableRecord
import unnamed.ParcelableRecord2
import unnamed.RecordListResponse
import unnamed.RequestUtils
import unnamed.ResourceStrings
import unnamed.Result
import unnamed.RetrofitHolder
import unnamed.RequestRecordStore
import unnamed.StringDecoder

internal class AvatarSyncRequestCoroutine(
    private val syncFlag: Boolean,
    private val params: Map<String, Any?>
) {
    operator fun invoke(): Result<RecordListResponse> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Declared outside the try so the catch block can still read the record tag once the call
        // has been built.
        var request: Request?=null
        var wrappedResult: Result<RecordListResponse>? = null
        // Kept in an ObjectRef so that AvatarSyncResultRunnable, which runs later, reads the same
        // record and every field written to it here.
        val ref: Ref.ObjectRef<ParcelableRecord2?> = Ref.ObjectRef()
        try {
            val call = RetrofitHolder.getApi().postForm(RequestUtils.buildParams(params))
            request = call.request()
            val record = request.tag(ParcelableRecord2::class.java)
            ref.element = record
            ref.element?.active = syncFlag
            val response: Response<ResponseBody> = call.execute()
            // A non-2xx response stores the HTTP code in kind and its message in label, then
            // returns Error(code, join-room network-error text); for example, a 503 gives
            // Error(503, ...).
            if (!response.isSuccessful) {
                val e = HttpException(response)
                ref.element?.kind = e.code()
                ref.element?.label = e.message()

                val code: Int = e.code()
                val msg = ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                wrappedResult = Result.Error(code, msg)
            } else {
                ref.element?.kind = response.code()
                response.body().use { body ->
                    val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                    var result: RecordListResponse? = null
                    // These defaults survive when the status object is absent or reads as null, so
                    // such a body ends as Error(-1) with an empty message.
                    var infoResult = -1
                    var infoMsg = ""

                    reader.beginObject()
                    while (reader.hasNext()) {
                        val key = reader.nextName()
                        // The status object is read as ParcelableRecord; its count becomes the
                        // status code and its name the message.
                        if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val resultBean = GsonUtils.getGson()
                                .getAdapter(ParcelableRecord::class.java)
                                .read(reader)
                            if (resultBean != null) {
                                infoResult = resultBean.count
                                infoMsg = resultBean.name
                            }
                        } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            result = GsonUtils.getGson().getAdapter(AvatarSyncTypeToken())
                                .read(reader)
                        } else {
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    ref.element?.level = infoResult

                    // Only status 0 counts as success; any other status stores the message as
                    // source, which AvatarSyncResultRunnable shows when the status is 34567.
                    if (infoResult != 0) {
                        ref.element?.source = infoMsg
                        wrappedResult = Result.Error(infoResult, infoMsg)
                    } else {
                        if (null != result) {
                            wrappedResult = Result.Success(result)
                        } else {
                            // A missing payload still gives Success, with an instance built by
                            // reflection through the no-argument constructor.
                            wrappedResult = Result.Success(
                                RecordListResponse::class.java.newInstance())
                        }
                    }
                }
            }
            ref.element?.weight = (SystemClock.elapsedRealtime() - ((ref.element?.timestamp) ?: 0L))
            RequestRecordStore.recordEvent(ref.element)

            // A toast is posted for every HTTP failure and for status 34567; other server statuses
            // return Error without a toast.
            if ((ref.element?.level) == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(AvatarSyncResultRunnable(response, ref))
            }
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // The record is read again from the request; if postForm or call.request() threw,
            // request is null and neither a record event nor a toast is produced.
            val record = request?.tag(ParcelableRecord2::class.java)
            if (null != record) {
                record.label = e.message
                record.level = (-1)
                record.weight = (SystemClock.elapsedRealtime() - record.timestamp)
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(AvatarSyncNoNetRunnable(record))
            }
            val noNetText = ResourceStrings.getString(R.string.mihaa_no_net)
            wrappedResult = Result.Error(-1, noNetText)

        }
        // Non-null here: the failure branch, both success branches and the catch block each assign
        // wrappedResult.
        return wrappedResult!!
    }
}
