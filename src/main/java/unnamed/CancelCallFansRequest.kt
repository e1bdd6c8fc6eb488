/*
 * Sends the cancel call-fans form request synchronously and turns the reply into an ApiResult,
 * while filling in the ParcelableRecord2 tag on the request. For a successful HTTP status,
 * parseResponse reads the service code, message and payload from the JSON body and writes the code
 * into the record. The record then gets its elapsed time and is stored through RequestRecordStore.
 * A toast runnable is posted for an HTTP failure or service code 34567, and any throw yields code
 * -1 with the no-network text.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef

internal fun CancelCallFansRequest(isTest: Boolean, params: Map<String, Any>): ApiResult<out Any> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    // Declared outside the try so the catch block can still reach the request's tag when execute
    // or parsing throws.
    var request: Request? = null
    return try {
        val call = ApiClientHolder.get().postForm(RequestUtils.toParams(params))
        request = call.request()
        // The record is null when the request has no ParcelableRecord2 tag, and every update below is
        // then skipped. The ref is shared with the posted toast, which reads it later.
        val recordRef = ObjectRef<ParcelableRecord2?>().apply {
            element = request?.tag(ParcelableRecord2::class.java)?.apply {
                active = isTest
            }
        }
        val response = call.execute()
        val result: ApiResult<out Any> = if (response.isSuccessful) {
            recordRef.element?.kind = response.code()
            parseResponse(response, recordRef)
        } else {
            // On an HTTP failure the record gets the status code and message, and the result pairs
            // that status with the service-error string; a 503, for example, gives ApiError(503,
            // that string).
            HttpException(response).also {
                recordRef.element?.kind = it.code()
                recordRef.element?.label = it.message()
            }.run {
                ApiResult.ApiError(
                    code(),
                    ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                )
            }
        }

        recordRef.element?.apply {
            // This is the elapsed time since the record's timestamp, so that timestamp must come
            // from the same elapsedRealtime clock.
            weight = SystemClock.elapsedRealtime() - this.timestamp
        }

        RequestRecordStore.recordEvent(recordRef.element)
        // 非 200 也统一 toast 显示
        if (recordRef.element?.level == 34567 || !response.isSuccessful) {
            MainThread.post(ShowRoomResultRunnable(
                response,
                recordRef
            ))
        }
        result
    } catch (err: Throwable) {
        Logger2.errorAsyncNoMessage(
            StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
            err
        )
        // If an error is thrown after the request is built, its record is still updated with level
        // -1, stored, and followed by the no-network toast. If postForm itself throws, request
        // stays null and this block is skipped.
        request?.tag(ParcelableRecord2::class.java)?.also {
            it.label = err.message
            it.level = -1
            it.weight = SystemClock.elapsedRealtime() - it.timestamp
            RequestRecordStore.recordEvent(it)
            MainThread.post(ShowCancelNoNetRunnable(
                it
            ))
        }
        ApiResult.ApiError(
            -1,
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}

private fun parseResponse(response: Response<ResponseBody>, recordRef: ObjectRef<ParcelableRecord2?>): ApiResult<out Any> {
    // These defaults remain when the body lacks the code object, so such a body becomes
    // ApiError(-1, "").
    var serviceErrorCode = -1
    var serviceErrorMsg = ""
    var payload: Any? = null
    response.body().use {
        val reader = GsonUtils.gson.newJsonReader(it?.charStream())
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                    GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(reader)?.let {
                        serviceErrorCode = it.count
                        serviceErrorMsg = it.name
                    }
                }
                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                    val type = object : TypeToken<Any>() {}
                    payload = GsonUtils.gson.getAdapter(type).read(reader)
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        recordRef.element?.level = serviceErrorCode
    }
    // Service code 0 means success, and a zero code with no payload still yields an ApiSuccess
    // that wraps a plain Any.
    return if (serviceErrorCode == 0) {
        payload?.let { ApiResult.ApiSuccess(it) } ?: ApiResult.ApiSuccess(Any())
    } else {
        recordRef.element?.source = serviceErrorMsg
        ApiResult.ApiError(serviceErrorCode, serviceErrorMsg)
    }
}

private class ShowCancelNoNetRunnable(record: ParcelableRecord2?) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
