/*
 * Loads the tab list for a BannerListViewModel and writes either the fetched entries or a single
 * fallback tab into bannerList. fetchTabs uses the RPC path when SnsCapaAlbumExport reports a
 * connection. Otherwise it signs the parameters, runs a blocking HTTP call on a background
 * dispatcher and parses the JSON body by hand into an envelope and tab data. Along the way it
 * fills a ParcelableRecord2 tagged on the request with status codes, timing and messages, stores
 * it with RequestRecordStore, and posts toast runnables to the main thread. The result then goes
 * through onTabsSuccess or onTabsFailure.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import okhttp3.Request
import okhttp3.ResponseBody
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref.ObjectRef

class TabConfigFetchJob {
    companion object {
        /**
         * A successful result with a missing or empty entry list still ends with the fallback tab,
         * not an empty list.
         */
        fun onTabsSuccess(viewModel: BannerListViewModel, result: ApiSuccess<TabConfigData>) {
            updateTabsFromResult(viewModel, result)
        }

        /**
         * The error's code and message are ignored; every failure shows the same fallback tab.
         */
        fun onTabsFailure(viewModel: BannerListViewModel, error: ApiError<*>) {
            showDefaultTabs(viewModel, error)
        }

        /**
         * Reads result.data.entries; a null or empty list is replaced by one tab built like the
         * one in showDefaultTabs.
         */
        private fun updateTabsFromResult(viewModel: BannerListViewModel, result: ApiSuccess<TabConfigData>) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            val checkNotNull = result.data
            val entries: List<TabConfigData.HistoryEntry>? = checkNotNull.entries
            if (entries == null || entries.isEmpty()) {
                val defaultTabs: MutableList<TabConfigData.HistoryEntry> = ArrayList()
                val tab = TabConfigData.HistoryEntry()
                tab.label = ResourceUtils.getString(R.string.mihaa_hot)
                tab.total = 0
                // The label, total and count values match showDefaultTabs; keep both in step if
                // either changes.
                tab.count = 617
                defaultTabs.add(tab)
                viewModel.bannerList.value = defaultTabs
            } else {
                viewModel.bannerList.value = result.data.entries
            }
        }

        private fun showDefaultTabs(viewModel: BannerListViewModel, error: ApiError<*>) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            val defaultTabs = ArrayList<TabConfigData.HistoryEntry>()
            val tab = TabConfigData.HistoryEntry()
            tab.label = ResourceUtils.getString(R.string.mihaa_hot)
            tab.total = 0
            tab.count = 617
            defaultTabs.add(tab)
            viewModel.bannerList.value = defaultTabs
        }

        /**
         * Uses the RPC path when connected, otherwise a signed HTTP call. Any thrown error becomes
         * ApiError(-1) with the no-network text. The result goes to onTabsSuccess on success and
         * onTabsFailure on failure.
         */
        suspend fun fetchTabs(viewModel: BannerListViewModel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            // In the HTTP branch the same map is signed and then passed to queryInfo.
            val params: HashMap<String, Any> = ContextProvider.getTabConfigV1()
            // The branch is chosen once, so the HTTP branch below always runs with useRPC false.
            val useRPC = SnsCapaAlbumExport.isConnected()
            // Both branches return a non-null ApiResult from their blocks, so null here can only
            // come from runInScope itself.
            val deferred: ApiResult<TabConfigData>? = if (useRPC) {
                CoroutineRunner.runInScope {
                    try {
                        return@runInScope withContext(CoroutineDispatchers.background()) { TabConfigFetchCoroutine(useRPC, params).fetch() }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Logger2.errorAsyncNoMessage(
                            StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e
                        )
                        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                    }
                }
            } else {
                // HTTP 请求与本地事件处理
                RequestUtils.sign(params)
                CoroutineRunner.runInScope {
                    try {
                        withContext(CoroutineDispatchers.background()) {
                            // Declared outside the inner try so that the catch can still read the
                            // request tag after execute or parsing fails.
                            var request: Request? = null
                            try {
                                val tab = ApiClientHolder.service
                                val apiEnvelope = useRPC
                                // With useRPC false here, apiEnvelope is false and the raw params
                                // map is sent, not RequestUtils.encode(params).
                                val call = tab.queryInfo(if (apiEnvelope) RequestUtils.encode(params) else params)
                                request = call.request()
                                // The ObjectRef is handed to ShowTabConfigMessageRunnable, which
                                // reads the source that the parsing below may set.
                                val recordRef = ObjectRef<ParcelableRecord2>()
                                // The ParcelableRecord2 tagged on the OkHttp request, or null if
                                // none was attached.
                                val record = request?.tag(ParcelableRecord2::class.java)
                                recordRef.element = record
                                record?.active = useRPC

                                // Blocks the background thread until the response arrives; network
                                // exceptions jump to the catch below.
                                val res = call.execute()
                                // The labeled run block lets each check return its ApiResult early
                                // through return@parse.
                                val result: ApiResult<TabConfigData> = run parse@{
                                    // A non-2xx response stores the HTTP code and message on the
                                    // record and returns ApiError with the join-room network text,
                                    // without reading the body.
                                    if (!res.isSuccessful) {
                                        val err = HttpException(res)
                                        recordRef.element?.kind = err.code()
                                        recordRef.element?.message = err.message()
                                        return@parse ApiError(err.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                                    }
                                    // kind holds the HTTP status; level, set below, holds the
                                    // envelope's code.
                                    recordRef.element?.kind = res.code()
                                    // These checks handle payload types that are a raw string or
                                    // body; any other type falls through to the JSON reader.
                                    if (String::class.java.isAssignableFrom(TabConfigData::class.java)) {
                                        return@parse ApiSuccess((res.body()?.string() ?: "") as TabConfigData)
                                    }
                                    if (ResponseBody::class.java.isAssignableFrom(TabConfigData::class.java)) {
                                        return@parse ApiSuccess(res.body() as TabConfigData)
                                    }

                                    var api: ApiEnvelope? = null
                                    var tabData: TabConfigData? = null
                                    // use closes the response body after reading, also when the
                                    // reader throws.
                                    res.body().use { value ->
                                        val jr = GsonUtils.gson.newJsonReader(value?.charStream())
                                        // The body must be a JSON object; anything else throws and
                                        // lands in the catch below.
                                        jr.beginObject()
                                        while (jr.hasNext()) {
                                            val fieldName = jr.nextName()
                                            // One encoded field name selects the envelope and
                                            // another the tab payload; all other top-level fields
                                            // are skipped, and a later envelope replaces an
                                            // earlier one unless it reads as null.
                                            if (fieldName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                                val envelope = GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(jr)
                                                if (envelope != null) {
                                                    api = envelope
                                                }
                                            } else if (fieldName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                                val data = GsonUtils.gson.getAdapter(TabConfigTypeToken())
                                                    .read(jr)
                                                tabData = data
                                            } else {
                                                jr.skipValue()
                                            }
                                        }
                                        jr.endObject()
                                    }

                                    // Without an envelope field, code stays -1 and the message is
                                    // empty, giving ApiError(-1, "") even if tab data was parsed.
                                    var code = -1
                                    var message: String? = ""
                                    if (api != null) {
                                        code = api!!.count
                                        message = api!!.name
                                    }
                                    recordRef.element?.level = code
                                    // Only code 0 counts as success; for code 34567 the envelope
                                    // message is stored as source, and the toast posted below then
                                    // shows it.
                                    if (code != 0) {
                                        recordRef.element?.source = message
                                        ApiError(code, message)
                                    } else if (tabData == null) {
                                        // A success envelope without tab data yields a newly
                                        // constructed TabConfigData instead of null.
                                        ApiSuccess(TabConfigData::class.java.newInstance())
                                    } else {
                                        ApiSuccess(tabData!!)
                                    }
                                }

                                // Elapsed time is in milliseconds since the record's timestamp.
                                // Without a ParcelableRecord2 tag on the request, these updates do
                                // nothing.
                                recordRef.element?.weight = SystemClock.elapsedRealtime() - (recordRef.element?.timestamp ?: 0L)
                                // Stored after weight is set, so the stored record carries the
                                // elapsed time; a null record is passed through as is.
                                RequestRecordStore.recordEvent(recordRef.element)
                                // 状态码 34567 或 HTTP 失败时提示用户
                                if (recordRef.element?.level == 34567 || !res.isSuccessful) {
                                    // A failed HTTP response toasts the network error; a
                                    // successful one with level 34567 toasts the envelope message.
                                    MainThreadPoster.post(ShowTabConfigMessageRunnable(res, recordRef))
                                }
                                result
                            } catch (e: Throwable) {
                                // Reached when execute, JSON reading or newInstance throws; the
                                // record gets level -1 and the exception message before it is
                                // stored.
                                Logger2.errorAsyncNoMessage(
                                    StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e
                                )
                                // Reads the tag again from the captured request; it is null if the
                                // failure happened before call.request() returned.
                                val record = request?.tag(ParcelableRecord2::class.java)
                                if (record != null) {
                                    record.message = e.message
                                    record.level = -1
                                    record.weight = SystemClock.elapsedRealtime() - record.timestamp
                                    RequestRecordStore.recordEvent(record)
                                    // The no-network toast is posted only when a tagged record
                                    // exists; otherwise the failure just returns after logging.
                                    MainThreadPoster.post(ShowTabConfigNoNetRunnable(record))
                                }
                                ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                            }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // Errors from the block's own code are already converted inside, so this
                        // mostly sees failures raised by withContext itself.
                        Logger2.errorAsyncNoMessage(
                            StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e
                        )
                        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                    }
                }
            }
            // A success fills the tabs, an error shows the default tab. A null result leaves the list
            // unchanged.
            when (deferred) {
                is ApiSuccess -> onTabsSuccess(viewModel, deferred)
                is ApiError -> onTabsFailure(viewModel, deferred)
                null -> {}
            }
        }
    }
}
