/*
 * Sends a form POST through the shared Retrofit service on the IO dispatcher and maps the reply to
 * a Result<List<ActionPayload>>. The encode flag chooses between running RequestUtils.encode and
 * posting the params map unchanged. The statistics record comes from the built request's tag, is
 * filled during response handling and is passed to RequestRecordStore.recordEvent. A 2xx body is
 * parsed as a JSON wrapper holding a status object and a data list, and any other fields are
 * skipped. HTTP errors, nonzero business codes and thrown exceptions all come back as
 * Result.Error, and some of them also post a main-thread toast.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * POST 请求分发器。
 *
 * 根据 [encode] 决定是否先编码参数再提交。
 */
internal class ReqPostDispatcherWithFlags(
    private val active: Boolean,
    private val encode: Boolean,
    private val params: Map<String, Any?>,
) {

    /**
     * 执行 POST 请求并返回类型化结果。
     *
     * 请求与日志记录流程：
     * 1. 可选编码 [params]
     * 2. Retrofit POST 请求
     * 3. 统计 HTTP code + elapsed time 写入 [ParcelableRecord2]
     * 4. 解析 Gson 包装体，业务码非 0 时返回错误
     *
     * @return [Result.Success] 或 [Result.Error]，网络/协议失败统一输出错误字符串。
     */
    internal suspend fun dispatch(): Result<List<ActionPayload>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                var request: Request? = null
                try {
                    val call = RetrofitHolder.apiService()
                        .postForm(if (encode) RequestUtils.encode(params) else params)
                    request = call.request()
                    // 统计记录挂在 request 的 tag 上。
                    val record = request?.tag(ParcelableRecord2::class.java)
                    // The record is optional, so each write is null-safe; a missing tag only drops
                    // the statistics updates, not the request.
                    record?.active = active
                    // 当前文件不走 enqueue，而是在 IO 线程同步执行，调用方通过 suspend 接口异步消费。
                    val response = call.execute()
                    // For a non-2xx reply, such as 404, the body is ignored and Result.Error
                    // carries that HTTP code with the fixed network-error text; kind and label
                    // store the code and the exception message.
                    val result: Result<List<ActionPayload>> = if (!response.isSuccessful) {
                        val exception = HttpException(response)
                        record?.kind = exception.code()
                        record?.label = exception.message()
                        Result.Error(exception.code(),
                            ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                    } else {
                        // kind holds the HTTP status here, while level receives the business code
                        // after parsing.
                        record?.kind = response.code()
                        when {
                            // String 与原始响应体直接返回，不解析包装体。
                            String::class.java.isAssignableFrom(List::class.java) -> {
                                Result.Success((response.body()?.string() ?: "") as List<ActionPayload>)
                            }
                            ResponseBody::class.java.isAssignableFrom(List::class.java) -> {
                                Result.Success(response.body() as List<ActionPayload>)
                            }
                            else -> {
                                // 按统一包装体解析。
                                response.body().use {
                                    // The body is closed by use after the object has been read,
                                    // even when parsing throws.
                                    val reader = GsonUtils.gson.newJsonReader(it?.charStream())
                                    reader.beginObject()
                                    // Defaults apply when the status field is missing: the reply
                                    // becomes Result.Error(-1, "") rather than success.
                                    var responseCode = -1
                                    var message = ""
                                    var data: Any? = null
                                    while (reader.hasNext()) {
                                        when (reader.nextName()) {
                                            StringDecoder.decode(
                                                "HRcUXgEBBAtxEB0EEgQc="
                                            ) -> {
                                                // count becomes the business code and name the
                                                // message; a JSON null for this field leaves both
                                                // defaults untouched.
                                                val record = GsonUtils.gson.getAdapter(
                                                    ParcelableRecord::class.java
                                                )
                                                    .read(
                                                        reader
                                                    )
                                                record?.let {
                                                    responseCode = it.count
                                                    message = it.name
                                                }
                                            }
                                            StringDecoder.decode(
                                                "HRcUXgEBBAtxBwgRBw==="
                                            ) -> {
                                                // The anonymous TypeToken gives Gson the full
                                                // List<ActionPayload> type, so elements are built as
                                                // ActionPayload.
                                                data = GsonUtils.gson.getAdapter(object :
                                                    TypeToken<List<ActionPayload>>() {})
                                                    .read(
                                                        reader
                                                    )
                                            }
                                            else -> reader.skipValue()
                                        }
                                    }
                                    reader.endObject()
                                    record?.level = responseCode
                                    // Success needs code exactly 0. A code such as 2003 returns
                                    // Result.Error(2003, message) and also sets source, which the
                                    // toast check below may display.
                                    if (responseCode != 0) {
                                        record?.source = message
                                        Result.Error(responseCode, message)
                                    } else {
                                        // 缺少数据时返回空列表。
                                        Result.Success((data
                                            ?: ArrayList<ActionPayload>()) as List<ActionPayload>)
                                    }
                                }
                            }
                        }
                    }
                    // Elapsed time is now minus timestamp on elapsedRealtime; a timestamp taken
                    // from another clock would make weight meaningless.
                    record?.weight =
                        SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
                    RequestRecordStore.recordEvent(record)
                    // The toast fires on HTTP failure, showing the network-error text, or on
                    // business code 34567, showing source, which that nonzero code has already
                    // set.
                    if (record?.level == 34567 || !response.isSuccessful) {
                        /**
                         * Posting to the main thread is needed because this code runs on an IO
                         * worker.
                         */
                        MainThreadPoster.post {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtil2.showToast(
                                SnsCapaAlbumExport.instance(),
                                if (response.isSuccessful) record?.source
                                else ResourceStrings.getString(
                                    R.string.mihaa_join_room_service_net_error)
                            )
                        }
                    }
                    // The record is written before this value is returned, so the caller resumes
                    // after the statistics are stored.
                    result
                } catch (v: Throwable) {
                    // Any throwable from postForm, execute or parsing is caught, including
                    // IOException or malformed JSON; it is logged first.
                    Logger2.errorAsyncNoMessage(
                        StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                        v
                    )
                    // 任何异常统一按无网络处理。
                    val record = request?.tag(ParcelableRecord2::class.java)
                    // A null request means the failure happened before the call was built, so no
                    // record is written and no toast is shown, but Result.Error(-1) is still
                    // returned.
                    if (record != null) {
                        record.label = v.message
                        record.level = -1
                        record.weight = SystemClock.elapsedRealtime() - record.timestamp
                        RequestRecordStore.recordEvent(record)
                        MainThreadPoster.post {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtil2.showToast(
                                SnsCapaAlbumExport.instance(),
                                ResourceStrings.getString(R.string.mihaa_no_net)
                            )
                        }
                    }
                    Result.Error(-1,
                        ResourceStrings.getString(R.string.mihaa_no_net))
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is rethrown so cancellation propagates instead of becoming an
            // error Result.
            throw e
        } catch (e: Throwable) {
            // withContext 外层兜底，保证调用方始终收到 Result 而不是抛异常。
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // The outer fallback covers throws from withContext itself and returns the same -1
            // no-network error.
            Result.Error(-1,
                    ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
