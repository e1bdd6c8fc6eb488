/*
 * Loads a category list over HTTP and publishes it through the categories LiveData.
 * loadCategoryList builds the parameter map and picks a path based on
 * SnsCapaAlbumExport.isConnected(): either encoded parameters, or a signed, unencoded map. It then
 * runs reqGetWork on the IO dispatcher. reqGetWork executes the Retrofit call synchronously and
 * streams the JSON envelope to pull out a status and a data object. It also fills in the
 * ParcelableRecord2 tag on the request and passes it to RequestRecordStore. Errors come back as
 * ApiError values, and the onError block then sets categories to an empty list.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

/**
 * 分类列表接口：获取分类列表。
 */
class CategoryListViewModel : BaseViewModel2() {

    // 当前分类列表
    val categories = MutableLiveData<List<CategoryListResponse.CategoryItem>>()

    // 请求分类列表
    fun loadCategoryList() {
        // viewModelScope runs on the main dispatcher, so the later assignments to categories.value
        // happen on the main thread and need no postValue.
        viewModelScope.launch {
            // 生成请求参数
            val params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWD5cBh0RHyQGFklJCxs0D1oGDgoUCCMbFFo==")).apply {
                // Adds one extra entry with value 0 to the map that buildParams returns. The map
                // is changed in place, so the signing step in the other branch also covers this
                // entry.
                put(StringDecoder.decode("HxsD="), 0)
            }

            // 根据 SnsCapaAlbumExport 的状态选择是否加签名、是否对参数编码
            val result: ApiResult<CategoryListResponse> = if (SnsCapaAlbumExport.isConnected()) {
                // 参数编码后请求
                coroutineScope {
                    try {
                        // Switching to IO is required because reqGetWork calls the blocking
                        // call.execute().
                        withContext(Dispatchers.IO) {
                            reqGetWork(true, params, true)
                        }
                    } catch (t: CancellationException) {
                        // Cancellation is rethrown so the coroutine still stops when the scope is
                        // cancelled. Without this, cancellation would be turned into a no-network
                        // ApiError.
                        throw t
                    } catch (t: Throwable) {
                        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                    }
                }
            } else {
                // 加签名后以原参数请求
                RequestUtils.addSignature(params)
                // On this path the signature is already in params, so reqGetWork gets false for
                // both flags. The map is sent unencoded, and the record's active flag is set to
                // false.
                coroutineScope {
                    try {
                        withContext(Dispatchers.IO) {
                            reqGetWork(false, params, false)
                        }
                    } catch (t: CancellationException) {
                        throw t
                    } catch (t: Throwable) {
                        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                    }
                }
            }

            // The success block replaces missing items with an empty list, so observers never get
            // null.
            RequestUtils.onError(
                RequestUtils.onSuccess(result) {
                    // 处理 items（可能为空）
                    categories.value = it.data?.items ?: ArrayList()
                }
            ) {
                categories.value = mutableListOf()
            }
        }
    }

    // 同步执行 GET 请求并解析响应；withBody 写入请求记录的 active 标记，useTypedAdapter 为 true 时先对参数编码
    private suspend fun reqGetWork(
        withBody: Boolean,
        params: MutableMap<String, Any>,
        useTypedAdapter: Boolean
    ): ApiResult<CategoryListResponse> {
        // Declared outside the try so the catch block can still reach the request's record tag
        // when a failure happens after call.request().
        var httpRequest: Request? = null
        try {
            val call = ApiClientHolder.getApiService().queryInfo(
                if (useTypedAdapter) {
                    RequestUtils.encodeParams(params)
                } else {
                    params
                }
            )
            httpRequest = call.request()
            // If the request has no ParcelableRecord2 tag, rec is null and every record update
            // below is skipped.
            val rec = httpRequest?.tag(ParcelableRecord2::class.java)
            rec?.active = withBody
            val response = call.execute()
            val result: ApiResult<CategoryListResponse> = if (response.isSuccessful) {
                rec?.kind = response.code()
                if (String::class.java.isAssignableFrom(CategoryListResponse::class.java)) {
                    ApiSuccess((response.body()?.string() ?: "") as CategoryListResponse)
                } else if (ResponseBody::class.java.isAssignableFrom(CategoryListResponse::class.java)) {
                    ApiSuccess(response.body() as CategoryListResponse)
                } else {
                    // use closes the body once parsing ends, even when parsing throws.
                    response.body().use { body ->
                        var envelRspCode = -1
                        var envelRspMsg = ""
                        var group: CategoryListResponse? = null
                        // The body must be a top-level JSON object. Otherwise beginObject throws,
                        // and the catch below returns ApiError(-1, ...).
                        val reader2 = GsonUtils.getGson().newJsonReader(body?.charStream())
                        reader2.beginObject()
                        // 逐个读取外层字段：状态信息与数据，其余跳过
                        while (reader2.hasNext()) {
                            val name = reader2.nextName()
                            // If this field is absent or reads as null, envelRspCode stays -1. An
                            // envelope holding only data therefore yields ApiError(-1, "").
                            if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val status = GsonUtils.getGson().getAdapter(ResponseStatus::class.java).read(reader2)
                                if (status != null) {
                                    envelRspCode = status.code
                                    envelRspMsg = status.message
                                }
                                continue
                            }
                            if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                // The whole value of this field is parsed as a
                                // CategoryListResponse.
                                group = GsonUtils.getGson().getAdapter(object : TypeToken<CategoryListResponse>() {}).read(reader2)
                                continue
                            }
                            // Unknown keys are skipped so the reader stays in position for the
                            // next name.
                            reader2.skipValue()
                        }
                        reader2.endObject()
                        // 记录信封信息
                        rec?.level = envelRspCode
                        // Any nonzero status code becomes an error; for example, code 5 gives
                        // ApiError(5, msg). The envelope message is kept in rec.source.
                        if (envelRspCode != 0) {
                            rec?.source = envelRspMsg
                            ApiError(envelRspCode, envelRspMsg)
                        } else if (group == null) {
                            // 无数据 → 返回空对象（避免后续空指针）
                            ApiSuccess(CategoryListResponse::class.java.newInstance())
                        } else {
                            ApiSuccess(group)
                        }
                    }
                }
            } else {
                // HTTP 错误时补录
                val httpEx = HttpException(response)
                // The record keeps the real HTTP code and message, but callers only get the
                // generic service-error string.
                rec?.kind = httpEx.code()
                rec?.label = httpEx.message()
                ApiError(httpEx.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            }
            rec?.also {
                // The duration uses elapsedRealtime, so timestamp must come from the same clock
                // for the difference to mean anything.
                it.weight = SystemClock.elapsedRealtime() - it.timestamp
            }
            RequestRecordStore.recordEvent(rec)
            // A toast is shown when the envelope level equals 34567 or the HTTP status failed. In
            // the first case the toast shows the envelope message saved in rec.source.
            if (rec?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post {
                    SnsCapaAlbumExport.getInstance().showToast(
                        if (response.isSuccessful) {
                            rec?.source
                        } else {
                            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                        }
                    )
                }
            }
            return result
        } catch (t: Throwable) {
            // 异常时补录记录
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
            // The record can only be completed if the request object was built before the
            // exception.
            if (httpRequest != null) {
                val failRec = httpRequest?.tag(ParcelableRecord2::class.java)
                if (failRec != null) {
                    failRec.label = t.message
                    // Level -1 marks the record as an exception, unlike envelope or HTTP codes.
                    failRec.level = -1
                    failRec.weight = SystemClock.elapsedRealtime() - failRec.timestamp
                    RequestRecordStore.recordEvent(failRec)
                    MainThreadPoster.post {
                        SnsCapaAlbumExport.getInstance().showToast(ResourceUtils.getString(R.string.mihaa_no_net))
                    }
                }
            }
            // Same code and message as the catch blocks in loadCategoryList.
            return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
