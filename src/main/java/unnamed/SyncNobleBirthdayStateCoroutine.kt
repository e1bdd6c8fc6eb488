/*
 * Fetches the noble birthday state and passes it as a Boolean to a callback. It makes no request
 * at all when the reward-status setting is enabled. When the bound check passes, the work goes to
 * syncNobleBirthdayAction. Otherwise it runs an inline request on the IO dispatcher that parses
 * the JSON envelope into a Result of Map, tracks timing on the request's ParcelableRecord2 tag,
 * and posts NobleStateResultTask or NobleStateErrorTask for user feedback. handleResult then
 * routes success to dispatchBirthdayState, which reads one flag from the payload map.
 */
package unnamed

import android.os.SystemClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import com.google.gson.reflect.TypeToken

/**
 * The callback receives true only when the payload's flag is the number 1.
 */
class SyncNobleBirthdayStateCoroutine(private val callback: (Boolean) -> Unit) {

    suspend fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // When enabled, it returns with no request and the callback is never called.
        if (AppSettings.RewardStatusInstance.getInstance().isEnabled()) return

        val params = RequestParams.create()

        val result = if (SnsCapaAlbumExport.isBound()) {
            CoroutineRunner.runInScope { syncNobleBirthdayAction(true, params) }
        } else {
            // Params are prepared here only on the inline path, before the request is built.
            RequestUtils.prepareParams(params)
            // Fixed false, so the params are sent unencoded and the tracker is marked inactive.
            val active = false
            val encrypt = false
            CoroutineRunner.runInScope {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                runCatching {
                    // Request and parse failures are caught by the inner runCatching, and anything
                    // else but cancellation by the outer one. Both give code -1 with the no-network string.
                    withContext(Dispatchers.IO) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        var request: Request? = null
                        runCatching {
                            val hb = RetrofitHolder.getApiService()
                                .queryInfo(if (encrypt) RequestUtils.encodeParams(params) else params)
                            request = hb.request()
                            // The tracker is null without a ParcelableRecord2 tag, and then all
                            // its updates below are skipped.
                            val tracker = request?.tag(ParcelableRecord2::class.java)
                            tracker?.active = active

                            val response = hb.execute()

                            val result: Result<Map<String, Any?>> = if (response.isSuccessful) {
                                tracker?.kind = response.code()
                                // String and ResponseBody are both unrelated to Map, so both
                                // checks are false and the JSON envelope branch is the one that
                                // runs.
                                if (String::class.java.isAssignableFrom(Map::class.java)) {
                                    val str = response.body()?.string() ?: ""
                                    @Suppress("UNCHECKED_CAST")
                                    Result.Success(str as Map<String, Any?>)
                                } else if (ResponseBody::class.java.isAssignableFrom(Map::class.java)) {
                                    @Suppress("UNCHECKED_CAST")
                                    Result.Success(response.body() as Map<String, Any?>)
                                } else {
                                    // An envelope that lacks the status field leaves these
                                    // defaults and yields Error(-1, "").
                                    var code = -1
                                    var message: String? = ""

                                    var data: Map<String, Any?>? = null

                                    // use closes the body when reading ends, even if the reader
                                    // throws.
                                    response.body().use { body ->
                                        val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                                        reader.beginObject()

                                        while (reader.hasNext()) {
                                            when (reader.nextName()) {
                                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                                    GsonUtils.getGson()
                                                        .getAdapter(ParcelableRecord::class.java)
                                                        .read(reader)?.run {
                                                            code = count
                                                            message = name
                                                        }
                                                }

                                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                                    // The anonymous subclass keeps the generic Map type,
                                                    // so Gson builds a map instead of an untyped object.
                                                    data = GsonUtils.getGson()
                                                        .getAdapter(object : TypeToken<Map<String, Any?>>() {})
                                                        .read(reader)
                                                }

                                                else -> reader.skipValue()
                                            }
                                        }
                                        reader.endObject()
                                    }

                                    tracker?.level = code

                                    // Only status 0 succeeds. A missing payload gives an empty
                                    // map, in which the flag lookup finds nothing, so the callback
                                    // is not called.
                                    if (code != 0) {
                                        tracker?.source = message
                                        Result.Error(code, message)
                                    } else {
                                        data?.run { Result.Success(this) }
                                            ?: Result.Success(HashMap<String, Any?>())
                                    }
                                }
                            } else {
                                // A non-2xx reply reports the HTTP status with the join-room
                                // network error string, for example 500 gives Error(500, that
                                // string).
                                tracker?.kind = response.code()
                                val ex = HttpException(response)
                                tracker?.label = ex.message()
                                Result.Error(
                                    ex.code(),
                                    ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                                )
                            }

                            // Duration in milliseconds from the tracker's timestamp, for example
                            // 2000 to 2300 gives 300.
                            tracker?.weight = SystemClock.elapsedRealtime() - (tracker?.timestamp ?: 0L)
                            RequestRecordStore.recordEvent(tracker)

                            // 34567 marks a response whose message is shown to the user
                            if (tracker?.level == 34567 || !response.isSuccessful)
                                // The task takes a Ref, so the local tracker is wrapped in a new
                                // holder for it.
                                MainThreadPoster.post(
                                    NobleStateResultTask(
                                        response,
                                        Ref.ObjectRef<ParcelableRecord2?>().also { ref -> ref.element = tracker }
                                    )
                                )

                            result
                        }.getOrElse { exception ->
                            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), exception)
                            // The tracker is read again from the request because the one in the
                            // try block is out of scope here.
                            val tracker = request?.tag(ParcelableRecord2::class.java)

                            tracker?.let {
                                it.label = exception.message
                                it.level = -1
                                it.weight = SystemClock.elapsedRealtime() - it.timestamp
                                RequestRecordStore.recordEvent(it)
                                MainThreadPoster.post(NobleStateErrorTask(it))
                            }
                            Result.Error(
                                -1,
                                ResourceStrings.getString(R.string.mihaa_no_net)
                            )
                        }
                    }
                }.getOrElse {
                    // Cancellation is rethrown so the coroutine actually stops instead of being
                    // reported as a network error.
                    if (it is CancellationException) throw it
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), it)
                    Result.Error(
                        -1,
                        ResourceStrings.getString(R.string.mihaa_no_net)
                    )
                }
            }
        }

        // The lambda receives a Result.Success and forwards it with the stored callback.
        RequestUtils.handleResult(result) { success -> dispatchBirthdayState(callback, success) }
    }

    companion object {
        /**
         * The flag is looked up under one encoded key. A missing or null value returns without
         * calling the callback. A Number is compared after toInt, so a Gson-parsed 1.0 gives true
         * while 2 or 0 gives false. Any non-number, such as the string "1", gives false.
         */
        private fun notifyBirthdayState(
            wg: (Boolean) -> Unit,
            b1: Result.Success<out Map<String, Any?>>
        ) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val value = b1.data[StringDecoder.decode("BgE4TAcdAwZKAhA==")] ?: return
            val isBirthday = when (value) {
                is Number -> value.toInt() == 1
                else -> false
            }
            wg(isBirthday)
        }

        /**
         * Public entry point that handleResult's lambda calls. It only forwards to the private
         * reader.
         */
        fun dispatchBirthdayState(
            wg: (Boolean) -> Unit,
            b1: Result.Success<out Map<String, Any?>>
        ) {
            notifyBirthdayState(wg, b1)
        }
    }
}
