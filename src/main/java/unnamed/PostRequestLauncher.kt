/*
 * Sends a form POST through the ApiClientHolder service and turns the reply into an ApiResult. It
 * also fills in the ParcelableRecord2 tag of the request with timing and outcome, and shows toasts
 * for some failures. The blocking call runs on Dispatchers.IO. A successful HTTP reply is streamed
 * through a Gson JsonReader that picks out two named fields, an envelope holding the body code and
 * message and a data map. A failed HTTP status becomes an ApiError carrying that status. Any
 * throwable inside is logged, recorded on the tag and turned into ApiError(-1). The outer
 * runCatching does the same for anything that escapes, but rethrows cancellation.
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
 * eagleRise is copied into the record's active flag, and eagleCutted is passed through
 * RequestUtils.encode before posting. The result is ApiSuccess holding the parsed data map or an
 * empty map, or ApiError holding a body code, an HTTP status or -1.
 */
suspend fun postRequestLauncher(
    eagleRise: Boolean,
    eagleCutted: Map<String, Any?>,
): ApiResult<Map<String, Void?>> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return runCatching {
        withContext(Dispatchers.IO) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Declared outside the inner runCatching so the failure handler can still reach the
            // request's ParcelableRecord2 tag after execute() or parsing throws.
            var request: HttpRequest? = null
            // Catches every throwable from building, executing or parsing the call. The handler
            // below then logs it, marks the record and returns ApiError(-1).
            runCatching {
                val call = (ApiClientHolder.apiService()).postForm(
                    RequestUtils.encode(eagleCutted),
                )
                request = call.request()
                // With no ParcelableRecord2 tag, record is null and every record write below is
                // skipped, but the request is still sent and parsed.
                var record: ParcelableRecord2? = request?.tag(ParcelableRecord2::class.java)
                record?.active = eagleRise
                // execute() blocks until the reply arrives, which is why the block runs on the IO
                // dispatcher. An IOException from here goes to the failure handler.
                val response = call.execute()
                val result: ApiResult<Map<String, Void?>> =
                    if (response.isSuccessful) {
                        // kind keeps the HTTP status, and level is later set to the code found in
                        // the body.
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
                             * use closes the body once parsing finishes, also when the reader
                             * throws.
                             */
                            response.body().use { body ->
                                val reader =
                                    GsonUtils.gson.newJsonReader(body?.charStream())
                                // These defaults stand when the envelope field is absent. code
                                // then stays -1, so the reply counts as an error further down.
                                var code = -1
                                var message = ""
                                var data: Map<String, Void?>? = null

                                // The body must be a JSON object. Any other top-level value throws
                                // here and ends in the ApiError(-1) path.
                                reader.beginObject()

                                // Fields are matched by name, so their order in the body does not
                                // matter. A repeated field overwrites the value read before it.
                                while (reader.hasNext()) {
                                    when (reader.nextName()) {
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            val envelope =
                                                GsonUtils.gson.getAdapter(ApiEnvelope::class.java)
                                                    .read(
                                                        reader,
                                                    )
                                            // A JSON null envelope reads as null and leaves the
                                            // defaults in place. Otherwise count is the body code
                                            // and name its message.
                                            if (envelope != null) {
                                                code = envelope.count
                                                message = envelope.name
                                            }
                                        }

                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                            data =
                                                GsonUtils.gson.getAdapter(object :
                                                                                TypeToken<Map<String, Void?>>() {}).read(
                                                    reader,
                                                )
                                        }

                                        else -> {
                                            // Unknown fields are skipped whole, so the reader
                                            // stays at the next name.
                                            reader.skipValue()
                                        }
                                    }
                                }
                                reader.endObject()

                                record?.level = code
                                // Any nonzero code, including the default -1, gives an error even
                                // when data was also present. For example, count 5 with name
                                // "busy" returns ApiError(5, "busy").
                                if (code != 0) {
                                    record?.source = message
                                    val error =
                                        ApiResult.ApiError<Map<String, Void?>>(
                                            code,
                                            message,
                                        )
                                    return@use error
                                }

                                // With code 0, a present data map is returned as is. A missing or
                                // null data field gives an empty HashMap, so a success never
                                // carries null.
                                data?.let {
                                    return@use ApiResult.ApiSuccess(
                                        it,
                                    )
                                }

                                val emptyData = HashMap<String, Void?>()
                                ApiResult.ApiSuccess<Map<String, Void?>>(emptyData)
                            }
                        }
                    } else {
                        // The HTTP message goes into the record's label, while the returned error
                        // carries the network-error string resource.
                        val httpException = HttpException(response)
                        record?.kind = httpException.code()
                        record?.label =
                            httpException.message()
                        ApiResult.ApiError(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                    }
                // weight is the time in milliseconds since the record's timestamp. For example, a
                // timestamp of 1000 read at 1250 gives 250.
                record?.let {
                    it.weight =
                        SystemClock.elapsedRealtime() -
                            (record?.timestamp ?: 0L)
                }
                // The record is stored on both the success and the error path, before any toast is
                // posted.
                RequestRecordStore.recordEvent(record)
                // Only body code 34567 or an HTTP failure shows a toast. For 34567 the toast text
                // is the server message stored in record.source above. With no record, only
                // HTTP failures toast.
                if (record?.level == 34567 ||
                    !response.isSuccessful
                ) {
                    // The toast is posted to the main thread because this code runs on an IO
                    // thread.
                    MainThreadPoster.post(
                        Runnable {
                            // 请求失败或返回特定错误码时提示

                            RecognizedRecordHistoryCellDelegate.mihaaBoo =
                                RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtils2.show(
                                SnsCapaAlbumExport.instance,
                                if (response.isSuccessful) {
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
                Logger2.errorAsyncNoMessage(
                    StringDecoder.decode(
                        "IhsPTw89EhpcDA8MEjIDGwJAGg===",
                    ),
                    ex,
                )
                // Only a request carrying a tag gets its failure recorded and a toast. level -1
                // keeps thrown failures apart from codes read from the body.
                request?.tag(ParcelableRecord2::class.java)
                    ?.let {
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

                // Every throwable from the inner block maps to this same result, whatever its
                // type.
                val failure = ApiResult.ApiError<Map<String, Void?>>(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                failure
            }
        }
    }.getOrElse { err ->
        if (err is CancellationException) throw err
        // This handles failures that escape withContext, including any thrown by the inner failure
        // handler.
        Logger2.errorAsyncNoMessage(
            StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
            err,
        )

        ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
