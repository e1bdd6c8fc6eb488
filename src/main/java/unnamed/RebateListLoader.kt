/*
 * Fetches a list of marquee items from a remote service in the background and hands it to a
 * callback on the main thread. The single entry point builds request parameters, picks signed or
 * unsigned sending, and runs the blocking Retrofit call on the IO dispatcher. Each call's outcome
 * is written into a record object tagged on the request and saved to RequestRecordStore, and some
 * failures also show a toast. Every failure path ends as an empty list for the caller.
 */
package unnamed

import okhttp3.Request as HttpRequest
import okhttp3.ResponseBody
import android.app.Activity
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport

object RebateListLoader {

    fun requestRebateList(activity: Activity, callback: (List<MarqueeItem>) -> Unit) {
        // A FragmentActivity's lifecycleScope cancels the work when that activity is destroyed.
        // Any other Activity gets a scope from CoroutineScopes that is not tied to its lifecycle.
        val coroutineScope = when (activity) {
            is FragmentActivity -> activity.lifecycleScope
            else -> CoroutineScopes.createDefaultScope()
        }

        coroutineScope.launch(Dispatchers.Default) {
            // One params map serves both branches below, and the !! asserts that buildParams
            // returned a map.
            val params = ApiParams.buildParams(
                StringDecoder.decode("LhETRwEBWD1bEwwXNBQNEwRFKQYRGgAACBcJBBwXCw===")
            )!!

            // Runs the call on the current thread, records its outcome and never throws.
            suspend fun doRequest(isSignature: Boolean, isNeedEncode: Boolean, map: Map<String, Any>) : Result<NftInteraction> {
                var request: HttpRequest? = null

                return try {
                    val call = RetrofitHolder.service().queryInfo(if (isNeedEncode) RequestUtils.signParams(map) else map)
                    request = call.request()

                    // Every later record update uses safe calls, so when the request carries no
                    // ParcelableRecord2 tag the call still runs but nothing is recorded.
                    var recordLabel: ParcelableRecord2? = request?.tag(ParcelableRecord2::class.java)
                    recordLabel?.active = isSignature
                    val response = call.execute()
                    val result: Result<NftInteraction> = if (response.isSuccessful) {
                        recordLabel?.kind = response.code()
                        // These type checks are fixed by the NftInteraction class, so the same
                        // branch is taken on every call; the JSON branch applies unless
                        // NftInteraction is a String or ResponseBody type.
                        if (String::class.java.isAssignableFrom(NftInteraction::class.java)) {
                            Result.Success((response.body()?.string() ?: "") as NftInteraction)
                        } else if (ResponseBody::class.java.isAssignableFrom(NftInteraction::class.java)) {
                            Result.Success(response.body() as NftInteraction)
                        } else {
                            response.body().use { body ->
                                val reader = GsonUtils.getGson().newJsonReader(body?.charStream())

                                // The body is read as a stream. The status key is parsed as
                                // ParcelableRecord, whose count and name become the result code
                                // and message. The data key is parsed as NftInteraction, and any
                                // other key is skipped.
                                reader.beginObject()

                                var resultData: NftInteraction? = null

                                // If the body lacks the status key, these defaults stay and the
                                // call ends as Error(-1, "").
                                var resultCode = -1
                                var resultMessage = ""
                                while (reader.hasNext()) {
                                    val key = reader.nextName()
                                    if (key == (StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc="))) {
                                        val baseRes = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                                        baseRes?.let {
                                            resultCode = it.count
                                            resultMessage = it.name
                                        }
                                    } else if (key == (StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="))) {
                                        val dataType = object : TypeToken<NftInteraction>() {}
                                        resultData = GsonUtils.getGson().getAdapter(dataType).read(reader)
                                    } else {
                                        reader.skipValue()
                                    }
                                }
                                reader.endObject()


                                recordLabel?.level = resultCode


                                // Only code 0 counts as success. A nonzero code such as 5 with
                                // message "m" gives Error(5, "m") and stores "m" as the record's
                                // source.
                                if (resultCode != 0) {
                                    recordLabel?.source = resultMessage
                                    Result.Error(
                                        resultCode,
                                        resultMessage
                                    )

                                } else if (resultData == null) {
                                    // A success with no data key still yields a value, built
                                    // through the class's no-argument constructor.
                                    Result.Success(NftInteraction::class.java.newInstance())

                                } else {
                                    Result.Success(resultData)
                                }

                            }
                        }
                    } else {
                        // For an HTTP failure, the status code and the HttpException message go
                        // into the record, and the caller gets a localized network-error text.
                        recordLabel?.kind = response.code()

                        val netError = HttpException(response)
                        recordLabel?.label = netError.message()

                        val errMsg = ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)!!
                        Result.Error(netError.code(), errMsg)
                    }

                    // The duration is measured from the record's own timestamp to now.
                    recordLabel?.weight = SystemClock.elapsedRealtime() - (recordLabel?.timestamp ?: 0L)

                    RequestRecordStore.recordEvent(recordLabel)

                    // The toast appears when the recorded level is 34567 or when HTTP failed. With
                    // level 34567, the code at 81 has already copied the server message into
                    // source, so that message is shown.
                    if (recordLabel?.level == 34567 || !response.isSuccessful) {
                        MainThreadPoster.post {
                            ToastUtils2.show(
                                SnsCapaAlbumExport.getInstance(),
                                if (response.isSuccessful) recordLabel?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                            )
                        }
                    }
                    result
                } catch (e: Throwable) {
                    Logger2.errorAsyncNoMessage(
                        StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                        e
                    )

                    request?.tag(ParcelableRecord2::class.java)?.run {
                        label = e.message

                        level = -1

                        weight = SystemClock.elapsedRealtime() - timestamp

                        RequestRecordStore.recordEvent(this)

                        MainThreadPoster.post {
                            ToastUtils2.show(
                                SnsCapaAlbumExport.getInstance(),
                                ResourceStrings.getString(R.string.mihaa_no_net)
                            )
                        }
                    }

                    Result.Error(
                        -1,
                        ResourceStrings.getString(R.string.mihaa_no_net)
                    )
                }
            }

            // Moves the blocking call onto the IO dispatcher. CancellationException is rethrown so
            // that cancelling the scope stops the coroutine instead of turning into an Error
            // result.
            suspend fun safeRequest(isSignature: Boolean, isNeedEncode: Boolean, map: Map<String, Any>) : Result<NftInteraction> {
                return try {
                    withContext(Dispatchers.IO) {
                        doRequest(isSignature, isNeedEncode, map)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Logger2.errorAsyncNoMessage(
                        StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                        e
                    )

                    Result.Error(
                        -1,
                        ResourceStrings.getString(R.string.mihaa_no_net)
                    )
                }
            }

            // When checkBound is true, the params are signed through signParams and the record is
            // marked active. Otherwise they pass through RequestUtils.addCommonParams and are sent
            // without signing.
            val result = if (SnsCapaAlbumExport.checkBound()) {
                supervisorScope {
                    safeRequest(true, true, params)
                }
            } else {
                RequestUtils.addCommonParams(params)
                supervisorScope {
                    safeRequest(false, false, params)
                }
            }

            // The callback runs on the main thread, at most once, with a non-null list. A failure
            // or null items gives an empty list, and a cancelled scope skips the callback.
            withContext(Dispatchers.Main) {
                if (RequestUtils.isSuccess(result)) {
                    callback((result as Result.Success).data.items ?: mutableListOf())
                } else {
                    callback(mutableListOf())
                }
            }
        }
    }
}
