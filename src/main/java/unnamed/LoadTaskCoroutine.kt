/*
 * Runs the queryInfo call on the IO dispatcher and turns its reply into an
 * ApiResult<MembershipTaskList>, filling in the ParcelableRecord2 tagged on the request as it
 * goes. params are encoded first only when encodeParams is set; the call then runs synchronously.
 * An HTTP failure maps straight to an error, and a 2xx body is parsed as a JSON envelope plus
 * payload. The finished record goes to RequestRecordStore, and failures or level 34567 post a
 * display runnable to the main thread. Any other throwable ends as ApiError(-1) with the
 * no-network text.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import kotlin.jvm.internal.Ref

internal suspend fun loadTask(
    active: Boolean,
    encodeParams: Boolean,
    params: Map<String, Any?>
): ApiResult<MembershipTaskList> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    try {
        return withContext(Dispatchers.IO) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Declared outside the inner try so the catch block can still read the record tag from
            // a request built before the failure.
            var request: Request? = null
            try {
                val _call = ApiClientHolder.getService().queryInfo(if (encodeParams) RequestUtils.encode(params) else params)
                request = _call.request()
                val recordRef = Ref.ObjectRef<ParcelableRecord2?>()
                // The ParcelableRecord2 travels as a tag on the request. If no tag is attached, every
                // record update below is skipped.
                recordRef.element = request?.tag(ParcelableRecord2::class.java)
                recordRef.element?.active = active
                val _resp = _call.execute()
                val result: ApiResult<MembershipTaskList>
                if (!_resp.isSuccessful) {
                    val e = HttpException(_resp)
                    recordRef.element?.kind = e.code()
                    recordRef.element?.label = e.message()
                    result = ApiError(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    recordRef.element?.kind = _resp.code()
                    // These two branches apply only if MembershipTaskList is a String or
                    // ResponseBody type; otherwise the body is read as a JSON object below.
                    if (String::class.java.isAssignableFrom(MembershipTaskList::class.java)) {
                        val _ret = ((_resp.body()?.string()) ?: "") as MembershipTaskList
                        result = ApiSuccess(_ret)
                    } else if (ResponseBody::class.java.isAssignableFrom(MembershipTaskList::class.java)) {
                        val _ret = _resp.body() as MembershipTaskList
                        result = ApiSuccess(_ret)
                    } else {
                        result = _resp.body().use { _body ->
                            val _reader = GsonUtils.getGson().newJsonReader(_body?.charStream())
                            _reader.beginObject()
                            // Level starts at -1, so a body without the envelope key ends as
                            // ApiError(-1) with an empty message rather than a success.
                            var _level: Int = -1
                            var _source: String = ""
                            var _result: MembershipTaskList? = null
                            while (_reader.hasNext()) {
                                when (_reader.nextName()) {
                                    // The first decoded key holds an ApiEnvelope whose count
                                    // becomes the level and whose name becomes the message; the
                                    // second holds the payload. Unknown keys are skipped, so extra
                                    // fields do not break parsing.
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        val _env = GsonUtils.getGson().getAdapter(ApiEnvelope::class.java).read(_reader)
                                        if (_env != null) {
                                            _level = _env.count
                                            _source = _env.name
                                        }
                                    }
                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                        _result = GsonUtils.getGson().getAdapter(MembershipTypeToken()).read(_reader)
                                    }
                                    else -> {
                                        _reader.skipValue()
                                    }
                                }
                            }
                            _reader.endObject()
                            recordRef.element?.level = _level
                            // A non-zero level is an error even on HTTP 200; for example, level
                            // 34567 returns ApiError(34567, source) and, below, also triggers the
                            // main-thread display.
                            if (_level != 0) {
                                recordRef.element?.source = _source
                                return@use ApiError(_level, _source)
                            }
                            if (_result == null) {
                                // A zero level with no payload still succeeds, using an instance
                                // from the no-argument constructor; if newInstance throws, the
                                // catch turns it into the no-network error.
                                return@use ApiSuccess(MembershipTaskList::class.java.newInstance())
                            }
                            return@use ApiSuccess(_result)
                        }
                    }
                }
                // Weight is the time since the record's timestamp on the elapsedRealtime clock;
                // for example, timestamp 1000 and now 1250 give 250.
                recordRef.element?.weight = SystemClock.elapsedRealtime() - (recordRef.element?.timestamp ?: 0L)
                RequestRecordStore.recordEvent(recordRef.element)
                // result code 34567 or an HTTP failure is shown to the user
                if (recordRef.element?.level == 34567 || !_resp.isSuccessful) {
                    MainThreadPoster.post(TaskResultDisplayRunnable(_resp, recordRef))
                }
                return@withContext result
            } catch (t: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                val record = request?.tag(ParcelableRecord2::class.java)
                if (record != null) {
                    record.label = t.message
                    record.level = -1
                    record.weight = SystemClock.elapsedRealtime() - record.timestamp
                    RequestRecordStore.recordEvent(record)
                    MainThreadPoster.post(LoadTaskNoNetRunnable(record))
                }
                return@withContext ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
    }
    return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
}
