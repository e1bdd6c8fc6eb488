/*
 * Posts a form request built from the given params, runs it synchronously and turns the JSON reply
 * into a Result, success or error. Network stats go into the ParcelableRecord2 that is tagged on
 * the request, and are stored through RequestRecordStore once the call ends. The reply is read as
 * a stream: only two keys of the object are kept, the error object and the data value. Failures
 * post a toast Runnable to the main thread, and exceptions turn into a -1 error.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class BuyPrettyUidRequest(private val active: Boolean,private val params:Map<*,*>) {

    /**
     * Asking Gson for a TypeToken<Any> adapter gives its generic object adapter, which reads any
     * JSON value into maps, lists, strings, numbers or booleans.
     */
    class ObjectTypeToken : TypeToken<Any>()

    /**
     * Shows the server message, or a network error when the HTTP call failed.
     */
    class ShowNetErrorTask(
        private val response: Response<ResponseBody>,
        private val record: Ref.ObjectRef<ParcelableRecord2>,
    ) : Runnable {

        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            // On an HTTP success this shows record.source, which request() sets to the envelope
            // message only when the envelope code is not 0.
            ToastUtil2.show(
                SnsCapaAlbumExport.getInstance(),
                (if (response.isSuccessful) record.element?.source else ResourceStrings.getString(
                    R.string.mihaa_join_room_service_net_error
                ))
            )
        }
    }

    /**
     * Shows the "no network" message.
     */
    class ShowNoNetTask(
        record: ParcelableRecord2,
    ) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            ToastUtil2.show(
                SnsCapaAlbumExport.getInstance(),
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }


    /**
     * Posts the request, parses the response envelope into a [Result] and reports the request stats.
     */
    suspend fun request(): Result<Any> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var httpRequest: Request? = null
        return try {
            val call = RetrofitHolder.service.postForm(RequestUtils.encode(params))
            // Kept outside the try so that the catch block can still reach the request tag after
            // execute throws.
            httpRequest = call.request()
            val record = Ref.ObjectRef<ParcelableRecord2>()
            // The record is read from the request's tag, so it is null when nothing tagged it, and
            // every later record.element?. step then does nothing.
            record.element = httpRequest.tag(ParcelableRecord2::class.java)
            record.element?.active = active
            // Blocks the current thread until the reply arrives, and any I/O failure goes to the
            // catch.
            val response = call.execute()
            // For a non-2xx reply, such as 500, the record gets the HTTP code and status message,
            // and the caller gets Error(500, net error text).
            val data = if (!response.isSuccessful) {
                val exception = HttpException(response)
                record.element?.kind = exception.code()
                record.element?.label = exception.message()
                Result.Error(
                    exception.code(),
                    ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                )
            } else {
                record.element?.kind = response.code()
                // use closes the body once parsing ends, even when parsing throws.
                response.body().use {
                    var error: ParcelableRecord? = null
                    val jsonReader = GsonUtils.gson.newJsonReader(it?.charStream())
                    var data: Any? = null
                    // The reply must be a JSON object. Other keys are skipped, and a repeated key
                    // keeps its last value.
                    jsonReader.beginObject()
                    while (jsonReader.hasNext()) {
                        when (jsonReader.nextName()) {
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> error = GsonUtils.gson.getAdapter(
                                ParcelableRecord::class.java
                            ).read(jsonReader)
                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> data =
                                GsonUtils.gson.getAdapter(ObjectTypeToken()).read(jsonReader)
                            else -> jsonReader.skipValue()
                        }
                    }
                    jsonReader.endObject()
                    // With no error object the code is -1 with an empty message, so the reply
                    // counts as a failure. For example, count 0 gives Success, while count 7 with
                    // name "x" gives Error(7, "x").
                    val code = error?.count ?: -1
                    val message = error?.name ?: ""
                    record.element?.level = code
                    if (code == 0) {
                        if (data == null) {
                            // A Success never carries null, because a missing or null data value
                            // becomes a new Any.
                            Result.Success(Any::class.java.newInstance())
                        } else {
                            Result.Success(data)
                        }
                    } else {
                        record.element?.source = message
                        Result.Error(code, message)
                    }
                } as Result<Any>
            }
            // Elapsed milliseconds since the record's timestamp: a timestamp of 1000 and a current
            // time of 1350 give 350.
            record.element?.weight = SystemClock.elapsedRealtime() - (record.element?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record.element)
            // The toast shows only for envelope code 34567 or an HTTP failure. Other envelope
            // errors come back without a toast here.
            if (record.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(ShowNetErrorTask(response, record))
            }
            data
        } catch (exception: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), exception)
            // Only runs when the request was built. If postForm or encode threw first, nothing is
            // recorded and no toast is posted.
            httpRequest?.tag(ParcelableRecord2::class.java)?.let { item ->
                item.label = exception.message
                item.level = -1
                item.weight = SystemClock.elapsedRealtime() - item.timestamp
                RequestRecordStore.recordEvent(item)
                MainThreadPoster.post(ShowNoNetTask(item))
            }
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

}
