/*
 * Runs the my-room query and turns the reply into an ApiResult<RoomInfo2>, blocking the calling
 * thread in call.execute(). myRoomNetworkCall executes the call and parseMyRoomBody reads the
 * status and data fields. finishMyRoomCall stamps the timing, records the log and posts
 * MyRoomResultNotifier. A thrown exception instead completes the log in the catch and posts
 * MyRoomErrorNotifier. The request log tag is the shared state that all three functions fill in.
 */
package unnamed

import android.os.SystemClock
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

// 查询我的房间：参数编码后请求，按字段手动解析回复的 JSON
suspend fun myRoomNetworkCall(
    active: Boolean,
    map: Map<String, Any?>
): ApiResult<RoomInfo2> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    // Declared outside try so the catch block can still time and record the log.
    var requestLog: ParcelableRecord2? = null

    try {
        val call = ApiClientHolder.apiService()
            .queryInfo(RequestUtils.encode(map))
        // Null when the request carries no such tag; every later write is then skipped.
        requestLog = call.request().tag(ParcelableRecord2::class.java)
        requestLog?.active = active
        val response = call.execute()

        // An HTTP failure leaves the body unread; the ApiError carries the HTTP code, for example
        // 503, with the service-error text.
        if (!response.isSuccessful) {
            val exception = HttpException(response)
            requestLog?.kind = exception.code()
            requestLog?.label = exception.message()
            val message = ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
            return finishMyRoomCall(
                requestLog,
                response,
                ApiError(exception.code(), message)
            )
        }

        requestLog?.kind = response.code()

        val body = response.body()
        val result: ApiResult<RoomInfo2> = when {
            String::class.java.isAssignableFrom(RoomInfo2::class.java) -> ApiSuccess(
                (body?.string() ?: "") as RoomInfo2
            )

            ResponseBody::class.java.isAssignableFrom(RoomInfo2::class.java) -> ApiSuccess(
                body as RoomInfo2
            )

            else -> body.use { responseBody -> parseMyRoomBody(requestLog, responseBody) }
        }

        // Parse failures, such as a reply that is not a JSON object, skip this line and land in
        // the catch.
        return finishMyRoomCall(requestLog, response, result)
    } catch (throwable: Throwable) {
        Logger2.errorAsyncNoMessage(
            StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
            throwable
        )
        // Without a log tag nothing is recorded or toasted.
        if (requestLog != null) {
            requestLog.label = throwable.message
            requestLog.level = -1
            requestLog.weight = SystemClock.elapsedRealtime() - requestLog.timestamp
            RequestRecordStore.recordEvent(requestLog)
            MainThreadPoster.post(MyRoomErrorNotifier(requestLog))
        }
        return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

private fun parseMyRoomBody(
    requestLog: ParcelableRecord2?,
    body2: ResponseBody?
): ApiResult<RoomInfo2> {
    val reader = GsonUtils.getGson().newJsonReader(body2?.charStream())

    reader.beginObject()

    // The -1 default makes a reply that lacks the status field an error with an empty message.
    var level = -1
    var source = ""
    var obj: RoomInfo2? = null
    while (reader.hasNext()) {
        val name = reader.nextName()
        when (name) {
            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                val status = GsonUtils.getGson()
                    .getAdapter(ParcelableRecord::class.java)
                    .read(reader)

                // A JSON null status keeps the defaults.
                if (status != null) {
                    level = status.count
                    source = status.name
                }
            }

            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                val obj3 = GsonUtils.getGson()
                    .getAdapter(MyRoomTypeToken())
                    .read(reader)
                obj = obj3
            }

            else -> reader.skipValue()
        }
    }

    reader.endObject()

    requestLog?.level = level

    // Level 0 is success. Missing data becomes a fresh RoomInfo2 from its no-arg constructor.
    return if (level == 0) {
        if (obj == null) {
            ApiSuccess(RoomInfo2::class.java.newInstance())
        } else {
            ApiSuccess(obj)
        }
    } else {
        // Only error replies store the server message on the log; MyRoomResultNotifier shows it
        // for 2xx replies.
        requestLog?.source = source
        ApiError(level, source)
    }
}

private fun finishMyRoomCall(
    requestLog: ParcelableRecord2?,
    response: Response<ResponseBody>,
    result: ApiResult<RoomInfo2>
): ApiResult<RoomInfo2> {
    if (requestLog != null) {
        requestLog.weight = SystemClock.elapsedRealtime() - requestLog.timestamp
    }

    RequestRecordStore.recordEvent(requestLog)

    // 状态码 34567 或 HTTP 失败时在主线程提示
    if (requestLog?.level == 34567 || !response.isSuccessful) {
        // For a 2xx reply only level 34567 triggers this toast; any HTTP failure triggers it
        // whatever the level.
        MainThreadPoster.post(MyRoomResultNotifier(response, requestLog))
    }

    return result
}
