/*
 * Does the same form POST, parsing, recording and toasting as postRequestLauncher. The one
 * difference is the encodeParams flag, which decides whether the parameters pass through
 * RequestUtils.encode. The request is executed synchronously on Dispatchers.IO. The JSON body is
 * read field by field into a body code, a message and a data map. The ParcelableRecord2 tag of the
 * request collects the HTTP status, body code, message and elapsed time before
 * RequestRecordStore.recordEvent. Both runCatching layers turn throwables into ApiError(-1), and
 * the outer one rethrows cancellation.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import okhttp3.Request as HttpRequest
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * encodeParams picks the form sent: encoded when true, the raw map when false. eagleRise ends up
 * in the record's active flag.
 */
suspend fun postRequestWithFlagLauncher(
    eagleRise: Boolean,
    encodeParams: Boolean,
    eagleCutted: Map<String, Any?>,
): ApiResult<Map<String, Void?>> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return runCatching {
        withContext(Dispatchers.IO) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            var request: HttpRequest? = null
            runCatching {
                // With encodeParams false, eagleCutted is sent as given, without passing through
                // RequestUtils.
                val call =
                    (ApiClientHolder.apiService()).postForm(if (encodeParams) RequestUtils.encode(eagleCutted) else eagleCutted)
                request = call.request()
                // A request without a ParcelableRecord2 tag is still sent, but nothing is written
                // to a record.
                var record: ParcelableRecord2? = request?.tag(ParcelableRecord2::class.java)
                record?.active = eagleRise
                // This is a blocking call. A thrown IOException skips the parsing and goes to the
                // failure handler below.
                val response = call.execute()
                val result: ApiResult<Map<String, Void?>> =
                    if (response.isSuccessful) {
                        record?.kind = response.code()
                        run parse@{
                            if (String::class.java.isAssignableFrom(Map::class.java)) {
                                val stringBody = response.body()?.string().orEmpty() as Map<String, Void?>
                                return@parse ApiResult.ApiSuccess<Map<String, Void?>>(stringBody)
                            }
                            if (ResponseBody::class.java.isAssignableFrom(Map::class.java)) {
                                val rawBody =
                                    (response.body() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.Map<kotlin.String, java.lang.Void>")) as Map<String, Void?>
                                return@parse ApiResult.ApiSuccess<Map<String, Void?>>(rawBody)
                            }

                            /**
                             * The body is closed after parsing, whether the reader finishes or
                             * throws.
                             */
                            response.body().use { body ->
                                val reader =
                                    GsonUtils.gson.newJsonReader(body?.charStream())
                                // If the envelope field never appears, code stays -1 and the
                                // result is an error.
                                var code = -1
                                var message = ""
                                var data: Map<String, Void?>? = null

                                // A top-level array or scalar throws here and becomes ApiError(-1)
                                // in the failure handler.
                                reader.beginObject()

                                while (reader.hasNext()) {
                                    when (reader.nextName()) {
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            val envelope =
                                                GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(reader)
                                            // A null envelope keeps the defaults. Otherwise count
                                            // becomes the body code and name the message.
                                            if (envelope != null) {
                                                code = envelope.count
                                                message = envelope.name
                                            }
                                        }

                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                            data =
                                                GsonUtils.gson.getAdapter(object :
                                                                                 TypeToken<Map<String, Void?>>() {}).read(reader)
                                        }

                                        else -> {
                                            // Skipping unknown values keeps the reader aligned on
                                            // the next field name.
                                            reader.skipValue()
                                        }
                                    }
                                }
                                reader.endObject()

                                record?.level = code
                                // Only code 0 counts as success. For example, code 34567 returns
                                // ApiError(34567, message) and, below, also triggers a toast.
                                if (code != 0) {
                                    record?.source = message
                                    val error = ApiResult.ApiError<Map<String, Void?>>(code, message)
                                    return@use error
                                }

                                // A missing data field with code 0 gives an empty map rather than
                                // null.
                                data?.let {
                                    return@use ApiResult.ApiSuccess(it)
                                }

                                val emptyData = HashMap<String, Void?>()
                                ApiResult.ApiSuccess<Map<String, Void?>>(
                                    emptyData,
                                )
                            }
                        }
                    } else {
                        // The HTTP status is stored in kind and its message in label. The caller
                        // only sees the status and the network-error string.
                        val httpException = HttpException(response)
                        record?.kind = httpException.code()
                        record?.label =
                            httpException.message()
                        ApiResult.ApiError(
                            httpException.code(),
                            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error),
                        )
                    }
                // Elapsed time since record.timestamp, in milliseconds.
                record?.let {
                    it.weight =
                        SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
                }
                RequestRecordStore.recordEvent(record)
                // A toast appears only for body code 34567, showing the server message, or for an
                // HTTP failure, showing the network-error string.
                if (record?.level == 34567 ||
                    !response.isSuccessful
                ) {
                    MainThreadPoster.post(
                        Runnable {
                            // 请求失败或返回特定错误码时提示

                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtils2.show(
                                SnsCapaAlbumExport.instance,
                                if (response.isSuccessful) {
                                    // On a successful reply this branch is only reached with code
                                    // 34567, so source holds that reply's message.
                                    record?.source
                                } else {
                                    ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                                },
                            )
                        },
                    )
                }

                result
            }.getOrElse { ex ->
                // 网络请求失败
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
                // Both the record update and the toast depend on the request having been built and
                // tagged before the throw.
                request?.let {
                    it.tag(ParcelableRecord2::class.java)?.let {
                        it.label = ex.message
                        it.level = -1
                        it.weight = SystemClock.elapsedRealtime() - it.timestamp
                        RequestRecordStore.recordEvent(it)
                        MainThreadPoster.post(
                            Runnable {
                                // 网络请求异常
                                RecognizedRecordHistoryCellDelegate.mihaaBoo =
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo
                                ToastUtils2.show(
                                    SnsCapaAlbumExport.instance,
                                    ResourceUtils.getString(R.string.mihaa_no_net),
                                )
                            },
                        )
                    }
                }

                // Each throwable from the inner block, of any type, returns this result.
                val failure = ApiResult.ApiError<Map<String, Void?>>(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                failure
            }
        }
    }.getOrElse { err ->
        if (err is CancellationException) throw err
        // Logs anything that escaped withContext, including throws from the inner handler, then
        // returns the same ApiError(-1).
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), err)

        ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
