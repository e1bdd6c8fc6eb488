/*
 * Sends one blocking queryInfo call with encoded parameters and turns the reply into an
 * ApiResult<MembershipTaskList>. It also fills in the ParcelableRecord2 tagged on the request with
 * the active flag, HTTP code, envelope code and message, and elapsed time. The record then goes to
 * RequestRecordStore, and certain outcomes post a toast runnable to the main thread. Exceptions
 * are recorded with level -1 and reported as ApiError(-1).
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
import unnamed.RequestUtils.encodeParams

internal suspend fun TaskListRequestCoroutine(
    action: Boolean, mapOfString: Map<*, *>
): ApiResult<MembershipTaskList> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    var request: HttpRequest? = null

    try {
        // Unlike the VIP variant, the parameters are always passed through encodeParams.
        val recordCall = RetrofitHolder.getApiService().queryInfo(encodeParams(mapOfString))
        request = recordCall.request()
        val record = Ref.ObjectRef<ParcelableRecord2?>()
        // Without a ParcelableRecord2 tag, record.element stays null and every record write below
        // is skipped.
        record.element = request?.tag(ParcelableRecord2::class.java)
        record.element?.active = action
        // This is a synchronous execute() that holds the calling thread until the reply arrives.
        val response: Response<ResponseBody> = recordCall.execute()
        // A failed HTTP status returns ApiError with that status code and the generic service
        // error string, without reading the body.
        val result: ApiResult<MembershipTaskList> = if (!response.isSuccessful) {
            val err = HttpException(response)
            record.element?.kind = err.code()
            record.element?.label = err.message()
            ApiError(err.code(),
                    ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
        } else {
            record.element?.kind = response.code()
            when {
                // For String the text body is returned (empty when null), and for ResponseBody the
                // unread body is returned. Otherwise the JSON envelope is parsed.
                String::class.java.isAssignableFrom(MembershipTaskList::class.java) -> ApiSuccess(
                        (response.body()?.string()?.let { json -> json } ?: "") as MembershipTaskList)

                ResponseBody::class.java.isAssignableFrom(MembershipTaskList::class.java) -> ApiSuccess(
                        response.body() as MembershipTaskList)

                else -> {
                    // use closes the body after parsing, even when the reader throws.
                    val responseBody = response.body().use {
                        val jsonReader = GsonUtils.getGson().newJsonReader(it?.charStream())
                        // The -1 default means a reply without the status field still yields an
                        // error, ApiError(-1, "").
                        var count = -1
                        var name = ""
                        var data: MembershipTaskList? = null

                        jsonReader.beginObject()
                        while (jsonReader.hasNext()) {
                            // Matching is by field name, so order is free. The status object
                            // provides count and name, the payload is read through
                            // TaskListTypeToken, and all other fields are skipped.
                            when (jsonReader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> GsonUtils.getGson()
                                        .getAdapter(ParcelableRecord::class.java)
                                        .read(jsonReader)?.also {
                                            count = it.count
                                            name = it.name
                                        }

                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    data = GsonUtils.getGson()
                                            .getAdapter(TaskListTypeToken())
                                            .read(jsonReader)
                                }

                                else -> jsonReader.skipValue()
                            }
                        }
                        jsonReader.endObject()
                        record.element?.level = count

                        // Any non-zero count becomes ApiError(count, name) even if a payload is
                        // present. For example, count 3 with name "y" gives ApiError(3, "y"), and
                        // "y" is stored in source for the toast.
                        if (count != 0) {
                            record.element?.source = name
                            ApiError(count, name)
                        } else if (data == null) {
                            // When count is 0 and no payload field is present, an empty
                            // MembershipTaskList is built through its no-arg constructor.
                            ApiSuccess(MembershipTaskList::class.java.newInstance())
                        } else {
                            ApiSuccess(data as MembershipTaskList)
                        }
                    }

                    responseBody
                }
            }
        }

        // weight is the number of milliseconds elapsed since the record's timestamp, on the
        // monotonic clock.
        record.element?.apply {
            weight = SystemClock.elapsedRealtime() - timestamp
        }

        RequestRecordStore.recordEvent(record.element)

        // The toast is posted only for level 34567 or a failed HTTP status.
        if ((record.element?.level?.compareTo(34567) == 0) || !response.isSuccessful) {
            MainThreadPoster.post(TaskResultToastRunnable(response, record))
        }

        return result
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // The record is looked up from the request again here. If request() was never obtained, no
        // event is recorded and no toast is posted.
        request?.tag(ParcelableRecord2::class.java)?.apply {
            label = e.message
            level = -1
            weight = SystemClock.elapsedRealtime() - timestamp
            RequestRecordStore.recordEvent(this)
            MainThreadPoster.post(NoNetToastRunnable(this))
        }
        return ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
