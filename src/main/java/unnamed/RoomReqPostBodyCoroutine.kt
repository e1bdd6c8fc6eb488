/*
 * Runs one blocking form POST and turns its outcome into an ApiResult. Params are encoded by
 * RequestUtils, the call comes from ApiClientHolder, and the ParcelableRecord2 tagged on the
 * request gathers status, message, code and elapsed time before RequestRecordStore.recordEvent.
 * The body is streamed as a JSON object: one field gives the envelope's code and message, another
 * an untyped payload, and the rest are skipped. A nonzero code yields Failure, zero yields
 * Success, and any throwable yields Failure(-1) with a no-network toast.
 */
package unnamed

import okhttp3.Request as HttpRequest
import android.os.SystemClock
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun roomReqPostBodyCoroutine(
    isDataCollected: Boolean,
    params: Map<String, Any?>
): ApiResult<Any> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    var holder: ObjectRef<ParcelableRecord2?> = ObjectRef()
    var request: HttpRequest? = null

    try {
        val encrypted = RequestUtils.encode(params)

        val call = ApiClientHolder.getApi().postForm(encrypted)
        request = call.request()
        // The ParcelableRecord2 comes from the request tag; without one, every holder update below
        // does nothing.
        holder.element = request?.tag(ParcelableRecord2::class.java)
        holder.element?.active = isDataCollected

        // execute() blocks the current thread; roomReqPostCoroutine2 runs this function on
        // Dispatchers.IO.
        val response = call.execute()

        var ret: ApiResult<Any>
        if (!response.isSuccessful) {
            val httpException = HttpException(response)
            holder.element?.kind = httpException.code()
            holder.element?.label = httpException.message()
            ret = ApiResult.Failure(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
        } else {
            holder.element?.kind = response.code()
            // use closes the body even when parsing throws; a parse error then lands in the catch
            // below.
            val bodyRaw = response.body().use { responseBody ->
                var code = -1
                var msg = ""
                var data: Any? = null
                val jr = GsonUtils.getGson().newJsonReader(responseBody?.charStream())
                jr.beginObject()
                while (jr.hasNext()) {
                    val name = jr.nextName()
                    when (name) {
                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                            val apiResp =
                                GsonUtils.getGson().getAdapter(ApiEnvelope::class.java).read(jr)
                            if (apiResp != null) {
                                code = apiResp.count
                                msg = apiResp.name
                            }
                        }

                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                            data = GsonUtils.getGson().getAdapter(RoomObjectTypeToken()).read(jr)
                        }

                        else -> jr.skipValue()
                    }
                }
                jr.endObject()
                // The anonymous object's properties stay readable below only because its type is
                // local to this function.
                object {
                    val code = code
                    val msg = msg
                    val data = data
                }
            }

            holder.element?.level = bodyRaw.code
            ret = if (bodyRaw.code != 0) {
                holder.element?.source = bodyRaw.msg
                ApiResult.Failure(bodyRaw.code, bodyRaw.msg)
            } else if (bodyRaw.data == null) {
                // A zero code with no payload still succeeds, carrying a fresh Any instead of
                // null.
                ApiResult.Success(Any())
            } else {
                ApiResult.Success(bodyRaw.data)
            }
        }
        // Elapsed time since the record's timestamp, e.g. timestamp 1000 and now 1250 give 250;
        // with no record nothing is stored.
        holder.element?.weight = SystemClock.elapsedRealtime() - (holder.element?.timestamp ?: 0)
        RequestRecordStore.recordEvent(holder.element)

        // Toasts on HTTP errors, or when level equals 34567; level is set only from the envelope
        // code, and with no record only HTTP errors toast.
        if (holder.element?.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post(JoinRoomResultRunnable(response, holder))
        }

        return ret
    } catch (th: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), th)
        val requestRecord =
            request?.tag(ParcelableRecord2::class.java)
        // The tag is read again from request, which is null if the failure came before
        // call.request(), for example while encoding; then nothing is recorded or toasted.
        requestRecord?.apply {
            label = th.message
            level = -1
            weight = SystemClock.elapsedRealtime() - timestamp
            RequestRecordStore.recordEvent(this)
            MainThreadPoster.post(NoNetRunnable(this))
        }
        return ApiResult.Failure(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
