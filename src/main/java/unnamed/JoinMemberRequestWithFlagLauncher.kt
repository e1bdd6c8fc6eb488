/*
 * Performs the same join or leave request flow as joinMemberRequest2, with an isNeedEncrypt flag
 * deciding whether the form map goes through RequestUtils.encryptParams or is sent as given. The
 * blocking call runs on Dispatchers.IO, the JSON body is read field by field into a status and a
 * payload, and the ParcelableRecord2 found in the request tag collects HTTP code, business code,
 * message and timing for RequestRecordStore. Here the toast is posted as an inline lambda, and the
 * outer handler rethrows CancellationException in a clause of its own.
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
 * Gives Error with the HTTP code on a non-2xx reply, Error with the business code when it is
 * nonzero, and Error(-1) when anything throws; only CancellationException reaching the outer
 * handler propagates.
 */
suspend fun joinMemberRequest(
    isJoin: Boolean,
    isNeedEncrypt: Boolean,
    params2: Map<String, Any>
): Result<ErrorState> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        withContext(Dispatchers.IO) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Holding the record in a Ref lets the posted toast lambda read its source after this
            // coroutine has moved on.
            var recordRef = Ref.ObjectRef<ParcelableRecord2?>()
            // Kept outside the try so the catch can fetch the same tagged record; it stays null
            // when building the call fails.
            var request: Request?=null
            try {
                // With isNeedEncrypt false the map params2 is posted unchanged; with true it is
                // replaced by the output of RequestUtils.encryptParams.
                val call =
                    RetrofitHolder.getApiService().postForm(if (isNeedEncrypt) RequestUtils.encryptParams(params2) else params2)
                request = call.request()
                // A request without a ParcelableRecord2 tag yields null, and all record updates
                // below are safe calls that then do nothing.
                recordRef.element = request?.tag(ParcelableRecord2::class.java)
                recordRef.element?.active =isJoin
                val e = call.execute()
                val result: Result<ErrorState>
                if (!e.isSuccessful) {// 50x,40x，服务不稳定或者参数格式有问题
                    // Example: a 404 reply gives Error(404, join-room error text), with 404 in
                    // kind and the HTTP message in label; the body stays unread.
                    val exception = HttpException(e)
                    recordRef.element?.kind = exception.code()
                    recordRef.element?.label = exception.message()
                    result = Result.Error(
                        exception.code(),
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    )
                } else {
                    recordRef.element?.kind = e.code() // 上报200
                    var message = ""
                    // The branch chosen is fixed by the ErrorState class alone, the same for every
                    // call.
                    if (String::class.java.isAssignableFrom(ErrorState::class.java)) {
                        result = Result.Success((e.body()?.string() ?: message) as ErrorState)
                    } else if (ResponseBody::class.java.isAssignableFrom(ErrorState::class.java)) {
                        result = Result.Success(e.body() as ErrorState)
                    } else {
                        // 逐个字段读取：状态信息和数据
                        result = e.body().use { body ->
                            val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                            reader.beginObject()
                            // The -1 default makes a reply missing the status field fail as
                            // Error(-1, "").
                            var code = -1
                            var data: ErrorState? = null
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    // One named field holds a ResponseStatus giving code and
                                    // message, the other holds the payload read through
                                    // ResultTypeTokenAlt; any other key is skipped.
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
                            recordRef.element?.level = code
                            if (code != 0) {
                                recordRef.element?.source = message
                                Result.Error(code, message)
                            } else if (data == null) {
                                // Requires an accessible no-argument constructor on ErrorState; a
                                // failure here becomes Error(-1) in the catch.
                                Result.Success(ErrorState::class.java.newInstance())
                            } else {
                                Result.Success(data)
                            }
                        }
                    }
                }
                // Elapsed time uses the same elapsedRealtime clock as the record's timestamp, e.g.
                // 2000 - 1400 = 600 ms.
                if (recordRef.element != null) {
                    recordRef.element!!.weight = (SystemClock.elapsedRealtime() - recordRef.element!!.timestamp)
                }
                // Reached even when recordRef.element is null, so recordEvent can receive null.
                RequestRecordStore.recordEvent(recordRef.element)
                // Example: HTTP 200 with status 34567 and message "m" shows "m"; HTTP 500 shows
                // the join-room error string; HTTP 200 with any other status shows nothing.
                if ((recordRef.element != null && recordRef.element!!.level == 34567) || !e.isSuccessful) {// 业务码 34567 或请求失败时弹出提示
                    MainThreadPoster.post {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        ToastUtil2.show(
                            SnsCapaAlbumExport.getInstance(),
                            if (e.isSuccessful) recordRef.element?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                        )
                    }
                }
                result
            } catch (t: Throwable) {//捕获网络错误
                // A tagged record gets the exception message, level -1 and its elapsed time before
                // being reported with a no-net toast; without a tag neither the report nor the
                // toast happens.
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
                // This expression is the value of the catch and so of the withContext block.
                Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation intact; without this clause the Throwable
        // handler would turn a cancelled call into Error(-1).
        throw e
    } catch (e: Throwable) {
        // Anything but cancellation thrown outside the inner try becomes Error(-1).
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
