package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.GsonProvider
import unnamed.HistoryRecord
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.ParamEncoder
import unnamed.RequestRecord
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import unnamed.StringDecoder

/**
 * Anonymous TypeToken subclass so Gson can look up an adapter for HistoryRecord by its full type.
 */
private class MedalTypeTokenAlt : TypeToken<HistoryRecord>() {}

suspend fun medalsPostCoroutine(successSilent: Boolean, encode: Boolean, requestData: Map<String, Any?>): ApiResult<HistoryRecord> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        var httpRequest: okhttp3.Request? = null
        return try {
            val call = ApiClientHolder.service.postForm(
                if (encode) ParamEncoder.encode(requestData) else requestData
            )
            httpRequest = call.request()
            val tag= Ref.ObjectRef<RequestRecord?>().apply {
                element = httpRequest?.tag(RequestRecord::class.java)
                element?.silent = successSilent
            }
            // Blocking call; run off the main thread, as medalsPostDispatch does.
            val response = call.execute()
            val retVal: ApiResult<HistoryRecord> = if (response.isSuccessful) {
                tag.element?.type = response.code()
                if (String::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                    ApiSuccess((response.body()?.string() ?: "") as HistoryRecord)
                } else if (okhttp3.ResponseBody::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                    ApiSuccess(response.body() as HistoryRecord)
                } else response.body().use { response_item ->
                    val reader = GsonProvider.gson.newJsonReader(response_item?.charStream())
                    // 解析response json
                    var count: Int
                    var message: String
                    var apiObj: HistoryRecord? = null

                    reader.beginObject()
                    // 这里的count是后台自定义的，0表示成功
                    count = -1
                    message = ""
                    // Field order does not matter; unknown fields are skipped, and a repeated
                    // field overwrites the earlier value.
                    while (reader.hasNext()) {
                        var personIdItem = reader.nextName()
                        if (personIdItem == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            GsonProvider.gson.getAdapter(ApiEnvelope::class.java).read(reader)?.apply {
                                count = this.count
                                message = this.name
                            }
                        } else if (personIdItem == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            val specialTypeAdapter = GsonProvider.gson.getAdapter(MedalTypeTokenAlt())
                            apiObj = specialTypeAdapter.read(reader)
                        } else {
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // Recorded before the failure return so both outcomes keep the server count.
                    tag.element?.method = count
                    // count不为0表示失败
                    if (count != 0) {
                        tag.element?.source = message
                        return@use ApiError(
                            count,
                            message
                        )
                    }
                    if (apiObj == null) {
                        // Success without a data field yields a default HistoryRecord, never null;
                        // this needs a no-arg constructor, else the throw lands in the catch
                        // below.
                        return@use ApiSuccess(HistoryRecord::class.java.newInstance())// 接口成功但没有数据
                    }
                    // 接口成功，返回success
                    ApiSuccess(apiObj)
                }
            } else {
                val errorMsg = HttpException(response)
                tag.element?.type = errorMsg.code()
                tag.element?.label = errorMsg.message()
                ApiError(
                    errorMsg.code(),
                    ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            }
            // Elapsed time since the request began, e.g. schema 1000 and now 1250 give weight 250
            // ms; a missing schema subtracts from 0.
            tag.element?.weight = SystemClock.elapsedRealtime() - (tag.element?.schema?:0)
            RequestRecordStore.recordEvent(tag.element)

            // The server count 34567 shows a message even on HTTP success; every non-2xx response
            // shows one too.
            if (tag.element?.method == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(ShowResultMessageAltTask(response, tag))    //在主线程显示
            }
            retVal
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            // 找不到域名、连接超时
            httpRequest?.tag(RequestRecord::class.java)?.let {
                it.label = throwable.message
                it.method = -1
                it.weight = (SystemClock.elapsedRealtime() - it.schema)
                RequestRecordStore.recordEvent(it)
                // 网络请求失败
                MainThreadPoster.post(ShowNoNetAltTask(it))
            }

            ApiError(
                -1,
                ResourceUtils.getString(R.string.mihaa_no_net)
            )
        }
    }
