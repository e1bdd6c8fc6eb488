/*
 * Performs the refresh form post and reduces its outcome to ApiResult<HistoryRecord2>, following
 * buyRoomCoverPost step for step. The HTTP status, the parsed status code and message, and the
 * elapsed time are written to the request's ParcelableRecord2 tag and recorded through
 * RequestRecordStore. HTTP failures and a status level of 34567 post RefreshSuccessNotifier to the
 * main thread, and thrown errors post RefreshNoNetNotifier there.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.stream.JsonReader
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import unnamed.GsonUtils.getGson
import unnamed.ResourceUtils.getString

/**
 * Same flow as the cover purchase, but the params are always encoded and the payload is read as
 * HistoryRecord2. Must run off the main thread.
 */
internal suspend fun refreshPost(active: Boolean, params: Map<String, Any?>): ApiResult<HistoryRecord2> {
    // Holds the request tag. It is a Ref so that RefreshSuccessNotifier can read the source set
    // later, and it may be null, hence the ?. writes.
    val ref = Ref.ObjectRef<ParcelableRecord2>()  // 记录与埋点数据
    var response: Response<ResponseBody>? = null
    try {
        val call = ApiClientHolder.getApiService().postForm(RequestUtils.encodeParams(params))
        ref.element = call.request().tag(ParcelableRecord2::class.java)
        ref.element?.active = active
        //获取任务结果
        response = call.execute()
        // A non-2xx status skips body parsing entirely and reports the HTTP code with the generic
        // service error text.
        val result: ApiResult<HistoryRecord2> = if (!response.isSuccessful) {  // 记录埋点数据
            val exception = HttpException(response)
            ref.element?.kind = exception.code()
            ref.element?.label = exception.message()
            ApiResult.Error(exception.code(), getString(R.string.mihaa_join_room_service_net_error))
        } else {
            ref.element?.kind = response.code()
            if (String::class.java.isAssignableFrom(HistoryRecord2::class.java)) {
                ApiResult.Success((response.body()?.string() ?: "") as HistoryRecord2)
            } else if (ResponseBody::class.java.isAssignableFrom(HistoryRecord2::class.java)) {
                ApiResult.Success(response.body() as HistoryRecord2)
            } else {
                // 业务数据处理
                response.body().use { responseBody ->
                    val reader: JsonReader = getGson().newJsonReader(responseBody?.charStream())
                    var obj: HistoryRecord2?
                    var count = -1
                    var name = ""
                    reader.beginObject()
                    obj = null
                    // Unknown fields are skipped so the reader stays positioned at the next name;
                    // the two recognised keys are compared against decoded constants.
                    while (reader.hasNext()) {
                        val rName = reader.nextName()
                        if (rName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val record = getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                            if (record != null) {
                                count = record.count
                                name = record.name
                            }
                        } else if (rName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            // The subclass token keeps HistoryRecord2 as the adapter's target
                            // type.
                            obj = getGson().getAdapter(RefreshResultTypeToken()).read(reader)
                        } else {
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    ref.element?.level = count
                    // Example: status 5 with message m gives Error(5, m) and stores m as the
                    // source. Status 0 with no payload gives Success of a freshly constructed
                    // HistoryRecord2, which needs a no-arg constructor.
                    when {
                        count != 0 -> {
                            ref.element?.source = name
                            ApiResult.Error(count, name)
                        }

                        obj == null -> ApiResult.Success(HistoryRecord2::class.java.newInstance())
                        else -> ApiResult.Success(obj)
                    }
                }
            }
        }
        // Weight is elapsedRealtime minus the tag's timestamp.
        ref.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
        RequestRecordStore.recordEvent(ref.element)
        if (ref.element?.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post(RefreshSuccessNotifier(response = response, ref = ref))
        }
        return result
    } catch (throwable: Throwable) {
        // A failure before the tag is read leaves ref.element null, so only the Error(-1) result
        // is produced, with no record and no toast.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
        ref.element?.apply {
            label = throwable.message
            level = -1
            weight = SystemClock.elapsedRealtime() - timestamp
            RequestRecordStore.recordEvent(this)
            MainThreadPoster.post(RefreshNoNetNotifier(record = this))
        }
        return ApiResult.Error(-1, getString(R.string.mihaa_no_net))
    }
}
