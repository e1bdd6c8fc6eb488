/*
 * Sends a form POST on the IO dispatcher and turns the reply into an ApiResult of
 * MembershipTaskList, logging request metrics along the way. The outer execute wraps the worker so
 * that any failure other than cancellation becomes a no-net ApiError. The worker reads the
 * ParcelableRecord2 tag from the OkHttp request. It fills in the status code, level, source and
 * elapsed time, stores the record in RequestRecordStore and posts toast runnables to the main
 * thread. One ObjectRef holds that record for the worker, parseBody and JoinRoomResultNotifier, so
 * updates made by one are seen by the others.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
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
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * The three constructor values are handed to a new QuitRoomVipWorker unchanged on every execute
 * call.
 */
class QuitRoomVipRequest(
    private val active: Boolean,
    private val encodeParams: Boolean,
    private val params: Map<String, Any?>
) {
    companion object {
        private val TAG = StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg===")
        private val RECORD_FIELD =
            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")
        private val RESULT_FIELD =
            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")

        private class MembershipTypeToken : TypeToken<MembershipTaskList>()
    }

    /**
     * The result comes from the worker on Dispatchers.IO. Any non-cancellation throwable is logged
     * and mapped to ApiError(-1, no-net string).
     */
    suspend fun execute(): ApiResult<MembershipTaskList> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                QuitRoomVipWorker(active, encodeParams, params).execute()
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; without it a cancelled caller would
            // receive a no-net error instead.
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(TAG, e)
            ApiResult.ApiError(
                -1,
                ResourceUtils.getString(R.string.mihaa_no_net)
            )
        }
    }

    private class QuitRoomVipWorker(
        private val active: Boolean,
        private val encodeParams: Boolean,
        private val params: Map<String, Any?>
    ) {
        suspend fun execute(): ApiResult<MembershipTaskList> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            var request: Request? = null
            // Wrapping the record in a mutable holder lets parseBody set its level and source
            // after this method has stored the reference.
            val recordRef = ObjectRef<ParcelableRecord2?>()
            return try {
                val call = ApiClientHolder.apiService.postForm(
                    if (encodeParams) RequestUtils.encode(params) else params
                )
                // The request is kept outside the try body so the catch block can still reach its
                // tag if call.execute throws.
                request = call.request()
                // The request may carry no ParcelableRecord2 tag. Every record update is null-safe, so
                // an untagged request still returns a result.
                recordRef.element = request?.tag(ParcelableRecord2::class.java)
                recordRef.element?.active = active
                // This is a blocking network call, which is why the outer execute moves onto
                // Dispatchers.IO.
                val response = call.execute()
                val result: ApiResult<MembershipTaskList> = if (response.isSuccessful) {
                    recordRef.element?.kind = response.code()
                    // These checks run against the fixed MembershipTaskList class, so the branch taken
                    // never varies between calls.
                    if (String::class.java.isAssignableFrom(MembershipTaskList::class.java)) {
                        ApiResult.ApiSuccess((response.body()?.string() ?: "") as MembershipTaskList)
                    } else if (ResponseBody::class.java.isAssignableFrom(MembershipTaskList::class.java)) {
                        ApiResult.ApiSuccess(response.body() as MembershipTaskList)
                    } else {
                        response.body().use { body ->
                            parseBody(body, recordRef)
                        }
                    }
                } else {
                    // For a non-2xx reply such as 500, the result is ApiError(500, join-room error
                    // string), and the code and message are written to the record.
                    val exception = HttpException(response)
                    recordRef.element?.kind = exception.code()
                    recordRef.element?.label = exception.message()
                    ApiResult.ApiError(
                        exception.code(),
                        ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    )
                }
                // Elapsed milliseconds are measured from the record's own timestamp to now, on the
                // elapsedRealtime clock.
                recordRef.element?.let { record ->
                    record.weight = SystemClock.elapsedRealtime() - record.timestamp
                }
                RequestRecordStore.recordEvent(recordRef.element)
                // The level is set only by parseBody, so in the String and ResponseBody branches
                // this test depends only on the response failing.
                if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(
                        JoinRoomResultNotifier(response, recordRef)
                    )
                }
                result
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(TAG, e)
                // If postForm itself threw, request is still null, and nothing is recorded or
                // shown.
                request
                    ?.tag(ParcelableRecord2::class.java)
                    ?.let { record ->
                        record.label = e.message
                        // A level of -1 marks the record as failed by an exception rather than by
                        // a server reply.
                        record.level = -1
                        record.weight = SystemClock.elapsedRealtime() - record.timestamp
                        RequestRecordStore.recordEvent(record)
                        MainThreadPoster.post(NoNetNotifier(record))
                    }
                ApiResult.ApiError(
                    -1,
                    ResourceUtils.getString(R.string.mihaa_no_net)
                )
            }
        }

        /**
         * Streams the top-level JSON object and reads only two named fields, skipping all others.
         * Level starts at -1, so a body with no record field gives ApiError(-1, ""). If the record
         * has count 0, the result is success. If it has count 5 and name "x", the result is
         * ApiError(5, "x").
         */
        private fun parseBody(
            body: ResponseBody?,
            recordRef: ObjectRef<ParcelableRecord2?>
        ): ApiResult<MembershipTaskList> {
            val jsonSchemaValidator = GsonUtils.gson
            val reader = jsonSchemaValidator.newJsonReader(body?.charStream())
            var level = -1
            var source = ""
            var data: MembershipTaskList? = null

            // A body whose top level is not a JSON object throws here, and the worker's catch
            // turns that into the no-net error.
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    RECORD_FIELD -> {
                        val record =
                            GsonUtils
                                .gson
                                .getAdapter(ParcelableRecord::class.java)
                                .read(reader)
                        // If the record's name is null, source stays an empty string.
                        record?.let {
                            level = it.count
                            source = it.name ?: ""
                        }
                    }

                    RESULT_FIELD ->
                        data =
                            GsonUtils
                                .gson
                                .getAdapter(MembershipTypeToken())
                                .read(reader)

                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            // The parsed level is stored whether the call succeeds or fails, and the notification
            // check in execute reads it.
            recordRef.element?.level = level
            return if (level != 0) {
                recordRef.element?.source = source
                ApiResult.ApiError(level, source)
            } else {
                // A missing result field still succeeds with a fresh MembershipTaskList from its no-arg
                // constructor. If that constructor throws, the outer catch turns it into the
                // no-net error.
                data?.let { ApiResult.ApiSuccess(it) }
                    ?: ApiResult.ApiSuccess(MembershipTaskList::class.java.newInstance())
            }
        }
    }

    /**
     * On a successful response, the toast shows the source that parseBody stored, which can be
     * null when the level was 0. Otherwise it shows the join-room network error text.
     */
    private class JoinRoomResultNotifier(
        private val response: Response<*>,
        private val recordRef: ObjectRef<ParcelableRecord2?>
    ) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val message =
                if (response.isSuccessful) {
                    recordRef.element?.source
                } else {
                    ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                }
            ToastUtils2.show(
                SnsCapaAlbumExport.getInstance(), message
            )
        }
    }

    /**
     * Posted only from the worker's catch block, this runnable shows the generic no-net toast on
     * the main thread.
     */
    private class NoNetNotifier(
        record: ParcelableRecord2
    ) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtils2.show(
                SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net)
            )
        }
    }
}
