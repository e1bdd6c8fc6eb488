/*
 * Fetches the medals list the same way as the plain loader, with one extra flag that decides
 * whether the form parameters are encoded before posting. load runs request on the IO dispatcher
 * and turns any non-cancellation failure into a no-network error. request builds and executes the
 * Retrofit call, updates the ParcelableRecord2 tagged on the request, sends it to
 * RequestRecordStore and posts a toast task on failure. parseBody and parseJson read a status
 * object and a payload object from the JSON reply. The record is passed directly as a nullable
 * value instead of through a shared reference.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

/**
 * コルーチン化したフラグ付き勲章一覧取得
 */
object MedalsLoadWithFlagCoroutine {

    /**
     * CancellationException is rethrown unchanged. Every other throwable is logged and mapped to
     * ApiError(-1) with the no-network text.
     */
    suspend fun load(active: Boolean, encode: Boolean, params: Map<String, Any?>): ApiResult<HistoryRecord> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                MedalsRequestWithFlagCoroutine.request(active, encode, params)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    object MedalsRequestWithFlagCoroutine {
        /**
         * @param active 統計レコードに設定するフラグ
         * @param encode Trueの場合パラメータをエンコードする
         */
        suspend fun request(
            active: Boolean,
            encode: Boolean,
            params: Map<String, Any?>
        ): ApiResult<HistoryRecord> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            var req: Request? = null
            // record stays null when the request has no ParcelableRecord2 tag, and every later
            // write uses ?. so the call still works.
            var record: ParcelableRecord2? = null
            try {
                // When encode is false, params are posted exactly as given.
                val encodedParam: Map<String, Any?> = encodeIfFlagEnable(encode, params)
                val call: Call<ResponseBody?> = RetrofitHolder.getService().postForm(encodedParam)
                req = call.request()

                // The tag is read before execute so that active is set on the record while the
                // call runs.
                record = req.tag(ParcelableRecord2::class.java)
                record?.active = active

                val resp = call.execute()

                // A non-2xx reply keeps the HTTP code and message in the record and returns a
                // generic service error. A 2xx reply stores its code in kind and is parsed.
                val result: ApiResult<HistoryRecord> = if (!resp.isSuccessful) {
                    val exception = HttpException(resp)
                    record?.kind = exception.code()
                    record?.label = exception.message()
                    ApiError(exception.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    record?.kind = resp.code()
                    parseBody(resp, record)
                }

                // Elapsed time since the record's timestamp; for example, 2000 minus 1800 gives
                // 200.
                record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)

                // 統計リクエスト
                RequestRecordStore.recordEvent(record)

                // エラートースト
                if(record?.level == 34567 || !resp.isSuccessful){
                    /**
                     * Posted when HTTP failed or when parseJson set level 34567. The task picks
                     * its text on the main thread.
                     */
                    MainThreadPoster.post(DelayedMedalsErrorToastTask(resp, record))
                }

                return result
            } catch (t: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                // The record is read again from req, so failures that happen before the request
                // was built are neither recorded nor toasted.
                req?.tag(ParcelableRecord2::class.java)?.let { failedRecord ->
                    failedRecord.label = t.message
                    // -1 marks a transport or parse failure, as distinct from the server codes
                    // that parseJson stores.
                    failedRecord.level = -1
                    failedRecord.weight = SystemClock.elapsedRealtime() - failedRecord.timestamp
                    RequestRecordStore.recordEvent(failedRecord)

                    // エラートースト
                    MainThreadPoster.post(DelayedMedalsNoNetToastTask(failedRecord))
                }
                return ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }

        /**
         * The raw string or body is returned only if HistoryRecord is compatible with String or
         * ResponseBody. Otherwise the body is parsed as JSON and closed by use. A null body on a
         * 2xx reply throws at !!, and request's catch handles it.
         */
        private fun parseBody(resp: Response<ResponseBody?>, record: ParcelableRecord2?): ApiResult<HistoryRecord> {
            if (String::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                return ApiSuccess((resp.body()?.string() ?: "") as Any as HistoryRecord)
            }
            if (ResponseBody::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                return ApiSuccess(resp.body() as HistoryRecord)
            }
            resp.body()!!.use { respBody ->
                return parseJson(respBody, record)
            }
        }

        private fun parseJson(respBody: ResponseBody, record: ParcelableRecord2?): ApiResult<HistoryRecord> {
            var result: HistoryRecord? = null
            // A reply without the status object keeps -1 and so ends as ApiError(-1, "").
            var code = -1
            var message = ""
            val reader = GsonUtils.getGson().newJsonReader(respBody.charStream())
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    // The status object supplies the code through count and the message through
                    // name. Any key that matches neither branch is skipped.
                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                        val item = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                        item?.let {
                            code = it.count
                            message = it.name
                        }
                    }
                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> result = GsonUtils.getGson().getAdapter(MedalsResultTypeToken()).read(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Stored before branching so the toast check in request can see the server code.
            record?.level = code
            // A non-zero code becomes ApiError(code, message) and also sets source, which the
            // error toast shows after a 2xx reply.
            return if (code != 0) {
                record?.source = message
                ApiError(code, message)
            } else {
                // A missing payload is replaced by an empty HistoryRecord built through its
                // no-argument constructor.
                result?.let { ApiSuccess(it) } ?: ApiSuccess(HistoryRecord::class.java.newInstance())
            }
        }

        /**
         * フラグがオンならパラメータをエンコードする
         */
        private fun encodeIfFlagEnable(base: Boolean, map: Map<String, Any?>): Map<String, Any?> {
            // The encode flag alone decides whether the map goes through RequestUtils.encode.
            return if (base) {
                RequestUtils.encode(map)
            } else {
                map
            }
        }

        /**
         * HistoryRecord用のGson TypeToken
         */
        class MedalsResultTypeToken : TypeToken<HistoryRecord?>() {}

        /**
         * Shows the record's source after a 2xx reply, and otherwise the generic service-error
         * text.
         */
        class DelayedMedalsErrorToastTask(private val resp: Response<ResponseBody?>, private val record: ParcelableRecord2?): Runnable{
            override fun run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                ToastUtil2.show(SnsCapaAlbumExport.getContext(), if(resp.isSuccessful) record?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            }
        }

        /**
         * Always shows the no-network text on the main thread.
         */
        class DelayedMedalsNoNetToastTask(record: ParcelableRecord2?): Runnable{
            override fun run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                ToastUtil2.show(SnsCapaAlbumExport.getContext(), ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    }
}
