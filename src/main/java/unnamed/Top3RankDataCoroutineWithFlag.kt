/*
 * Performs the same query-and-record flow as the unflagged variant, with one difference: the
 * caller chooses whether params are encoded first. The work runs on Dispatchers.IO. The request's
 * ParcelableRecord2 tag, if any, collects the caller flag, the HTTP and business codes, the
 * message and the duration, then goes to RequestRecordStore. A streaming Gson reader binds only
 * the status and payload fields of a top-level JSON object. Cancellation propagates, and every
 * other failure becomes ApiError(-1) with a no-network message and a main-thread toast when a
 * record exists.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import kotlinx.coroutines.Dispatchers

/**
 * prefix true sends RequestUtils.encodeParams(params). prefix false sends the map exactly as
 * given. callerAction only sets the record's active flag.
 */
internal suspend inline fun Top3RankDataCoroutineWithFlag(callerAction: Boolean, prefix: Boolean, params: Map<String, Any?>): ApiResult<ResponseData2> =
    try {
        withContext(Dispatchers.IO) {
            // Kept outside the inner try so the catch can update the record if execute or parsing
            // fails. It stays null if building the call failed.
            var request: Request? = null
            try {
                val call = RetrofitHolder.d().queryInfo(
                        if (prefix)
                            RequestUtils.encodeParams(params)
                        else params)
                request = call.request()

                // The record is the request's tag for ParcelableRecord2 and may be absent. Each
                // write below is then skipped.
                val record = request?.tag(ParcelableRecord2::class.java)
                record?.active = callerAction
                val response = call.execute()
                // Non-2xx responses record the HTTP code and message, but callers get only the
                // generic service error text. level stays unset here.
                val result = if (!response.isSuccessful) {
                    val ex = HttpException(response)
                    record?.kind = ex.code()
                    record?.label = ex.message()
                    ApiError(ex.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    // If the status field never appears, code remains -1 and the result is
                    // ApiError(-1, "").
                    var code = -1
                    var msg: String? = ""
                    var data: ResponseData2? = null

                    record?.kind = response.code()
                    when {
                        /**
                         * This check is fixed by ResponseData2's type. The raw passthrough
                         * branches run only if it is a String or a ResponseBody subtype.
                         */
                        String::class.java.isAssignableFrom(ResponseData2::class.java) ->
                            ApiSuccess((response.body()?.string() ?: "") as ResponseData2)
                        ResponseBody::class.java.isAssignableFrom(ResponseData2::class.java) ->
                            ApiSuccess(response.body() as ResponseData2)
                        else ->
                            response.body().use {
                                // use closes the body whether parsing succeeds or throws. A
                                // non-object top level makes beginObject throw into the catch.
                                val reader = GsonUtils.getGson().newJsonReader(it?.charStream())
                                reader.beginObject()
                                while (reader.hasNext()) {
                                    when (reader.nextName()) {
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            // The status object's count and name become the
                                            // business code and message. A null read leaves the
                                            // defaults in place.
                                            GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)?.let {
                                                code = it.count
                                                msg = it.name
                                            }
                                        }
                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                            data = GsonUtils.getGson().getAdapter(object : TypeToken<ResponseData2>() {}).read(reader)
                                        }
                                        else -> {
                                            // Skipping unrecognised values keeps the reader
                                            // aligned at the next field name.
                                            reader.skipValue()
                                        }
                                    }
                                }

                                reader.endObject()
                                record?.level = code
                                // Nonzero codes win over any payload. For example, code 3 returns
                                // ApiError(3, msg). Code 0 without a payload returns a
                                // ResponseData2 made by its no-arg constructor.
                                if (code != 0) {
                                    record?.source = msg
                                    ApiError(code, msg)
                                } else {
                                    if (data == null)
                                        ApiSuccess(ResponseData2::class.java.newInstance())
                                    else ApiSuccess(data!!)
                                }
                            }
                    }
                }

                record?.let {
                    /**
                     * The duration is in milliseconds on the elapsedRealtime clock, measured from
                     * the record's timestamp.
                     */
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                }

                // Invoked even with a null record.
                RequestRecordStore.recordEvent(record)

                // A toast appears for HTTP failures, with the generic text, or for business code
                // 34567, with the stored server message.
                if (record?.level == 34567 ||
                    !response.isSuccessful
                ) {
                    // Toasts must be shown from the main thread, so the work is posted off the IO
                    // dispatcher.
                    MainThreadPoster.post {
                        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) record?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                    }
                }

                return@withContext result
            } catch (ex: Throwable) {
                // Any failure inside the call is logged and marked on the record with level -1 and
                // the exception's message.
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
                val code = -1
                val msg: String? = ResourceStrings.getString(R.string.mihaa_no_net)

                request?.tag(ParcelableRecord2::class.java)?.let { record ->
                    record.label = ex.message
                    record.level = code

                    record.weight = SystemClock.elapsedRealtime() - record.timestamp
                    RequestRecordStore.recordEvent(record)
                    // The toast fires only when a record was found on the request.
                    MainThreadPoster.post { ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net)) }
                }

                return@withContext ApiError(code, msg)
            }
        }
    } catch (ex: CancellationException) {
        // Rethrown so cancellation is not swallowed as an error. Other escapes are logged and
        // returned as ApiError(-1).
        throw ex
    } catch (ex: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
        ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
