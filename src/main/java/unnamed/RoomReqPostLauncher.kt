/*
 * Sends form parameters through RetrofitHolder's postForm call and returns the reply as an untyped
 * Result<Any>. The call runs synchronously inside Dispatchers.IO. Its JSON envelope is split into
 * a status object, which decides between Success and Error, and a payload that Gson reads without
 * a target class. The ParcelableRecord2 tagged on the request is filled in step by step, passed to
 * RequestRecordStore, and used to decide which toast is posted to the main thread.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.Result.Error
import unnamed.Result.Success

object RoomReqPostLauncher {

    /**
     * flag ends up in the record's active field; params are encoded by RequestUtils. Apart from
     * CancellationException, every failure is returned as an Error rather than thrown.
     */
    suspend fun launch(
        flag: Boolean,
        params: Map<String, Any?>
    ): Result<Any> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // Kept outside the try so the catch can look up the request's record; it is still
                // null if encoding params or creating the call throws.
                var request: Request? = null
                try {
                    val body = RequestUtils.encodeParams(params)
                    val coreR = RetrofitHolder.getApi().postForm(body)
                    request = coreR.request()
                    // Holds the request's tagged record, possibly null; all later writes use ?.,
                    // so a request without a tag updates nothing.
                    val recordRef = ObjectRef<ParcelableRecord2?>()
                    recordRef.element = request?.tag(ParcelableRecord2::class.java)
                    recordRef.element?.active = flag

                    // Blocking is acceptable because this runs on Dispatchers.IO; connection
                    // failures throw into the catch below.
                    val response = coreR.execute()

                    // A non-2xx HTTP status records the code and reason and returns Error with the
                    // local network-error text, leaving the body unread.
                    val result: Result<Any> = if (!response.isSuccessful) {
                        val e = HttpException(response)
                        recordRef.element?.let { it.kind = e.code() }
                        recordRef.element?.let { it.label = e.message() }
                        Error(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                    } else {
                        recordRef.element?.let { it.kind = response.code() }
                        // With Any as the target, neither this check nor the ResponseBody one
                        // matches, so a successful response always reaches the JSON branch.
                        if (String::class.java.isAssignableFrom(Any::class.java)) {
                            Success(
                                response.body()?.string() ?: "" as Any
                            )
                        } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                            Success(
                                response.body() as Any
                            )
                        } else {
                            // use closes the body once parsing finishes or throws; a null body
                            // makes JsonReader throw, which the catch turns into Error(-1).
                            response.body().use { responseBody ->
                                val jsonReader = GsonUtils.gson.newJsonReader(
                                    responseBody?.charStream()
                                )
                                // These defaults mean a body without the status field returns
                                // Error(-1).
                                var code = -1
                                var message: String? = ""
                                var data: Any? = null

                                // Read the envelope: a status object and the data payload
                                jsonReader.beginObject()

                                // Names other than the two decoded keys are skipped, so extra
                                // fields and any field order are accepted.
                                while (jsonReader.hasNext()) {
                                    when (jsonReader.nextName()) {
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            // count becomes the status code and name the message;
                                            // a JSON null status keeps the defaults.
                                            val status = GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)
                                            status?.let {
                                                code = it.count
                                                message = it.name
                                            }
                                        }
                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                            // Gson's adapter for Object turns the payload into
                                            // maps, lists, strings, doubles or booleans, and a
                                            // JSON null leaves data null.
                                            data = GsonUtils.gson.getAdapter(object : TypeToken<Any?>() {}).read(jsonReader)
                                        }
                                        else -> jsonReader.skipValue()
                                    }
                                }

                                jsonReader.endObject()

                                recordRef.element?.let { it.level = code }
                                // Example: count 0 with a payload gives Success(payload); count
                                // 34567 gives Error(34567, name) and stores name as the record's
                                // source, which the toast below shows.
                                if (code != 0) {
                                    recordRef.element?.let { it.source = message }
                                     Error(code, message)
                                } else if (data == null) {
                                     // Status 0 without a payload still counts as success and
                                     // carries a new plain Object.
                                     Success(Any::class.java.newInstance() as Any)
                                } else {
                                     Success(data!!)
                                }
                            }
                        }
                    }
                    // Elapsed milliseconds on the monotonic clock since the record's timestamp;
                    // this is set for both HTTP failures and parsed replies.
                    recordRef.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
                    RequestRecordStore.recordEvent(recordRef.element)

                    // Show the server's message for the special status code, or the network error on HTTP failure
                    if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                        // Runs on the main thread because this code is on IO. An HTTP failure
                        // shows the network-error text; a 2xx reply with status 34567 shows the
                        // stored source. A missing record never matches 34567.
                        MainThreadPoster.post(Runnable {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtil2.show(
                                SnsCapaAlbumExport.getInstance(),
                                if (response.isSuccessful) recordRef.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                            )
                        })
                    }
                    // The block's value was decided before recording and the toast, so neither
                    // side effect alters it.
                    result
                } catch (e: Throwable) {
                    Logger2.errorAsyncNoMessage(
                        StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                        e
                    )
                    // Only a request that was built and tagged gets the failure recorded: the
                    // exception message as label, level -1 and the elapsed weight, then the event
                    // is stored and a no-network toast is posted.
                    request?.tag(ParcelableRecord2::class.java)?.let { record ->
                        record.label = e.message
                        record.level = -1
                        record.weight = SystemClock.elapsedRealtime() - record.timestamp

                        RequestRecordStore.recordEvent(record)
                        MainThreadPoster.post {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                            ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
                        }
                    }
                    Error(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of becoming an Error.
            throw e
        } catch (e: Throwable) {
            // Catches whatever escapes the inner block, except coroutine cancellation thrown by
            // withContext, and maps it to the same Error(-1).
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            Error(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
