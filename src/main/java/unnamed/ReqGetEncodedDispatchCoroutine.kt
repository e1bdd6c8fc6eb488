/*
 * reqGetEncoded sends a query through the Retrofit API service on the IO dispatcher and converts
 * the reply into Result<ResponseModel>, with a flag that decides whether the parameter map first
 * goes through RequestUtils.encodeParams. The ParcelableRecord2 tagged on the OkHttp request is
 * filled in step by step (active flag, HTTP code, server status, message, elapsed time) and stored
 * through RequestRecordStore. A successful body is streamed as one JSON object whose status member
 * chooses between success and error. HTTP failures, status 34567 and exceptions post a toast to
 * the main thread, and only cancellation escapes as an exception.
 */
package unnamed

import okhttp3.ResponseBody
import okhttp3.Request as HttpRequest
import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * The result is Result.Success with the payload, Result.Error with the HTTP or server status, or
 * Result.Error(-1) with the no-net message for any exception other than cancellation.
 */
suspend fun reqGetEncoded(active: Boolean, encode: Boolean, params: Map<String, Any?>): Result<ResponseModel> {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                try {
                        // The blocking execute() runs on Dispatchers.IO, and whatever is given to
                        // return@withContext becomes the function's result.
                        return withContext(Dispatchers.IO) {
                                // The call, request and record are kept outside the inner try so
                                // that the catch can still update the record of a request that
                                // failed.
                                var call: retrofit2.Call<ResponseBody>? = null
                                var request: HttpRequest? = null
                                var parcelableRecord2: ParcelableRecord2? = null
                                try {
                                        // With encode true, the map goes through
                                        // RequestUtils.encodeParams first; with false, it is
                                        // passed to queryInfo as given.
                                        call = RetrofitHolder.getApiService()
                                                .queryInfo(if (encode) RequestUtils.encodeParams(params) else params)
                                        request = call!!.request()
                                        // The record comes from the request's tags. When there is
                                        // none, it stays null and each safe call below does
                                        // nothing.
                                        parcelableRecord2 = request?.tag(ParcelableRecord2::class.java)
                                        parcelableRecord2?.active = active
                                        // execute() blocks until the reply arrives and throws on
                                        // I/O failures, which are handled by the catch below.
                                        val response: Response<ResponseBody> = call.execute()
                                        // A non-2xx status skips the body entirely. The error
                                        // pairs the HTTP code with a fixed resource message, and
                                        // the record gets the code and reason text.
                                        val mihaaResponse = if (!response.isSuccessful) {
                                                val httpException = HttpException(response)
                                                parcelableRecord2?.kind = httpException.code()
                                                parcelableRecord2?.label = httpException.message()

                                                Result.Error(
                                                        httpException.code(), ResourceStrings.getString(
                                                                R.string.mihaa_join_room_service_net_error
                                                        )
                                                )

                                        } else {
                                                parcelableRecord2?.kind = response.code()
                                                // The body is returned without parsing only when
                                                // ResponseModel is String or a supertype of it, or
                                                // is ResponseBody.
                                                if (String::class.java.isAssignableFrom(ResponseModel::class.java)) {

                                                        // string() consumes and closes the body, and a null
                                                        // body becomes "".
                                                        Result.Success((response.body()?.string() ?: "") as ResponseModel)
                                                } else if (ResponseBody::class.java.isAssignableFrom(ResponseModel::class.java)) {

                                                        // This returns the body open and unread, so the
                                                        // consumer of the result has to close it.
                                                        Result.Success(response.body() as ResponseModel)
                                                } else {

                                                        // use closes the body after the reader finishes or
                                                        // throws.
                                                        response.body()
                                                                .use { body ->
                                                                        val reader = GsonUtils.getGson()
                                                                                .newJsonReader(body?.charStream())
                                                                        // Anything other than a JSON object at the top level
                                                                        // makes beginObject throw, which ends in the no-net
                                                                        // error.
                                                                        reader.beginObject()
                                                                        // The defaults of -1 and empty make a reply without
                                                                        // a status member come back as Result.Error(-1, "").
                                                                        var count = -1
                                                                        var errMsg = ""
                                                                        var data: ResponseModel? = null
                                                                        while (reader.hasNext()) {

                                                                                val name = reader.nextName()
                                                                                // Member names are matched against two decoded keys,
                                                                                // one for status and one for payload, regardless of
                                                                                // their order in the JSON.
                                                                                if (name == StringDecoder.decode(
                                                                                                "HRcUXgEBBAtxEB0EEgQc="
                                                                                        )
                                                                                ) {
                                                                                        // The status object supplies count as the code and
                                                                                        // name as the message; a null result leaves the
                                                                                        // defaults unchanged.
                                                                                        GsonUtils.getGson()
                                                                                                .getAdapter(
                                                                                                        ParcelableRecord::class.java
                                                                                                )
                                                                                                .read(reader)
                                                                                                ?.let {
                                                                                                        count = it.count
                                                                                                        errMsg = it.name
                                                                                                }

                                                                                } else if (name == StringDecoder.decode(
                                                                                                "HRcUXgEBBAtxBwgRBw==="
                                                                                        )
                                                                                ) {
                                                                                        // The anonymous TypeToken keeps ResponseModel's full
                                                                                        // generic type for Gson.
                                                                                        data = GsonUtils.getGson()
                                                                                                .getAdapter(object :
                                                                                                        TypeToken<ResponseModel>() {})
                                                                                                .read(reader)
                                                                                } else {
                                                                                        // Unmatched members are skipped so additional fields
                                                                                        // do not break the read.
                                                                                        reader.skipValue()
                                                                                }
                                                                        }
                                                                        reader.endObject()
                                                                        // The status becomes the record's level, which is
                                                                        // what the 34567 check below reads.
                                                                        parcelableRecord2?.level = count
                                                                        when {
                                                                                // Status 0 is the only success. For example,
                                                                                // {status: 0, no data} gives Success(new
                                                                                // ResponseModel), and status 5 with message m gives
                                                                                // Error(5, m).
                                                                                count == 0 -> {
                                                                                        when {
                                                                                                data == null -> {
                                                                                                        // newInstance calls the no-argument constructor. If
                                                                                                        // it is missing, the exception falls into the catch
                                                                                                        // and the no-net error is returned.
                                                                                                        Result.Success<ResponseModel>(
                                                                                                                ResponseModel::class.java.newInstance()
                                                                                                        )
                                                                                                }

                                                                                                else -> {
                                                                                                        Result.Success(
                                                                                                                data
                                                                                                        )
                                                                                                }
                                                                                        }
                                                                                }

                                                                                else              -> {
                                                                                        // For a non-zero status, the message is stored as
                                                                                        // source, and the toast below reads it there.
                                                                                        parcelableRecord2?.source =
                                                                                                errMsg
                                                                                        Result.Error(count, errMsg)
                                                                                }
                                                                        }
                                                                }
                                                }

                                        }
                                        // weight records elapsedRealtime minus the record's
                                        // timestamp, measured after the body has been parsed.
                                        parcelableRecord2?.let {
                                                it.weight =
                                                        SystemClock.elapsedRealtime() -
                                                                it.timestamp
                                        }
                                        // recordEvent is also called when the record is null.
                                        RequestRecordStore.recordEvent(parcelableRecord2)

                                        // HTTP failures and status 34567 raise a toast, while
                                        // other error statuses stay silent. For status 34567 with
                                        // message m, the toast shows m from source; for an HTTP
                                        // failure, it shows the net-error string.
                                        if (parcelableRecord2?.level == 34567
                                                || !response.isSuccessful
                                        ) {
                                                // The toast is posted so that it runs on the main
                                                // thread rather than this IO thread.
                                                MainThreadPoster.post {
                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo
                                                        ToastUtil.show(
                                                                SnsCapaAlbumExport.getInstance(),
                                                                if (response.isSuccessful) {
                                                                        parcelableRecord2?.source
                                                                } else {
                                                                        ResourceStrings.getString(
                                                                                R.string.mihaa_join_room_service_net_error
                                                                        )
                                                                }
                                                        )
                                                }
                                        }
                                        // mihaaResponse was decided before recording and posting,
                                        // so those steps do not alter it.
                                        return@withContext mihaaResponse
                                } catch (e: Throwable) {
                                        // Any throwable from building, executing or parsing is
                                        // logged here, and then the tagged record is marked
                                        // failed.
                                        Logger2.errorAsyncNoMessage(
                                                StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                                                e
                                        )
                                        // request is null when the failure happened before
                                        // call.request() returned, and in that case no record is
                                        // stored and no toast is posted.
                                        request?.let {
                                                it.tag(ParcelableRecord2::class.java)
                                                        ?.let { record ->
                                                                record.label = e.message
                                                                // Level -1 matches the -1 code of the returned
                                                                // error, and the exception message becomes the
                                                                // label.
                                                                record.level = -1
                                                                record.weight =
                                                                        SystemClock.elapsedRealtime() -
                                                                                record.timestamp
                                                                RequestRecordStore.recordEvent(record)
                                                                MainThreadPoster.post {
                                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo
                                                                        ToastUtil.show(
                                                                                SnsCapaAlbumExport.getInstance(),
                                                                                ResourceStrings.getString(
                                                                                        R.string.mihaa_no_net
                                                                                )
                                                                        )
                                                                }

                                                        }
                                        }
                                        // Every exception inside the block maps to code -1 with
                                        // the no-net message.
                                        return@withContext Result.Error(
                                                -1, ResourceStrings.getString(R.string.mihaa_no_net)
                                        )
                                }
                        }
                } catch (e: CancellationException) {
                        // Rethrowing CancellationException keeps cancellation of the calling
                        // coroutine working.
                        throw e
                } catch (e: Throwable) {
                        // Throwables raised by withContext outside the inner try get the same -1
                        // no-net result.
                        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                        return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))

                }
        }
