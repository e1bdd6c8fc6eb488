/*
 * Fetches an integer from the server with a Retrofit form POST and unwraps it from a JSON
 * envelope. The two public entry points differ in their parameter map and in whether the value
 * reaches a callback. Each entry point launches through launchRequest, picks one of two request
 * paths from SnsCapaAlbumExport.isConnected(), runs the call synchronously on Dispatchers.IO and
 * turns every outcome into an ApiResult<Int>. Along the way it fills the ParcelableRecord2 tag on
 * the OkHttp request with status code, message, envelope count and elapsed time, passes that tag
 * to RequestRecordStore.recordEvent, and posts a toast for HTTP failures, thrown errors and one
 * specific envelope count. The four request bodies are copies of each other, so a change to
 * parsing, recording or toasting has to be made in all four.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import kotlinx.coroutines.Dispatchers

/**
 * Holds no state of its own: each request builds its own parameter map, call and tag, so
 * concurrent calls to the entry points share nothing inside this class.
 */
class NotifyCountSyncViewModel : BaseViewModel2() {

    /**
     * Four separate TypeToken<Int> subclasses, one per request path, each passed to
     * Gson.getAdapter to read the envelope's Int key; all four describe the same Integer type.
     */
    private class FocusSyncIntToken : TypeToken<Int>()
    private class FocusSyncAltIntToken : TypeToken<Int>()
    private class DelFocusSyncIntToken : TypeToken<Int>()
    private class DelFocusSyncAltIntToken : TypeToken<Int>()

    /**
     * Runs on viewModelScope, so pending requests are cancelled when the ViewModel is cleared.
     * CoroutineStart.DEFAULT schedules the block at once on the Dispatchers.IO dispatcher.
     */
    private fun launchRequest(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, block)
    }

    /**
     * Requests the count with the MapFactory.ItemParams.itemsAll() parameters and hands the
     * outcome to RequestUtils.dispatch, whose lambda passes the result's data to cb. Returns at
     * once; cb may never run if viewModelScope is cancelled before the request finishes.
     */
    fun syncFocusNotifyCnt(cb: (Int) -> Unit) {
        launchRequest {
             // One map serves both paths: when connected it is encoded by
             // RequestUtils.encodeParams, otherwise it goes through RequestUtils.sign and is then
             // posted as it is.
             val sign: java.util.HashMap<String, Any> = MapFactory.ItemParams.itemsAll()
             // Read once per request; the chosen branch also sets the tag's active flag (true
             // here, false in the other path), so recorded events show which path ran.
             val workAccept = SnsCapaAlbumExport.isConnected()
             when {
                 workAccept -> {
                     // CoroutineRunner.withResult receives the whole try block; whatever ApiResult
                     // that block evaluates to, from the normal path or from either catch, becomes
                     // result.
                     val result: ApiResult<Int> = CoroutineRunner.withResult {
                         try {
                             // call.execute() below blocks its thread, so the work stays on
                             // Dispatchers.IO; launchRequest already starts on that same
                             // dispatcher.
                             withContext(Dispatchers.IO) {
                                 // Declared outside the inner try so the catch can still reach the
                                 // tag after execute() or parsing throws; it stays null if
                                 // building the call fails, and then nothing is recorded or
                                 // toasted.
                                 var request: Request? = null
                                 try {
                                     val call = RetrofitHolder.service().postForm(RequestUtils.encodeParams(sign))
                                     request = call.request()
                                     // Request.tag(Class) returns the attached object of that
                                     // class or null; every later write uses ?., so an untagged
                                     // request is still parsed and returned but leaves no record
                                     // fields set.
                                     var tagValue = request?.tag(ParcelableRecord2::class.java)
                                     tagValue?.active = true

                                     // Synchronous Retrofit call; IO errors here, and any
                                     // exception while reading the body, fall through to the catch
                                     // below.
                                     val response = call.execute()
                                     // Any status outside 200..299 is an error and its body is
                                     // never read; for example a 503 gives Error(503, net-error
                                     // string) and tag kind 503.
                                     val parsed: ApiResult<Int> = if (!response.isSuccessful) {
                                         val httpException = HttpException(response)
                                         tagValue?.kind = httpException.code()
                                         tagValue?.label = httpException.message()
                                         ApiResult.Error(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                                     } else {
                                         tagValue?.kind = response.code()
                                         var temp = ""
                                         if (String::class.java.isAssignableFrom(Int::class.javaObjectType)) {
                                             temp = response.body()?.string() ?: ""
                                             ApiResult.Success(temp as Int)
                                         } else if (ResponseBody::class.java.isAssignableFrom(Int::class.javaObjectType)) {
                                             ApiResult.Success(response.body() as Int)
                                         } else {
                                             // use closes the body after parsing, including when
                                             // reading throws, so the connection is released
                                             // before the catch runs.
                                             response.body().use { responseBody ->
                                                 var totalCount = -1
                                                 var data: Int? = null
                                                 // Streams the body as one JSON object; a body that
                                                 // is not an object makes beginObject throw, and a
                                                 // null body makes building the reader throw, both
                                                 // ending in the catch with Error(-1).
                                                 GsonUtils.gson.newJsonReader(responseBody?.charStream()).apply {
                                                     beginObject()
                                                     // Keys are handled in any order and unknown keys are
                                                     // skipped, so the Int key may come before or after
                                                     // the ParcelableRecord key; a repeated key keeps its
                                                     // last value.
                                                     while (hasNext()) {
                                                         when (nextName()) {
                                                             // The value under this key is read as
                                                             // ParcelableRecord; its count becomes totalCount and
                                                             // its name becomes the message used for errors and
                                                             // for the toast.
                                                             StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                                                 GsonUtils.gson
                                                                     .getAdapter(ParcelableRecord::class.java)
                                                                     .read(this)
                                                                     ?.let { decoded ->
                                                                         totalCount = decoded.count
                                                                         temp = decoded.name
                                                                     }
                                                             }
                                                             // Read with the Int token adapter; a JSON null
                                                             // leaves data null, which becomes 0 if the envelope
                                                             // succeeds.
                                                             StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                                                 data = GsonUtils.gson
                                                                     .getAdapter(FocusSyncIntToken())
                                                                     .read(this)
                                                             }
                                                             else -> skipValue()
                                                         }
                                                     }
                                                     endObject()
                                                 }
                                                 // The envelope count is stored as level whether or
                                                 // not it means success; level is compared with 34567
                                                 // below to decide on the toast.
                                                 tagValue?.level = totalCount
                                                 // Only a count of exactly 0 is success. For example,
                                                 // count 0 with Int value 7 gives Success(7); count 0
                                                 // with no Int key gives Success(0); count 12 with
                                                 // name "x" gives Error(12, "x") and sets source to
                                                 // "x".
                                                 if (totalCount != 0) {
                                                     tagValue?.source = temp
                                                     ApiResult.Error(totalCount, temp)
                                                 } else {
                                                     ApiResult.Success(data ?: 0)
                                                 }
                                             }
                                         }
                                     }
                                     // weight is SystemClock.elapsedRealtime() minus the tag's
                                     // timestamp, set for HTTP failures and for parsed envelopes
                                     // before the event is recorded.
                                     tagValue?.weight = SystemClock.elapsedRealtime() - (tagValue?.timestamp ?: 0L)
                                     // Called after kind, label, level, source and weight are set,
                                     // so the stored event holds their final values; recordEvent
                                     // receives null when the request has no tag.
                                     RequestRecordStore.recordEvent(tagValue)
                                     // A toast appears for any HTTP failure, showing the net-error
                                     // string, or for a successful response whose envelope count
                                     // is 34567, showing its name. For example, Error(34567, name)
                                     // toasts name, while Error(12, name) is returned without a
                                     // toast. With no tag, level is null and only HTTP failures
                                     // toast.
                                     if (tagValue?.level == 34567 || !response.isSuccessful) {
                                         // Posted to the main thread because this code runs on an
                                         // IO thread.
                                         MainThreadPoster.post {
                                             ToastUtils2.show(
                                                 SnsCapaAlbumExport.get(),
                                                 if (response.isSuccessful) tagValue?.source
                                                 else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                                             )
                                         }
                                     }
                                     // The ApiResult built above becomes the value of withContext,
                                     // returned only after the record and toast steps.
                                     parsed
                                 } catch (t: Throwable) {
                                     // Any failure from building the call, executing it or parsing
                                     // the envelope lands here, including bodies that are not JSON
                                     // objects.
                                     Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                                     // The tag is fetched again from request; if request is still
                                     // null, nothing is recorded or toasted, but the Error below
                                     // is still returned.
                                     request?.tag(ParcelableRecord2::class.java)?.let { info ->
                                         info.label = t.message
                                         // A level of -1 here matches the level of an envelope
                                         // that lacked the ParcelableRecord key, so level alone
                                         // does not tell a thrown failure from that case; label
                                         // carries the exception message.
                                         info.level = -1
                                         info.weight = SystemClock.elapsedRealtime() - info.timestamp
                                         RequestRecordStore.recordEvent(info)
                                         MainThreadPoster.post {
                                             ToastUtils2.show(SnsCapaAlbumExport.get(), ResourceStrings.getString(R.string.mihaa_no_net))
                                         }
                                     }
                                     // Thrown failures become Error(-1, no-net string) rather than
                                     // propagating, so dispatch always receives an ApiResult.
                                     ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                                 }
                             }
                         } catch (t: CancellationException) {
                             // CancellationException is rethrown before the generic catch, so
                             // cancelling viewModelScope stops the coroutine instead of turning
                             // into Error(-1).
                             throw t
                         } catch (t: Throwable) {
                             // Catches anything that escapes the inner handler, such as a failure
                             // inside that catch block itself, and returns the same Error(-1)
                             // shape.
                             Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                             ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                         }
                     }
                     // dispatch receives every ApiResult; which results reach cb, and on which
                     // thread, is decided inside RequestUtils.dispatch.
                     RequestUtils.dispatch(result) { cb(it.data) }
                 }
                 else -> {
                     // In this path the map goes through RequestUtils.sign before the call is
                     // built, and postForm receives the map itself rather than encodeParams
                     // output, so sign has to stay ahead of postForm.
                     RequestUtils.sign(sign)
                     val result: ApiResult<Int> = CoroutineRunner.withResult {
                         try {
                             withContext(Dispatchers.IO) {
                                 var request: Request? = null
                                 try {
                                     val call = RetrofitHolder.service().postForm(sign)
                                     request = call.request()
                                     var tagValue = request?.tag(ParcelableRecord2::class.java)
                                     // false marks events from the path taken when isConnected()
                                     // is false.
                                     tagValue?.active = false

                                     val response = call.execute()
                                     // Same status handling as the connected path: a status
                                     // outside 200..299 yields Error(code, net-error string) and
                                     // fills kind and label from the HttpException.
                                     val parsed: ApiResult<Int> = if (!response.isSuccessful) {
                                         val httpException = HttpException(response)
                                         tagValue?.kind = httpException.code()
                                         tagValue?.label = httpException.message()
                                         ApiResult.Error(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                                     } else {
                                         tagValue?.kind = response.code()
                                         var temp = ""
                                         if (String::class.java.isAssignableFrom(Int::class.javaObjectType)) {
                                             temp = response.body()?.string() ?: ""
                                             ApiResult.Success(temp as Int)
                                         } else if (ResponseBody::class.java.isAssignableFrom(Int::class.javaObjectType)) {
                                             ApiResult.Success(response.body() as Int)
                                         } else {
                                             // Same envelope parsing as above, with totalCount
                                             // again starting at -1 and data at null.
                                             response.body().use { responseBody ->
                                                 var totalCount = -1
                                                 var data: Int? = null
                                                 GsonUtils.gson.newJsonReader(responseBody?.charStream()).apply {
                                                     beginObject()
                                                     while (hasNext()) {
                                                         when (nextName()) {
                                                             StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                                                 GsonUtils.gson
                                                                     .getAdapter(ParcelableRecord::class.java)
                                                                     .read(this)
                                                                     ?.let { decoded ->
                                                                         totalCount = decoded.count
                                                                         temp = decoded.name
                                                                     }
                                                             }
                                                             StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                                                 data = GsonUtils.gson
                                                                     .getAdapter(FocusSyncAltIntToken())
                                                                     .read(this)
                                                             }
                                                             else -> skipValue()
                                                         }
                                                     }
                                                     endObject()
                                                 }
                                                 tagValue?.level = totalCount
                                                 // Same success rule: only count 0 succeeds, with
                                                 // data defaulting to 0.
                                                 if (totalCount != 0) {
                                                     tagValue?.source = temp
                                                     ApiResult.Error(totalCount, temp)
                                                 } else {
                                                     ApiResult.Success(data ?: 0)
                                                 }
                                             }
                                         }
                                     }
                                     // Same timing, record and toast steps as the connected path,
                                     // in the same order.
                                     tagValue?.weight = SystemClock.elapsedRealtime() - (tagValue?.timestamp ?: 0L)
                                     RequestRecordStore.recordEvent(tagValue)
                                     if (tagValue?.level == 34567 || !response.isSuccessful) {
                                         MainThreadPoster.post {
                                             ToastUtils2.show(
                                                 SnsCapaAlbumExport.get(),
                                                 if (response.isSuccessful) tagValue?.source
                                                 else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                                             )
                                         }
                                     }
                                     parsed
                                 } catch (t: Throwable) {
                                     Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                                     // As above, an event is recorded with level -1 and a toast is
                                     // shown only when the request and its tag exist.
                                     request?.tag(ParcelableRecord2::class.java)?.let { info ->
                                         info.label = t.message
                                         info.level = -1
                                         info.weight = SystemClock.elapsedRealtime() - info.timestamp
                                         RequestRecordStore.recordEvent(info)
                                         MainThreadPoster.post {
                                             ToastUtils2.show(SnsCapaAlbumExport.get(), ResourceStrings.getString(R.string.mihaa_no_net))
                                         }
                                     }
                                     ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                                 }
                             }
                         } catch (t: CancellationException) {
                             // Rethrown for the same reason, so cancellation is not reported as
                             // Error(-1).
                             throw t
                         } catch (t: Throwable) {
                             Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                             ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                         }
                     }
                     // Both paths end in the same dispatch call, so cb cannot tell which path
                     // produced the value.
                     RequestUtils.dispatch(result) { cb(it.data) }
                 }
             }
         }
     }

    /**
     * Runs the same two-path request with MapFactory.ItemParams.itemsDefault() parameters and
     * takes no callback; its outcome shows up through RequestRecordStore events and any toast.
     */
    fun syncDelFocusNotifyCnt() {
        launchRequest {
            // The parameter source is what differs from syncFocusNotifyCnt; the map is encoded or
            // signed per path in the same way.
            val sign = MapFactory.ItemParams.itemsDefault()
            // Evaluated on every call, so two calls in a row can take different paths.
            val workAccept = SnsCapaAlbumExport.isConnected()
            when {
                workAccept -> {
                    // Same withResult wrapping as syncFocusNotifyCnt: the try block's ApiResult
                    // becomes result.
                    val result: ApiResult<Int> = CoroutineRunner.withResult {
                        try {
                            withContext(Dispatchers.IO) {
                                var request: Request? = null
                                try {
                                    val call = RetrofitHolder.service().postForm(RequestUtils.encodeParams(sign))
                                    request = call.request()
                                    var tagValue = request?.tag(ParcelableRecord2::class.java)
                                    // true marks events from this connected path.
                                    tagValue?.active = true

                                    val response = call.execute()
                                    // A status outside 200..299 gives Error(code, net-error
                                    // string) without reading the body.
                                    val parsed: ApiResult<Int> = if (!response.isSuccessful) {
                                        val httpException = HttpException(response)
                                        tagValue?.kind = httpException.code()
                                        tagValue?.label = httpException.message()
                                        ApiResult.Error(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                                    } else {
                                        tagValue?.kind = response.code()
                                        var temp = ""
                                        if (String::class.java.isAssignableFrom(Int::class.javaObjectType)) {
                                            temp = response.body()?.string() ?: ""
                                            ApiResult.Success(temp as Int)
                                        } else if (ResponseBody::class.java.isAssignableFrom(Int::class.javaObjectType)) {
                                            ApiResult.Success(response.body() as Int)
                                        } else {
                                            // The body is closed by use after the envelope is read
                                            // or when reading throws.
                                            response.body().use { responseBody ->
                                                var totalCount = -1
                                                var data: Int? = null
                                                GsonUtils.gson.newJsonReader(responseBody?.charStream()).apply {
                                                    beginObject()
                                                    while (hasNext()) {
                                                        when (nextName()) {
                                                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                                                GsonUtils.gson
                                                                    .getAdapter(ParcelableRecord::class.java)
                                                                    .read(this)
                                                                    ?.let { decoded ->
                                                                        totalCount = decoded.count
                                                                        temp = decoded.name
                                                                    }
                                                            }
                                                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                                                data = GsonUtils.gson
                                                                    .getAdapter(DelFocusSyncIntToken())
                                                                    .read(this)
                                                            }
                                                            else -> skipValue()
                                                        }
                                                    }
                                                    endObject()
                                                }
                                                tagValue?.level = totalCount
                                                // Count 0 gives Success(data or 0); any other count,
                                                // including -1 when the ParcelableRecord key is
                                                // absent, gives Error(count, name).
                                                if (totalCount != 0) {
                                                    tagValue?.source = temp
                                                    ApiResult.Error(totalCount, temp)
                                                } else {
                                                    ApiResult.Success(data ?: 0)
                                                }
                                            }
                                        }
                                    }
                                    tagValue?.weight = SystemClock.elapsedRealtime() - (tagValue?.timestamp ?: 0L)
                                    RequestRecordStore.recordEvent(tagValue)
                                    // Toasts on HTTP failure or on envelope count 34567, as in
                                    // syncFocusNotifyCnt.
                                    if (tagValue?.level == 34567 || !response.isSuccessful) {
                                        MainThreadPoster.post {
                                            ToastUtils2.show(
                                                SnsCapaAlbumExport.get(),
                                                if (response.isSuccessful) tagValue?.source
                                                else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                                            )
                                        }
                                    }
                                    parsed
                                } catch (t: Throwable) {
                                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                                    // The tag is looked up again so the event can be recorded even
                                    // though tagValue is out of scope here.
                                    request?.tag(ParcelableRecord2::class.java)?.let { info ->
                                        info.label = t.message
                                        info.level = -1
                                        info.weight = SystemClock.elapsedRealtime() - info.timestamp
                                        RequestRecordStore.recordEvent(info)
                                        MainThreadPoster.post {
                                            ToastUtils2.show(SnsCapaAlbumExport.get(), ResourceStrings.getString(R.string.mihaa_no_net))
                                        }
                                    }
                                    ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                                }
                            }
                        } catch (t: CancellationException) {
                            // Rethrown so cancelling viewModelScope ends the coroutine.
                            throw t
                        } catch (t: Throwable) {
                            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                            ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                        }
                    }
                    result
                } else -> {
                    // Signing happens before the call is built from the same map, as in the other
                    // non-connected path.
                    RequestUtils.sign(sign)
                    val result: ApiResult<Int> = CoroutineRunner.withResult {
                        try {
                            withContext(Dispatchers.IO) {
                                var request: Request? = null
                                try {
                                    val call = RetrofitHolder
                                        .service()
                                        .postForm(sign)
                                    request = call.request()
                                    var tagValue = request?.tag(ParcelableRecord2::class.java)
                                    // false marks events from the path taken when isConnected() is
                                    // false.
                                    tagValue?.active = false

                                    val response = call.execute()
                                    val parsed: ApiResult<Int> = if (!response.isSuccessful) {
                                        val httpException = HttpException(response)
                                        tagValue?.kind = httpException.code()
                                        tagValue?.label = httpException.message()
                                        ApiResult.Error(httpException.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                                    } else {
                                        tagValue?.kind = response.code()
                                        var temp = ""
                                        if (String::class.java.isAssignableFrom(Int::class.javaObjectType)) {
                                            temp = response.body()?.string() ?: ""
                                            ApiResult.Success(temp as Int)
                                        } else if (ResponseBody::class.java.isAssignableFrom(Int::class.javaObjectType)) {
                                            ApiResult.Success(response.body() as Int)
                                        } else {
                                            // Same envelope parsing, closed by use whether or not
                                            // reading succeeds.
                                            response.body().use { responseBody ->
                                                var totalCount = -1
                                                var data: Int? = null
                                                GsonUtils.gson.newJsonReader(responseBody?.charStream()).apply {
                                                    beginObject()
                                                    while (hasNext()) {
                                                        when (nextName()) {
                                                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                                                GsonUtils.gson
                                                                    .getAdapter(ParcelableRecord::class.java)
                                                                    .read(this)
                                                                    ?.let { decoded ->
                                                                        totalCount = decoded.count
                                                                        temp = decoded.name
                                                                    }
                                                            }
                                                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                                                data = GsonUtils.gson
                                                                    .getAdapter(DelFocusSyncAltIntToken())
                                                                    .read(this)
                                                            }
                                                            else -> skipValue()
                                                        }
                                                    }
                                                    endObject()
                                                }
                                                tagValue?.level = totalCount
                                                // Same rule: only count 0 succeeds; for example,
                                                // count 5 with name "y" gives Error(5, "y") and sets
                                                // source to "y".
                                                if (totalCount != 0) {
                                                    tagValue?.source = temp
                                                    ApiResult.Error(totalCount, temp)
                                                } else {
                                                    ApiResult.Success(data ?: 0)
                                                }
                                            }
                                        }
                                    }
                                    tagValue?.weight = SystemClock.elapsedRealtime() - (tagValue?.timestamp ?: 0L)
                                    RequestRecordStore.recordEvent(tagValue)
                                    // Same toast condition, evaluated after recordEvent so the
                                    // toast never comes before the event is stored.
                                    if (tagValue?.level == 34567 || !response.isSuccessful) {
                                        MainThreadPoster.post {
                                            ToastUtils2.show(
                                                SnsCapaAlbumExport.get(),
                                                if (response.isSuccessful) tagValue?.source
                                                else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                                            )
                                        }
                                    }
                                    parsed
                                } catch (e: Throwable) {
                                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                                    // If request was never assigned, this block is skipped and
                                    // only the Error below is produced.
                                    request?.tag(ParcelableRecord2::class.java)?.let { info ->
                                        info.label = e.message
                                        info.level = -1
                                        info.weight = SystemClock.elapsedRealtime() - info.timestamp
                                        RequestRecordStore.recordEvent(info)
                                        MainThreadPoster.post {
                                            ToastUtils2.show(SnsCapaAlbumExport.get(), ResourceStrings.getString(R.string.mihaa_no_net))
                                        }
                                    }
                                    ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                                }
                            }
                        } catch (e: CancellationException) {
                            // Cancellation passes through here unchanged; every other Throwable
                            // becomes Error(-1, no-net string).
                            throw e
                        } catch (e: Throwable) {
                            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                            ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                        }
                    }
                    result
                }
            }
        }
    }
}
