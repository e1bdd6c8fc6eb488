/*
 * Posts the form, always run through RequestUtils.prepareParams, via the shared Retrofit service
 * and maps the JSON envelope to an ApiResult<ServiceInfo>. The ParcelableRecord2 tagged on the
 * request gathers the HTTP code, envelope status, messages and duration before
 * RequestRecordStore.recordEvent stores it. HTTP failures, non-zero statuses and thrown errors are
 * returned as ApiError, and some cases post a toast on the main thread.
 */
package unnamed

import android.os.SystemClock
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport

internal suspend fun noticeRequestWorker(
    authInactive: Boolean,
    virtualForm: Map<String, Any>
): ApiResult<ServiceInfo> {
    var record: ParcelableRecord2? = null
    return try {
        val call = RetrofitHolder.getService()
            .postForm(RequestUtils.prepareParams(virtualForm))
        val request = call.request()

        // The tag may be absent, in which case record stays null and every record update below is
        // skipped.
        record = request.tag(ParcelableRecord2::class.java)
        record?.active = authInactive

        var abort: ApiResult<ServiceInfo>
        val responseIG = call.execute()
        // On a non-2xx reply the record keeps the real code and reason phrase, while the result
        // carries the code with the generic service-error string.
        if (!responseIG.isSuccessful) {
            val exception = HttpException(responseIG)
            record?.kind = exception.code()
            record?.label = exception.message()
            abort = ApiResult.ApiError(
                exception.code(),
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            )
        } else {
            record?.kind = responseIG.code()
            // Stream-parse the response envelope; the body is closed afterwards.
            var errKind = -1
            var errLabel: String? = ""
            var payload: ServiceInfo? = null
            responseIG.body().use { body ->
                val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        // The status object's count becomes errKind and its name errLabel; for
                        // example, count 0 allows success and count 3 with name "x" gives
                        // ApiError(3, "x").
                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                            val parsed =
                                GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(
                                    reader
                                )
                            if (parsed != null) {
                                errKind = parsed.count
                                errLabel = parsed.name
                            }
                        }

                        // Reads the payload through ServiceInfoTypeToken; unknown keys fall to
                        // skipValue so parsing continues.
                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                            payload = GsonUtils.getGson()
                                .getAdapter(ServiceInfoTypeToken())
                                .read(reader)
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
            record?.level = errKind
            if (errKind != 0) {
                record?.source = errLabel
                abort = ApiResult.ApiError(errKind, errLabel ?: "")
            } else {
                // With status 0 and no payload, the result wraps a reflectively created empty
                // ServiceInfo.
                abort = if (payload == null) {
                    ApiResult.ApiSuccess(ServiceInfo::class.java.newInstance())
                } else {
                    ApiResult.ApiSuccess(payload!!)
                }
            }
        }

        if (record != null) {
            val now = SystemClock.elapsedRealtime()
            // Duration in milliseconds from record.timestamp to now on the elapsedRealtime clock.
            record!!.weight = now - record.timestamp
        }

        RequestRecordStore.recordEvent(record)

        // Status 34567 toasts the server message held in record.source, and an HTTP failure toasts
        // the generic service-error string.
        if (record?.level == 34567 || !responseIG.isSuccessful) {
            MainThreadPoster.post {
                val msg =
                    if (responseIG.isSuccessful) record?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                ToastUtil2.show(SnsCapaAlbumExport.getInstance(), msg)
            }
        }
        abort
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        // Shadowing the var with a val allows the smart cast to non-null.
        val record = record
        if (record != null) {
            record.label = e.message
            // Level -1 marks an exception, and the no-network toast only appears when a record was
            // tagged.
            record.level = -1
            record.weight = SystemClock.elapsedRealtime() - record.timestamp
            RequestRecordStore.recordEvent(record)
            MainThreadPoster.post {
                ToastUtil2.show(
                    SnsCapaAlbumExport.getInstance(),
                    ResourceStrings.getString(R.string.mihaa_no_net)
                )
            }
        }
        ApiResult.ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
