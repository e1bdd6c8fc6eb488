/*
 * Runs one query on the IO dispatcher and turns its outcome into an ApiResult of ResponseData2,
 * rethrowing only cancellation and mapping every other failure to an ApiError. When the request
 * carries a ParcelableRecord2 tag, that record is filled in as the call proceeds: the caller flag
 * before execution, then the HTTP code, the parsed business code and message, and the elapsed
 * time, before it goes to RequestRecordStore. The JSON body is read field by field with a
 * streaming Gson reader, so only two named fields are bound. HTTP failures and one business code
 * also post a toast on the main thread.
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
 * callerAction only sets the record's active flag. params always pass through
 * RequestUtils.encodeParams before the call is built.
 */
internal suspend inline fun Top3RankDataCoroutine(callerAction: Boolean, params: Map<String, Any?>): ApiResult<ResponseData2> =
    try {
        withContext(Dispatchers.IO) {
            // Declared outside the inner try so the catch can still reach the request's record if
            // execute or parsing throws. It stays null if building the call failed, and then
            // nothing is recorded.
            var request: Request? = null
            try {
                val call = RetrofitHolder.d().queryInfo(RequestUtils.encodeParams(params))
                request = call.request()
                val record = request?.tag(ParcelableRecord2::class.java)
                record?.active = callerAction
                // A blocking execute is acceptable here because the block runs on Dispatchers.IO.
                val response = call.execute()
                // On a non-2xx status the record gets the HTTP code and message. The caller sees
                // only the generic service error string, and level is not set on this path.
                val result = if (!response.isSuccessful) {
                    val ex = HttpException(response)
                    record?.kind = ex.code()
                    record?.label = ex.message()
                    ApiError(ex.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    // These defaults apply when the status field is absent: code -1 turns the
                    // result into ApiError(-1, "").
                    var code = -1
                    var msg: String? = ""
                    var data: ResponseData2? = null
                    record?.kind = response.code()

                    when {
                        /**
                         * The type of ResponseData2 fixes the branch. The raw text or body is
                         * returned unparsed only when ResponseData2 is a String or a ResponseBody
                         * subtype.
                         */
                        String::class.java.isAssignableFrom(ResponseData2::class.java) ->
                            ApiSuccess((response.body()?.string() ?: "") as ResponseData2)
                        ResponseBody::class.java.isAssignableFrom(ResponseData2::class.java) ->
                            ApiSuccess(response.body() as ResponseData2)
                        else ->
                            response.body().use {
                                // use closes the body even when reading throws. beginObject throws
                                // if the top level is not a JSON object, and that failure lands in
                                // the catch below.
                                val reader = GsonUtils.getGson().newJsonReader(it?.charStream())
                                reader.beginObject()
                                while (reader.hasNext()) {
                                    when (reader.nextName()) {
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            // The status object is read as a ParcelableRecord: its
                                            // count becomes the business code and its name the
                                            // message.
                                            GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)?.let {
                                                code = it.count
                                                msg = it.name
                                            }
                                        }
                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                            data = GsonUtils.getGson().getAdapter(object : TypeToken<ResponseData2>() {}).read(reader)
                                        }
                                        else -> {
                                            // Unknown fields must be skipped so the reader stays
                                            // positioned at the next name.
                                            reader.skipValue()
                                        }
                                    }
                                }

                                reader.endObject()
                                record?.level = code
                                // Any nonzero code is an error even when data was sent, so code 5
                                // gives ApiError(5, msg). Code 0 with no payload yields a
                                // ResponseData2 built reflectively through its no-arg constructor.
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
                     * Both values come from elapsedRealtime, so timestamp must be taken with the
                     * same clock.
                     */
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                }

                // Called even when the request had no record, in which case null is passed.
                RequestRecordStore.recordEvent(record)

                // A toast shows the generic string for HTTP failures, or the server message when
                // the business code is 34567.
                if (record?.level == 34567 ||
                    !response.isSuccessful
                ) {
                    // Posted because the toast must run on the main thread, while this block runs
                    // on IO.
                    MainThreadPoster.post {
                        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) record?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                    }
                }

                return@withContext result
            } catch (ex: Throwable) {
                // Network and parse failures are logged, recorded with level -1 and the exception
                // message, and returned as a no-network error.
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
                val code = -1
                val msg: String? = ResourceStrings.getString(R.string.mihaa_no_net)

                request?.tag(ParcelableRecord2::class.java)?.let { record ->
                    record.label = ex.message
                    record.level = code
                    record.weight = SystemClock.elapsedRealtime() - record.timestamp
                    RequestRecordStore.recordEvent(record)
                    // The toast is posted only when a record exists.
                    MainThreadPoster.post { ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net)) }
                }
                return@withContext ApiError(code, msg)
            }
        }
    } catch (ex: CancellationException) {
        // Cancellation is rethrown so the coroutine machinery still sees it. Any other exception
        // escaping withContext becomes ApiError(-1).
        throw ex
    } catch (ex: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
        ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
