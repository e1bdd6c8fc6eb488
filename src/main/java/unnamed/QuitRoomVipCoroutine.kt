/*
 * Sends params through postForm on the IO dispatcher and maps the reply to an
 * ApiResult<MembershipTaskList>, always encoding params first. It runs the same way loadTask does:
 * a synchronous execute, an HTTP error or envelope parse, and timing and level written into the
 * request's ParcelableRecord2. The record is then stored. For HTTP failures or level 34567,
 * QuitRoomResultRunnable is posted with the response and recordRef. Any throwable other than
 * cancellation becomes ApiError(-1) with the no-network text.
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

internal suspend fun quitRoomVip(
    active: Boolean,
    params: Map<String, Any?>
): ApiResult<MembershipTaskList> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    try {
        return withContext(Dispatchers.IO) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Kept outside the inner try so the catch can still reach the tagged record when
            // execute or parsing throws.
            var request: Request? = null
            try {
                val _call = ApiClientHolder.getService().postForm(RequestUtils.encode(params))
                request = _call.request()
                val recordRef = Ref.ObjectRef<ParcelableRecord2?>()
                recordRef.element = request?.tag(ParcelableRecord2::class.java)
                // A missing ParcelableRecord2 tag leaves every record write below as a no-op.
                recordRef.element?.active = active
                val _resp = _call.execute()
                val result: ApiResult<MembershipTaskList>
                if (!_resp.isSuccessful) {
                    // On a non-2xx reply the HTTP code becomes both the record kind and the
                    // ApiError code; the user sees the generic service error string, not the body.
                    val e = HttpException(_resp)
                    recordRef.element?.kind = e.code()
                    recordRef.element?.label = e.message()
                    result = ApiError(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    recordRef.element?.kind = _resp.code()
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
                            // Starting at -1 means a reply with no envelope key is treated as an
                            // error, ApiError(-1) with an empty message.
                            var _level: Int = -1
                            var _source: String = ""
                            var _result: MembershipTaskList? = null
                            while (_reader.hasNext()) {
                                when (_reader.nextName()) {
                                    // The envelope key supplies level and message, and the payload
                                    // key supplies the result; any other key is skipped so parsing
                                    // continues.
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
                            // Any non-zero level fails even on HTTP 200; for example, level 34567
                            // becomes ApiError(34567, source), and its source is what the posted
                            // runnable shows.
                            if (_level != 0) {
                                recordRef.element?.source = _source
                                return@use ApiError(_level, _source)
                            }
                            if (_result == null) {
                                // Level 0 with no payload still succeeds, using a new instance
                                // from the no-argument constructor.
                                return@use ApiSuccess(MembershipTaskList::class.java.newInstance())
                            }
                            return@use ApiSuccess(_result)
                        }
                    }
                }
                // For example, a record stamped at 5000 and finished at 5400 on elapsedRealtime
                // gets weight 400; with no record, nothing is written.
                recordRef.element?.weight = SystemClock.elapsedRealtime() - (recordRef.element?.timestamp ?: 0L)
                RequestRecordStore.recordEvent(recordRef.element)
                // result code 34567 or an HTTP failure is shown to the user
                if (recordRef.element?.level == 34567 || !_resp.isSuccessful) {
                    // The runnable reads recordRef.element.source when it runs, so on a successful
                    // HTTP reply it shows the envelope message set above.
                    MainThreadPoster.post(QuitRoomResultRunnable(_resp, recordRef))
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
                    MainThreadPoster.post(QuitRoomNoNetRunnable(record))
                }
                return@withContext ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
    }
    // Reached only after the outer catch has logged a throwable other than cancellation.
    return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
}
