/*
 * Performs one blocking form POST through the Retrofit service and turns the outcome into a
 * Result, while filling in the ParcelableRecord2 attached as the request's tag. A non-2xx response
 * becomes an error with its HTTP code. A 2xx body is streamed as a JSON object whose status field
 * decides between Error and Success. The record then gets its duration, is stored in
 * RequestRecordStore, and may trigger a toast runnable on the main thread. Because it calls
 * execute(), callers must be off the main thread, as both wrappers ensure via Dispatchers.IO.
 */
package unnamed

import android.os.SystemClock
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException

suspend fun remotePostWorkerCoroutine(isMainThreadCaller: Boolean, isRemoteUrl: Boolean, requestParams: Map<String, Any?>): Result<Any> {
    // Declared outside the try so the catch block can still reach the tag record when execute or
    // parsing throws.
    var request: Request? = null
    return try {
        val api = RetrofitHolder.service()
        // With isRemoteUrl true the params go through RequestUtils.encode first; otherwise they
        // are sent as given.
        val call = api.postForm(if (isRemoteUrl) RequestUtils.encode(requestParams) else requestParams)
        request = call.request()
        // The Ref holder is handed to the runnable posted below, so it reads the same record that
        // was filled in here.
        val record = Ref.ObjectRef<ParcelableRecord2?>()
        record.element = request?.tag(ParcelableRecord2::class.java)
        // Stores the caller's isMainThreadCaller flag on the record as active.
        record.element?.active = isMainThreadCaller
        val response = call.execute()
        val retval = if (!response.isSuccessful) {
            val error = HttpException(response)
            record.element?.httpCode = error.code()
            record.element?.label = error.message()
            Result.Error<Any>(error.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
        } else {
            record.element?.httpCode = response.code()
            var retError = -1
            var retErrorMsg = ""
            val body = Ref.ObjectRef<Any?>()
            if (String::class.java.isAssignableFrom(Any::class.java)) {
                Result.Success<Any>(response.body()?.string() ?: "")
            } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                Result.Success<Any>(response.body()
                        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any"))
            } else {
                response.body().use { body1 ->
                    val reader = GsonUtils.getGson().newJsonReader(body1?.charStream())
                    // Fields are read by name in any order and unknown ones are skipped, so the
                    // body must be one JSON object.
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        when (name) {
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc===") -> {
                                val retStatus = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                                if (retStatus != null) {
                                    retError = retStatus.count
                                    retErrorMsg = retStatus.name
                                }
                            }
                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                body.element = GsonUtils.getGson().getAdapter(ObjectTypeToken()).read(reader)
                            }
                            else -> {
                                reader.skipValue()
                            }
                        }
                    }
                    reader.endObject()
                    record.element?.level = retError
                    // A status whose count is 0 means success. If no status field arrives,
                    // retError stays -1, so the result is Error(-1, "").
                    if (retError != 0) {
                        record.element?.source = retErrorMsg
                        Result.Error<Any>(retError, retErrorMsg)
                    } else {
                        if (body.element == null) {
                            Result.Success<Any>(Any::class.java.newInstance())
                        } else {
                            Result.Success<Any>(body.element as Any)
                        }
                    }
                }
            }
        }
        record.element?.let {
            // Stores the duration as the current elapsedRealtime minus the record's timestamp.
            it.weight = SystemClock.elapsedRealtime() - it.timestamp
        }
        RequestRecordStore.recordEvent(record.element)
        // The result toast is posted when the status level is 34567 or the response is non-2xx.
        if (record.element?.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post(ShowJoinResultRunnable(response, record))
        }
        retval
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // On failure the same bookkeeping runs with level -1 and the exception message, and then a
        // no-network toast runnable is posted.
        request?.tag(ParcelableRecord2::class.java)?.let {
            it.label = e.message
            it.level = -1
            it.weight = SystemClock.elapsedRealtime() - it.timestamp
            RequestRecordStore.recordEvent(it)
            MainThreadPoster.post(ShowNoNetRunnable(it))
        }
        Result.Error<Any>(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
