/*
 * Runs the room VIP info call synchronously and turns the HTTP response into a Result. It also
 * fills the ParcelableRecord2 carried as the request's tag with the code, message, level and
 * elapsed time, then hands it to RequestRecordStore. A non-2xx response becomes an Error with the
 * service-error string. A 2xx body is returned as text, as the raw body, or parsed field by field
 * from JSON, depending on what ErrorState is assignable from. A failed response, or a level of
 * 34567, posts a toast runnable to the main thread, and any throwable is logged and mapped to
 * Error(-1) with the no-network string.
 */
package unnamed

import android.os.SystemClock

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.ResponseBody

import org.nown.ciefq.R

import retrofit2.HttpException

suspend fun roomVipInfoFetch(active: Boolean, params: Map<String, Any?>): Result<ErrorState> {
    var request: Request? = null
    // Kept in a Ref so the runnable posted below gets the same holder and reads the record as it
    // stands when it runs.
    var record: Ref.ObjectRef<ParcelableRecord2?> = Ref.ObjectRef<ParcelableRecord2?>()


    try {


        // 房间 VIP 信息接口
        var call = RetrofitHolder.service().queryInfo(RequestUtils.encode(params))
        //  获取请求对象
        request = call.request();

        // 获取请求令牌
        record.element = request?.tag(ParcelableRecord2::class.java)

        /**
         * The tag may be absent, and every record write below is null-safe, so a missing tag only
         * skips the bookkeeping.
         */
        record.element?.active = active

        // 执行请求
        val access = call.execute();

        // 结果
        val result = if (!access.isSuccessful()) {
            // The HttpException is built only to read the response's code and message, and it is
            // not thrown.
            val json = HttpException(access)
            // 回话异常
            record.element?.kind = json.code()
            record.element?.label = json.message()


            // 请求失败，返回错误
            Result.Error(
                json.code(),
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            )
        } else {
            // 响应码
            record.element?.kind = access.code()
            // 字符串类型
            if (String::class.java.isAssignableFrom(ErrorState::class.java)) {
                // 原始文本
                var text = ""
                // With no body, text keeps its initial value and still becomes a Success.
                access.body()?.let { text = it.string() }
                // 泛型
                Result.Success(text as ErrorState)
            } else if (ResponseBody::class.java.isAssignableFrom(ErrorState::class.java)) {
                // 流
                val stream = access.body()
                        ?: throw NullPointerException("null cannot be cast to non-null type subarea.filepath.frames.launguage.idel.LiveBaseWebViewLifeProtocolInfo")
                // 泛型
                Result.Success(stream as ErrorState)
            } else {
                // 响应体
                var pay: ErrorState? = null
                // code starts at -1, so a body without the status field ends as an Error with code
                // -1 and the initial notice.
                var code = -1;
                var notice: String = "";
                // 读取完接自动释放 (响应转换流)
                access.body().use {
                    // The surrounding use closes the body even if reading throws, and that throw
                    // then lands in the catch below.
                    val jsonReader = GsonUtils.getGson().newJsonReader(it?.charStream())
                    jsonReader.beginObject()
                    // 逐个字段处理
                    while (jsonReader.hasNext()) {
                        // 字段名
                        val fieldName = jsonReader.nextName()
                        when (fieldName) {
                            // If this field appears more than once, the later status overwrites
                            // code and notice.
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {  // 状态码 + 通知信息
                                val status = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(jsonReader)
                                status?.let {
                                    code = it.count;
                                    notice = it.name;
                                }
                            }
                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")  -> {  // 载荷数据
                                pay = GsonUtils.getGson().getAdapter(RoomVipInfoTypeToken()).read(jsonReader)
                            }
                            else                -> {  // 其他字段（跳过）
                                // Unknown fields are skipped, so extra server fields do not break
                                // parsing.
                                jsonReader.skipValue()
                            }
                        }
                    }
                    jsonReader.endObject()


                    // 状态码
                    record.element?.level = code

                    // Any nonzero code, for example 34567, gives an Error carrying the server
                    // notice, even when a payload was read.
                    if (code != 0) {
                        // 通知信息
                        record.element?.source = notice
                        Result.Error(code, notice)
                    } else if (pay == null) {
                        // Code 0 with no payload field yields a reflectively created ErrorState
                        // instead of null.
                        Result.Success(ErrorState::class.java.newInstance())
                    } else {
                        Result.Success(pay)
                    }
                }
            }
        }

        // 持续时间（当前时间 - 令牌的时间戳） 
        record.element?.let {
            // Elapsed time is now minus the tag's timestamp; for example, a timestamp of 1000 and
            // a now of 1350 give 350, and a missing timestamp counts as 0.
            it.weight = SystemClock.elapsedRealtime()- (record.element?.timestamp?:  0L);
        }

        // 统计
        RequestRecordStore.recordEvent(record.element)


        // 请求失败或特定状态码时提示
        if (!access.isSuccessful()||34567 == record.element?.level ) {
            // 弹出提示
            MainThreadPoster.post(ShowJoinResultRunnable(access, record))
        }




        /**
         * The toast check above reads level, which on success only the JSON branch sets from the
         * parsed code.
         */
        return result

    } catch (throwable: Throwable) {
        // 记录错误
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)


        // request stays null when the failure came before call.request() returned, and then
        // nothing is recorded or shown.
        if (request != null) {
            //  读取请求令牌
            var record  = request.tag(ParcelableRecord2::class.java)
            record?.let {
                it.label = throwable.message
                it.level = -1

                it.weight = (SystemClock.elapsedRealtime() - it.timestamp)

                // 统计
                RequestRecordStore.recordEvent(it)

                // 没网络
                MainThreadPoster.post(ShowNoNetRunnable(it))
            }
        }
        // Every throwable ends here as Error(-1), including a parse failure on a 2xx body.
        return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))

    }

}
