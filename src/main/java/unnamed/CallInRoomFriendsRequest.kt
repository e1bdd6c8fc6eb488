/*
 * Posts encoded form params and parses the JSON envelope of the response into RecognizedRecords,
 * with the same ParcelableRecord2 bookkeeping and toasts as the banner list request. Unlike
 * requestBannerListPost, it performs the blocking call on whatever dispatcher its caller uses. Any
 * throwable becomes an ApiError with code -1 and the no-network string, after the record is
 * updated and stored.
 */
package unnamed

import okhttp3.Request as HttpRequest
import okhttp3.ResponseBody
import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal suspend fun callInRoomFriendsRequest(
    requestMap: Map<String, Any>,
    markRequest: Boolean
): ApiResult<RecognizedRecords> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    // Kept outside the try so the catch block can still update the record tagged on a request that
    // was built before the failure.
    var mRequest: HttpRequest? = null
    return try {

        val apiService = ApiClientHolder.service()

        // Parameters are always encoded here; there is no flag for the raw map.
        val serviceRequest = apiService.postForm(RequestUtils.encode(requestMap))
        mRequest = serviceRequest.request()
        val mRecord = mRequest?.tag(ParcelableRecord2::class.java)
        mRecord?.active = markRequest

        // Call.execute blocks, and nothing here switches dispatchers, so the calling context
        // decides which thread waits.
        val serviceResponse = serviceRequest.execute()

        val result: ApiResult<RecognizedRecords>
        // The HTTP code is returned, paired with the generic service error string.
        if (!serviceResponse.isSuccessful) {
            val httpException = HttpException(serviceResponse)
            mRecord?.httpCode = httpException.code()
            mRecord?.label = httpException.message()
            result = ApiResult.ApiError(
                httpException.code(),
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
            )
        } else {
            mRecord?.httpCode = serviceResponse.code()
            var message = ""
            // Raw text and raw body results; neither applies to this result type
            if (String::class.java.isAssignableFrom(RecognizedRecords::class.java)) {
                val text = serviceResponse.body()?.string()
                if (text != null) {
                    message = text
                }
                @Suppress("CAST_NEVER_SUCCEEDS")
                result = ApiResult.ApiSuccess(message as RecognizedRecords)
            } else if (ResponseBody::class.java.isAssignableFrom(RecognizedRecords::class.java)) {
                result = ApiResult.ApiSuccess(serviceResponse.body() as RecognizedRecords)
            } else {
                result = serviceResponse.body().use { body ->
                    val reader: JsonReader = GsonUtils.gson().newJsonReader(body?.charStream())
                    reader.beginObject()
                    // Stays -1 when the status field is absent, which yields ApiError(-1, "").
                    var code = -1
                    var data: RecognizedRecords? = null
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val status: ApiEnvelope? =
                                GsonUtils.gson().getAdapter(ApiEnvelope::class.java).read(reader)
                            if (status != null) {
                                code = status.code
                                message = status.message
                            }
                            continue
                        }
                        if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            // Reads the data field through the adapter found for FriendsTypeToken.
                            data = GsonUtils.gson().getAdapter(FriendsTypeToken()).read(reader)
                            continue
                        }
                        reader.skipValue()
                    }
                    reader.endObject()
                    mRecord?.level = code
                    // Code 0 without data yields a new RecognizedRecords made by reflection; if
                    // the class has no accessible no-argument constructor, newInstance throws and
                    // the catch below returns the no-network error.
                    if (code != 0) {
                        mRecord?.source = message
                        ApiResult.ApiError(code, message)
                    } else if (data == null) {
                        ApiResult.ApiSuccess(RecognizedRecords::class.java.newInstance())
                    } else {
                        ApiResult.ApiSuccess(data)
                    }
                }
            }
        }

        // Elapsed milliseconds since the record's timestamp, skipped when the request carries no
        // record.
        mRecord?.weight = SystemClock.elapsedRealtime() - (mRecord?.timestamp ?: 0L)

        RequestRecordStore.recordEvent(mRecord)

        // A level of 34567 shows the server message even after a successful HTTP exchange; an HTTP
        // failure shows the generic service error string.
        if (mRecord?.level == 34567 || !serviceResponse.isSuccessful) {

            MainThreadPoster.post {

                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

                ToastUtils2.show(
                    SnsCapaAlbumExport.instance(),
                    if (serviceResponse.isSuccessful) mRecord?.source else {
                        ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    }
                )

            }

        }

        // Value of the try block and the function's normal result.
        result

    } catch (e: Throwable) {

        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)

        // The failure is recorded with level -1, the exception message and the elapsed time, and a
        // no-network toast is posted; without a built request only the log entry remains.
        mRequest?.let { p ->

            p.tag(ParcelableRecord2::class.java)?.let { mr ->

                mr.label = e.message

                mr.level = -1

                mr.weight = SystemClock.elapsedRealtime() - mr.timestamp

                RequestRecordStore.recordEvent(mr)

                MainThreadPoster.post {

                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

                    ToastUtils2.show(
                        SnsCapaAlbumExport.instance(),
                        ResourceUtils.getString(R.string.mihaa_no_net)
                    )

                }

            }

        }

        ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }

}

/**
 * Subclassing TypeToken gives Gson a type token it can look up an adapter for.
 */
private class FriendsTypeToken : TypeToken<RecognizedRecords>()
