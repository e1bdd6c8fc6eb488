/*
 * Runs one blocking query on Dispatchers.IO and turns it into a Result, while filling the
 * ParcelableRecord2 tag on the OkHttp request with the flag, status, parsed code, message and
 * elapsed time. The body is streamed with Gson: one named field gives the error code and message,
 * another the success map, and the rest are skipped. The record then goes to RequestRecordStore,
 * and a toast task is posted for HTTP failures, level 34567 or a thrown error. Failures return
 * Result.Error; only cancellation is rethrown.
 */
package unnamed

import okhttp3.Request as HttpRequest
import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate.mihaaBoo

suspend fun syncNobleBirthdayAction(
    flag: Boolean,
    params: Map<String, Any>
): Result<Map<String, Any>> =
    try {
        withContext(Dispatchers.IO) {
            mihaaBoo
            // Held in a Ref so NobleStateResultTask reads the record's fields when it later runs,
            // after all writes here.
            val record = Ref.ObjectRef<ParcelableRecord2?>()
            // Declared outside the inner try so the catch can reach the request's tag; it stays
            // null if building the call throws.
            var request: HttpRequest? = null
            try {
                val call =
                    RetrofitHolder.service().queryInfo(RequestUtils.encode(params))
                request = call.request()
                // OkHttp returns null when no tag of this type was attached; then every ?. write
                // below is skipped.
                record.element =
                    request?.tag(ParcelableRecord2::class.java)
                record.element?.active = flag
                val response = call.execute()
                // A non-2xx status, e.g. 503, yields Result.Error(503, network-error text) and
                // stores the code and HTTP message in the record.
                val route = if (!response.isSuccessful) {
                    val error = HttpException(response)
                    record.element?.kind = error.code()
                    record.element?.label = error.message()
                    Result.Error(
                        error.code(),
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    )
                } else {
                    record.element?.kind = response.code()
                    val result = response.body()!!.use {
                        val reader = GsonUtils.gson.newJsonReader(it.charStream())
                        // code starts at -1, so a body without the error field ends as
                        // Result.Error(-1, "") with level -1.
                        var code = -1
                        var message = ""
                        var success: Map<String, Any>? = null
                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    GsonUtils.gson.getAdapter(ParcelableRecord::class.java)
                                        .read(reader)?.let { err ->
                                            code = err.count
                                            message = err.name
                                        }
                                }

                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    success = GsonUtils.gson.getAdapter(object :
                                        TypeToken<Map<String, Any>>() {}).read(
                                        reader
                                    )
                                }

                                else -> {
                                    // skipValue consumes unknown fields whole, so the reader stays
                                    // aligned on the next name.
                                    reader.skipValue()
                                }
                            }
                        }
                        reader.endObject()
                        record.element?.level = code
                        // A nonzero code stores message as source, which is the text
                        // NobleStateResultTask shows for an HTTP success; code 0 without a success
                        // field returns an empty HashMap.
                        if (code != 0) {
                            record.element?.source = message
                            Result.Error<Map<String, Any>>(code, message)
                        } else if (success == null) {
                            Result.Success(HashMap::class.java.newInstance())
                        } else {
                            Result.Success(success!!)
                        }
                    }
                    result
                }
                // weight is the elapsedRealtime difference from the record's timestamp.
                record.element?.weight =
                    SystemClock.elapsedRealtime() - record.element!!.timestamp
                RequestRecordStore.recordEvent(record.element)
                // For an HTTP failure the posted task shows the network-error string; for level
                // 34567 on a successful response it shows the body's message.
                if (record.element?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(
                        NobleStateResultTask(
                            response,
                            record
                        )
                    )
                }
                route as Result<Map<String, Any>>
            } catch (throwable: Throwable) {

                Logger2.errorAsyncNoMessage(
                    StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                    throwable
                )
                // The record is taken from the request again, marked with level -1 and the
                // throwable's message, recorded, and a no-network toast is posted.
                if (request != null) {
                    val record2 =
                        request.tag(ParcelableRecord2::class.java)
                    if (record2 != null) {
                        record2.label = throwable.message
                        record2.level = -1
                        record2.weight = SystemClock.elapsedRealtime() - record2.timestamp
                        RequestRecordStore.recordEvent(record2)
                        MainThreadPoster.post(NobleStateErrorTask(record2))
                    }
                }
                Result.Error(
                    -1,
                    ResourceStrings.getString(R.string.mihaa_no_net)
                )

            }
        }
    } catch (throwable: CancellationException) {
        // Rethrown so that cancelling the caller still stops the coroutine instead of yielding an
        // error Result.
        throw throwable
    } catch (throwable: Throwable) {
        Logger2.errorAsyncNoMessage(
            StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
            throwable
        )
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
