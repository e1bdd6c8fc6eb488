/*
 * Posts a form request synchronously and turns the HTTP response into a Result. HTTP failures
 * become Error with the status code; otherwise the JSON body is scanned for a status record and a
 * payload. Each outcome is written onto the request's ParcelableRecord2 tag, including elapsed
 * time, and recorded, and some outcomes also post a toast runnable to the main thread. Any
 * throwable becomes Error(-1). It blocks on execute(), so callers such as buyRoomCoverRequest move
 * it to a background dispatcher.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import unnamed.GsonUtils.getGson
import unnamed.ResourceStrings.getString

internal suspend fun buyRoomCoverPost(active: Boolean, encode: Boolean, params: MutableMap<String, Any>): Result<Any> {
    // Filled from the OkHttp request tag and may stay null, so every write goes through ?. and the
    // catch block's apply is skipped when there is no tag.
    val ref = Ref.ObjectRef<ParcelableRecord2>()  // 记录与埋点数据
    var response: Response<ResponseBody>? = null
    var result: Result<Any>
    try {
        val call = ApiClientHolder.getApiService().postForm(if (encode) RequestUtils.encodeParams(params) else params)
        ref.element = call.request().tag(ParcelableRecord2::class.java)
        ref.element?.active = active
        response = call.execute()
        if (!response.isSuccessful) {  // 记录埋点数据
            val exception = HttpException(response)
            ref.element?.kind = exception.code()
            ref.element?.label = exception.message()
            result = Result.Error(exception.code(), getString(R.string.mihaa_join_room_service_net_error))
        } else {
            ref.element?.kind = response.code()
            // For Any neither class check passes, because String and ResponseBody are not
            // supertypes of Object, so the JSON branch below is the one that runs.
            if (String::class.java.isAssignableFrom(Any::class.java)) {
                result = Result.Success(response.body()?.string() ?: "")
            } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                result = Result.Success(response.body() as Any)
            } else {
                // 业务数据处理
                response.body().use { responseBody ->
                    val reader: JsonReader = getGson().newJsonReader(responseBody?.charStream())
                    var obj: Any?
                    var count = -1
                    var name = ""
                    reader.beginObject()
                    obj = null
                    while (reader.hasNext()) {
                        val rName = reader.nextName()
                        if (rName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val record = getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                            if (record != null) {
                                count = record.count
                                name = record.name
                            }
                        } else if (rName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            obj = getGson().getAdapter(object : TypeToken<Any>() {}).read(reader)
                        } else {
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    ref.element?.level = count
                    // A nonzero status wins even if a payload was read. Status 0 with no payload
                    // yields a bare Object.
                    result = when {
                        count != 0 -> {
                            ref.element?.source = name
                            Result.Error(count, name)
                        }

                        obj == null -> Result.Success(Any::class.java.newInstance())
                        else -> Result.Success(obj)
                    }
                }
            }
        }
        ref.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
        RequestRecordStore.recordEvent(ref.element)
        // The toast runnable is posted only for an HTTP failure or a status level of 34567.
        if (ref.element?.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post(RefreshResultNotifier(response, ref))
        }
        return result
    } catch (throwable: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
        ref.element?.apply {
            label = throwable.message
            level = -1
            weight = SystemClock.elapsedRealtime() - timestamp
            RequestRecordStore.recordEvent(this)
            MainThreadPoster.post(NoNetNotifier(this))
        }
        return Result.Error(-1, getString(R.string.mihaa_no_net))
    }
}
