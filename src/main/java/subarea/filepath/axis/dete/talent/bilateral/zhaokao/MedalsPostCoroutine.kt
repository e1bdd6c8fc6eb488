package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.Dispatchers3
import unnamed.GsonUtils
import unnamed.HistoryRecord
import unnamed.HttpRequest
import unnamed.LogHelper
import unnamed.MainThreadPoster
import unnamed.ObjectRef
import unnamed.ParcelableRecord
import unnamed.ParcelableRecord2
import unnamed.RequestUtils
import unnamed.ResourceStrings
import unnamed.Result
import unnamed.ResponseBody
import unnamed.RetrofitHolder
import unnamed.StatsManager
import unnamed.StringDecoder
import unnamed.withContext

/**
 * 提交 post 请求
 * @param active Boolean
 * @param params Map<*, *>
 * @return Result<HistoryRecord>
 */
internal suspend fun medalsPostCoroutine(active: Boolean, params: Map<*, *>): Result<HistoryRecord> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        withContext(Dispatchers3.backgroundContext()) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Declared outside the try so the catch below can still reach the request's tag when
            // execute() or parsing throws.
            var request: HttpRequest? = null
            try {
                val call = RetrofitHolder.getClient().postForm(RequestUtils.toRequestBody(params))
                request = call.request()
                // The tag is held in a ref so ShowResultMessageTask later reads the same record
                // that this block fills with kind, level and source.
                val tagRef = ObjectRef<ParcelableRecord2?>()
                tagRef.element = request?.tag(ParcelableRecord2::class.java)
                tagRef.element?.active = active
                val response = call.execute()
                // On an HTTP failure, kind and label come from the status. The toast below always
                // fires here because isSuccessful is false.
                val result = if (!response.isSuccessful) {
                    val exception = HttpException(response)
                    tagRef.element?.kind = exception.code()
                    tagRef.element?.label = exception.message()
                    Result.Error(exception.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    tagRef.element?.kind = response.code()
                    // String and ResponseBody result types are returned raw. Any other type is
                    // read as a JSON envelope.
                    if (String::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        Result.Success((response.body()?.string() ?: "") as HistoryRecord)
                    } else if (ResponseBody::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        Result.Success(response.body() as HistoryRecord)
                    } else {
                        // use closes the body even if parsing throws.
                        response.body().use { body ->
                            val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                            reader.beginObject()
                            // Starts at -1, so a body without the status object ends as an error.
                            var level = -1
                            var msg: String? = ""
                            var result: HistoryRecord? = null
                            // Keys may arrive in any order. Unknown keys are skipped so the reader
                            // stays in step.
                            while (reader.hasNext()) {
                                val key = reader.nextName()
                                if (key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val resp = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                                    if (resp != null) {
                                        level = resp.count
                                        msg = resp.name
                                    }
                                } else if (key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    result = GsonUtils.getGson().getAdapter(object :
                                        TypeToken<HistoryRecord>() {}).read(reader)
                                } else {
                                    reader.skipValue()
                                }
                            }
                            reader.endObject()
                            tagRef.element?.level = level
                            // Level 0 is success. Any other level becomes the error code, carrying
                            // the server message.
                            if (level != 0) {
                                tagRef.element?.source = msg
                                Result.Error(level, msg)
                            } else {
                                if (result == null) {
                                    // A level-0 reply with no data still yields a fresh
                                    // HistoryRecord, never null.
                                    result = HistoryRecord::class.java.newInstance()
                                }
                                Result.Success(result)
                            }
                        }
                    }
                }
                // Elapsed milliseconds since the tag's timestamp, e.g. 10500 - 10200 = 300.
                tagRef.element?.weight = SystemClock.elapsedRealtime() - (tagRef.element?.timestamp ?: 0L)
                StatsManager.recordEvent(tagRef.element)
                // A toast is posted to the main thread only for level 34567 or an HTTP failure.
                // Other errors return without one.
                if (tagRef.element?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(ShowResultMessageTask(response, tagRef))
                }
                result
            } catch (e: Throwable) {
                LogHelper.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // Without a tag, no stats are recorded and no toast is shown, but the caller still
                // gets the no-network error.
                request?.tag(ParcelableRecord2::class.java)?.apply {
                    label = e.message
                    level = -1
                    weight = SystemClock.elapsedRealtime() - timestamp
                    StatsManager.recordEvent(this)
                    MainThreadPoster.post(ShowNoNetTask(this))
                }
                Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    } catch (e: Throwable) {
        // Catches failures outside the inner try, such as in switching context.
        LogHelper.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }

}
