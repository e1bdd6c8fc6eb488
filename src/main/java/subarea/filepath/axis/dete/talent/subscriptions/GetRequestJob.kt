/*
 * Runs one query through the shared API service and maps its response to a typed ApiResult that
 * selects the success or failure callback. The map is signed or encoded first. The call then
 * executes on the IO dispatcher, and the body becomes text, the raw body, or a streamed JSON
 * object whose envelope field gives an error code and whose data field is read as T. The request's
 * tagged ParcelableRecord2 collects code, message and duration for RequestRecordStore, and error
 * toasts are posted to the main thread.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request
import okhttp3.ResponseBody

import org.nown.ciefq.R

import retrofit2.HttpException
import retrofit2.Response

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.CoroutineRunner
import unnamed.GsonUtils
import unnamed.Logger2
import unnamed.MainThreadPoster
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.RequestUtils
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import unnamed.StringDecoder

/**
 * 发起请求并解析结果：成功时回调 [onSuccess]，否则回调 [onFailure]。
 *
 * 响应体通过 [GsonUtils] 流式解析为 [type] 描述的数据类型 T（见 [getRequest]）。
 */
internal class GetRequestJob<T>(
    private val map: MutableMap<String, Any?>,
    private val isCommon: Boolean,
    private val type: Type,
    private val onSuccess: (T) -> Unit,
    private val onFailure: (() -> Unit)?,
) {
    /**
     * The erased class of type chooses the parsing branch below. It also supplies the fallback
     * instance built when the data field is absent, which needs a public no-arg constructor.
     */
    private val rawType: Class<*> = TypeToken.get(type).rawType

    suspend fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // When not common and bound, the map is encoded like a common one instead of signed.
        val encode = isCommon || SnsCapaAlbumExport.isBound()
        if (!encode) {
            // Only unencoded requests are signed, in place on the map; the others are encoded
            // instead when the call is built.
            RequestUtils.sign(map)
        }
        // Apart from cancellation, every path yields an ApiResult: network or parsing throws
        // become ApiError(-1) with the no-net text, so the final branch only picks a callback.
        val result =
            CoroutineRunner.runScoped {
                try {
                    // The blocking execute() call and the body reading run on Dispatchers.IO, not
                    // on the caller's thread.
                    withContext(Dispatchers.IO) {
                        // Declared outside the inner try so the catch can still reach the
                        // ParcelableRecord2 tag when execute() or parsing throws.
                        var request: Request? = null
                        try {
                            // An ObjectRef holds the request's record so the same holder can be
                            // passed to ReportResultRunnable, which reads its source later on the
                            // main thread.
                            val tagData: ObjectRef<ParcelableRecord2?> = ObjectRef()
                            val callResponse =
                                ApiClientHolder.apiService().queryInfo(if (encode) RequestUtils.encode(map) else map)
                            request = callResponse.request()
                            tagData.element = request?.tag(ParcelableRecord2::class.java)
                            tagData.element?.active = isCommon
                            val execute: Response<ResponseBody> = callResponse.execute()
                            // On HTTP failure only kind and label are filled from the
                            // HttpException; level and source are not set by this branch.
                            val rs: ApiResult<T> = if (!execute.isSuccessful) {
                                val he: HttpException = HttpException(execute)
                                tagData.element?.kind = he.code()
                                tagData.element?.label = he.message()
                                ApiError(he.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                            } else {
                                tagData.element?.kind = execute.code()
                                // A String target gets the whole body as text, or empty text when
                                // body() is null.
                                if (String::class.java.isAssignableFrom(rawType)) {
                                    @Suppress("UNCHECKED_CAST")
                                    ApiSuccess((execute.body()?.string() ?: "") as T)
                                } else if (ResponseBody::class.java.isAssignableFrom(rawType)) {
                                    // A ResponseBody target receives the body itself, which is not
                                    // closed here, so it is still readable in onSuccess.
                                    @Suppress("UNCHECKED_CAST")
                                    ApiSuccess(execute.body() as T)
                                } else {
                                    execute.body().use { rb ->
                                        val reader = GsonUtils.getGson().newJsonReader(rb?.charStream())
                                        // errorCode starts at -1, so a body without the envelope
                                        // field, or with a null envelope, ends as ApiError(-1)
                                        // with an empty message.
                                        var errorCode = -1
                                        var errorMsg: String? = ""
                                        var data: T? = null
                                        // The body must be a JSON object; anything else makes
                                        // beginObject throw, which the catch below turns into
                                        // ApiError(-1).
                                        reader.beginObject()
                                        while (reader.hasNext()) {
                                            val name = reader.nextName()
                                            if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                                val envelope = GsonUtils.getGson()
                                                    .getAdapter(ApiEnvelope::class.java)
                                                    .read(reader) as? ApiEnvelope
                                                if (envelope != null) {
                                                    errorCode = envelope.count
                                                    errorMsg = envelope.name
                                                }
                                            } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                                @Suppress("UNCHECKED_CAST")
                                                data = GsonUtils.getGson()
                                                    .getAdapter(TypeToken.get(type))
                                                    .read(reader) as T?
                                            } else {
                                                // Fields other than the two matched names are
                                                // skipped, so field order does not matter and extra
                                                // fields are tolerated.
                                                reader.skipValue()
                                            }
                                        }
                                        reader.endObject()
                                        tagData.element?.level = errorCode
                                        // Any code other than 0 is an error. For example, count 5
                                        // with name "busy" gives ApiError(5, "busy") and stores
                                        // "busy" as the record's source, while count 0 gives
                                        // success.
                                        if (errorCode != 0) {
                                            tagData.element?.source = errorMsg
                                            ApiError(errorCode, errorMsg)
                                        } else {
                                            // With code 0 but no data, a new rawType instance is
                                            // returned, so onSuccess does not receive null from
                                            // this branch.
                                            if (data == null) {
                                                @Suppress("UNCHECKED_CAST")
                                                ApiSuccess(rawType.newInstance() as T)
                                            } else {
                                                ApiSuccess(data as T)
                                            }
                                        }
                                    }
                                }
                            }
                            // weight is the time elapsed since the record's timestamp, e.g.
                            // timestamp 1000 ms and now 1350 ms give 350.
                            tagData.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
                            RequestRecordStore.recordEvent(tagData.element)
                            // A toast is posted on HTTP failure or when the code stored in level
                            // is 34567; for that code, source already holds the envelope message
                            // the runnable shows.
                            if ((tagData.element?.level == 34567 || !execute.isSuccessful)) {
                                MainThreadPoster.post(ReportResultRunnable(execute, tagData))
                            }
                            rs
                        } catch (e: Throwable) {
                            Logger2.error(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                            // request is still null when queryInfo itself threw, so in that case
                            // no record is updated and no toast is posted.
                            request?.tag(ParcelableRecord2::class.java)?.let { record ->
                                record.label = e.message
                                record.level = -1
                                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                                RequestRecordStore.recordEvent(record)
                                MainThreadPoster.post(ReportNoNetRunnable(record))
                            }
                            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops instead of becoming an
                    // ApiError; other throwables map to the same no-net error as the inner catch.
                    throw e
                } catch (e: Throwable) {
                    Logger2.error(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                    ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        // The result is cast to ApiSuccess only after RequestUtils.isSuccess accepts it; with a
        // null onFailure, failures trigger no callback.
        if (RequestUtils.isSuccess(result)) {
            @Suppress("UNCHECKED_CAST")
            onSuccess((result as ApiSuccess<T>).data)
        } else {
            onFailure?.invoke()
        }
    }
}

/**
 * Builds a [GetRequestJob] for the data type T (its Gson type taken from the call site) and runs it.
 */
internal suspend inline fun <reified T> getRequest(
    map: MutableMap<String, Any?>,
    isCommon: Boolean,
    noinline onSuccess: (T) -> Unit,
    noinline onFailure: (() -> Unit)?,
) = GetRequestJob(map, isCommon, object : TypeToken<T>() {}.type, onSuccess, onFailure).run()
