/*
 * Sends a join or leave form through Retrofit and turns the reply into a Result<ErrorState>, while
 * filling in a ParcelableRecord2 that travels as the request's tag. The form is always passed
 * through RequestUtils.encryptParams, then executed synchronously inside
 * withContext(Dispatchers.IO). A non-2xx reply, a nonzero status code in the JSON body, or a
 * thrown exception each yields Result.Error; otherwise the parsed payload becomes Result.Success.
 * The record is stamped with the HTTP code, status code, message and elapsed time, then handed to
 * RequestRecordStore.recordEvent, and a toast may be posted to the main thread through
 * ServiceNetErrorToastTask.
 */
package unnamed

import android.os.SystemClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Posts the encrypted form on the IO dispatcher and throws only on cancellation. Errors come back as the HTTP
 * code, the business status code, or -1 for any exception.
 */
suspend fun joinMemberRequest2(
    isJoin: Boolean,
    params: Map<String, Any>
): Result<ErrorState> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        withContext(Dispatchers.IO) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Declared outside the try so the catch block can still read its tag; it stays null if
            // postForm or call.request() throws, and then nothing is reported and no toast is
            // shown.
            var request: Request? = null
            // The Ref wrapper shares the record by reference with ServiceNetErrorToastTask, which
            // reads its source field later on the main thread.
            var recordRef = Ref.ObjectRef<ParcelableRecord2?>()
            try {
                val call =
                    RetrofitHolder.getApiService().postForm(RequestUtils.encryptParams(params))
                request = call.request()
                // Request.tag returns null when no ParcelableRecord2 is attached; every later
                // write is a safe call, so a missing record only skips the record fields and never
                // stops the request.
                recordRef.element = request?.tag(ParcelableRecord2::class.java)
                recordRef.element?.active = isJoin
                // execute() blocks until the response arrives, which is why the whole block runs
                // on Dispatchers.IO.
                val execute = call.execute()
                val result: Result<ErrorState>
                if (!execute.isSuccessful) {// 50x,40x，服务不稳定或者参数格式有问题
                    // The body is not read here; for example a 503 reply gives Error(503,
                    // join-room error text) and stores 503 in kind and the HTTP message in label.
                    val exception = HttpException(execute)
                    recordRef.element?.kind = exception.code()
                    recordRef.element?.label = exception.message()
                    result = Result.Error(
                        exception.code(),
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    )
                } else {
                    recordRef.element?.kind = execute.code() // 上报200
                    var message = ""
                    // These checks depend only on the ErrorState class and not on the response, so
                    // every call takes the same branch; the JSON branch runs when ErrorState is
                    // neither.
                    if (String::class.java.isAssignableFrom(ErrorState::class.java)) {
                        result = Result.Success((execute.body()?.string() ?: message) as ErrorState)
                    } else if (ResponseBody::class.java.isAssignableFrom(ErrorState::class.java)) {
                        result = Result.Success(execute.body() as ErrorState)
                    } else {
                        // 逐个字段读取：状态信息和数据
                        result = execute.body().use { body ->
                            val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                            reader.beginObject()
                            // Starting at -1 means a body without the status field ends as
                            // Error(-1, "") instead of success.
                            var code = -1
                            var data: ErrorState? = null
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    // Fields may come in any order; the status object supplies
                                    // code and message, the other named field is read as
                                    // ErrorState through ResultTypeTokenAlt, and unknown keys are
                                    // skipped so they do not break parsing.
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        val status = GsonUtils.getGson().getAdapter(ResponseStatus::class.java).read(reader)
                                        if (status != null) {
                                            code = status.code
                                            message = status.message
                                        }
                                    }
                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                        data = GsonUtils.getGson().getAdapter(ResultTypeTokenAlt()).read(reader)
                                    }
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            // level holds the business status code, kept apart from kind, which
                            // holds the HTTP code; the 34567 check below reads level.
                            recordRef.element?.level = code
                            // Worked cases: code 0 with a payload gives Success(payload); code 0
                            // without one gives Success of a fresh ErrorState; code 34567 with
                            // message "m" gives Error(34567, "m") and stores "m" as source for the
                            // toast.
                            if (code != 0) {
                                recordRef.element?.source = message
                                Result.Error(code, message)
                            } else if (data == null) {
                                // newInstance needs an accessible no-argument constructor; if it
                                // throws, the catch below turns the call into Error(-1).
                                Result.Success(ErrorState::class.java.newInstance())
                            } else {
                                Result.Success(data)
                            }
                        }
                    }
                }
                if (recordRef.element != null) {
                    // weight is the time since the record's timestamp on the elapsedRealtime
                    // clock, e.g. 1500 - 1200 = 300 ms.
                    recordRef.element!!.weight = (SystemClock.elapsedRealtime() - recordRef.element!!.timestamp)
                }
                // Called even when no record was tagged, in which case it receives null.
                RequestRecordStore.recordEvent(recordRef.element)
                if ((recordRef.element != null && recordRef.element!!.level == 34567) || !execute.isSuccessful) {// 业务码 34567 或请求失败时弹出提示
                    // On an HTTP failure the task shows the join-room error string; on a
                    // successful reply with status 34567 it shows the record's source.
                    MainThreadPoster.post(ServiceNetErrorToastTask(execute, recordRef))
                }
                result
            } catch (t: Throwable) {//捕获网络错误
                // Any throwable from building, executing or parsing ends here; a tagged record
                // gets the exception message as label, level -1 and its elapsed time before it is
                // reported, and a no-net toast is posted.
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                val failedRecord = request?.tag(ParcelableRecord2::class.java)
                if (failedRecord != null) {
                    failedRecord.label = t.message
                    failedRecord.level = -1
                    failedRecord.weight = (SystemClock.elapsedRealtime() - failedRecord.timestamp)
                    RequestRecordStore.recordEvent(failedRecord)//耗时上报
                    MainThreadPoster.post {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        ToastUtil2.show(
                            SnsCapaAlbumExport.getInstance(),
                            ResourceStrings.getString(R.string.mihaa_no_net)
                        )
                    }
                }
                // The labelled return makes Error(-1, no-net text) the value of the withContext
                // block, so the outer catch is not reached.
                return@withContext Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    } catch (e: Throwable) {
        // Catches anything thrown outside the inner try and maps it to Error(-1). Cancellation is
        // passed on to the caller.
        if (e is CancellationException) throw e
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
