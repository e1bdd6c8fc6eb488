/*
 * Posts a form through ApiClientHolder's service, reads the response synchronously and turns it
 * into ApiResult<Boolean>, filling in the ParcelableRecord2 tagged on the request along the way.
 * An HTTP failure becomes ApiError with the HTTP code. A successful response is streamed as a JSON
 * object to pull out an envelope code and message and a Boolean data value. The elapsed time is
 * then stamped on the record, the record goes to RequestRecordStore, and a toast task may be
 * posted to the main thread. Any thrown Throwable becomes ApiError(-1) with the no-network text.
 */
package subarea.filepath.axis.dete.talent

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.GsonUtils
import unnamed.Logger2
import unnamed.MainThreadPoster
import okhttp3.Request
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import okhttp3.ResponseBody
import unnamed.StringDecoder
import unnamed.RequestUtils.encode

/**
 * Faz a requisição POST do quitFamily e converte a resposta em ApiResult
 */
suspend fun joinRoomRequest(
    noRetry: Boolean,
    uiAlreadyHandled: Boolean,
    params: Map<String, Any>
): ApiResult<Boolean> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    var request: Request? = null
    try {
        // When uiAlreadyHandled is true the map goes through encode before posting; otherwise it
        // is posted as given.
        val call = ApiClientHolder.service().postForm(if (uiAlreadyHandled) encode(params) else params)
        request = call.request()
        // The record is whatever ParcelableRecord2 tag the request carries and may be null, so
        // every later write to it is null-safe.
        val record = request?.tag(ParcelableRecord2::class.java)
        record?.active = noRetry
        // execute() blocks the current thread; joinRoomWrapper moves this work onto
        // Dispatchers.IO.
        val response = call.execute()
        val result: ApiResult<Boolean>
        if (!response.isSuccessful) {
            val throwable = HttpException(response)
            record?.level = throwable.code()
            record?.message = throwable.message()
            result = ApiError(throwable.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
        } else {
            record?.level = response.code()
            var message = ""
            // Ramos do tipo genérico: com Boolean como resultado nunca são tomados
            if (String::class.java.isAssignableFrom(Boolean::class.javaObjectType)) {
                message = response.body()?.string() ?: ""
                result = ApiSuccess(message as Boolean)
            } else if (ResponseBody::class.java.isAssignableFrom(Boolean::class.javaObjectType)) {
                result = ApiSuccess(response.body() as Boolean)
            } else {
                // use closes the body once parsing ends, even if the reader throws.
                result = response.body().use { body ->
                    val reader = GsonUtils.gson().newJsonReader(body?.charStream())
                    reader.beginObject()
                    // If no envelope field appears, code stays -1, so the result is ApiError(-1,
                    // "").
                    var code = -1
                    var data: Boolean? = null
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val envelope = GsonUtils.gson().getAdapter(ApiEnvelope::class.java).read(reader)
                            if (envelope != null) {
                                code = envelope.code
                                message = envelope.message
                            }
                            continue
                        }
                        if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            data = GsonUtils.gson().getAdapter(object : TypeToken<Boolean>() {}).read(reader)
                            continue
                        }
                        // Unrecognised fields are skipped so the reader is positioned at the next
                        // name.
                        reader.skipValue()
                    }
                    reader.endObject()
                    record?.level = code
                    // Example: code 0 with data true gives ApiSuccess(true), and code 0 with no
                    // data field gives ApiSuccess(false). Code 7 gives ApiError(7, message) and
                    // stores that message as record.source, which ShowResultToastTask shows.
                    if (code != 0) {
                        record?.source = message
                        ApiError(code, message)
                    } else if (data == null) {
                        ApiSuccess(false)
                    } else {
                        ApiSuccess(data)
                    }
                }
            }
        }
        if (record != null) {
            // weight is the milliseconds elapsed since record.timestamp.
            record.weight = SystemClock.elapsedRealtime() - record.timestamp
        }
        RequestRecordStore.recordEvent(record)
        // Código 34567 do servidor ou falha HTTP: avisa o usuário na thread principal
        if (record != null && record.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post(ShowResultToastTask(response, record))
        }
        return result
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // request is still null if postForm or request() threw; in that case nothing is recorded
        // and no toast is posted.
        if (request != null) {
            val record = request.tag(ParcelableRecord2::class.java)
            if (record != null) {
                record.message = e.message
                record.level = -1
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(ShowNoNetRunnable(record))
            }
        }
        return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
