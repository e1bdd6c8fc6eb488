/*
 * Sends one blocking, always-encrypted form request and parses the reply into an ApiResult of
 * FamilyInfo. The request's ParcelableRecord2 tag records the active flag, HTTP code, business
 * level, label and elapsed time, and is passed to RequestRecordStore on both success and
 * exception. The body is read as a stream: the envelope's count and name become level and label,
 * and a second field is read through LiveBottomBarInfoTypeToken. ShowJoinResultRunnable and
 * ShowNoNetRunnable post the toasts.
 */
package unnamed

import okhttp3.Request as HttpRequest
import android.os.SystemClock
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import kotlin.jvm.internal.Ref.ObjectRef

class FamilyIMNumRequest(
    private val active: Boolean,
    private val params: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResult<FamilyInfo> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Kept outside try so the catch block can look up the record when execution or parsing
        // throws.
        var request: HttpRequest? = null
        //请求记录，取自请求的tag
        val record: ObjectRef<ParcelableRecord2> =
            ObjectRef<ParcelableRecord2>()
        //注意，因为500等直接返回失败，不会将响应信息放到result对象中返回。
        return try {
            /**
             * Unlike the banner request, the params are always passed through encryptParams. There
             * is no flag to skip it.
             */
            val call =
                ApiClientHolder.service().postForm(
                    RequestUtils.encryptParams(
                        params
                    )
                )
            request = call.request()
            /**
             * The record is null when the request has no such tag, and then every ?. write below
             * is skipped.
             */
            record.element = request?.tag(
                ParcelableRecord2::class.java
            )
            record.element?.active = active
            val response = call.execute()
            val result: ApiResult<FamilyInfo> = if (response.isSuccessful) {
                record.element?.kind = response.code()
                response.body().use { body ->
                    val reader = GsonUtils.gson()
                        .newJsonReader(
                            body?.charStream()
                        )
                    reader.beginObject()
                    // If the envelope field is absent, level stays -1 and the result is
                    // ApiError(-1, "").
                    var level = -1
                    var label = ""
                    var entity: FamilyInfo? = null

                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val temp =
                                GsonUtils.gson().getAdapter(
                                    ApiEnvelope::class.java
                                )
                                    .read(
                                        reader
                                    )
                            if (temp != null) {
                                level = temp.count
                                label = temp.name
                            }
                        } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            entity = GsonUtils.gson().getAdapter(
                                LiveBottomBarInfoTypeToken()
                            ).read(reader)
                        } else {
                            // Unrecognised fields are skipped so the loop can read the next name.
                            reader.skipValue()
                        }
                    }
                    reader.endObject()

                    record.element?.level = level
                    // Only level 0 counts as success. Any other level, for example 7, becomes
                    // ApiError(7, label).
                    if (level != 0) {
                        record.element?.label = label
                        ApiError(level, label)
                    } else {
                        // A success without the entity field yields a reflectively created
                        // FamilyInfo, so the caller always gets a non-null value.
                        if (entity == null) ApiSuccess(
                            FamilyInfo::class.java.newInstance()
                        ) else ApiSuccess(entity)
                    }
                }
            } else {

                // Non-2xx statuses are not parsed. The record keeps the HTTP code and message,
                // while the caller gets a fixed error string.
                val exception =
                    HttpException(response)
                record.element?.kind = exception.code()
                record.element?.label = exception.message()
                ApiError(
                    exception.code(),
                    ResourceStrings.getString(
                        R.string.mihaa_join_room_service_net_error
                    )
                )
            }
            /**
             * Stores the time since the record's timestamp as weight. This is skipped when there
             * is no record.
             */
            record.element?.weight =
                SystemClock.elapsedRealtime() - (record.element?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record.element)
            // 特定业务码或请求失败时弹出提示
            if (record.element?.level == 34567 || !response.isSuccessful) {
                // Shown when the level equals 34567 or the HTTP status failed. The holder is
                // passed, so the runnable reads the record when it runs on the main thread.
                MainThreadPoster.post(
                    ShowJoinResultRunnable(
                        response,
                        record
                    )
                )
            }
            result
        } catch (throwable: Throwable) {
            // Catches everything from building, executing or parsing the call and reports it as no
            // network.
            Logger2.i(
                StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                throwable
            )
            // Runs only if a request with a record tag was created before the throw. The record is
            // marked level -1 and then stored.
            request?.tag(
                ParcelableRecord2::class.java
            )?.let { failedRecord ->
                failedRecord.label = throwable.message
                failedRecord.level = -1
                failedRecord.weight = SystemClock.elapsedRealtime() - failedRecord.timestamp
                RequestRecordStore.recordEvent(failedRecord)
                MainThreadPoster.post(
                    ShowNoNetRunnable(
                        failedRecord
                    )
                )
            }
            // Code -1 is also what a body without an envelope returns.
            ApiError(
                -1,
                ResourceStrings.getString(
                    R.string.mihaa_no_net
                )
            )
        }
    }
}
