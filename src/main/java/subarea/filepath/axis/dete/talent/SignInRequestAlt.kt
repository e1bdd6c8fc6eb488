/*
 * Performs the same form POST, record keeping and reply parsing as signInReqPost, but on the
 * caller's own thread and with the option to send parameters unencoded. The request's
 * ParcelableRecord2 tag is filled with status, server code, message and elapsed time and saved to
 * RequestRecordStore on both the success and failure paths. Toasts are posted as inline lambdas,
 * and every thrown error, cancellation included, becomes ApiError(-1).
 */
package subarea.filepath.axis.dete.talent

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.GsonUtils
import okhttp3.ResponseBody
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.RequestUtils
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import unnamed.StatsModel
import unnamed.StringDecoder
import unnamed.ToastUtils2

/**
 * There is no withContext, so call.execute() blocks the calling thread; callers must already be
 * off the main thread.
 */
suspend fun signInRequestAlt(active: Boolean, encodeParams: Boolean = true, params: Map<*, *>): ApiResult<StatsModel> {
    var request: HttpRequest? = null
    val record = ObjectRef<ParcelableRecord2?>()
    try {
        val call = ApiClientHolder.service()
            .postForm((if (encodeParams) RequestUtils.encode(params) else params as? Map<String, String>) as Map<String, Any>)
        request = call.request()
        record.element = request?.tag(ParcelableRecord2::class.java)
        record.element?.active = active
        val response = call.execute()
        // A non-2xx status keeps the HTTP code with the generic service-error text; the server
        // message is not read.
        val result: ApiResult<StatsModel> = if (!response.isSuccessful) {
            HttpException(response).run {
                record.element?.kind = code()
                record.element?.label = message()
                ApiResult.ApiError(
                    code(),
                    ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            }
        } else {
            record.element?.kind = response.code()
            // Filled from the envelope and reused as the toast text on the 34567 path.
            var name = ""
            // String and raw body results skip the JSON parsing
            when {
                String::class.java.isAssignableFrom(StatsModel::class.java) -> ApiResult.ApiSuccess(
                    (response.body()?.string() ?: "") as StatsModel
                )
                ResponseBody::class.java.isAssignableFrom(StatsModel::class.java) -> ApiResult.ApiSuccess(
                    response.body() as StatsModel
                )
                else -> {
                    response.body().use {
                        // Reads the object key by key; code stays -1 if the envelope key is
                        // absent, so such a reply counts as an error.
                        GsonUtils.getGson().newJsonReader(it?.charStream()).run {
                            var code = -1
                            var res: StatsModel? = null
                            beginObject()
                            while (hasNext()) {
                                val key = nextName()
                                if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    GsonUtils.getGson().getAdapter(ApiEnvelope::class.java).read(this)
                                        ?.let {
                                            code = it.count
                                            name = it.name
                                        }
                                } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    GsonUtils.getGson().getAdapter(object : TypeToken<StatsModel>() {})
                                        .read(this).also {
                                            res = it
                                        }
                                } else {
                                    // Skipped keys keep the reader in step for the next
                                    // nextName().
                                    skipValue()
                                }
                            }
                            endObject()
                            record.element?.level = code
                            // Any nonzero code is an error; its message is saved as source for the
                            // toast below.
                            if (code != 0) {
                                record.element?.source = name
                                ApiResult.ApiError(code, name)
                            } else {
                                // A missing payload with code 0 still succeeds, using a new
                                // StatsModel built through reflection.
                                ApiResult.ApiSuccess(
                                    res ?: StatsModel::class.java.newInstance()
                                )
                            }
                        }
                    }
                }
            }
        }
        // If the request carried no record this whole block does nothing, because each access is
        // null-safe.
        record.element?.weight =
            SystemClock.elapsedRealtime() - (record.element?.timestamp ?: 0L)
        RequestRecordStore.recordEvent(record.element)
        // level 34567 asks for the server's message to be shown
        if (record.element?.level == 34567 || response.isSuccessful.not()) {
            // On 2xx the toast shows the server message stored in source for level 34567; on HTTP
            // failure it shows the generic service-error text.
            MainThreadPoster.postToMain {
                ToastUtils2.show(
                    SnsCapaAlbumExport.getInstance(),
                    if (response.isSuccessful) record.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            }
        }
        return result
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // The record comes from the request tag, since the failure may have come before
        // record.element was assigned.
        request?.tag(ParcelableRecord2::class.java)?.also {
            it.label = e.message
            // -1 marks a thrown failure on the record, the same code the caller gets.
            it.level = -1
            it.weight = SystemClock.elapsedRealtime() - it.timestamp
            RequestRecordStore.recordEvent(it)
            MainThreadPoster.postToMain {
                ToastUtils2.show(
                    SnsCapaAlbumExport.getInstance(),
                    ResourceUtils.getString(R.string.mihaa_no_net)
                )
            }
        }
        // Every failure, including one before the request existed, returns -1 with the no-network
        // text.
        return ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
