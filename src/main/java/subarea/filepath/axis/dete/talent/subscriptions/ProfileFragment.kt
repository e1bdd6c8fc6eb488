package subarea.filepath.axis.dete.talent.subscriptions

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.CelebrityListResult
import unnamed.CoroutineRunner
import unnamed.GsonUtils
import unnamed.HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.ObjectRef2
import unnamed.ParamEncoder
import unnamed.RecordData
import unnamed.RequestRecord
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import unnamed.ResponseBody
import unnamed.StringDecoder
import unnamed.UserBadgeUtils
import unnamed.ToastUtils2

class ProfileFragment {

    suspend fun momentsRequestLambda(
        map: Map<String, Any?>,
        refresh: Boolean,
        onSuccess: (Any?) -> Unit,
        onError: (() -> Unit)?
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // When not refreshing and SnsCapaAlbumExport is bound, the request goes through
        // CelebritySyncLambda with refresh forced to true. Otherwise the map is prepared first,
        // and only on the non-refresh path.
        val result =
            if (!refresh && SnsCapaAlbumExport.isBound()) {
                CoroutineRunner.runSuspend { CelebritySyncLambda(refresh = true, map = map) }
            } else {
                if (!refresh) ParamEncoder.prepare(map)
                CoroutineRunner.runSuspend { syncCelebrityRequest(refresh, refresh, map) }
            }

        // The cast below relies on isSuccess being true only for ApiSuccess results. On failure no
        // data reaches the caller, and a null onError means the failure is silently dropped.
        if (ParamEncoder.isSuccess(result)) {
            val data = (result as ApiSuccess<*>).data
            onSuccess.invoke(data)
        } else {
            onError?.invoke()
        }
    }

    private suspend fun syncCelebrityRequest(showLoading: Boolean, showFlag: Boolean, map: Map<String, Any?>): ApiResult<CelebrityListResult> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Any throwable from the IO work becomes ApiError(-1) with the no-network message, so
        // callers never see an exception.
        return try {
            withContext(Dispatchers.IO) {
                CelebrityFlaggedSyncLambda(showLoading, showFlag, map)
            }
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    private suspend fun syncCelebrityItems(result: CelebrityListResult) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Parsing runs on IO; onCelebrityChanged then runs back on the caller's context.
        withContext(Dispatchers.IO) {
            enrichCelebrityItems(result)
        }
        onCelebrityChanged(result)
    }

    private fun onCelebrityChanged(result: CelebrityListResult) {

    }

    private suspend fun enrichCelebrityItems(result: CelebrityListResult) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // A null list leaves the result unchanged.
        val iterable = result.list ?: return
        for (item in iterable) {
            // Items without svgaUrl keep whatever transientState they already had.
            if (item.svgaUrl.isNullOrEmpty()) {
                continue
            }
            val styles = UserBadgeUtils.parseGreetingStyles(item.svgaUrl)
            // An svgaUrl that fails to parse clears transientState to null.
            item.transientState = if (styles != null) {
                AnimationPlayer.PlayDynamicInfo(
                    images = styles.first as Map<String, Any>,
                    texts = styles.second as Map<String, Any>
                )
            } else null
        }
    }

    private suspend fun syncFamilyRequest(refresh: Boolean, map: Map<String, Any?>): ApiResult<RecordData> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var request: HttpRequest? = null
        return try {
            val call = ApiClientHolder.service().fetch(ParamEncoder.encode(map))
            request = call.request()
            var recordRef = ObjectRef2<RequestRecord?>()
            // The record travels as a tag on the request. If none is attached, every record update
            // below is skipped through the safe calls.
            recordRef.element = request?.tag(RequestRecord::class.java)
            recordRef.element?.active = refresh
            val response = call.execute()

            val result = if (response.isSuccessful) {
                recordRef.element?.kind = response.code()
                if (String::class.java.isAssignableFrom(RecordData::class.java)) {
                    val s = response.body()?.string() ?: ""
                    ApiSuccess(s as Any as RecordData)
                } else if (ResponseBody::class.java.isAssignableFrom(RecordData::class.java)) {
                    ApiSuccess(response.body() as RecordData)
                } else {
                    var code = -1
                    var msg = ""
                    // use closes the body once parsing finishes, even if reading throws.
                    response.body().use { responseBody ->
                        val jsonReader = GsonUtils.gson.newJsonReader(responseBody?.charStream())
                        var rawData: Any? = null
                        val typeToken = ResultTypeToken()

                        // Expects a top-level JSON object. Fields may come in any order, and
                        // unknown ones are skipped.
                        jsonReader.beginObject()
                        while (jsonReader.hasNext()) {
                            val name = jsonReader.nextName()
                            if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val envelope = GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(jsonReader)
                                if (envelope != null) {
                                    code = envelope.count
                                    msg = envelope.name
                                }
                            } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                rawData = GsonUtils.gson.getAdapter(typeToken).read(jsonReader)
                            } else {
                                jsonReader.skipValue()
                            }
                        }
                        jsonReader.endObject()
                        recordRef.element?.level = code
                        // If the envelope field is absent, code stays -1, so the result is an
                        // error with an empty message.
                        if (code != 0) {
                            recordRef.element?.source = msg
                            ApiError(code, msg)
                        } else {
                            if (rawData == null) {
                                // Code 0 with no data field still succeeds, with an empty
                                // RecordData built through its no-argument constructor.
                                ApiSuccess(RecordData::class.java.newInstance())
                            } else {
                                ApiSuccess(rawData as RecordData)
                            }
                        }
                    }
                }
            } else {
                val e = HttpException(response)
                recordRef.element?.kind = e.code()
                recordRef.element?.label = e.message()
                ApiError(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            }

            // Elapsed time since the record's timestamp, e.g. 5200 - 5000 = 200 ms.
            recordRef.element?.weight = SystemClock.elapsedRealtime() - (recordRef.element?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(recordRef.element)
            // A level of 34567 toasts the server message; any HTTP failure toasts the generic
            // error. Posting keeps the toast on the main thread.
            if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(JoinRoomResultNotifier(response, recordRef))
            }
            return result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // request is null if the failure happened before call.request(), and then nothing is
            // recorded or shown.
            request?.tag(RequestRecord::class.java)?.let { record ->
                record.label = e.message
                record.level = -1
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(NoNetNotifier(record))
            }
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    class NoNetNotifier(record: RequestRecord) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtils2.show(SnsCapaAlbumExport.getContext(), ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * The subclass captures RecordData as the type for Gson's adapter lookup.
     */
    open class ResultTypeToken : TypeToken<RecordData>()

    class JoinRoomResultNotifier(
        private val response: Response<*>,
        private val record: ObjectRef2<RequestRecord?>
    ) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val msg: String?
            msg = if (!response.isSuccessful) {
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
            } else {
                record.element?.source
            }
            ToastUtils2.show(SnsCapaAlbumExport.getContext(), msg)
        }
    }

}
