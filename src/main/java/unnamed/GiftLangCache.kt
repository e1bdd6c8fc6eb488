/*
 * Keeps per-language texts looked up by numeric id, both in memory and in one cache file per
 * language, and refreshes them from the server in the background. initGiftLangCacheData resets
 * state when nothing is cached or the language tag changed, loads the file on the IO dispatcher
 * and then schedules a fetch that sends the cached version. A successful fetch merges the returned
 * items into the file by id and replaces cachedResponse. findTextById reads only memory; on a miss
 * it calls checkRetry, which allows a capped number of immediate refetches and afterwards at most
 * one per interval since the last success.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import java.io.File

/**
 * All state lives in this single object and is touched from coroutines on the Default and IO
 * dispatchers; only cachedResponse is marked volatile.
 */
object GiftLangCache {
    /**
     * Used only by cacheFileOf, as the key for building the per-language file name.
     */
    private val decodeKey = StringDecoder.decode("CBsBWjEDFgBJPAoEBRkKLQNPGg4oAk8NDjo==")

    /**
     * Preference key under which the time of the last successful fetch is saved; reset reads it
     * back into lastRequestTime.
     */
    private val prefKey = StringDecoder.decode("JDc+cSkmMTpxLygrIS49NzZ7KzwjMX0mOzMjIzA+Jn06MCMnYyY==")

    /**
     * Sent with each request, written onto returned items that lack a lang, and required by
     * findTextById to equal an item's lang.
     */
    private val cacheKey = StringDecoder.decode("ARMKSw===")

    /**
     * Created on first access; the SupervisorJob keeps one failed fetch from cancelling the scope
     * and every later launch.
     */
    private val scopeLazy = lazy {
        createScope()
    }
    private val scope: CoroutineScope
        get() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return scopeLazy.value
        }

    /**
     * Caps both retryCount in checkRetry and requestCount in the failure branch of scheduleFetch.
     */
    private val maxRetries = lazy {
        defaultMaxRetries()
    }

    private val retryIntervalMillis = lazy {
        defaultRetryIntervalMillis()
    }

    /**
     * Each assignment stores an object whose items were already stamped or merged, so a reader
     * that copies the reference sees a finished list.
     */
    @Volatile private var cachedResponse: GiftLangResponse? = null
    /**
     * Language whose file cacheFile returns; it starts empty, so the first cacheFile call fills
     * it, and initGiftLangCacheData compares it with the current tag.
     */
    private var langCode: String? = ""
    /**
     * Wall-clock millis of the last success, or of the last interval-triggered refetch; 0 disables
     * the interval branch of checkRetry.
     */
    private var lastRequestTime = 0L
    private var retryCount = 0
    private var requestCount = 0

    private fun createScope(): CoroutineScope {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    private fun defaultMaxRetries(): Int {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return 1
    }

    // One day in milliseconds
    private fun defaultRetryIntervalMillis(): Int {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return 86400000
    }

    /**
     * Does nothing while SnsCapaAlbumExport.isBound() is true; the coroutine checks it again to
     * choose encoded params with isSdk true, or prepared params with isSdk false.
     */
    private fun scheduleFetch() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (SnsCapaAlbumExport.isBound()) return
        scope.launch {
            // After reset cachedResponse is null, so version 0 is sent.
            val localVersion = cachedResponse?.version ?: 0L
            // Any exception in the fetch or in the file write is caught below and dropped, leaving
            // the counters unchanged.
            try {
                val params = RequestParams.getGiftLangs(localVersion, cacheKey)
                val result = if (SnsCapaAlbumExport.isBound()) {
                    supervisorScope {
                        requestWithFallback(true) {
                            RetrofitHolder.getApiService().queryInfo(RequestUtils.encode(params))
                        }
                    }
                } else {
                    RequestUtils.prepare(params)
                    supervisorScope {
                        requestWithFallback(false) {
                            RetrofitHolder.getApiService().queryInfo(params)
                        }
                    }
                }
                when (result) {
                    is ApiResult.Success -> {
                        // Stored in preferences too, so after a restart reset restores it and the
                        // one-day interval counts from the real last success.
                        lastRequestTime = System.currentTimeMillis()
                        SharedPrefsHolder.getInstance().putLong(prefKey, lastRequestTime)
                        val responseData = result.data
                        responseData?.let {
                            it.items?.forEach { item ->
                                if (item.lang.isNullOrBlank() && cacheKey.isNotBlank()) {
                                    item.lang = cacheKey
                                }
                            }
                            val file = cacheFile()
                            // Merges only when a file exists and the response version is nonzero;
                            // otherwise the response replaces the file wholesale. Example: the
                            // file has version 5 with ids {1, 2} and the response has version 7
                            // with ids {2, 3}; id 1 is kept, id 2 is replaced, id 3 is added, and
                            // the file is rewritten as version 7. A response version of 5 or lower
                            // leaves the file untouched, but the disk copy still becomes
                            // cachedResponse.
                            if (file.exists() && it.version != 0L) {
                                // The file is read again here, so the merge works on what is on
                                // disk, not on whatever is in memory; lookups see it once merged.
                                val onDisk = GsonUtils.fromJson(CacheUtils.readText(file), GiftLangResponse::class.java)
                                onDisk?.apply {
                                    if (it.version > version) {
                                        if (items == null) items = ArrayList<GiftLangResponse.GiftLangItem>()
                                        val newItems = it.items
                                        newItems?.let { nItems ->
                                            val iter = items?.iterator()
                                            iter?.let { ci ->
                                                while (ci.hasNext()) {
                                                    val current = ci.next()
                                                    nItems.forEach { nItem ->
                                                        if (nItem.id == current.id) {
                                                            ci.remove()
                                                        }
                                                    }
                                                }
                                            }
                                            items?.addAll(nItems)
                                        }
                                        version = it.version
                                        CacheUtils.writeLine(file, GsonUtils.toJson(this), false)
                                    }
                                    cachedResponse = this
                                } ?: run {
                                    cachedResponse = it
                                    CacheUtils.writeLine(file, GsonUtils.toJson(cachedResponse), false)
                                }
                            } else {
                                cachedResponse = it
                                CacheUtils.writeLine(file, GsonUtils.toJson(cachedResponse), false)
                            }
                        }
                    }

                    else -> {
                        // Trace with a limit of 1: after reset both counters are 0; the first
                        // fetch fails, so requestCount becomes 1 and retryCount 0; a miss lets
                        // checkRetry refetch once (retryCount 1); if that fails too nothing
                        // changes, and later misses fall through to the interval branch.
                        if (requestCount < maxRetriesValue()) {
                            requestCount += 1
                            retryCount = 0
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun cacheFile(): File {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Fixed once set, until reset or initGiftLangCacheData assigns the current tag.
        if (langCode.isNullOrBlank()) langCode = AppConfig.getLanguageTag()
        return cacheFileOf(langCode)
    }

    /**
     * Each language tag gives a different file name inside getCacheDir2.
     */
    private fun cacheFileOf(lang: String?): File {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return File(
            CacheUtils.getCacheDir2(),
            StringDecoder.decodeWithKey("AhsPTw8wVF8IUgQMDhAOLUQcSF0==", decodeKey, lang)
        )
    }

    /**
     * Example for the interval branch: the last success was 25 hours ago, which is more than
     * 86400000 ms, so lastRequestTime becomes now and a fetch starts. Because the time is set
     * before the result arrives, a failed fetch still blocks another one for a day.
     */
    private fun checkRetry() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val maxRetry = maxRetriesValue()
        if (retryCount < maxRetry) {
            retryCount++
            scheduleFetch()
        } else if (lastRequestTime > 0L) {
            val elapsed = System.currentTimeMillis() - lastRequestTime
            val interval = retryIntervalValue()
            if (elapsed > interval) {
                lastRequestTime = System.currentTimeMillis()
                scheduleFetch()
            }
        }
    }

    /**
     * Missing or unreadable files leave cachedResponse as it was; the finally block schedules a
     * fetch in every case.
     */
    private fun loadCachedResponse() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        try {
            val file = cacheFile()
            if (file.exists()) {
                cachedResponse = GsonUtils.fromJson(CacheUtils.readText(file), GiftLangResponse::class.java)
            }
        } catch (e: Exception) {
        } finally {
            scheduleFetch()
        }
    }

    private fun maxRetriesValue(): Int {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return maxRetries.value
    }

    private fun retryIntervalValue(): Int {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return retryIntervalMillis.value
    }

    @JvmStatic
    fun initGiftLangCacheData() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        scope.launch {
            val needsLoad = cachedResponse == null || langCode != AppConfig.getLanguageTag()
            if (!needsLoad) return@launch
            reset()
            withContext(Dispatchers.IO) {
                loadCachedResponse()
            }
        }
    }

    /**
     * Copies cachedResponse once and returns the text of the first item with this id and lang
     * equal to cacheKey. A null or empty result counts as a miss, and every miss calls checkRetry,
     * within its limits.
     */
    fun findTextById(id: Int): String? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var text: String? = null
        val response = cachedResponse
        if (response != null) {
            val items = response.items
            if (items != null) {
                val filtered = items.filter { it.id == id && cacheKey == it.lang }
                text = filtered.map { it.text }.firstOrNull()
            }
        }
        if (text.isNullOrEmpty()) {
            checkRetry()
        }
        return text
    }

    fun reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The persisted last-success time is restored, and both retry counters start over.
        // The previous language's texts are dropped, so none is shown and its version is not sent.
        cachedResponse = null
        // The next initGiftLangCacheData call compares against this value, so an unchanged tag
        // skips the reload.
        langCode = AppConfig.getLanguageTag()
        val prefs = SharedPrefsHolder.getInstance()
        lastRequestTime = prefs.getLong(prefKey, 0L)
        retryCount = 0
        requestCount = 0
    }

    /**
     * Blocking; requestWithFallback runs it on the IO dispatcher. The performance record comes
     * from the request's tag and may be null, in which case every update to it is skipped.
     */
    private fun executeRequest(isSdk: Boolean, block: () -> Call<ResponseBody>): ApiResult<GiftLangResponse> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var performanceRecord: ParcelableRecord2? = null
        return try {
            val call = block()
            performanceRecord = call.request().tag(ParcelableRecord2::class.java)
            performanceRecord?.active = isSdk
            val response = call.execute()
            // A non-2xx status becomes Error with the HTTP code and a generic network message.
            val result: ApiResult<GiftLangResponse> = if (!response.isSuccessful) {
                val httpException = HttpException(response)
                performanceRecord?.kind = httpException.code()
                performanceRecord?.label = httpException.message()
                ApiResult.Error(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                performanceRecord?.kind = response.code()
                // Streams the body and reads only two top-level fields, skipping every other
                // value.
                response.body().use { body ->
                    val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                    var data: GiftLangResponse? = null
                    var errorCode = -1
                    var errorMessage = ""
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                val apiError = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                                apiError?.let {
                                    errorCode = it.count
                                    errorMessage = it.name
                                }
                            }
                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                data = GsonUtils.getGson().getAdapter(object : TypeToken<GiftLangResponse>() {}).read(reader)
                            }
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    performanceRecord?.level = errorCode
                    // errorCode stays -1 when the error field is absent, so such a body yields
                    // Error(-1, "").
                    if (errorCode != 0) {
                        performanceRecord?.source = errorMessage
                        ApiResult.Error(errorCode, errorMessage)
                    } else {
                        // A zero code without data still succeeds with an empty instance, built
                        // through its no-argument constructor, whose items are whatever that
                        // constructor sets.
                        val responseData = data ?: GiftLangResponse::class.java.newInstance()
                        ApiResult.Success(responseData)
                    }
                }
            }
            // Weight is the time elapsed since the record's timestamp, on the elapsedRealtime
            // clock.
            performanceRecord?.let {
                val now = SystemClock.elapsedRealtime()
                it.weight = now - it.timestamp
            }
            RequestRecordStore.recordEvent(performanceRecord)
            // Shows the server message when level is 34567, and the generic network message when
            // the HTTP status failed.
            if ((performanceRecord?.level == 34567 || !response.isSuccessful)) {
                MainThreadPoster.runOnMain {
                    ToastUtil2.show(
                        SnsCapaAlbumExport.requireInstance(),
                        if (response.isSuccessful) performanceRecord?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    )
                }
            }
            result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            performanceRecord?.let {
                it.label = e.message
                it.level = -1
                val now = SystemClock.elapsedRealtime()
                it.weight = now - it.timestamp
                RequestRecordStore.recordEvent(it)
                MainThreadPoster.runOnMain {
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
                }
            }
            ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Cancellation is rethrown so the launching coroutine can stop; any other throwable becomes
     * the same Error(-1) that executeRequest returns.
     */
    private suspend fun requestWithFallback(isSdk: Boolean, block: () -> Call<ResponseBody>): ApiResult<GiftLangResponse> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                executeRequest(isSdk, block)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
