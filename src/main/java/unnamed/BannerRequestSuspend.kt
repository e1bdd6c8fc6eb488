/*
 * Sends one blocking form request for a banner list and turns the reply into an ApiResult. As the
 * call proceeds, the request's ParcelableRecord2 tag is filled in with the active flag, HTTP code,
 * business level, label and elapsed time. That record goes to RequestRecordStore on both the
 * normal path and the exception path. The JSON body is streamed field by field: one field holds an
 * ApiEnvelope whose count becomes the level and whose name becomes the label, and another holds
 * the list. Toasts are posted to the main thread through ShowJoinResultRunnableAlt or
 * NoNetRunnableAlt.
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

/**
 * 执行Banner列表请求并解析结果
 */
class BannerRequestSuspend(
    private val active: Boolean,
    private val encrypt: Boolean,
    private val params: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResult<List<ActionPayload>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Declared outside try so the catch block can still reach the record tag when execute or
        // parsing throws. It stays null if postForm itself throws.
        var request: HttpRequest? = null
        /**
         * 请求记录，取自请求的tag
         */
        val record: ObjectRef<ParcelableRecord2?> =
            ObjectRef<ParcelableRecord2?>()

        //注意，因为500等直接返回失败，不会将响应信息放到result对象中返回。
        return try {
            val call =
                ApiClientHolder.service().postForm(
                    if (encrypt) RequestUtils.encryptParams(
                        params
                    ) else params
                )
            request = call.request()
            /**
             * The record is null when the request carries no tag of this type. Every later write
             * uses ?., so in that case the writes are skipped.
             */
            record.element = request?.tag(
                ParcelableRecord2::class.java
            )
            record.element?.active = active
            val response = call.execute()
            /**
             * Only a 2xx response is parsed. Any other status goes to the HttpException branch.
             */
            val result: ApiResult<List<ActionPayload>> = if (response.isSuccessful) {
                record.element?.kind = response.code()
                response.body().use { body ->
                    val reader = GsonUtils.gson()
                        .newJsonReader(
                            body?.charStream()
                        )
                    reader.beginObject()
                    // These defaults mean a body without the envelope field gives level -1, and so
                    // ApiError(-1, "").
                    var level = -1
                    var label = ""
                    var entity: List<ActionPayload>? = null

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
                            entity =
                                GsonUtils.gson().getAdapter(
                                    BannerListTypeTokenAlt()
                                ).read(reader)
                        } else {
                            // Unknown fields are skipped so the reader stays on a name boundary
                            // for the next nextName call.
                            reader.skipValue()
                        }
                    }
                    reader.endObject()

                    record.element?.level = level
                    // Level 0 is the only success. Any other value, for example 5, returns
                    // ApiError(5, label) and copies the label into the record.
                    if (level != 0) {
                        record.element?.label = label
                        ApiError(level, label)
                    } else {
                        // A success body with no list field yields an empty ArrayList instead of
                        // null.
                        if (entity == null) ApiSuccess(
                            ArrayList()
                        ) else ApiSuccess(entity)
                    }
                }
            } else {
                // The error body is not read. The code comes from HttpException, and the caller
                // gets a fixed resource string instead of the server message.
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
             * Sets weight to the time from the record's timestamp to now. The right side is
             * evaluated only when the record is non-null.
             */
            record.element?.weight =
                SystemClock.elapsedRealtime() - (record.element?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record.element)
            // 特定业务码或请求失败时弹出提示
            if (record.element?.level == 34567 || !response.isSuccessful) {
                // Posted when the record level equals 34567 or the HTTP status failed. The
                // runnable gets the holder, not the record, so it reads the element when it runs.
                MainThreadPoster.post(
                    ShowJoinResultRunnableAlt(
                        response,
                        record
                    )
                )
            }
            result
        } catch (throwable: Throwable) {
            // Every throwable lands here, including errors from building the call, from I/O, or
            // from a 2xx body whose JSON does not match the expected shape.
            Logger2.i(
                StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                throwable
            )
            // The tag is read again from the request. This block runs only if the request object
            // was created and carries a record, which is then marked with level -1.
            request?.tag(
                ParcelableRecord2::class.java
            )?.let { failedRecord ->
                failedRecord.label = throwable.message
                failedRecord.level = -1
                failedRecord.weight = SystemClock.elapsedRealtime() - failedRecord.timestamp
                RequestRecordStore.recordEvent(failedRecord)
                MainThreadPoster.post(
                    NoNetRunnableAlt(
                        failedRecord
                    )
                )
            }
            // Returns code -1 with the no-network string no matter which throwable occurred.
            ApiError(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }
}
