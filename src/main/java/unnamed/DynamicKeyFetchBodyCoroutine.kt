/*
 * Runs a blocking queryInfo call with the encoded params and turns the HTTP response into an
 * ApiResult. Along the way it fills the ParcelableRecord2 tag on the request with status, timing
 * and error details, then stores it through RequestRecordStore. A non-2xx response becomes an
 * ApiError with the HTTP code. A 2xx body is streamed as a JSON object: one field gives an error
 * count and name, another gives the result map. Anything thrown, including parse errors, ends in
 * ApiError(-1) with the no-network message.
 */
package unnamed

import okhttp3.Request as HttpRequest
import android.os.SystemClock
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.GsonUtils.gson

/**
 * activity is only copied into the record's active flag; params are encoded by RequestUtils before
 * the call is built.
 */
suspend fun dynamicKeyFetchBodyCoroutine(
    activity: Boolean,
    params: Map<String, Int?>
): ApiResult<Map<String, Any?>> {
    val ref = ObjectRef<ParcelableRecord2?>()
    // Declared outside the try so the catch block can still reach the request's tag after execute
    // throws.
    var httpRequest: HttpRequest? = null
    try {
        val call = ApiClientHolder.service.queryInfo(RequestUtils.encode(params))
        httpRequest = call.request()
        // The request's ParcelableRecord2 tag is kept in ref so the posted toast sees later updates.
        ref.element = httpRequest?.tag(ParcelableRecord2::class.java)
        ref.element?.active = activity
        // execute blocks the thread, so callers such as dynamicKeyFetchCoroutine run this on
        // Dispatchers.IO.
        val response = call.execute()
        val value: ApiResult<Map<String, Any?>> =
            if (!response.isSuccessful) {
                val exception = HttpException(response)
                ref.element?.kind = exception.code()
                ref.element?.label = exception.message()
                ApiResult.ApiError(
                    exception.code(),
                    ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            } else {
                ref.element?.kind = response.code()
                // count starts at -1, so a body without the status field ends as ApiError(-1,
                // name) with name still empty.
                var count = -1
                var name = ""
                var map: Map<String, Any?>? = null
                // Raw String or ResponseBody result types skip the JSON envelope
                if (String::class.java.isAssignableFrom(Map::class.java)) {
                    ApiResult.ApiSuccess((response.body()?.string() ?: "") as Map<String, Any?>)
                } else if (ResponseBody::class.java.isAssignableFrom(Map::class.java)) {
                    ApiResult.ApiSuccess(response.body() as Map<String, Any?>)
                } else {
                    // use closes the body once parsing ends, also when reading throws.
                    response.body().use { body ->
                        val jsonReader = gson.newJsonReader(body?.charStream())
                        // beginObject throws if the body is not a JSON object, which sends control
                        // to the catch block.
                        jsonReader.beginObject()
                        while (jsonReader.hasNext()) {
                            when (jsonReader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val result = gson.getAdapter(ParcelableRecord::class.java)
                                        .read(jsonReader)
                                    if (result != null) {
                                        count = result.count
                                        name = result.name
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") ->
                                    map = gson.getAdapter(MapTypeToken()).read(jsonReader)
                                else -> jsonReader.skipValue()
                            }
                        }
                        jsonReader.endObject()
                        // The record gets the parsed count as its level, and the message name only
                        // when the count is nonzero.
                        ref.element?.level = count
                        if (count != 0)
                            ref.element?.source = name
                    }
                    when {
                        // Example: count 0 with a map gives ApiSuccess(map), count 0 without one
                        // gives an empty map, and count 5 gives ApiError(5, name) even if a map
                        // was read.
                        count != 0 -> ApiResult.ApiError(count, name)
                        map == null -> ApiResult.ApiSuccess(emptyMap<String, Any?>())
                        else -> ApiResult.ApiSuccess(map)
                    }
                }
            }
        // weight is the milliseconds since the record's timestamp; with no record the subtraction
        // uses 0.
        ref.element?.weight = SystemClock.elapsedRealtime().minus(ref.element?.timestamp ?: 0L)
        RequestRecordStore.recordEvent(ref.element)
        // The toast is posted only for a non-2xx response or when the parsed level equals that
        // specific code.
        if (
            ref.element?.level == 34567
            || !response.isSuccessful
        )
            MainThreadPoster.post(ShowJoinResultRunnable(response, ref))
        return value
    } catch (err: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), err)
        // The tag is read again from the request, so it is null if the failure came before call()
        // returned.
        val currentRecord = httpRequest?.tag(ParcelableRecord2::class.java)
        if (currentRecord != null) {
            // Level -1 marks a thrown failure, unlike the parsed levels set on the normal path.
            currentRecord.level = -1
            currentRecord.label = err.message
            currentRecord.weight = SystemClock.elapsedRealtime().minus(currentRecord.timestamp)
            RequestRecordStore.recordEvent(currentRecord)
            MainThreadPoster.post(ShowNoNetToastRunnable(currentRecord))
        }
    }
    // Reached only after the catch block, because the try block always returns.
    return ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
}
