/*
 * Makes one synchronous queryInfo call and turns the HTTP response into an ApiResult<ErrorState>.
 * Along the way it fills in a ParcelableRecord2 that is attached as a tag on the OkHttp request,
 * then hands that record to RequestRecordStore. Some outcomes also post a toast runnable to the
 * main thread. Any Throwable is caught, recorded with level -1 and returned as ApiError(-1).
 */
package unnamed

import okhttp3.ResponseBody
import okhttp3.Request as HttpRequest
import android.os.SystemClock
import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal suspend fun RoomVipInfoRequestCoroutine(
        action: Boolean, fold: Boolean, mapOfString: Map<*, *>
): ApiResult<ErrorState> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    var request: HttpRequest? = null

    try {
        // With fold false the map is passed through an unchecked cast to Map<String, Any> instead
        // of being encoded.
        val recordCall =
                RetrofitHolder.getApiService().queryInfo(if (fold) RequestUtils.encodeParams(mapOfString) else mapOfString as Map<String, Any>)
        request = recordCall.request()
        // The record exists only if the request carries a ParcelableRecord2 tag; when it is
        // absent, the safe calls skip every record update below.
        val record = Ref.ObjectRef<ParcelableRecord2?>()
        record.element = request?.tag(ParcelableRecord2::class.java)
        record.element?.active = action
        // This call blocks the current thread.
        val response: Response<ResponseBody> = recordCall.execute()
        // A non-2xx status gives ApiError with the HTTP code and the generic service error string,
        // and the body is never parsed.
        val result: ApiResult<ErrorState> = if (!response.isSuccessful) {
            val err = HttpException(response)
            record.element?.kind = err.code()
            record.element?.label = err.message()
            ApiError(err.code(),
                    ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
        } else {
            record.element?.kind = response.code()
            when {
                // These reflective checks decide the branch at runtime. For String the raw body
                // text is returned (empty if the body is null); for ResponseBody the body object
                // itself is returned.
                String::class.java.isAssignableFrom(ErrorState::class.java) -> ApiSuccess(
                        (response.body()?.string()?.let { json -> json } ?: "") as ErrorState)

                ResponseBody::class.java.isAssignableFrom(ErrorState::class.java) -> ApiSuccess(
                        response.body() as ErrorState)

                else -> {
                    // use closes the body once parsing finishes or throws.
                    val responseBody = response.body().use {
                        val jsonReader = GsonUtils.getGson().newJsonReader(it?.charStream())
                        // count starts at -1, so a reply with no status field ends up as
                        // ApiError(-1, "").
                        var count = -1
                        var name = ""
                        var data: ErrorState? = null

                        jsonReader.beginObject()
                        while (jsonReader.hasNext()) {
                            when (jsonReader.nextName()) {
                                // Top-level fields are matched by name, so their order does not
                                // matter. One field is read as a ParcelableRecord that supplies
                                // count and name, one is read as the payload, and any others are
                                // skipped.
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> GsonUtils.getGson()
                                        .getAdapter(ParcelableRecord::class.java)
                                        .read(jsonReader)?.also {
                                            count = it.count
                                            name = it.name
                                        }

                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    data = GsonUtils.getGson()
                                            .getAdapter(RoomVipInfoTypeTokenAlt())
                                            .read(jsonReader)
                                }

                                else -> jsonReader.skipValue()
                            }
                        }
                        jsonReader.endObject()
                        record.element?.level = count

                        // A non-zero count wins even if a payload was read. For example, count 5
                        // with name "x" gives ApiError(5, "x") and copies "x" into source, where
                        // the toast runnable reads it.
                        if (count != 0) {
                            record.element?.source = name
                            ApiError(count, name)
                        } else if (data == null) {
                            // When count is 0 and there is no payload field, a blank ErrorState is
                            // built through its no-arg constructor.
                            ApiSuccess(ErrorState::class.java.newInstance())
                        } else {
                            ApiSuccess(data as ErrorState)
                        }
                    }

                    responseBody
                }
            }
        }

        // weight is the number of milliseconds since the record's timestamp, measured on the
        // monotonic elapsedRealtime clock.
        record.element?.apply {
            weight = SystemClock.elapsedRealtime() - timestamp
        }

        RequestRecordStore.recordEvent(record.element)

        // A toast is posted only when level equals 34567 or the HTTP status failed.
        if ((record.element?.level?.compareTo(34567) == 0) || !response.isSuccessful) {
            MainThreadPoster.post(ShowJoinResultRunnableAlt(response, record))
        }

        return result
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // record is out of scope here, so the tag is read again. If the failure happened before
        // request() returned, nothing is recorded or shown.
        request?.tag(ParcelableRecord2::class.java)?.apply {
            label = e.message
            level = -1
            weight = SystemClock.elapsedRealtime() - timestamp
            RequestRecordStore.recordEvent(this)
            MainThreadPoster.post(ShowNoNetRunnableAlt(this))
        }
        return ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
