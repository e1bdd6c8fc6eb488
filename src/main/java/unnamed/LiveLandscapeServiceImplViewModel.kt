/*
 * Fetches the collected-room list and stores the data part of a successful reply in the view
 * model's collectRoom. getCollectRoomList chooses the encoding and log flag from connectivity and
 * runs roomListRequestWrapper through CoroutineRunner.runScoped. The wrapper moves the blocking
 * call to Dispatchers.IO, where roomListNetworkCall executes it and reads the status and data
 * fields of the JSON by hand. finishRoomListCall then times, records and, when needed, toasts.
 * Failures other than cancellation come back as ApiError values holding a code and a message, not
 * as exceptions.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.RoomInfo as NewVipHistoryModuleList
import unnamed.RoomListViewModel.RoomListTypeToken
import unnamed.RoomListViewModel.RoomNoNetToast
import subarea.filepath.axis.dete.talent.ShowResultToastTask as RoomListResultNotifier

/**
 * Holds the view model only to post results into its collectRoom, so separate getCollectRoomList
 * calls share no state.
 */
class LiveLandscapeServiceImplViewModel(private val viewModel: RoomListViewModel) {

    suspend fun getCollectRoomList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // 收集请求参数表
        val params = ContextProvider.getMyCollectRoomList()

        // When connected, the params are sent encoded with the log marked active. Otherwise they
        // are prepared first, then sent unencoded with the log marked inactive.
        val response = if (SnsCapaAlbumExport.isConnected()) {
            CoroutineRunner.runScoped { roomListRequestWrapper(true, true, params) }
        } else {
            RequestUtils.prepare(params)
            CoroutineRunner.runScoped { roomListRequestWrapper(false, false, params) }
        }

        // A null result from runScoped publishes nothing, so collectRoom keeps its last value.
        response?.let { result ->
            RequestUtils.onSuccess(result) { success -> publishRoomList(success) }
        }
    }

    // 将请求成功的结果写入数据容器
    private fun publishRoomList(response: ApiSuccess<NewVipHistoryModuleList>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Only the payload is stored; the status code and message are dropped here.
        viewModel.collectRoom.postValue(response.data)
    }

    private suspend fun roomListRequestWrapper(
        tag2: Boolean,
        tag1: Boolean,
        map: Map<String, Any?>
    ): ApiResult<NewVipHistoryModuleList> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            // Needed because roomListNetworkCall blocks in call.execute().
            withContext(Dispatchers.IO) {
                roomListNetworkCall(tag2, tag1, map)
            }
        } catch (e: CancellationException) {
            // Rethrown before the catch-all so that coroutine cancellation propagates instead of
            // becoming a no-network error.
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // Any other throwable maps to code -1 with the no-network text, the same value
            // roomListNetworkCall returns for its own exceptions.
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    private suspend fun roomListNetworkCall(
        tag2: Boolean,                  // 写入请求日志的 active 标记
        tag1: Boolean,                  // 是否先编码参数
        map: Map<String, Any?>
    ): ApiResult<NewVipHistoryModuleList> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Declared outside try so the catch block can still complete and record the log if execute
        // or parsing throws after the tag was read.
        var requestLog: ParcelableRecord2? = null

        try {
            val call = ApiClientHolder.apiService()
                .queryInfo(if (tag1) RequestUtils.encode(map) else map)
            // The log travels on the OkHttp request as a tag keyed by its class and is null if
            // none was attached, so every later write is null-safe.
            requestLog = call.request().tag(ParcelableRecord2::class.java)
            requestLog?.active = tag2
            val httpResp = call.execute()

            // A non-2xx reply is not parsed; the ApiError carries the HTTP code, for example 404,
            // with the service-error text.
            if (!httpResp.isSuccessful) {
                val err = HttpException(httpResp)
                requestLog?.kind = err.code()
                requestLog?.label = err.message()
                val msg = ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                return finishRoomListCall(
                    requestLog, httpResp, ApiError(err.code(), msg)
                )
            }

            // For a 2xx reply, kind holds the HTTP code, for example 200.
            requestLog?.kind = httpResp.code()

            val body = httpResp.body()
            val result: ApiResult<NewVipHistoryModuleList> = when {
                // This branch is taken only when the result type is String itself, since String is
                // final.
                String::class.java.isAssignableFrom(NewVipHistoryModuleList::class.java) -> {
                    ApiSuccess(
                        (body?.string() ?: "") as NewVipHistoryModuleList
                    )
                }

                // Taken when the result type is ResponseBody or a subclass; the body is returned
                // unread and is not closed here.
                ResponseBody::class.java.isAssignableFrom(NewVipHistoryModuleList::class.java) -> {
                    ApiSuccess(
                        body as NewVipHistoryModuleList
                    )
                }

                // 按字段手动解析 JSON：状态对象与数据对象
                else -> body.use { responseBody ->
                    val reader =
                        GsonUtils.getGson().newJsonReader(responseBody?.charStream())
                    // The reply must be a JSON object; otherwise beginObject throws and the catch
                    // below returns ApiError(-1).
                    reader.beginObject()
                    // -1 is the default, so a reply with no status field becomes an error with an
                    // empty message.
                    var level = -1
                    var source = ""
                    var data: NewVipHistoryModuleList? = null
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        when (name) {
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                val status = GsonUtils.getGson()
                                    .getAdapter(ParcelableRecord::class.java)
                                    .read(reader)
                                // A JSON null status leaves the level at -1.
                                if (status != null) {
                                    level = status.count
                                    source = status.name
                                }
                            }
                            // Fields are matched by name and any others are skipped, so field
                            // order does not matter.
                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> data =
                                GsonUtils.getGson()
                                    .getAdapter(RoomListTypeToken())
                                    .read(reader)
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    requestLog?.level = level
                    // Any nonzero level is an error; for example, level 34567 gives
                    // ApiError(34567, message) and also a toast in finishRoomListCall.
                    if (level != 0) {
                        requestLog?.source = source
                        ApiError(level, source)
                    } else {
                        // Level 0 with no data yields an empty instance built by the no-arg
                        // constructor; if there is no such constructor, newInstance throws into
                        // the catch.
                        if (data == null) ApiSuccess(NewVipHistoryModuleList::class.java.newInstance())
                        else ApiSuccess(data)
                    }
                }
            }

            // Runs for both HTTP errors and parsed replies; thrown exceptions skip it and record
            // the log themselves.
            return finishRoomListCall(requestLog, httpResp, result)

        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // With no log tag nothing is recorded or toasted, and only the error value is
            // returned.
            if (requestLog != null) {
                requestLog.label = e.message
                requestLog.level = -1
                // weight is the time elapsed since timestamp on the elapsedRealtime clock.
                requestLog.weight = SystemClock.elapsedRealtime() - requestLog.timestamp
                RequestRecordStore.recordEvent(requestLog)
                MainThreadPoster.post(RoomNoNetToast(requestLog))
            }
            return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Shared tail for outcomes that did not throw: it stamps the elapsed time, records the log,
     * posts a toast when needed and passes the result through unchanged.
     */
    private fun finishRoomListCall(
        requestLog: ParcelableRecord2?,
        response: Response<ResponseBody>,
        result: ApiResult<NewVipHistoryModuleList>
    ): ApiResult<NewVipHistoryModuleList> {
        if (requestLog != null) {
            requestLog.weight = SystemClock.elapsedRealtime() - requestLog.timestamp
        }

        RequestRecordStore.recordEvent(requestLog)

        // 状态码 34567 或 HTTP 失败时在主线程提示
        if (requestLog?.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post(RoomListResultNotifier(response, requestLog))
        }

        return result
    }
}
