/*
 * Performs one blocking form POST and turns the response into an ApiResult<FamilyInfo>. Along the
 * way it fills the ParcelableRecord2 tagged on the request with status, labels, timing and the
 * active flag. The record is stored through RequestRecordStore, and user-facing toasts are queued
 * on MainThreadPoster. Every Throwable, including parse errors, ends as ApiError(-1) with
 * no-network text.
 */
package unnamed

import android.os.SystemClock
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun netCallBody(
    encrypted: Boolean,
    active: Boolean,
    params: Map<String, Any>): ApiResult<FamilyInfo> {
    var request: Request? = null
    // Held in an ObjectRef so SecondaryShowRequestErrorTask can read the same record later.
    val info = ObjectRef<ParcelableRecord2?>()
    return try {
        val call = ApiClientHolder.service.postForm(
            if (encrypted) { RequestUtils.encrypt(params) } else { params })
        request = call.request()
        // The record is null when the request carries no such tag; every later write uses ?. and
        // is then skipped.
        info.element = request?.tag(ParcelableRecord2::class.java)
        info.element?.active = active
        // execute blocks the calling thread, so callers wrap this in Dispatchers.IO.
        val response = call.execute()
        val result: ApiResult<FamilyInfo> = if (!response.isSuccessful) {
            // For example, a 500 response becomes ApiError(500, ...) with the localized service
            // error text, not the server message.
            val httpData = HttpException(response)
            info.element?.kind = httpData.code()
            info.element?.label = httpData.message()
            val msg = ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
            ApiError(httpData.code(), msg)
        } else {
            info.element?.kind = response.code()
            // Raw body types are handed back as they are; anything else is parsed from the JSON envelope
            if (String::class.java.isAssignableFrom(FamilyInfo::class.java)) {
                ApiSuccess((response.body()?.string() ?: "") as FamilyInfo)
            } else if (ResponseBody::class.java.isAssignableFrom(FamilyInfo::class.java)) {
                ApiSuccess(response.body() as FamilyInfo)
            } else {
                var message = ""
                response.body().use { responseBody ->
                    val reader = GsonUtils.get().newJsonReader(responseBody?.charStream())
                    reader.beginObject()
                    // Stays -1 when the envelope has no status field, so such a body yields an
                    // ApiError with code -1 and an empty message.
                    var code = -1
                    var data: FamilyInfo? = null
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val status = GsonUtils.get().getAdapter(ResponseStatus::class.java).read(reader)
                            if (status != null) {
                                code = status.count
                                message = status.name
                            }
                        } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            data = GsonUtils.get().getAdapter(SecondaryResponseTypeToken()).read(reader)
                        } else {
                            // Unknown fields are skipped so the reader stays aligned for the next
                            // name.
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    info.element?.level = code
                    // Any nonzero status code is an error carrying the server message; for
                    // example, code 3 gives ApiError(3, message).
                    if (code != 0) {
                        info.element?.source = message
                        ApiError(code, message)
                    } else if (data == null) {
                        // A success with no data field gets a fresh FamilyInfo, which needs a
                        // no-argument constructor, or newInstance throws and lands in the catch.
                        ApiSuccess(FamilyInfo::class.java.newInstance())
                    } else {
                        ApiSuccess(data)
                    }
                }
            }
        }
        info.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
        RequestRecordStore.recordEvent(info.element)
        // Level 34567 is reported to the user like a failed request
        if (info.element?.level == 34567 || !response.isSuccessful) {
            // Runs later via MainThreadPoster, reading info after this function has returned.
            MainThreadPoster.post(SecondaryShowRequestErrorTask(response, info))
        }
        result
    } catch (error: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)
        // request is still null if postForm or request() threw, and then nothing is recorded or
        // shown.
        val record = request?.tag(ParcelableRecord2::class.java)
        record?.let {
            it.label = error.message
            // -1 marks a transport failure in the record, matching the returned error code.
            it.level = -1
            it.weight = SystemClock.elapsedRealtime() - it.timestamp
            RequestRecordStore.recordEvent(it)
            MainThreadPoster.post(SecondaryShowNoNetTask(it))
        }
        val msg = ResourceUtils.getString(R.string.mihaa_no_net)
        ApiError(-1, msg)
    }
}
