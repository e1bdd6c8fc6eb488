/*
 * Runs the heartbeat request on the IO dispatcher and returns its outcome as a Result, with the
 * same steps as delAnimRequestRunner: post the encoded parameters, update the ParcelableRecord2
 * tagged on the request, parse the status and payload keys from the body, then time and record the
 * event. Toasts are handed to HeartbeatResultRunnable and HeartbeatNoNetRunnable, which are posted
 * to the main thread.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.Dispatchers

/**
 * 心跳接口请求协程
 */
internal suspend fun heartbeatRequestRunner(isActive: Boolean, args: Map<String, Any?>): Result<Any?> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    return try {
        withContext(Dispatchers.IO) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            var request: Request? = null
            val call: Call<ResponseBody> = RetrofitHolder.getService().post(RequestUtils.encodeParams(args))

            request = call.request()
            // apply marks the tagged record with the caller's active flag; with no tag, record is
            // null and all updates are skipped.
            val record =
                request?.tag(ParcelableRecord2::class.java)

                    ?.apply {

                        active = isActive
                    }

            try {
                val res = call.execute()

                // Only a 2xx status reaches the body parser; otherwise the HTTP code goes to the
                // record and the caller gets the generic service-error string.
                val result: Result<Any?> = if (res.isSuccessful) {

                    record?.kind = res.code()

                    // Declared locally so it can update record; it expects the body to be a JSON
                    // object and reads only two top-level keys.
                    suspend fun parseResponse(response: ResponseBody?): Result<Any?> {
                        var source: Any? = null
                        val reader = GsonUtils.getGson().newJsonReader(response?.charStream())
                        reader.beginObject()
                        /**
                         * If the status key is absent, level stays -1 and the result is an error
                         * with code -1.
                         */
                        var level = -1
                        var name = ""

                        while (reader.hasNext()) {
                            val key = reader.nextName()
                            if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val levelWrap = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java)
                                    .read(reader)
                                if (levelWrap != null) {
                                    level = levelWrap.count
                                    name = levelWrap.name
                                }
                            } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                source =
                                    GsonUtils.getGson().getAdapter(object : TypeToken<Any>() {})
                                        .read(reader)
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endObject()

                        record?.level = level
                        /**
                         * Level 0 is a success with the payload, or with a plain Any when the
                         * payload is missing or null; any other level, say 3, gives
                         * Result.Error(3, name) and stores name on the record.
                         */
                        return if (level == 0) {
                            source?.let {
                                Result.Success(it)
                            } ?: Result.Success(Any()) // 如果 source 为空，返回默认值
                        } else {
                            record?.source = name
                            Result.Error(level, name)
                        }
                    }

                    // use closes the body after parsing, whether parsing returns or throws.
                    res.body().use { response ->
                        parseResponse(response) // 返回 parseResponse 的返回值
                    }

                } else {
                    val exception = HttpException(res)
                    record?.kind = exception.code()
                    record?.label = exception.message()
                    Result.Error(
                        exception.code(),
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    )
                }


                // The duration is stored before recordEvent so the recorded event includes the
                // time since the record's timestamp.
                record?.let { r ->
                    r.weight =
                        SystemClock.elapsedRealtime() - r.timestamp
                }
                // 上报
                RequestRecordStore.recordEvent(record)
                // Tips Toast 提示
                if (record?.level == 34567 || !res.isSuccessful) {

                    // The runnable receives the response and the record, wrapped in an ObjectRef
                    // holder, and runs on the main thread.
                    MainThreadPoster.post(HeartbeatResultRunnable(res, kotlin.jvm.internal.Ref.ObjectRef<ParcelableRecord2?>().apply { element = record }))
                }

                return@withContext result
            } catch (e: Throwable) {
                // 考虑网络异常场景
                Logger2.i(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // Failures from execute() or parsing: a tagged record gets level -1, the exception
                // message and its elapsed time, is recorded, and a no-network toast runnable is
                // posted.
                if (request != null) {
                    val record1 =
                        request.tag(ParcelableRecord2::class.java)

                    record1?.let {
                        it.label = e.message
                        it.level = -1
                        it.weight =
                            SystemClock.elapsedRealtime() - it.timestamp
                        // 上报
                        RequestRecordStore.recordEvent(it)
                        // 无网络提示
                        MainThreadPoster.post(HeartbeatNoNetRunnable(it))
                    }
                }

                return@withContext Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }

        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine stops instead of receiving an error
        // result.
        throw e
    } catch (e: Throwable) {
        Logger2.i(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // Errors outside the inner try become the same no-network error, without touching the
        // record.
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        // 网络异常
    }

}
