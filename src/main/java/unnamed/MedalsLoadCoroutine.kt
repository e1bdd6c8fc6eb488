/*
 * Fetches a medals list by posting form parameters through a Retrofit call and turning the reply
 * into an ApiResult of HistoryRecord. load moves the blocking work onto the IO dispatcher, and
 * request runs the call, fills in the ParcelableRecord2 carried as the request's tag, passes that
 * record to RequestRecordStore and posts a toast task to the main thread on failure. parseBody and
 * parseJson stream the JSON reply, reading one status object and one payload object. The record
 * travels through a Ref.ObjectRef, so the parsers, the statistics call and the toast task all work
 * on the same instance.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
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
 * 勲章一覧コルーチン取得
 */
object MedalsLoadCoroutine {

    /**
     * Cancellation is rethrown so the coroutine stays cancelled. Any other throwable that escapes
     * request is logged and turned into ApiError(-1) with the no-network text.
     */
    suspend fun load(active: Boolean, params: Map<String, Any?>): ApiResult<HistoryRecord> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                MedalsRequestCoroutine.request(active, params)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    object MedalsRequestCoroutine {
        /**
         * @param active 統計レコードに設定するフラグ
         */
        suspend fun request(
            active: Boolean,
            params: Map<String, Any?>
        ): ApiResult<HistoryRecord> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            var req: Request? = null
            // The ref's element stays null when the request has no ParcelableRecord2 tag. Every
            // later write goes through ?., so the call still completes without a record.
            val recordRef = Ref.ObjectRef<ParcelableRecord2?>()
            try {
                val encodedParam: Map<String, Any?> = RequestUtils.encode(params)
                val call: Call<ResponseBody?> = RetrofitHolder.getService()
                    .postForm(encodedParam)
                req = call.request()

                // The tag is read from the built request before execute, so the active flag is
                // already set when the call runs. This same object later receives the status, the
                // timing and the parse results.
                recordRef.element = req.tag(ParcelableRecord2::class.java)?.apply {
                    this.active = active
                }
                val resp = call.execute()
                // A non-2xx reply gives ApiError with the HTTP code and a generic service-error
                // text, while the record keeps the HTTP message in label. A 2xx reply stores its
                // code in kind and is parsed for the real result.
                val result: ApiResult<HistoryRecord> = if (!resp.isSuccessful) {
                    val exception = HttpException(resp)
                    recordRef.element?.kind = exception.code()
                    recordRef.element?.label = exception.message()
                    ApiError(exception.code(),
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    recordRef.element?.kind = resp.code()
                    parseBody(resp, recordRef)
                }
                // weight is the time elapsed since the record's timestamp. For example, a
                // timestamp of 1000 read at 1450 gives 450. With no record, the assignment is
                // skipped.
                recordRef.element?.weight =
                    SystemClock.elapsedRealtime() - (recordRef.element?.timestamp ?: 0L)

                // 統計リクエスト
                RequestRecordStore.recordEvent(recordRef.element)

                // エラートースト
                if(recordRef.element?.level == 34567 || !resp.isSuccessful){
                    // The toast is posted when the HTTP status failed or when parseJson stored
                    // level 34567. MedalsErrorToastTask chooses the text itself on the main
                    // thread.
                    MainThreadPoster.post(MedalsErrorToastTask(resp, recordRef))
                }

                return result
            } catch (t: Throwable) {
                // This catch covers encoding, building the call, execute and parsing. The record
                // is read again from req, so a failure before req was assigned is neither recorded
                // nor toasted and only returns ApiError(-1).
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                req?.tag(ParcelableRecord2::class.java)
                    ?.let { record ->
                        record.label = t.message
                        // A level of -1 marks a transport or parse failure, as opposed to a server
                        // status code set by parseJson.
                        record.level = -1
                        record.weight = SystemClock.elapsedRealtime() - record.timestamp
                        RequestRecordStore.recordEvent(record)

                        // エラートースト
                        MainThreadPoster.post(MedalsNoNetToastTask(record))
                    }
                return ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }

        /**
         * HistoryRecord is passed through as a raw string or body only if it is compatible with
         * String or ResponseBody. Otherwise the body is parsed as JSON, and use closes it
         * afterwards. On a 2xx reply with no body, the !! throws, and request's catch handles
         * that.
         */
        private fun parseBody(
            resp: Response<ResponseBody?>,
            recordRef: Ref.ObjectRef<ParcelableRecord2?>
        ): ApiResult<HistoryRecord> {
            if (String::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                return ApiSuccess((resp.body()?.string() ?: "") as Any as HistoryRecord)
            }
            if (ResponseBody::class.java.isAssignableFrom(HistoryRecord::class.java)) {
                return ApiSuccess(resp.body() as HistoryRecord)
            }
            resp.body()!!.use { respBody ->
                return parseJson(respBody, recordRef)
            }
        }

        private fun parseJson(
            respBody: ResponseBody,
            recordRef: Ref.ObjectRef<ParcelableRecord2?>
        ): ApiResult<HistoryRecord> {
            // code starts at -1, so a reply without the status object ends as ApiError(-1, "")
            // rather than success.
            var result: HistoryRecord? = null
            var code = -1
            var message = ""
            val reader = GsonUtils.getGson().newJsonReader((respBody.charStream()))
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                // The status object is read with the ParcelableRecord adapter; its count becomes
                // the code and its name becomes the message.
                if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                    val item = GsonUtils.getGson()
                        .getAdapter(ParcelableRecord::class.java).read(reader)
                    item?.let {
                        code = item.count
                        message = item.name
                    }
                } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                    val adornAdapter =
                        GsonUtils.getGson().getAdapter(AdornTypeToken())
                    result = adornAdapter.read(reader)
                } else {
                    // Unknown keys are skipped so that extra fields in the reply do not break the
                    // stream.
                    reader.skipValue()
                }
            }
            reader.endObject()
            // level is written before branching so that request's toast check sees the server
            // code.
            recordRef.element?.level = code
            // Only code 0 counts as success. For example, code 5 with message "x" gives
            // ApiError(5, "x") and sets source to "x", which the toast shows when the HTTP status
            // was 2xx.
            return if (code != 0) {
                recordRef.element?.source = message
                ApiError(code, message)
            } else {
                if (result == null) {
                    // With no payload, an empty HistoryRecord is created by reflection. This needs
                    // a no-argument constructor; if creation throws, request's catch reports it.
                    return ApiSuccess(HistoryRecord::class.java.newInstance())
                }
                ApiSuccess(result)
            }
        }

        /**
         * On a 2xx reply, this shows the server message from the record's source; otherwise it
         * shows the generic service-error text.
         */
        class MedalsErrorToastTask(private val resp: Response<ResponseBody?>, private val recordRef: Ref.ObjectRef<ParcelableRecord2?>): Runnable{
            override fun run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                ToastUtil2.show(SnsCapaAlbumExport.getContext(), if(resp.isSuccessful) recordRef.element?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            }
        }

        /**
         * Always shows the no-network text on the main thread.
         */
        class MedalsNoNetToastTask(record: ParcelableRecord2?): Runnable{
            override fun run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                ToastUtil2.show(SnsCapaAlbumExport.getContext(), ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }

        /**
         * HistoryRecord用のGson TypeToken
         */
        class AdornTypeToken : TypeToken<HistoryRecord?>() {}
    }


}
