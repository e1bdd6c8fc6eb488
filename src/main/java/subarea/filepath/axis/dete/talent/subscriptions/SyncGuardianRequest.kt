/*
 * Performs a synchronous form POST and turns the outcome into an ApiResult. A ParcelableRecord2,
 * attached to the request as its tag, is filled in along the way. The request path runs call, then
 * tag lookup, then execute, then HTTP status check, then streaming parse of the envelope and
 * payload, then finish. Both the early HTTP-error return and the parsed result go through finish,
 * which stamps elapsed time, stores the record and may post a toast. Any exception takes the catch
 * path instead, which records level -1 and shows the no-network toast itself.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock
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
import unnamed.GsonUtils
import unnamed.GuardianPageResult
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.RequestUtils
import unnamed.ResourceUtils
import unnamed.StringDecoder
import unnamed.ToastUtils2

/**
 * Runs one blocking form POST, reads the JSON envelope as a stream, and fills the ParcelableRecord2
 * tag with status and elapsed time.
 */
internal class SyncGuardianRequest(
    private val index: Boolean,
    private val cert: Boolean,
    private val params: Map<String, Any?>,
) {
    suspend fun run(): ApiResult<GuardianPageResult> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var request: Request? = null
        var httpResponse: Response<ResponseBody>? = null

        return try {
            // With cert true the params are sent encoded by RequestUtils; otherwise they are sent
            // as given.
            val call = ApiClientHolder.apiService().postForm(
                if (cert) RequestUtils.encode(params) else params
            )
            // Kept outside the try body so the catch block can still reach the ParcelableRecord2 tag
            // if execute throws.
            request = call.request()
            // The tag may be absent, so every write to record below is null-safe and a missing
            // record only skips bookkeeping.
            val record: ParcelableRecord2? = request?.tag(ParcelableRecord2::class.java)
            record?.active = index
            val response = call.execute().also { httpResponse = it }
            // A non-2xx status returns before the body is read, with the HTTP code as kind and the
            // exception message as label. finish then sees an unsuccessful response and posts the
            // net-error toast.
            if (!response.isSuccessful) {
                val e = HttpException(response)
                record?.kind = e.code()
                record?.label = e.message()
                val msg = ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                return ApiResult.ApiError<GuardianPageResult>(e.code(), msg).also { finish(record, httpResponse, it) }
            }
            record?.kind = response.code()
            // use closes the body even when parsing throws, and the throw then reaches the catch
            // block.
            val result: ApiResult<GuardianPageResult> = response.body().use { body ->
                val reader = GsonUtils.gson().newJsonReader(body?.charStream())
                /**
                 * These defaults matter when the envelope field is absent: code stays -1, so level
                 * becomes -1 and the result is ApiError(-1, "").
                 */
                var code = -1
                var message = ""
                var data: GuardianPageResult? = null
                // The body holds a status envelope and a data payload
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        // This key holds the status envelope, read as ApiEnvelope; its count
                        // becomes the code and its name the message.
                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                            GsonUtils.gson().getAdapter(ApiEnvelope::class.java).read(reader)?.let { wrapper ->
                                code = wrapper.count
                                message = wrapper.name
                            }
                        }
                        // This key holds the payload, read with the RetryResponseTypeToken
                        // adapter; every other field is skipped so unknown keys do not break the
                        // stream.
                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> data = GsonUtils.gson().getAdapter(RetryResponseTypeToken()).read(reader)
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                record?.level = code
                /**
                 * Only code 0 counts as success; any other code puts the message into source,
                 * which finish may later show.
                 */
                if (code != 0) {
                    record?.source = message
                    // return@use leaves only the lambda, so this error still passes through
                    // finish.
                    return@use ApiResult.ApiError(code, message)
                }
                /**
                 * A missing or null payload still yields success, with a fresh GuardianPageResult
                 * built by reflection, which needs a no-argument constructor.
                 */
                data?.let { ApiResult.ApiSuccess(it) } ?: ApiResult.ApiSuccess(GuardianPageResult::class.java.newInstance())
            }
            result.also { finish(record, httpResponse, it) }
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // request stays null when postForm or request() throws, and then no record is written
            // and no toast is posted.
            request?.tag(ParcelableRecord2::class.java)?.let { requestRecord ->
                requestRecord.label = e.message
                requestRecord.level = -1
                // weight is the time elapsed since the record's timestamp, using the same clock as
                // finish.
                requestRecord.weight = SystemClock.elapsedRealtime() - requestRecord.timestamp
                RequestRecordStore.recordEvent(requestRecord)
                MainThreadPoster.post {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    ToastUtils2.show(
                        SnsCapaAlbumExport.getInstance(),
                        ResourceUtils.getString(R.string.mihaa_no_net)
                    )
                }
            }
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Stamps elapsed time and records the event even when requestRecord is null, then returns
     * result unchanged.
     */
    private fun finish(
        requestRecord: ParcelableRecord2?,
        response: Response<ResponseBody>?,
        result: ApiResult<GuardianPageResult>,
    ): ApiResult<GuardianPageResult> {
        requestRecord?.let { record ->
            record.weight = SystemClock.elapsedRealtime() - (requestRecord?.timestamp ?: 0L)
        }
        RequestRecordStore.recordEvent(requestRecord)
        // A toast is posted either when level equals 34567 or when the HTTP status failed.
        if (requestRecord?.level == 34567 || response?.isSuccessful == false) {
            MainThreadPoster.post {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                ToastUtils2.show(
                    SnsCapaAlbumExport.getInstance(),
                    if (response?.isSuccessful == true) requestRecord?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            }
        }
        return result
    }
}
