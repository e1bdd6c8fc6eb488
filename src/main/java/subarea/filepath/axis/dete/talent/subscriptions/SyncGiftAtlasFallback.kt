/*
 * Sends the same gift-page query as SyncGiftAtlasDispatcher.request, but lets the caller choose
 * whether params go through RequestUtils.encode, and runs the blocking execute on whichever
 * dispatcher the calling coroutine uses. The response is classified by HTTP status and, on
 * success, read as a JSON object holding an envelope and a data field. The request's tagged
 * ParcelableRecord2 is filled, stored through RequestRecordStore, and drives a main-thread toast
 * for failures. Any Throwable caught in sync ends as ApiError(-1) with the no-network text.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiEnvelope
import unnamed.ApiClientHolder
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.GiftPageResult
import unnamed.GsonUtils
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.RequestUtils
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import okhttp3.ResponseBody
import unnamed.StringDecoder
import unnamed.ToastUtils2

internal object SyncGiftAtlasFallback {

    suspend fun sync(
        active: Boolean,
        encode: Boolean,
        params: Map<String, Any?>
    ): ApiResult<GiftPageResult> {
        var request: HttpRequest? = null
        var record: ParcelableRecord2? = null
        try {
            // With encode false the map is handed to queryInfo as it is.
            val call = ApiClientHolder.service.queryInfo(if (encode) RequestUtils.encode(params) else params)
            request = call.request()
            // The record rides on the OkHttp request as a tag; when none is attached, each record
            // update below is skipped and recordEvent receives null.
            record = request?.tag(ParcelableRecord2::class.java)
            record?.active = active
            val response = call.execute()

            val result: ApiResult<GiftPageResult> = if (!response.isSuccessful) {
                val e = HttpException(response)
                record?.kind = e.code()
                record?.label = e.message()
                ApiError(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                // On success kind keeps the HTTP status while level, set below, keeps the envelope
                // code, so the record holds both.
                record?.kind = response.code()
                val type = GiftPageResult::class.java
                if (String::class.java.isAssignableFrom(type)) {
                    @Suppress("UNCHECKED_CAST")
                    ApiSuccess(response.body()?.string() ?: "") as ApiResult<GiftPageResult>
                } else if (ResponseBody::class.java.isAssignableFrom(type)) {
                    @Suppress("UNCHECKED_CAST")
                    ApiSuccess(response.body() as GiftPageResult)
                } else {
                    response.body().use { body ->
                        val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                        reader.beginObject()
                        var code = -1
                        var msg = ""
                        var data: GiftPageResult? = null
                        // Fields other than the two decoded names are skipped, so their order and
                        // any extra fields do not matter; a repeated name overwrites the earlier
                        // value.
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    GsonUtils.getGson().getAdapter(ApiEnvelope::class.java).read(reader)?.let {
                                        code = it.count
                                        msg = it.name
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    data = GsonUtils.getGson()
                                        .getAdapter(object : TypeToken<GiftPageResult>() {})
                                        .read(reader)
                                }
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        record?.level = code
                        // Example: envelope code 34567 gives ApiError(34567, msg), stores msg in
                        // source, and triggers the toast further down showing that msg.
                        if (code != 0) {
                            record?.source = msg
                            ApiError(code, msg)
                        } else if (data == null) {
                            ApiSuccess(GiftPageResult::class.java.newInstance())
                        } else {
                            ApiSuccess(data)
                        }
                    }
                }
            }

            record?.apply { weight = SystemClock.elapsedRealtime() - timestamp }
            RequestRecordStore.recordEvent(record)

            if (record?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(Runnable {
                    ToastUtils2.show(
                        SnsCapaAlbumExport.getInstance(),
                        if (response.isSuccessful) record?.source
                        else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    )
                })
            }
            return result
        } catch (e: Throwable) {
            // Only the request's tag is read here; record came from that same tag, and a failure
            // before the request was built leaves nothing to record or toast.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            request?.tag(ParcelableRecord2::class.java)?.apply {
                label = e.message
                level = -1
                weight = SystemClock.elapsedRealtime() - timestamp
                RequestRecordStore.recordEvent(this)
                MainThreadPoster.post(Runnable {
                    ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
                })
            }
            return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
