/*
 * Runs one query request off the main thread and reports the outcome through two callbacks. run()
 * picks a path from the encode flag and the connection state, then goes through FamilySyncCall or
 * FamilySyncLauncher. Either way a FamilySyncWorker runs on Dispatchers.IO. The worker executes
 * the call synchronously and parses the JSON envelope into an ApiResult. It also fills the
 * request's ParcelableRecord2 tag with status and timing, stores it, and may post a toast task to
 * the main thread.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import okhttp3.Request as HttpRequest
import unnamed.RecordData
import okhttp3.ResponseBody
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * onSuccess gets the parsed data only when RequestUtils.isSuccess accepts the result; onFinally
 * runs only on the other branch, so it never follows onSuccess.
 */
class LiveMomentsRequestCoroutine(
    private val params: Map<String, Any>,
    private val encode: Boolean,
    private val onSuccess: (RecordData?) -> Unit,
    private val onFinally: (() -> Unit)?
) {

    /**
     * The single encode flag is passed to the worker as both active and encode, so this path
     * always sends encoded params and marks the record active.
     */
    class FamilySyncCall(
        private val encode: Boolean,
        private val params: Map<String, Any>
    ) {
        suspend operator fun invoke(): unnamed.ApiResult<RecordData?> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return try {
                withContext(Dispatchers.IO) {
                    FamilySyncLauncher.FamilySyncWorker(encode, encode, params).invoke()
                }
            } catch (e: Throwable) {
                // Rethrowing cancellation lets a cancelled caller stop instead of receiving an
                // ApiError.
                if (e is CancellationException) throw e
                // Any other throwable becomes an ApiError with code -1 and the no-network text.
                unnamed.Logger2.errorAsyncNoMessage(unnamed.StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                unnamed.ApiResult.ApiError(-1, unnamed.ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }


    suspend fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val paramsLocal: Map<String, Any> = this.params

        // Worked cases: encode=false and connected gives worker active=true, encode=true;
        // encode=true gives active=true, encode=false with raw params; encode=false and offline
        // adds common params, then active=false, encode=false.
        val result: unnamed.ApiResult<RecordData?> = if (!encode && SnsCapaAlbumExport.isConnected()) {
            unnamed.CoroutineRunner.runScoped { FamilySyncCall(true, paramsLocal).invoke() }
        } else {
            if (!encode) {
                unnamed.RequestUtils.addCommonParams(paramsLocal)
            }
            unnamed.CoroutineRunner.runScoped { FamilySyncLauncher(encode, false, paramsLocal).invoke() }
        }

        if (unnamed.RequestUtils.isSuccess(result)) {
            // The cast assumes isSuccess accepts only ApiSuccess; any other result type here would
            // throw ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val data = (result as unnamed.ApiResult.ApiSuccess<RecordData?>).data
            onSuccess(data)
        } else {
            onFinally?.invoke()
        }
    }


    class FamilySyncLauncher(
        private val active: Boolean,
        private val encode: Boolean,
        private val params: Map<String, Any>
    ) {
        class FamilySyncWorker(
            private val active: Boolean,
            private val encode: Boolean,
            private val params: Map<String, Any>
        ) {

            class FamilyResponseTypeToken : TypeToken<RecordData?>()

            /**
             * HTTP failure returns ApiError with the HTTP code before any body is read. Otherwise
             * kind holds the HTTP code and level holds the server code from the envelope.
             */
            private fun parseResponse(
                response: Response<ResponseBody?>,
                record: ObjectRef<unnamed.ParcelableRecord2>
            ): unnamed.ApiResult<RecordData?> {
                if (!response.isSuccessful) {
                    val error = retrofit2.HttpException(response)
                    record.element?.kind = error.code()
                    record.element?.label = error.message()
                    return unnamed.ApiResult.ApiError(error.code(), unnamed.ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                }

                record.element?.kind = response.code()

                val tClass = RecordData::class.java
                /**
                 * tClass is fixed to RecordData, so these two shortcuts apply only if RecordData
                 * is assignable to String or ResponseBody; otherwise the body is parsed as a JSON
                 * object.
                 */
                if (String::class.java.isAssignableFrom(tClass)) {
                    val body = response.body()?.string() ?: ""
                    @Suppress("UNCHECKED_CAST")
                    return unnamed.ApiResult.ApiSuccess(body as RecordData)
                }

                if (ResponseBody::class.java.isAssignableFrom(tClass)) {
                    @Suppress("UNCHECKED_CAST")
                    return unnamed.ApiResult.ApiSuccess(response.body() as RecordData)
                }

                /**
                 * use closes the body on every exit, including the early returns inside.
                 */
                response.body().use { body ->
                    val reader = unnamed.GsonUtils.getGson().newJsonReader(body?.charStream())
                    // A body that is not a JSON object throws here, and invoke turns that into
                    // ApiError(-1).
                    reader.beginObject()

                    // If the envelope field is absent, level stays -1 and the result is
                    // ApiError(-1, "").
                    var levelValue: Int = -1
                    var messageValue: String = ""
                    var countValue: RecordData? = null

                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            // The envelope's count becomes the server status code and its name the
                            // message; unknown keys are skipped so the reader stays aligned.
                            unnamed.StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                val wrapper = unnamed.GsonUtils.getGson().getAdapter(unnamed.ApiEnvelope::class.java).read(reader)
                                if (wrapper != null) {
                                    levelValue = wrapper.count
                                    messageValue = wrapper.name
                                }
                            }
                            unnamed.StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                countValue = unnamed.GsonUtils.getGson().getAdapter(FamilyResponseTypeToken()).read(reader)
                            }
                            else -> reader.skipValue()
                        }
                    }

                    reader.endObject()

                    record.element?.level = levelValue
                    // Only level 0 succeeds. For example, level 34567 returns ApiError(34567,
                    // message), and source is set so the posted toast shows that message.
                    if (levelValue != 0) {
                        record.element?.source = messageValue
                        return unnamed.ApiResult.ApiError(levelValue, messageValue)
                    } else {
                        // With level 0 but no data, an empty RecordData is built by reflection; if
                        // that fails, the throw is caught in invoke and becomes ApiError(-1).
                        val finalValue: RecordData = countValue ?: tClass.newInstance()
                        return unnamed.ApiResult.ApiSuccess(finalValue)
                    }
                }
            }

            /**
             * Posted for server code 34567 or HTTP failure. It toasts the record's source on HTTP
             * success, otherwise the join-room network error text, and shows null text if the
             * record is null.
             */
            class FamilySuccessTask(
                private val response: Response<ResponseBody?>,
                private val record: ObjectRef<unnamed.ParcelableRecord2>
            ) : Runnable {
                override fun run() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    val message = if (response.isSuccessful) {
                        record.element?.source
                    } else {
                        unnamed.ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    }
                    unnamed.ToastUtils2.show(SnsCapaAlbumExport.getInstance(), message)
                }
            }

            /**
             * Toasts the no-network text whenever run.
             */
            class FamilyNoNetTask(record: unnamed.ParcelableRecord2) : Runnable {
                override fun run() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    unnamed.ToastUtils2.show(SnsCapaAlbumExport.getInstance(), unnamed.ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }

            suspend operator fun invoke(): unnamed.ApiResult<RecordData?> {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                var mutableRequest: HttpRequest? = null
                val record = ObjectRef<unnamed.ParcelableRecord2>()
                try {
                    val call = unnamed.ApiClientHolder.getService().queryInfo(
                        if (encode) unnamed.RequestUtils.encode(params) else params
                    )
                    mutableRequest = call.request()

                    // The record is the request's own tag. If the tag is missing, element stays
                    // null and every later record update is skipped.
                    record.element = mutableRequest?.tag(unnamed.ParcelableRecord2::class.java)
                    record.element?.active = active

                    // execute blocks the thread, which is why both wrappers move this call onto
                    // Dispatchers.IO.
                    val response = call.execute()
                    val result = parseResponse(response, record)
                    record.element?.apply {
                        // weight is the elapsed time since the record's timestamp, e.g. 1350 −
                        // 1000 = 350.
                        weight = android.os.SystemClock.elapsedRealtime() - timestamp
                    }

                    unnamed.RequestRecordStore.recordEvent(record.element)

                    // Server code 34567 and failed HTTP responses are shown to the user
                    val code = record.element?.level
                    // Without a record, code is null, so only an HTTP failure posts the toast.
                    if (code == 34567 || !response.isSuccessful) {
                        unnamed.MainThreadPoster.post(FamilySuccessTask(response, record))
                    }

                    return result
                } catch (e: Throwable) {
                    unnamed.Logger2.errorAsyncNoMessage(unnamed.StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                    // The tag is read again from the request, because the failure may come before
                    // record.element was set. If building the call failed, mutableRequest is null
                    // and nothing is recorded or toasted.
                    mutableRequest?.tag(unnamed.ParcelableRecord2::class.java)?.apply {
                        label = e.message
                        level = -1
                        weight = android.os.SystemClock.elapsedRealtime() - timestamp
                        unnamed.RequestRecordStore.recordEvent(this)
                        unnamed.MainThreadPoster.post(FamilyNoNetTask(this))
                    }
                    return unnamed.ApiResult.ApiError(-1, unnamed.ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        }

        suspend operator fun invoke(): unnamed.ApiResult<RecordData?> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return try {
                withContext(Dispatchers.IO) {
                    // Same as FamilySyncCall: the blocking worker runs on IO, and any throwable
                    // but cancellation maps to ApiError -1 with the no-network text.
                    FamilySyncWorker(active, encode, params).invoke()
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                unnamed.Logger2.errorAsyncNoMessage(unnamed.StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                unnamed.ApiResult.ApiError(-1, unnamed.ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }
}
