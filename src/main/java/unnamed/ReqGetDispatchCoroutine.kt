/*
 * Two suspend functions send a GET query through a Retrofit service on the IO dispatcher, where
 * Call.execute blocks, and turn the outcome into a result value: reqGet gives
 * Result<ResponseModel> and reqGetDispatchCoroutine gives ApiResult<ItemList>. Both fetch the
 * ParcelableRecord2 tagged on the OkHttp request, fill in its fields (active flag, HTTP code,
 * server status, message, elapsed time) as the call goes on, and pass it to
 * RequestRecordStore.recordEvent. A successful body is streamed as one JSON object: its status
 * member is read as a ParcelableRecord, its data member as the target type, and a non-zero status
 * becomes an error. Notices are posted through MainThreadPoster, exceptions become code -1 errors,
 * and only CancellationException escapes.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.ResponseBody
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

/**
 * Returns Result.Success with the payload or Result.Error whose code is one of three things: the
 * HTTP status for a non-2xx reply, the server's status count for a rejected reply, or -1 for any
 * exception. The caller's coroutine suspends while execute() blocks an IO thread.
 */
suspend fun reqGet(active: Boolean, params: Map<String, Any?>): Result<ResponseModel> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            try {
                // withContext moves the blocking execute() call off the caller's dispatcher. The
                // block's last expression becomes the function's return value: either
                // mihaaResponse or the catch's Result.Error.
                return withContext(Dispatchers.IO) {
                    // These are declared outside the inner try so that the catch can still reach
                    // the request and its tag when execute() or parsing throws.
                    var call: Call<ResponseBody>? = null
                    var request: Request? = null
                    var parcelableRecord2: ParcelableRecord2? = null
                    try {
                        // Params always go through RequestUtils.encodeParams here, whereas
                        // reqGetEncoded lets its caller choose.
                        call =
                                RetrofitHolder.getApiService()
                                        .queryInfo(RequestUtils.encodeParams(params))
                        request = call!!.request()
                        // The record is read from the request's tags, so it is the same object the
                        // catch looks up later. When no such tag is attached it stays null, and
                        // every record update below is skipped by the safe calls.
                        parcelableRecord2 = request?.tag(ParcelableRecord2::class.java)
                        parcelableRecord2?.active = active
                        // execute() is synchronous, which is why the IO dispatcher is needed.
                        // Connection and I/O failures it throws go to the catch below.
                        val response: Response<ResponseBody> = call.execute()
                        val mihaaResponse =
                                if (!response.isSuccessful) {
                                    val httpException = HttpException(response)
                                    parcelableRecord2?.kind = httpException.code()
                                    parcelableRecord2?.label = httpException.message()
                                    Result.Error(
                                            httpException.code(),
                                            ResourceStrings.getString(
                                                    R.string.mihaa_join_room_service_net_error
                                            )
                                    )
                                } else {
                                    parcelableRecord2?.kind = response.code()
                                    // These checks ask whether ResponseModel is String (or a
                                    // supertype of it) or ResponseBody. In those cases the body is
                                    // returned without JSON parsing; any other model takes the
                                    // streaming branch.
                                    if (String::class.java.isAssignableFrom(
                                                    ResponseModel::class.java
                                            )
                                    ) {
                                        // string() reads the whole body and closes it; a null body
                                        // gives an empty string.
                                        Result.Success((response.body()?.string() ?: "") as ResponseModel)
                                    } else if (ResponseBody::class.java.isAssignableFrom(
                                                    ResponseModel::class.java
                                            )
                                    ) {
                                        // The body is returned unread and still open, so whoever
                                        // receives this result must close it.
                                        Result.Success(response.body() as ResponseModel)
                                    } else {
                                        // use closes the body after the object has been read,
                                        // whether parsing succeeds or throws.
                                        response.body().use { body ->
                                            val reader =
                                                    GsonUtils.getGson().newJsonReader(body?.charStream())
                                            // The reply must be a single JSON object. A top-level
                                            // array or scalar makes beginObject throw, which ends
                                            // in the catch's no-net error.
                                            reader.beginObject()
                                            // count starts at -1 and errMsg starts empty. A reply
                                            // with no status member is therefore treated as
                                            // Error(-1, "").
                                            var count = -1
                                            var errMsg = ""
                                            var data: ResponseModel? = null
                                            while (reader.hasNext()) {
                                                val name = reader.nextName()
                                                // Member names are compared with two decoded keys:
                                                // the first carries the status, the second carries
                                                // the payload. Their order in the JSON does not
                                                // matter.
                                                if (name ==
                                                                StringDecoder.decode(
                                                                        "HRcUXgEBBAtxEB0EEgQc="
                                                                )
                                                ) {
                                                    // The status is read as a ParcelableRecord whose
                                                    // count is the status code and whose name is the
                                                    // message. If the adapter returns null, the -1 and
                                                    // empty defaults stay.
                                                    GsonUtils.getGson()
                                                            .getAdapter(ParcelableRecord::class.java)
                                                            .read(reader)
                                                            ?.let {
                                                                count = it.count
                                                                errMsg = it.name
                                                            }
                                                } else if (name ==
                                                                StringDecoder.decode(
                                                                        "HRcUXgEBBAtxBwgRBw==="
                                                                )
                                                ) {
                                                    // The anonymous TypeToken subclass hands Gson the
                                                    // full type of ResponseModel, generic arguments
                                                    // included, for reading the payload.
                                                    data =
                                                            GsonUtils.getGson()
                                                                    .getAdapter(
                                                                            object :
                                                                                    TypeToken<
                                                                                            ResponseModel>() {}
                                                                    )
                                                                    .read(reader)
                                                } else {
                                                    // Unknown members are skipped whole, so extra fields
                                                    // in the reply do not break parsing.
                                                    reader.skipValue()
                                                }
                                            }
                                            reader.endObject()
                                            // The server status is stored as the record's level,
                                            // which is where the 34567 check below reads it.
                                            if (parcelableRecord2 != null) {
                                                parcelableRecord2.level = count
                                            }
                                            when {
                                                // Only status 0 counts as success. For example,
                                                // status 0 with no payload member gives Success of a
                                                // new ResponseModel, while status 2 with message m
                                                // gives Error(2, m).
                                                count == 0 -> {
                                                    when {
                                                        data == null -> {
                                                            // newInstance needs an accessible no-argument
                                                            // constructor. If ResponseModel has none, the
                                                            // exception reaches the catch and the call returns
                                                            // the no-net error.
                                                            Result.Success<ResponseModel>(
                                                                    ResponseModel::class
                                                                            .java
                                                                            .newInstance()
                                                            )
                                                        }
                                                        else -> {
                                                            Result.Success(data)
                                                        }
                                                    }
                                                }
                                                else -> {
                                                    // The server message is kept as the record's source
                                                    // so that the toast below can show it.
                                                    parcelableRecord2?.source = errMsg
                                                    Result.Error(count, errMsg)
                                                }
                                            }
                                        }
                                    }
                                }
                        // weight is set to SystemClock.elapsedRealtime() minus the record's own
                        // timestamp, taken after parsing has finished.
                        parcelableRecord2?.let {
                            it.weight = SystemClock.elapsedRealtime() - it.timestamp
                        }
                        // The record is handed over even when it is null, so the store gets one
                        // call for every reply that was parsed without throwing.
                        RequestRecordStore.recordEvent(parcelableRecord2)
                        // A toast appears for any HTTP failure and for status 34567; other
                        // non-zero statuses only return an error. With status 34567 and message m,
                        // source was set to m, so m is what the toast shows.
                        if (parcelableRecord2?.level == 34567 || !response.isSuccessful) {
                            // The toast is posted through MainThreadPoster because this code runs
                            // on an IO thread; the result is returned without waiting for it.
                            MainThreadPoster.post {
                                RecognizedRecordHistoryCellDelegate.mihaaBoo
                                ToastUtil.show(
                                        SnsCapaAlbumExport.getInstance(),
                                        if (response.isSuccessful)
                                                parcelableRecord2?.source
                                        else
                                                ResourceStrings.getString(
                                                        R.string.mihaa_join_room_service_net_error
                                                )
                                )
                            }
                        }
                        // The result was fixed before the record and toast steps, so those steps
                        // cannot change what is returned.
                        mihaaResponse
                    } catch (e: Throwable) {
                        // Failures from building the call, executing it, parsing or casting all
                        // land here. The exception is logged first and then recorded on the
                        // request's tag.
                        Logger2.errorAsyncNoMessage(
                                StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                                e
                        )
                        // If the exception came before call.request() returned, request is null,
                        // so no record is stored and no toast is posted; only the error result
                        // remains.
                        request?.let { req ->
                            req.tag(ParcelableRecord2::class.java)?.let { record ->
                                record.label = e.message
                                // Level -1 marks the record as a failed call, matching the -1 code
                                // of the returned error.
                                record.level = -1
                                record.weight =
                                        SystemClock.elapsedRealtime() - record.timestamp
                                RequestRecordStore.recordEvent(record)
                                MainThreadPoster.post {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo
                                    ToastUtil.show(
                                            SnsCapaAlbumExport.getInstance(),
                                            ResourceStrings.getString(R.string.mihaa_no_net)
                                    )
                                }
                            }
                        }
                        // Every exception inside the IO block is reported as code -1 with the
                        // no-net message, whatever its actual cause.
                        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                    }
                }
            } catch (e: CancellationException) {
                // CancellationException is rethrown so that cancelling the caller still stops it
                // instead of turning into a Result.
                throw e
            } catch (e: Throwable) {
                // This handles other throwables raised by withContext itself, which get the same
                // -1 no-net result as failures inside the block.
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }

// 发送HTTP GET请求
suspend fun reqGetDispatchCoroutine(
    isActive: Boolean,
    params: Map<String, Any>
): ApiResult<ItemList> {
    // The flow matches reqGet, but this uses ApiClientHolder.apiService and RequestUtils.encode,
    // returns ApiSuccess or ApiError of ItemList, and posts runnable objects for its notices.
    return try {
        withContext(Dispatchers.IO) {
            var httpRequest: Request? = null
            var record: ParcelableRecord2? = null
            try {
                // The call and its request are obtained inside the try, so a failure while
                // building them yields the no-net ApiError with no record.
                val itemCallByItemList = ApiClientHolder.apiService.queryInfo(RequestUtils.encode(params))
                httpRequest = itemCallByItemList.request()
                record = httpRequest?.tag(ParcelableRecord2::class.java)
                // The caller's isActive flag is written to the record before the call executes, so
                // it is stored whether the call succeeds or fails.
                record?.isActive = isActive
                val response = itemCallByItemList.execute()
                // 处理结果
                val result = if (!response.isSuccessful) {
                    // 处理错误
                    val itemHttpException = HttpException(response)
                    // kind and label receive the HTTP code and reason text, while the ApiError
                    // carries that code with a fixed resource message.
                    record?.kind = itemHttpException.code()
                    record?.label = itemHttpException.message()
                    ApiError(
                        itemHttpException.code(),
                        ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    )
                } else {
                    // The HTTP code is stored before the body is read, so a later parsing failure
                    // keeps it on the record.
                    record?.kind = response.code()
                    // 处理成功
                    if (String::class.java.isAssignableFrom(ItemList::class.java)) {
                        // 返回原始字符串
                        ApiSuccess((response.body()?.string() ?: "") as ItemList)
                    } else if (ResponseBody::class.java.isAssignableFrom(ItemList::class.java)) {
                        // 返回原始响应体
                        ApiSuccess(response.body() as ItemList)
                    } else {
                        // 处理常规
                        val reqResult = response.body()!!.use { body ->
                            // 流式提取
                            val reader = GsonUtils.gson.newJsonReader(body.charStream())
                            // The body was required non-null above and must hold one JSON object.
                            // If either condition fails, the exception goes to the catch and
                            // becomes the no-net error.
                            reader.beginObject()
                            // Slots 0, 1 and 2 hold the status code, message and payload, with
                            // defaults of -1, empty and null. With no status member, the reply
                            // becomes ApiError(-1, "").
                            val extractedResult = arrayOf<Any?>(-1, "", null)
                            while (reader.hasNext()) {
                                val key = reader.nextName()
                                when (key) {
                                    // Each member name is compared with the two decoded keys, and
                                    // the members may appear in any order.
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        // 读取状态码与消息
                                        val extracted =
                                            GsonUtils.gson.getAdapter(ParcelableRecord::class.java)
                                                .read(reader)
                                        extracted?.let {
                                            // Slots 0 and 1 change only when the status adapter
                                            // returns a non-null object.
                                            extractedResult[0] = it.count
                                            extractedResult[1] = it.name
                                        }
                                    }

                                    // The payload is read with the adapter for PushInfoTypeToken
                                    // and later cast to ItemList.
                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                        // 读取数据
                                        extractedResult[2] =
                                            GsonUtils.gson.getAdapter(PushInfoTypeToken())
                                                .read(reader)
                                    }

                                    else -> {
                                        // Any other member is skipped whole, including nested
                                        // objects and arrays.
                                        reader.skipValue()
                                    }
                                }
                            }
                            reader.endObject()
                            // The Int cast holds because slot 0 holds either the initial -1 or the
                            // Int count copied from the status.
                            record?.level = extractedResult[0] as Int
                            // Any status other than 0 becomes an ApiError. For example, status
                            // 34567 with message m gives ApiError(34567, m), and that status also
                            // triggers the notice below.
                            if (extractedResult[0] != 0) {
                                record?.source = extractedResult[1] as String
                                ApiError(
                                    extractedResult[0] as Int,
                                    extractedResult[1] as String
                                )
                            } else {
                                // Status 0 with no payload yields a new ItemList from its
                                // no-argument constructor; if there is no such constructor, the
                                // exception goes to the catch.
                                if (extractedResult[2] == null) {
                                    ApiSuccess(ItemList::class.java.newInstance())
                                } else {
                                    ApiSuccess(extractedResult[2] as ItemList)
                                }
                            }
                        }
                        reqResult
                    }
                }
                // weight gets the elapsedRealtime difference from the record's timestamp, and
                // nothing is written when there is no record.
                record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
                RequestRecordStore.recordEvent(record)
                // For HTTP failures or status 34567, a ShowPushResultRunnable is posted through
                // MainThreadPoster with the response and a Ref.ObjectRef holding the record.
                if (record?.level == 34567 || !response.isSuccessful) {
                    // 显示错误
                    MainThreadPoster.post(ShowPushResultRunnable(response, Ref.ObjectRef<ParcelableRecord2?>().apply {
                        element = record
                    }))
                }
                // result was computed before recording, so the notice step does not affect what is
                // returned.
                result
            } catch (e: Throwable) {
                // 处理网络错误
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // The record is looked up again from the request tag. When the request was never
                // obtained, there is nothing to update or post.
                record = httpRequest?.tag(ParcelableRecord2::class.java)
                record?.let {
                    it.label = e.message
                    // Level -1 and the exception message mark the record as a failed call before
                    // it is stored and passed to ShowPushNoNetRunnable.
                    it.level = -1
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                    RequestRecordStore.recordEvent(it)
                    MainThreadPoster.post(ShowPushNoNetRunnable(it))
                }
                ApiError(
                    -1,
                    ResourceUtils.getString(R.string.mihaa_no_net)
                )
            }
        }
    } catch (e: CancellationException) {
        // CancellationException is rethrown so that cancelling the caller is not turned into an
        // ApiError.
        throw e
    } catch (e: Throwable) {
        // Exceptions escaping withContext itself get the same -1 no-net ApiError as failures
        // inside it.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiError(
            -1,
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
