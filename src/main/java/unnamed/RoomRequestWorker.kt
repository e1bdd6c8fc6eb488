/*
 * Suspend lambda that runs the room request on the current thread without suspending. It posts the
 * form-encoded params through Retrofit and turns the HTTP status and the JSON envelope into
 * Result.Success or Result.Error. Along the way it fills the ParcelableRecord2 tagged on the
 * request with the status, message, level and elapsed time, then passes it to RequestRecordStore.
 * A failed status or level 34567 posts RoomJoinErrorRunnable to the main thread. Any throw posts
 * RoomNoNetRunnable and returns Result.Error(-1, no-net string). RoomRequestLauncher runs it on
 * Dispatchers.Default.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import okhttp3.Request as HttpRequest
import android.os.SystemClock
import com.google.gson.stream.JsonReader
import java.io.Closeable
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef

class RoomRequestWorker(
    val active: Boolean,
    completion: Continuation<Any?>?,
    val params: Map<String, Any?>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): RoomRequestWorker {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return RoomRequestWorker(active, completion as Continuation<Any?>?, params)
    }

    operator override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return (create(p1, p2) as RoomRequestWorker).invokeSuspend(Unit)
    }

    /**
     * Recognises kotlin.Result's internal Failure wrapper by its class name and rethrows the
     * exception it holds; any other value passes through.
     */
    private fun throwIfFailure(result: Any?) {
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
            throw result.javaClass.getField("exception").get(result) as Throwable
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var request: HttpRequest? = null
        // The record is held in an ObjectRef so RoomJoinErrorRunnable can read the same record
        // later on the main thread.
        val f = ObjectRef<ParcelableRecord2>()
        var error: Throwable? = null
        var aw: Result<*>? = null
        CoroutineUtils3.getCoroutineSuspended()
        // A failed resume value throws here, before the try, so it reaches the caller instead of
        // becoming Result.Error.
        throwIfFailure(result)
        try {
            val bodyToString = { body: ResponseBody ->
                val s = body.string()
                s ?: ""
            }
            val call: Call<ResponseBody> =
                RetrofitHolder.api().postForm(RequestUtils.encodeParams(params))
            request = call.request()
            // This is null when the request carries no such tag; every later record update uses ?.
            // and is then skipped.
            f.element = request?.tag(ParcelableRecord2::class.java)
            f.element?.active = active
            // Blocking call on the current thread; IO failures end in the catch below.
            val resp = call.execute()
            // For a non-2xx status, the record gets the HTTP code and message, and the caller gets
            // that code with the join-room error string.
            if (!resp.isSuccessful){
                val httpError = HttpException(resp)
                f.element?.kind = httpError.code()
                f.element?.label = httpError.message()
                aw = Result.Error(
                    httpError.code(),
                    ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                )
            } else {
                f.element?.kind = resp.code()
                var s: String = ""
                if (String::class.java.isAssignableFrom(Any::class.java)) {
                    val hb: ResponseBody? = resp.body()
                    s = hb?.let(bodyToString) ?: ""
                    aw = Result.Success(s)
                } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                    val body = resp.body() ?:
                            throw NullPointerException("null cannot be cast to non-null type kotlin.Any")
                    aw = Result.Success(body)
                } else {
                    var data: Any? = null
                    // A null body still goes through the reader, so a missing body ends on the failure path
                    (resp.body() as Closeable?).use { closeable: Closeable? ->
                        val hb: ResponseBody? = closeable as ResponseBody?
                        val reader: JsonReader = GsonUtils.gson.newJsonReader(hb?.charStream())
                        reader.beginObject()
                        // Stays -1 if the status field is absent or reads as null, which leads to
                        // the error path below.
                        var code: Int = -1
                        while (reader.hasNext()) {
                            val name: String = reader.nextName()
                            // The status field is parsed as a ParcelableRecord, and its code and
                            // message become code and s.
                            if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val record = GsonUtils.gson.getAdapter(ParcelableRecord::class.java)
                                    .read(reader) as ParcelableRecord?
                                if (record != null) {
                                    code = record.code
                                    s = record.message
                                }
                            } else
                                if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="))
                                    data = GsonUtils.gson
                                        .getAdapter(
                                            RoomRequestTypeToken()
                                        ).read(reader)
                                else
                                    reader.skipValue()
                        }
                        reader.endObject()
                        f.element?.level = code
                        // Only code 0 counts as success; for example, code 0 with no payload field
                        // yields Success holding a new bare Any.
                        if (code == 0) {
                            if (data == null) {
                                data = Any::class.java.newInstance()
                            }
                            aw = Result.Success(data)
                        } else {
                            f.element?.source = s
                            aw =
                                    Result.Error(code, s)
                        }
                    }
                }
            }
            // Subtracts the record's timestamp from elapsedRealtime, so weight is the request
            // duration in milliseconds.
            f.element?.weight = SystemClock.elapsedRealtime() - (f.element?.timestamp ?: 0L)
            // Receives null when the request had no tagged record.
            RequestRecordStore.recordEvent(f.element)
            // A 2xx response whose envelope level is 34567 also triggers the toast, which then
            // shows the envelope message.
            if (f.element?.level == 34567 || !resp.isSuccessful) {
                MainThreadPoster.post(RoomJoinErrorRunnable(resp, f))
            }

        } catch (e: Throwable) {
            error = e
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)
            // request is set only after call.request() has run, so a failure while building the
            // call records nothing and posts no toast.
            val failedRequest: HttpRequest? = request
            if (failedRequest != null) {
                val lw = failedRequest.tag(ParcelableRecord2::class.java)
                if (lw != null) {
                    val record = lw
                    record.label = error.message
                    // The exception message and level -1 are stored, and the duration is measured
                    // the same way as on the normal path.
                    record.level = -1
                    record.weight = SystemClock.elapsedRealtime() - record.timestamp
                    RequestRecordStore.recordEvent(record)
                    MainThreadPoster.post(RoomNoNetRunnable(lw))
                }
            }
            // Every exception from the request or the parsing ends here as Error(-1, no-net
            // string).
            aw = Result.Error(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
        return aw
    }
}
