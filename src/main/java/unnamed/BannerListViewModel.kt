package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

class BannerListViewModel {

    class AltNoNetToastRunnable(record: RequestRecord): Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtils2.showToast(SnsCapaAlbumExport.globalContext, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    class AltErrorToastRunnable(val response: Response<okhttp3.ResponseBody>, val record: RequestRecord?): Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // A successful HTTP response shows the server's own message, which may be null. A
            // failed one shows the generic service error.
            ToastUtils2.showToast(SnsCapaAlbumExport.globalContext, if (response.isSuccessful) record?.serverMessage else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
        }
    }

    suspend fun loadFamilyMonthRanking() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val params = PagedRequestFactory.newParams()
        // Offline, the common params are added here and the request goes through reqGetOptions
        // instead of reqGet.
        val result = if (SnsCapaAlbumExport.isConnected()) {
            ApiDispatchers.reqGet<ItemList>(true, params)
        } else {
            RequestUtils.addCommonParams(params)
            ApiDispatchers.reqGetOptions<ItemList>(false, false, params)
        }
        // A null result is skipped without touching the list.
        result?.also {
            RequestUtils.handleResult(it) { success -> applyRankingList(this, success) }
        }
    }

    private fun applyRankingList(viewModel: BannerListViewModel, result: ApiSuccess<ItemList>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // A null item list keeps the previous detailList value rather than clearing it.
        result.value?.items?.also {
            viewModel.detailList.value = it
        }
    }


    class AltResponseTypeToken : TypeToken<CardListParcel>()

    suspend fun loadHallRanking(
        isGet: Boolean,
        params: Map<String, Any>
    ): ApiResult<CardListParcel> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            // execute() blocks, so the call runs on the IO dispatcher rather than the caller's.
            withContext(Dispatchers.IO) {
                requestHallRanking(
                    isGet,
                    params
                )
            }
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    private suspend fun requestHallRanking(
        isGet: Boolean,
        params: Map<String, Any>
    ): ApiResult<CardListParcel> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Declared outside the try so the catch can still reach the tagged record when execute()
        // or parsing throws.
        var request: Request? = null
        try {
            val service = ApiClientHolder.retrofit.getHallRanking(RequestUtils.toQueryMap(params))
            request = service.request()
            val record = request?.tag(RequestRecord::class.java)
            record?.isCacheHit = isGet
            val response = service.execute()
            val apiResult: ApiResult<CardListParcel> = if (!response.isSuccessful) {
                val e = HttpException(response)
                record?.level = e.code()
                record?.source = e.message()
                ApiError(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                record?.level = response.code()
                // The expected response type decides how the body is read
                if (String::class.java.isAssignableFrom(CardListParcel::class.java)) {
                    ApiSuccess((response.body()?.string() ?: "") as CardListParcel)
                } else if (ResponseBody::class.java.isAssignableFrom(CardListParcel::class.java)) {
                    ApiSuccess(response.body() as CardListParcel)
                } else {
                    var code = -1
                    var message = "";
                    var data: CardListParcel? = null
                    // use closes the body once the envelope is read, even if reading throws.
                    response.body().use {
                        val reader = GsonUtils.gson.newJsonReader(it?.charStream())
                        // The body must be a JSON object. Anything else throws here and ends in
                        // the catch as a no-net error.
                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> GsonUtils.gson.getAdapter(ParcelableRecord::class.java)
                                    .read(
                                        reader
                                    )?.also {
                                        code = it.count
                                        message = it.name
                                    }

                                // The type token keeps the full declared type for the data
                                // adapter.
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> data = GsonUtils.gson.getAdapter(AltResponseTypeToken())
                                    .read(reader)

                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }
                    record?.kind = code
                    // Only code 0 counts as success. If the status field is absent, code stays -1
                    // and the result is an error.
                    if (code != 0) {
                        record?.serverMessage = message
                        ApiError(code, message)
                    } else {
                        if (data == null) {
                            // Code 0 with no data yields a fresh instance. This needs a no-arg
                            // constructor, or it throws into the catch below.
                            ApiSuccess(CardListParcel::class.java.newInstance())
                        } else {
                            ApiSuccess(data!!)
                        }
                    }
                }
            }
            // For example, a start of 1000 and a current time of 1450 give 450 ms. A missing
            // record counts from 0.
            record?.durationMs = SystemClock.elapsedRealtime() - (record?.startTimeMs ?: 0L)
            RequestRecordStore.recordEvent(record)
            // Toasts must run on the main thread, so they are posted there.
            if (record?.kind == 34567 || !response.isSuccessful) {
                MainThread.post(AltErrorToastRunnable(response, record))
            }
            return apiResult
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            request?.tag(RequestRecord::class.java)?.also {
                it.source = e.message
                // -1 marks a thrown failure, apart from any server code.
                it.kind = -1
                it.durationMs = SystemClock.elapsedRealtime() - it.startTimeMs
                RequestRecordStore.recordEvent(it)
                MainThread.post(AltNoNetToastRunnable(it))
            }
            return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }


}
