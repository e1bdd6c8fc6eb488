/*
 * Two overloads post form parameters through a Retrofit service, execute the call synchronously
 * and turn the reply into a HistoryRecord result. A non-2xx reply becomes an error carrying the
 * HTTP code. Otherwise the JSON object is streamed: one field gives a status count and message,
 * another gives the HistoryRecord payload, and a nonzero count becomes an error. Along the way the
 * request's ParcelableRecord2 tag, if present, collects the active flag, codes, message and
 * elapsed time, is passed to RequestRecordStore, and drives a toast posted to the main thread. Any
 * throwable inside ends as code -1 with the no-network text.
 */
package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import unnamed.GsonUtils
import unnamed.HistoryRecord
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord
import unnamed.ParcelableRecord2
import unnamed.RequestUtils
import unnamed.ResourceStrings
import unnamed.Result
import okhttp3.ResponseBody
import unnamed.RetrofitHolder
import unnamed.RequestRecordStore
import unnamed.StringDecoder
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.ResourceUtils

/**
 * 提交 post 请求
 * @param active Boolean
 * @param params Map<*, *>
 * @return Result<HistoryRecord>
 */
internal suspend fun medalsPostCoroutine(active: Boolean, params: Map<*, *>): Result<HistoryRecord> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        // The blocking execute runs on the IO dispatcher. Failures raised inside are converted to
        // Result.Error by the inner catch, while the outer catch below handles whatever escapes
        // withContext.
        withContext(Dispatchers.IO) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Declared outside the try so the catch can still reach the request's tag. It stays
            // null when postForm itself throws, and then nothing is recorded or toasted.
            var request: HttpRequest? = null
            try {
                val call = RetrofitHolder.getService().postForm(RequestUtils.encodeParams(params))
                request = call.request()
                // The tag is boxed in an ObjectRef so ShowResultMessageTask can read the source
                // written below when it later runs on the main thread.
                val tagRef = ObjectRef<ParcelableRecord2?>()
                // The request may carry no ParcelableRecord2, so every write to the tag is
                // null-safe and then does nothing.
                tagRef.element = request?.tag(ParcelableRecord2::class.java)
                tagRef.element?.active = active
                val response = call.execute()
                // On HTTP failure the tag gets the HTTP code and message, its level is left as it
                // was, and the caller gets the HTTP code with the service-error text.
                val result = if (!response.isSuccessful) {
                    val exception = HttpException(response)
                    tagRef.element?.kind = exception.code()
                    tagRef.element?.label = exception.message()
                    Result.Error(exception.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    tagRef.element?.kind = response.code()
                    // Taken only when HistoryRecord is String itself, since String is final. The
                    // raw body text is returned, or an empty string when there is no body.
                    if (String::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        Result.Success((response.body()?.string() ?: "") as HistoryRecord)
                    } else if (ResponseBody::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        Result.Success(response.body() as HistoryRecord)
                    } else {
                        // use closes the body once the JSON has been streamed, whichever result
                        // the block yields.
                        response.body().use { body ->
                            val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                            reader.beginObject()
                            // Defaults of -1 and an empty message mean a reply without the status
                            // field becomes Error(-1, "") rather than a success.
                            var level = -1
                            var msg: String? = ""
                            var result: HistoryRecord? = null
                            while (reader.hasNext()) {
                                val key = reader.nextName()
                                // In the status field, count becomes the level and name becomes
                                // the message; a null read keeps the defaults.
                                if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val resp = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                                    if (resp != null) {
                                        level = resp.count
                                        msg = resp.name
                                    }
                                } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    // The payload field is read as a HistoryRecord through an
                                    // anonymous TypeToken.
                                    result = GsonUtils.getGson().getAdapter(object :
                                        TypeToken<HistoryRecord>() {}).read(reader)
                                } else {
                                    // Unknown keys are skipped so the reader stays positioned on
                                    // the next name.
                                    reader.skipValue()
                                }
                            }
                            reader.endObject()
                            // Written before branching so the recorded event and the 34567 check
                            // below see the server level.
                            tagRef.element?.level = level
                            // For example, a status with count 0 yields success, while count 5
                            // with name "busy" yields Error(5, "busy") and stores "busy" as the
                            // tag source for the toast.
                            if (level != 0) {
                                tagRef.element?.source = msg
                                Result.Error(level, msg)
                            } else {
                                if (result == null) {
                                    // A success without a payload field yields a fresh
                                    // HistoryRecord, which needs a no-argument constructor.
                                    result = HistoryRecord::class.java.newInstance()
                                }
                                Result.Success(result)
                            }
                        }
                    }
                }
                // Elapsed milliseconds since the tag's timestamp; for example, timestamp 1000 and
                // now 1250 give 250. With no tag the assignment is skipped.
                tagRef.element?.weight = SystemClock.elapsedRealtime() - (tagRef.element?.timestamp ?: 0L)
                // Every reply that arrives, success or failure, is recorded, even when the tag is
                // null.
                RequestRecordStore.recordEvent(tagRef.element)
                // A toast is posted for any HTTP failure, and also for an HTTP success whose level
                // is 34567, in which case it shows the server message.
                if (tagRef.element?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(ShowResultMessageTask(response, tagRef))
                }
                result
            } catch (e: Throwable) {
                // Reached when building, executing or parsing fails, for example on a connection
                // error or malformed JSON.
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // When a tagged request exists, it is marked with level -1 and the exception
                // message, timed, recorded, and a no-network toast is posted.
                request?.tag(ParcelableRecord2::class.java)?.apply {
                    label = e.message
                    level = -1
                    weight = SystemClock.elapsedRealtime() - timestamp
                    RequestRecordStore.recordEvent(this)
                    MainThreadPoster.post(ShowNoNetTask(this))
                }
                Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still cancels instead of turning into an error
        // result.
        throw e
    } catch (e: Throwable) {
        // Covers throwables escaping withContext itself, mapped to the same -1 no-network error.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }

}


/**
 * Follows the same flow as the overload above but returns ApiResult. The encode flag picks whether
 * the map goes through RequestUtils.encode or is sent as given, successSilent is stored as the
 * tag's active flag, and the call executes on the caller's context without a dispatcher switch.
 * Any throwable ends as ApiError(-1) with the no-network text.
 */
suspend fun medalsPostCoroutine(successSilent: Boolean, encode: Boolean, requestData: Map<String, Any?>): ApiResult<HistoryRecord> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        var httpRequest: okhttp3.Request? = null
        return try {
            val call = ApiClientHolder.service.postForm(
                if (encode) RequestUtils.encode(requestData) else requestData
            )
            httpRequest = call.request()
            // The tag is boxed in a Ref so ShowResultMessageAltTask can read its source later on
            // the main thread.
            val tag= Ref.ObjectRef<ParcelableRecord2?>().apply {
                element = httpRequest?.tag(ParcelableRecord2::class.java)
                element?.active = successSilent
            }
            val response = call.execute()
            val retVal: ApiResult<HistoryRecord> = if (response.isSuccessful) {
                tag.element?.kind = response.code()
                if (String::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                    ApiSuccess((response.body()?.string() ?: "") as HistoryRecord)
                } else if (okhttp3.ResponseBody::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                    ApiSuccess(response.body() as HistoryRecord)
                } else response.body().use { response_item ->
                    val reader = GsonUtils.gson.newJsonReader(response_item?.charStream())
                    // 解析response json
                    var count: Int
                    var message: String
                    var apiObj: HistoryRecord? = null

                    reader.beginObject()
                    // 这里的count是后台自定义的，0表示成功
                    count = -1
                    message = ""
                    while (reader.hasNext()) {
                        var personIdItem = reader.nextName()
                        if (personIdItem == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            // The envelope is read through the ApiEnvelope adapter. apply runs
                            // only when the read is non-null, so a null status keeps count -1 and
                            // an empty message.
                            GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(reader)?.apply {
                                count = this.count
                                message = this.name
                            }
                        } else if (personIdItem == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            // MedalTypeTokenAlt supplies the HistoryRecord type to Gson for the
                            // payload field.
                            val specialTypeAdapter = GsonUtils.gson.getAdapter(MedalTypeTokenAlt())
                            apiObj = specialTypeAdapter.read(reader)
                        } else {
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // Stored before the check so recording and the 34567 test see the server
                    // count.
                    tag.element?.level = count
                    // count不为0表示失败
                    if (count != 0) {
                        tag.element?.source = message
                        // return@use leaves only the use block, closing the body, and makes this
                        // error the value of retVal.
                        return@use ApiError(
                            count,
                            message
                        )
                    }
                    if (apiObj == null) {
                        return@use ApiSuccess(HistoryRecord::class.java.newInstance())// 接口成功但没有数据
                    }
                    // 接口成功，返回success
                    ApiSuccess(apiObj)
                }
            } else {
                // On HTTP failure the tag takes the HTTP code and message, and the caller gets
                // that code with the service-error text.
                val errorMsg = HttpException(response)
                tag.element?.kind = errorMsg.code()
                tag.element?.label = errorMsg.message()
                ApiError(
                    errorMsg.code(),
                    ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            }
            // Elapsed time since the request began, e.g. timestamp 1000 and now 1250 give weight 250
            // ms; a missing timestamp subtracts from 0.
            tag.element?.weight = SystemClock.elapsedRealtime() - (tag.element?.timestamp?:0)
            // Recorded for every reply that arrived, even when the tag is null.
            RequestRecordStore.recordEvent(tag.element)

            // Posts a toast on HTTP failure, or on HTTP success with level 34567, where it shows
            // the server message.
            if (tag.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(ShowResultMessageAltTask(response, tag))    //在主线程显示
            }
            retVal
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            // 找不到域名、连接超时
            httpRequest?.tag(ParcelableRecord2::class.java)?.let {
                // The fields mirror the first overload: the exception message as label, level -1
                // and elapsed time, followed by recording and a no-network toast.
                it.label = throwable.message
                it.level = -1
                it.weight = (SystemClock.elapsedRealtime() - it.timestamp)
                RequestRecordStore.recordEvent(it)
                // 网络请求失败
                MainThreadPoster.post(ShowNoNetAltTask(it))
            }

            // Returned whether or not the request carried a tag.
            ApiError(
                -1,
                ResourceUtils.getString(R.string.mihaa_no_net)
            )
        }
    }
