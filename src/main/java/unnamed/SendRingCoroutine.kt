/*
 * Sends a ring request for a history cell and turns the outcome into view-model events. sendRing
 * builds the parameters, runs postRequestInner on the IO dispatcher, and passes the Result to
 * RequestUtils.handleResult, whose error path posts SendRingFail. postRequestInner runs a form
 * POST and parses the JSON body into a Result. Along the way it writes status, message and timing
 * onto the request's ParcelableRecord2 tag, stores that record, and shows a toast for failures.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport

// Coroutine extension for sendRing
suspend fun GoodNumViewModel.sendRing(
    ringCell: HistoryRecord2.HistoryCell,
    configuration: Int
) {
    // The parameters come from the cell's tokenCount and the given configuration.
    val endpointParams = RequestParams3.sendRing(ringCell.tokenCount, configuration)
    
    // Both branches yield a Result. A connected request is encoded and marked active; otherwise
    // the params first go through RequestUtils.sign and are sent unencoded with active set to
    // false.
    val result: Result<Any> = if (SnsCapaAlbumExport.isConnected()) {
        try {
            // call.execute() below blocks, so the request runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                postRequestInner(true, true, endpointParams)
            }
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting Error(-1).
            throw throwable
        } catch (throwable: Throwable) {
            // Any failure but cancellation becomes Error(-1) with the no-network text, so
            // callers always get a Result.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    } else {
        RequestUtils.sign(endpointParams)
        
        try {
            withContext(Dispatchers.IO) {
                postRequestInner(active = false, encode = false, params = endpointParams)
            }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
    
    // handleResult gets a success callback built by DispatchFunction and an error callback that
    // posts SendRingFail.
    RequestUtils.handleResult(
        result,
        DispatchFunction(this, ringCell, configuration, 2) as (Result.Success<Any>) -> Unit,
        { error ->
            onFailure(error)
        }
    )
}

/**
 * Posts SendRingSuccess first, then has the session manager send a ring message with the
 * configuration and the cell's fields in this order.
 */
internal fun GoodNumViewModel.onSuccess(
    ringCell: HistoryRecord2.HistoryCell,
    configuration: Int,
    success: Result.Success<*>
) {
    resultLiveData.postValue(GoodNumViewModel.BuyResultEvents.SendRingSuccess(ringCell))
        
    ImSessionManager.getInstance().sendRingMessage(
        configuration,
        ringCell.tokenCount,
        ringCell.tag,
        ringCell.caption,
        ringCell.duration,
        ringCell.timestamp,
        ringCell.status
    )
}

private fun GoodNumViewModel.onFailure(error: Result.Error<*>) {
    resultLiveData.postValue(GoodNumViewModel.BuyResultEvents.SendRingFail(error))
}

/**
 * active is stored on the request's record, and encode chooses RequestUtils.encodeParams over the
 * raw map. Every path returns a Result: an HTTP failure gives Error with the status code, a
 * nonzero body code gives Error with the body's message, and any thrown Throwable gives Error(-1).
 */
private suspend fun postRequestInner(active: Boolean, encode: Boolean, params: MutableMap<String, Any>): Result<Any> {
    var request: Request? = null
    // ObjectRef lets the also block and the toast lambda read the record that is set inside the
    // try.
    val record = ObjectRef<ParcelableRecord2>()
    try {
        val service = RetrofitHolder.getService()
        val call = service.postForm(if (encode) RequestUtils.encodeParams(params) else params)
        request = call.request()

        // OkHttp returns null when no ParcelableRecord2 tag is attached, and then every record
        // write below does nothing.
        record.element = request?.tag(ParcelableRecord2::class.java)
        record.element?.isActive = active

        // execute() is synchronous, which is why sendRing wraps this call in
        // withContext(Dispatchers.IO).
        val response = call.execute()
        return (if (!response.isSuccessful) {
            val httpException = HttpException(response)
            // kind holds the HTTP status and label the exception message.
            record.element?.kind = httpException.code()
            record.element?.label = httpException.message()
            Result.Error(
                httpException.code(),
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            )
        } else {
            record.element?.kind = response.code()
            if (String::class.java.isAssignableFrom(Any::class.java)) {
                var content = ""
                response.body()?.string()?.let { content = it }
                Result.Success(content as Any)
            } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                val body = response.body() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")
                Result.Success(body as Any)
            } else {
                // use closes the body after parsing, even when reading throws.
                response.body().use { 
                    val reader: JsonReader = GsonUtils.getGson().newJsonReader(it?.charStream())
                    reader.beginObject()
                    // If the status field is missing, code stays -1 and the result is Error(-1)
                    // with an empty message.
                    var code: Int = -1
                    var token = ""
                    var data: Any? = null
                    while (reader.hasNext()) {
                        val nextName = reader.nextName()
                        // One key holds a ParcelableRecord whose count becomes the code and whose
                        // name becomes the message. Another key holds the payload, which is read
                        // as an untyped value. All other keys are skipped.
                        if (nextName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val baseParams = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                            if (baseParams != null) {
                                code = baseParams.count
                                token = baseParams.name
                            }
                        } else if (nextName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            data = GsonUtils.getGson().getAdapter(object : TypeToken<Any>() {}).read(reader)
                        } else {
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // level is set before the branch. For example, body code 0 with data gives
                    // Success(data), while code 5 gives Error(5, token) and sets source to token.
                    record.element?.level = code
                    if (code != 0) {
                        record.element?.source = token
                        Result.Error(code, token)
                    } else if (data == null) {
                        // A bare Any instance keeps Success non-null when the payload is absent or
                        // JSON null.
                        Result.Success(Any::class.java.newInstance())
                    } else {
                        Result.Success(data)
                    }
                }
            }
        }).also {
            if (record.element != null) {
                val record2 = record.element
                // weight is the current elapsedRealtime minus the record's timestamp; for example,
                // timestamp 1000 and now 1350 give 350.
                record2?.weight = SystemClock.elapsedRealtime() - record.element!!.timestamp
            }
            // The record is stored whether the result is Success or Error.
            RequestRecordStore.recordEvent(record.element)
            val record3 = record.element
            // A toast is posted through MainThreadPoster when HTTP failed or the body code equals
            // 34567. It uses the record's source in the second case and the network-error text in
            // the first.
            if ((record3?.level == 34567 || !response.isSuccessful)) {
                MainThreadPoster.post {
                    ToastUtil2.show(
                        SnsCapaAlbumExport.requireInstance(),
                        if (response.isSuccessful) record.element?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    )
                }
            }
        }
    } catch (throwable: Throwable) {
        // If the throw came before call.request(), request is null, so nothing is recorded or
        // toasted and only Error(-1) is returned.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
        val r = request?.tag(ParcelableRecord2::class.java)
        r?.let {
            r.label = throwable.message
            // level -1 and the exception message are written to the stored record for any thrown
            // case.
            r.level = -1
            r.weight = SystemClock.elapsedRealtime() - r.timestamp
            RequestRecordStore.recordEvent(r)
            MainThreadPoster.post {
                ToastUtil2.show(
                    SnsCapaAlbumExport.requireInstance(),
                    ResourceStrings.getString(R.string.mihaa_no_net)
                )
            }
        }
        return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
