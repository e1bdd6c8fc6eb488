/*
 * Posts a form through the shared Retrofit service and turns the JSON reply into an
 * ApiResult<ServiceInfo>. When primaryLegacy is true, the map first goes through
 * RequestUtils.prepareParams. The ParcelableRecord2 tagged on the request collects the HTTP code,
 * envelope status, messages and duration, then goes to RequestRecordStore.recordEvent. HTTP
 * failures, non-zero statuses and thrown errors all come back as ApiError rather than exceptions,
 * and some of them also post a toast on the main thread.
 */
package unnamed

import android.os.SystemClock
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport

internal suspend fun flaggedNoticeRequestWorker(
    authInactive: Boolean,
    primaryLegacy: Boolean,
    virtualForm: Map<String, Any>
): ApiResult<ServiceInfo> {
    // Declared outside the try so the catch block can still finish the record when a later step
    // throws.
    var record: ParcelableRecord2? = null
    return try {
        val service = RetrofitHolder.getService()
        val payload = if (primaryLegacy) {
            RequestUtils.prepareParams(virtualForm)
        } else {
            virtualForm
        }

        val call = service.postForm(payload)
        val request = call.request()
        // Request.tag(Class) returns the attached tag of that type, or null if none is attached,
        // so every later use of record is null-guarded.
        record = request.tag(ParcelableRecord2::class.java)


        record?.active = authInactive

        val responseIG = call.execute()

        var outcome: ApiResult<ServiceInfo>

        if (!responseIG.isSuccessful) {
            // A non-2xx reply stores the HTTP code and reason phrase on the record, but the caller
            // gets the code with the generic service-error string.
            val exception = HttpException(responseIG)
            record?.kind = exception.code()
            record?.label = exception.message()
            outcome = ApiResult.ApiError(
                exception.code(),
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            )
        } else {
            record?.kind = responseIG.code()
            // Stream-parse the response envelope; the body is closed afterwards.
            var errorCode = -1
            var errorMsg: String? = ""
            var payload: ServiceInfo? = null
            responseIG.body().use { body ->
                val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        // The status field is read as a ParcelableRecord: count is the status and
                        // name the message, so count 7 with name "busy" yields ApiError(7,
                        // "busy").
                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                            val adap = GsonUtils.getGson()
                                .getAdapter(ParcelableRecord::class.java)
                            val parsed = adap.read(reader)
                            if (parsed != null) {
                                errorCode = parsed.count
                                errorMsg = parsed.name
                            }
                        }

                        // The payload field is read as ServiceInfo, and any other key is skipped.
                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                            payload = GsonUtils.getGson().getAdapter(
                                FlaggedServiceInfoTypeToken()
                            ).read(reader)
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }

            record?.level = errorCode
            if (errorCode != 0) {
                record?.source = errorMsg
                outcome = ApiResult.ApiError(errorCode, errorMsg ?: "")
            } else {
                // Status 0 with no payload field still succeeds, with a ServiceInfo built by
                // reflection, which needs a no-argument constructor.
                outcome = if (payload == null) {
                    ApiResult.ApiSuccess(ServiceInfo::class.java.newInstance())
                } else {
                    ApiResult.ApiSuccess(payload!!)
                }
            }
        }

        if (record != null) {
            val now = SystemClock.elapsedRealtime()
            // Elapsed milliseconds since record.timestamp, measured with elapsedRealtime.
            record.weight = now - record.timestamp
        }

        RequestRecordStore.recordEvent(record)


        // Toasts record.source when the status is 34567, or the service-error string when HTTP
        // failed; with no record, the status check is false.
        if (record?.level == 34567 || !responseIG.isSuccessful) {
            MainThreadPoster.post {
                val msg =
                    if (responseIG.isSuccessful) record?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                ToastUtil2.show(SnsCapaAlbumExport.getInstance(), msg)
            }
        }

        outcome
    } catch (t: Throwable) {
        // Any throwable, including a parse error from a malformed body, ends up here as
        // ApiError(-1) with the no-network string.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
        // A local val lets Kotlin smart-cast the record to non-null below.
        val record = record
        if (record != null) {
            record.label = t.message
            // Level -1 marks an exception failure, and the toast is posted only when a record
            // exists.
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
