/*
 * Fetches a record list from the server and passes its first item to a caller callback.
 * syncRoomGuiderState returns early when RoomController.launched and the reward status is active;
 * otherwise it builds params and branches on SnsCapaAlbumExport.isBound(). Unbound calls go
 * through roomStateSyncFallback, which executes a Retrofit call on IO, fills the request's
 * ParcelableRecord2 tag with status, duration and body code, records it and may toast. Bound calls
 * go through requestRoomGuider, and both branches turn non-cancellation failures into
 * Result.Error(-1, no-net text) before dispatchResult hands a success to onResult.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.RecordHistoryList.RecordHistoryItem

object SyncRoomGuiderStateCoroutine {

    /** The sync as a block to launch (RoomInfoRepository.requestWithFlag). */
    operator fun invoke(shouldRequestCode: Boolean, callback: (RecordHistoryItem) -> Unit): suspend CoroutineScope.() -> Unit =
        { syncRoomGuiderState(shouldRequestCode, callback) }

    /**
     * 成功结果回调：房间列表非空时，取第一条数据交给调用者。
     * @param callback 接收第一条数据的回调。
     * @param result 封装的成功结果，包含 Room 列表等数据。
     */
    private fun onResult(callback: (RecordHistoryItem) -> Unit, result: Result.Success<RecordHistoryList>) {
        // 对静态字段自赋值，会触发该类的初始化
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        notifyFirstItem(callback, result)
    }

    /**
     * 将房间列表第一个项的信息通过回调发出（仅在非空时）。
     */
    private fun notifyFirstItem(callback: (RecordHistoryItem) -> Unit, result: Result.Success<RecordHistoryList>) {
        // items may be null; null or empty means the callback is never called, and only index 0 is
        // delivered.
        val rooms = result.data.items
        if (!rooms.isNullOrEmpty()) {
            callback(rooms[0])
        }
    }

    /**
     * 同步房间引导状态：
     * - 满足跳过条件时直接返回；
     * - 构建请求参数并按是否绑定选择请求分支；
     * - 结果交给 RequestUtils 分发，成功时由 onResult 处理。
     * @param shouldRequestCode 以 1/0 写入请求参数
     * @param callback 接收房间列表第一条数据的回调
     */
    suspend fun syncRoomGuiderState(
        shouldRequestCode: Boolean,
        callback: (RecordHistoryItem) -> Unit
    ) {
        // 对静态字段自赋值，会触发该类的初始化
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // 前置条件满足时无需同步，提前返回
        val skip = (RoomController.launched && AppSettings.RewardStatusInstance.getInstance().isActive())
        if (skip) return

        val params = RequestFactory.buildParams(if (shouldRequestCode) 1 else 0)
        val finalResult = if (!SnsCapaAlbumExport.isBound()) {
            RequestUtils.addCommonParams(params)
            coroutineScope {
                // Any failure but cancellation becomes Result.Error(-1, no-net text), so dispatchResult
                // always receives a result.
                runCatching {
                    // Unbound path: the record is marked inactive (shouldConsumeResult false) and
                    // params are posted without encoding.
                    withContext(Dispatchers.IO) { roomStateSyncFallback(false, false, params) }
                }.onFailure { if (it is CancellationException) throw it; Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), it) }
                    .getOrElse { Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net)) }
            }
        } else {
            // Bound path passes shouldConsumeResult true; common params are added only in the
            // unbound branch.
            coroutineScope { roomStateSyncRequest(true, params) }
        }

        // 统一调度结果分支：成功时交给 onResult
        RequestUtils.dispatchResult(finalResult) { onResult(callback, it) }
    }

    /**
     * 房间状态同步——已绑定时的请求分支：
     * - 在 IO 线程调用 RoomGuiderRequestCoroutine 获取房间状态；
     * - 异常时记录并返回统一错误结果。
     */
    private suspend fun roomStateSyncRequest(shouldConsumeResult: Boolean, params: Map<String, Any>): Result<RecordHistoryList> {
        // 对静态字段自赋值，会触发该类的初始化
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // onFailure rethrows CancellationException so cancellation propagates; any other failure
        // is logged and replaced by the no-net error.
        return runCatching {
            withContext(Dispatchers.IO) { requestRoomGuider(shouldConsumeResult, params) }
        }.onFailure { if (it is CancellationException) throw it; Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), it) }
            .getOrElse { Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net)) }
    }

    /**
     * 房间状态同步——未绑定时的请求分支：
     * - 按需对参数编码后发起请求；
     * - 记录请求耗时与结果，必要时提示错误；
     * - 成功/失败均回传给调用者。
     */
    private suspend fun roomStateSyncFallback(
        shouldConsumeResult: Boolean,
        shouldEncodeParams: Boolean,
        params: Map<String, @JvmSuppressWildcards Any>
    ): Result<RecordHistoryList> {
        // 对静态字段自赋值，会触发该类的初始化
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Held outside runCatching so the failure path can still reach the request tag if the
        // exception came after call.request().
        var httpRequest: Request? = null
        // One ObjectRef is shared with parseRoomState and ShowListResultRunnable, so all of them
        // read and write the same record.
        val record = Ref.ObjectRef<ParcelableRecord2?>()
        return runCatching {
            // 构建请求：需要时先对参数编码
            val apiService = RetrofitHolder.apiService()
            // shouldEncodeParams picks whether RequestUtils.encode runs on params before posting.
            val call = if (!shouldEncodeParams) apiService.postForm(params)
            else apiService.postForm(RequestUtils.encode(params))

            httpRequest = call.request()
            // Picks up the ParcelableRecord2 tag if the request carries one; with no tag every
            // later record update is skipped by the safe calls.
            record.element = httpRequest?.tag(ParcelableRecord2::class.java)?.apply {
                active = shouldConsumeResult
            }

            // 同步执行请求并记录统计与结果
            val response = call.execute()
            // A non-2xx response, such as 404, yields Result.Error(404, join-room error text), and
            // its code and message are copied into the record.
            val result: Result<RecordHistoryList> = if (!response.isSuccessful) {
                val httpException = HttpException(response)
                record.element?.apply {
                    kind = httpException.code()
                    label = httpException.message()
                }
                Result.Error(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                record.element?.kind = response.code()
                parseRoomState(response, record)
            }

            // 统一计算耗时并上报统计，然后在需要时提示用户错误
            record.element?.let { it.weight = (SystemClock.elapsedRealtime() - it.timestamp) }
            RequestRecordStore.recordEvent(record.element)
            // level holds the body code set in parseRoomState, so a 34567 body code or an HTTP
            // failure posts the result toast.
            if (record.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(ShowListResultRunnable(response, record))
            }

            result
        }.getOrElse {
            // 异常路径：记录日志并上报统计同时提示错误
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), it)
            // Exception path: the tag is fetched again from httpRequest, marked with level -1 and
            // the exception message, recorded, and then the no-net toast is posted.
            httpRequest?.tag(ParcelableRecord2::class.java)?.apply {
                label = it.message
                level = -1
                weight = SystemClock.elapsedRealtime() - timestamp
                RequestRecordStore.recordEvent(this)
                MainThreadPoster.post(ShowListNoNetRunnable(this))
            }
            // Every exception ends in this same -1 error, so callers always receive a Result.
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * 解析房间状态响应结果：
     * - 针对 String/ResponseBody 直接类型适配；
     * - 其他类型通过 Gson 流式读取状态与数据；
     * - 根据 code 构建成功/错误结果。
     */
    private fun parseRoomState(
        response: Response<ResponseBody>,
        record: Ref.ObjectRef<ParcelableRecord2?>
    ): Result<RecordHistoryList> {
        // String is final, so this check passes only when the target type is String itself;
        // otherwise control goes on to JSON parsing.
        if (String::class.java.isAssignableFrom(RecordHistoryList::class.java)) {
            return Result.Success(response.body()?.string().orEmpty() as RecordHistoryList)
        }
        if (ResponseBody::class.java.isAssignableFrom(RecordHistoryList::class.java)) {
            return Result.Success(response.body() as RecordHistoryList)
        }

        // use closes the response body once the JSON has been read.
        response.body().use { responseBody ->
            var code = -1
            var message = ""
            var data: RecordHistoryList? = null
            GsonUtils.gson.newJsonReader(responseBody?.charStream()).apply {
                beginObject()
                while (hasNext()) {
                    when (nextName()) {
                        // The status object is read as ParcelableRecord: count becomes the result
                        // code and name becomes the message.
                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                            GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(this)?.let {
                                code = it.count
                                message = it.name
                            }
                        }
                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                            // Parses the data field with an anonymous TypeToken that keeps the
                            // nullable generic type.
                            data = GsonUtils.gson.getAdapter(object : TypeToken<RecordHistoryList?>() {}).read(this)
                        }
                        else -> {
                            // Unknown fields are skipped, so extra keys do not break the object
                            // walk.
                            skipValue()
                        }
                    }
                }
                endObject()
            }

            // Stored so the caller's toast check at the 34567 comparison can see the body code.
            record.element?.level = code
            return when {
                // Any non-zero code is an error whose message also becomes the record's source;
                // for code 34567 that message is what ShowListResultRunnable toasts.
                code != 0 -> {
                    record.element?.source = message
                    Result.Error(code, message)
                }
                data == null -> {
                    // Code 0 without data gives a fresh instance built via reflection, which needs
                    // a no-arg constructor; notifyFirstItem then checks its items.
                    Result.Success(RecordHistoryList::class.java.newInstance())
                }
                else -> {
                    Result.Success(data as RecordHistoryList)
                }
            }
        }
    }
}
