/*
 * Fetches a paged list of action payloads with a blocking form POST on the IO dispatcher, parses
 * the JSON envelope by hand, and publishes the list into the view model's itemList.
 * requestBannerList builds the params, picks the request flags from the channel check, runs
 * requestBannerListPost through CoroutineRunner, and passes a success to publishBannerList.
 * requestBannerListPost moves the blocking work to Dispatchers.IO and turns any failure other than
 * cancellation into an ApiError with code -1. executeBannerListPost fills the ParcelableRecord2
 * tag on the request with status, codes and elapsed time, stores it in RequestRecordStore, and
 * posts toasts to the main thread when something fails.
 */
package unnamed

import okhttp3.Request as HttpRequest
import okhttp3.ResponseBody
import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.Dispatchers

/**
 * A null or empty list is replaced by a new empty ArrayList, so itemList never receives null; a
 * non-empty list is passed on as the same instance.
 */
fun BannerListViewModel.publishBannerList(resp: ApiResult.ApiSuccess<MutableList<ActionPayload>>) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    val rawData = resp.data
    if (rawData != null && rawData.isNotEmpty()) {
        itemList.value = resp.data
    } else {
        itemList.value = ArrayList()
    }
}

internal suspend fun BannerListViewModel.requestBannerList() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    // Banner list of type 8 (the same list params as BannerListLoader).
    val params: HashMap<String, Any> = MapFactory.ListParams.listByPage(8)

    // On the primary channel the record is marked active and the params are encoded; otherwise
    // RequestUtils.addCommonParams changes the map before the call and the map is sent without
    // encoding.
    val result = if (SnsCapaAlbumExport.isPrimaryChannel()) {
        CoroutineRunner.runInScope {
            requestBannerListPost(true, true, params)
        }
    } else {
        RequestUtils.addCommonParams(params)
        CoroutineRunner.runInScope {
            requestBannerListPost(false, false, params)
        }
    }

    // A null result is ignored; otherwise RequestUtils.onSuccess decides whether publishBannerList
    // runs.
    result?.let { RequestUtils.onSuccess(it) { success -> publishBannerList(success) } }
}

internal suspend fun requestBannerListPost(
    markRequest: Boolean,
    exportFormat: Boolean,
    requestMap: Map<String, Any>
): ApiResult<MutableList<ActionPayload>> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    return try {
        withContext(Dispatchers.IO) {
            executeBannerListPost(markRequest, exportFormat, requestMap)
        }
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        Logger2.errorAsyncNoMessage(
            StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
            throwable
        )
        ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

private fun executeBannerListPost(
    markRequest: Boolean,
    exportFormat: Boolean,
    requestMap: Map<String, Any>
): ApiResult<MutableList<ActionPayload>> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    // Declared outside the try so the catch block can still reach the tagged record when the call
    // fails after it was built.
    var request: HttpRequest? = null

    try {
        val client = ApiClientHolder.service()
        val encodedParams = if (exportFormat) {
            RequestUtils.encode(requestMap)
        } else {
            requestMap
        }
        val call = client.postForm(encodedParams)
        request = call.request()
        // The record is null when the request carries no ParcelableRecord2 tag; every update below
        // uses a safe call, so a missing tag only skips the bookkeeping.
        val record: ParcelableRecord2? = request?.tag(ParcelableRecord2::class.java)
        record?.active = markRequest

        val response = call.execute()
        val result: ApiResult<MutableList<ActionPayload>>
        // For an HTTP failure such as 500, the result carries 500 with the generic service error
        // string, not the server text.
        if (!response.isSuccessful) {
            val httpException = HttpException(response)
            record?.httpCode = httpException.code()
            record?.label = httpException.message()
            result = ApiResult.ApiError(
                httpException.code(),
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
            )
        } else {
            record?.httpCode = response.code()
            var message = ""
            // Raw text and raw body results; neither applies to a list result
            if (String::class.java.isAssignableFrom(List::class.java)) {
                val text = response.body()?.string()
                if (text != null) {
                    message = text
                }
                @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                result = ApiResult.ApiSuccess(message as MutableList<ActionPayload>)
            } else if (ResponseBody::class.java.isAssignableFrom(List::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result = ApiResult.ApiSuccess(response.body() as MutableList<ActionPayload>)
            } else {
                // use closes the body even when parsing throws; such a throw ends up in the outer
                // catch as a no-network error.
                result = response.body().use { body ->
                    val reader: JsonReader = GsonUtils.gson().newJsonReader(body?.charStream())
                    reader.beginObject()
                    // Starts at -1, so a body without the status field ends as ApiError(-1, "").
                    var code = -1
                    var data: MutableList<ActionPayload>? = null
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val status: ApiEnvelope? =
                                GsonUtils.gson().getAdapter(ApiEnvelope::class.java).read(reader)
                            if (status != null) {
                                code = status.code
                                message = status.message
                            }
                            continue
                        }
                        if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            data = GsonUtils.gson()
                                .getAdapter(object : TypeToken<MutableList<ActionPayload>>() {})
                                .read(reader)
                            continue
                        }
                        // Skips values that are not recognised so that the reader stays on the
                        // next name.
                        reader.skipValue()
                    }
                    reader.endObject()
                    record?.level = code
                    // Any nonzero code becomes an error and the server message is kept in
                    // record.source for the toast; code 0 with no data field gives an empty list,
                    // not null.
                    if (code != 0) {
                        record?.source = message
                        ApiResult.ApiError(code, message)
                    } else if (data == null) {
                        ApiResult.ApiSuccess(ArrayList())
                    } else {
                        ApiResult.ApiSuccess(data)
                    }
                }
            }
        }

        // Elapsed milliseconds since the record's timestamp; with no record the assignment is
        // skipped.
        record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
        RequestRecordStore.recordEvent(record)

        // With a null record the level check is false, so only an HTTP failure shows a toast.
        if (record?.level == 34567 || !response.isSuccessful) {
            MainThreadPoster.post {
                showResponseToast(response, record)
            }
        }

        return result
    } catch (throwable: Throwable) {
        Logger2.errorAsyncNoMessage(
            StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
            throwable
        )

        // If the service or the call could not be built, request is still null and nothing is
        // recorded or shown.
        request?.let { req ->
            req.tag(ParcelableRecord2::class.java)?.let { failedRecord ->
                failedRecord.label = throwable.message
                failedRecord.level = -1
                failedRecord.weight = SystemClock.elapsedRealtime() - failedRecord.timestamp
                RequestRecordStore.recordEvent(failedRecord)
                MainThreadPoster.post {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    ToastUtils2.show(
                        SnsCapaAlbumExport.instance(),
                        ResourceUtils.getString(R.string.mihaa_no_net)
                    )
                }
            }
        }

        return ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

/**
 * After a successful HTTP exchange the toast shows the server message from record.source, which
 * may be null; otherwise it shows the generic service error string.
 */
private fun showResponseToast(
    response: Response<ResponseBody>,
    record: ParcelableRecord2?
) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    val export = SnsCapaAlbumExport.instance()
    val message = if (response.isSuccessful) {
        record?.source
    } else {
        ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
    }
    ToastUtils2.show(export, message)
}
