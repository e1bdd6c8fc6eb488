/*
 * Loads a list for one push type by posting form parameters through the Retrofit service, then
 * writes a successful result into the view model's state. invoke builds the parameters and picks
 * the active flag from connectivity. requestRoomFriends runs the blocking call on the IO
 * dispatcher, reads the JSON reply field by field, fills the request's tag record with timing and
 * status, stores it, and posts toasts to the main thread. Every failure except cancellation
 * becomes a Result.Error instead of an exception, and baseHandleResult decides whether postResult
 * runs.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import unnamed.GsonUtils.getGson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport

class RoomFriendsLoader(private val pushType: Int, private val viewModel: BannerListViewModel) {

    suspend operator fun invoke() {
        val params: HashMap<String, Any> = PushInfoHelper.getPushInfoList(pushType)
        // When the device is not connected, defaults are added to the params and the request is
        // marked inactive; encode is false in both branches, so the params are sent as they are.
        val result: Result<RecognizedRecords?>? = if (SnsCapaAlbumExport.isConnected()) {
            requestRoomFriends(true, false, params)
        } else {
            RequestUtils.addDefaults(params)
            requestRoomFriends(false, false, params)
        }
        // The lambda hands its argument to postResult, which takes a Result.Success, so only
        // results that baseHandleResult passes through reach the view model.
        result?.let {
            // 处理结果
            RequestUtils.baseHandleResult(it) {
                postResult(viewModel, it)
            }
        }
    }

    /**
     * Returns a Result for each outcome: an HTTP failure gives the HTTP status code, a reply code
     * other than 0 gives that code and message, and a thrown exception gives -1 with the
     * no-network string.
     */
    private suspend fun requestRoomFriends(
        active: Boolean,
        encode: Boolean,
        params: Map<String, Any>
    ): Result<RecognizedRecords?> = supervisorScope {
        try {
            withContext(Dispatchers.IO) {
                // request is declared outside the inner try so the catch block can still read its
                // tag when execute or parsing throws.
                var request: Request? = null
                try {
                    val retrofitCall =
                        RetrofitHolder.getService().postForm(if (encode) RequestUtils.encodeParams(
                            params
                        ) else params)
                    request = retrofitCall.request()
                    val record: ParcelableRecord2? =
                        request?.tag(ParcelableRecord2::class.java)
                    // The request's ParcelableRecord2 tag collects stats for this call; every
                    // write through record is skipped when no tag is attached.
                    record?.active = active
                    // execute blocks until the reply arrives, which is why this runs inside
                    // withContext(Dispatchers.IO); network errors throw into the inner catch.
                    val response = retrofitCall.execute()

                    // str holds the raw body text or the reply message, which later feeds
                    // Result.Error and the toast.
                    var str = ""
                    val result: Result<RecognizedRecords?>
                    // For an HTTP failure such as 404, kind and the error code are both 404, and
                    // the result carries the join-room network-error string, not the server text.
                    if (!response.isSuccessful) {
                        val exception = HttpException(response)
                        record?.kind = exception.code()
                        record?.label = exception.message()
                        result = Result.Error(exception.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
                    } else {
                        record?.kind = response.code()
                        // The body is read according to the target class: as plain text, as the
                        // raw ResponseBody, or by streaming a JSON object.
                        val valueType = RecognizedRecords::class.java
                        if (String::class.java.isAssignableFrom(valueType)) {
                            val body = response.body()
                            str = if (body != null) body.string() else str
                            result = Result.Success(str as RecognizedRecords)
                        } else if (ResponseBody::class.java.isAssignableFrom(valueType)) {
                            result = Result.Success(response.body() as RecognizedRecords)
                        } else {
                            // use closes the body after parsing. code starts at -1, so a reply
                            // without the code field ends as Result.Error(-1, "").
                            result = response.body().use { body ->
                                var code = -1
                                val reader = body?.charStream()
                                val jsonReader = getGson().newJsonReader(reader)
                                // beginObject needs a JSON object at the top level; any other
                                // shape throws, and the inner catch maps that to the -1 error.
                                jsonReader.beginObject()
                                var responseValue: Any? = null
                                while (jsonReader.hasNext()) {
                                    val nextName = jsonReader.nextName()
                                    // One known field is read as a ParcelableRecord whose count
                                    // becomes the code and whose name becomes the message; a
                                    // second known field is read as the payload.
                                    if (nextName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                        val codeAndMessage = getGson()
                                            .getAdapter(
                                                ParcelableRecord::class.java
                                            )
                                            .read(jsonReader)
                                        if (codeAndMessage != null) {
                                            code = codeAndMessage.count
                                            str = codeAndMessage.name
                                        }
                                    } else if (nextName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                        responseValue = getGson()
                                            .getAdapter(
                                                object :
                                                    TypeToken<RecognizedRecords?>() {
                                                }
                                            )
                                            .read(jsonReader)
                                    } else {
                                        // Unknown fields are skipped so the reader stays on the
                                        // next name.
                                        jsonReader.skipValue()
                                    }
                                }

                                jsonReader.endObject()
                                record?.level = code
                                // Only code 0 counts as success; for example, a reply code of 500
                                // yields Result.Error(500, message), and the message is also
                                // stored in record.source.
                                if (code != 0) {
                                    record?.source = str
                                    Result.Error(code, str)
                                } else if (responseValue == null) {
                                    val tTypeClass: Class<*> = RecognizedRecords::class.java
                                    Result.Success(
                                        tTypeClass.newInstance() as RecognizedRecords?,
                                    )
                                } else {
                                    Result.Success(responseValue as RecognizedRecords?)
                                }
                            }
                        }
                    }
                    // 公共request/response记录
                    record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
                    RequestRecordStore.recordEvent(record)

                    // 特定错误码或请求失败时提示
                    if ((record?.level == 34567) || !response.isSuccessful) {
                        MainThreadPoster.post(Runnable {
                            ToastUtils2.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) record?.source else ResourceStrings.getString(
                                            R.string.mihaa_join_room_service_net_error
                                        )
                            )
                        })
                    }
                    result
                } catch (th: Throwable) {
                    // Catches anything thrown by building the call, executing it or parsing the
                    // reply.
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), th)
                    // The tag is read again because record is scoped to the try. Stats and the toast
                    // happen only when a tagged request exists; level -1 marks an exception.
                    var failedRecord: ParcelableRecord2? = null
                    if (request != null) {
                        failedRecord = request.tag(ParcelableRecord2::class.java)
                    }
                    if (failedRecord != null) {
                        failedRecord.label = th.message
                        failedRecord.level = -1
                        failedRecord.weight = SystemClock.elapsedRealtime() - failedRecord.timestamp
                        RequestRecordStore.recordEvent(failedRecord)
                        MainThreadPoster.post {
                            ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
                        }
                    }
                    // After any exception the caller gets -1 with the no-network string, so invoke
                    // never sees the throw.
                    Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Writes result.data, which may be null, straight into jx.state.
     */
    private fun postResult(jx: BannerListViewModel, result: Result.Success<RecognizedRecords?>) {
        val obj: RecognizedRecords? = result.data
        jx.state.value = obj
    }

}
