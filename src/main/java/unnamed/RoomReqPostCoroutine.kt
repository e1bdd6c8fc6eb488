/*
 * Sends room request parameters as a Retrofit form POST, reads the JSON envelope into a success or
 * error result, and writes status and timing onto a ParcelableRecord2 carried as the request tag.
 * roomReqPost moves the blocking call onto Dispatchers.IO and turns any unexpected throw into a
 * no-network error. roomReqPostBody makes the call, parses the reply, stores the record and posts
 * toasts. RoomReqPostCoroutine runs the same flow as a suspend function object that returns Result
 * and hands its toasts to runnable classes.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.CoroutineScope
import unnamed.Result.Error
import unnamed.Result.Success
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * eve becomes the record's active flag. Any non-cancellation throwable that escapes the body is
 * logged and becomes ApiError(-1) with the no-network string.
 */
suspend fun roomReqPost(eve: Boolean, params: Map<String, Any?>): ApiResult<Any> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        withContext(Dispatchers.IO) {
            roomReqPostBody(eve, params)
        }
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

/**
 * call.execute blocks the thread, so this must run off the main thread, as roomReqPost arranges.
 */
private suspend fun roomReqPostBody(eve: Boolean, params: Map<String, Any?>): ApiResult<Any> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    var request: Request? = null
    // One Ref slot is shared by every branch and by the final timing step. It stays null when the
    // request carries no ParcelableRecord2 tag, and every record update is then skipped.
    val called = Ref.ObjectRef<ParcelableRecord2>()
    return try {
        val call = ApiClientHolder.api().postForm(RequestUtils.encode(params))
        request = call.request()
        called.element = request?.tag(ParcelableRecord2::class.java)
        called.element?.active = eve
        val response = call.execute()
        // HTTP failure: the status code and message go to the record, and the caller gets that
        // status. For example, a 503 yields ApiError(503, join-room error text).
        val result: ApiResult<Any> = if (!response.isSuccessful) {
            val apiEx = HttpException(response)
            called.element?.kind = apiEx.code()
            called.element?.label = apiEx.message()
            ApiError(apiEx.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
        } else {
            called.element?.kind = response.code()
            if (String::class.java.isAssignableFrom(Any::class.java)) {
                ApiSuccess(response.body()?.string() ?: "")
            } else if (ResponseBody::class.java.isAssignableFrom(Any::class.java)) {
                ApiSuccess(response.body() as Any)
            } else {
                // errLevel starts at -1, so a body that lacks the status field is treated as an
                // error with an empty message.
                var errLevel = -1
                var errMsg: String? = ""
                var data: Any? = null
                // use closes the response body even when parsing throws.
                response.body().use { body ->
                    val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                    // Reads the top-level object one field at a time. One named field supplies the
                    // status level and message through ParcelableRecord, another supplies the data
                    // payload, and the rest are skipped.
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                            val parcelable = GsonUtils.getGson()
                                .getAdapter(ParcelableRecord::class.java).read(reader)
                            if (parcelable != null) {
                                // count becomes the level and name becomes the message; a JSON
                                // null there leaves the defaults of -1 and "".
                                errLevel = parcelable.count
                                errMsg = parcelable.name
                            }
                        } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                            // 使用 TypeToken 明确目标类型
                            val typeToken = object : TypeToken<Any>() {}
                            // With the target type Any, Gson builds plain maps, lists, strings,
                            // numbers or booleans from the payload.
                            data = GsonUtils.getGson().getAdapter(typeToken).read(reader)
                        } else {
                            // Skipping unknown values keeps the reader on the next field name.
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    called.element?.level = errLevel
                    // A non-zero level is a business error: level 5 with message "x" gives
                    // ApiError(5, "x"). Level 0 succeeds, with an empty Any() when no data field
                    // arrived.
                    if (errLevel != 0) {
                        called.element?.source = errMsg
                        ApiError(errLevel, errMsg)
                    } else if (data == null) ApiSuccess(Any()) else ApiSuccess(data)
                }
            }
        }
        // weight is the request duration: elapsedRealtime milliseconds since the record's
        // timestamp.
        called.element?.let { record ->
            record.weight = SystemClock.elapsedRealtime() - record.timestamp
        }
        // recordEvent receives null when the request had no record tag.
        RequestRecordStore.recordEvent(called.element)
        // Level 34567 or an HTTP failure triggers a toast on the main thread. It shows the server
        // message in the first case and the generic join-room error text in the second.
        if ((called.element?.level == 34567) || !response.isSuccessful) {
            MainThreadPoster.post(Runnable {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                MToast.mBuild(
                    SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) called.element?.source else ResourceUtils.getString(
                        R.string.mihaa_join_room_service_net_error
                    )
                )
            })
        }

        result
    } catch (t: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
        // The record is updated only if the request was built. A throw from postForm leaves
        // request null, so nothing is recorded or toasted.
        request?.let { req ->
            req.tag(ParcelableRecord2::class.java)?.let { record ->
                record.label = t.message
                // Level -1 marks a transport or parsing failure, as opposed to a server-reported
                // level.
                record.level = -1
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(Runnable {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    MToast.mBuild(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
                })
            }
        }
        // All failures on this path give the same ApiError(-1) with the no-network text, whatever
        // threw.
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

/**
 * Repeats the roomReqPostBody flow and returns Result.Success or Result.Error. Unlike roomReqPost
 * it neither switches dispatchers nor rethrows cancellation, so the caller must supply a
 * background context.
 */
internal class RoomReqPostCoroutine(
    private val active: Boolean, private val params: Map<String, Any?>
) : suspend (CoroutineScope) -> Result<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        var request: Request? = null
        try {
            val call = RetrofitHolder.api.postForm(
                RequestUtils.encodeParams(params)
            )
            request = call.request()

            // The Ref itself is handed to NetErrorToastRunnable, which therefore reads the source
            // value that was set during parsing.
            val record = ObjectRef<ParcelableRecord2?>()
            record.element = request?.tag(ParcelableRecord2::class.java)
            record.element?.active = active
            val response = call.execute()
            // Each return@with ends the block early and becomes result; the JSON branch otherwise
            // falls through to Success(obj).
            val result = with(response) {
                if (!isSuccessful) {
                    val exception = HttpException(response)
                    record.element?.kind = exception.code()
                    record.element?.label = exception.message()
                    return@with Error<Any?>(
                        exception.code(),
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    )
                }

                record.element?.kind = response.code()

                when {
                    String::class.java.isAssignableFrom(Any::class.java) -> {
                        return@with Success<Any?>(
                            response.body()?.string() ?: ""
                        )
                    }

                    ResponseBody::class.java.isAssignableFrom(Any::class.java) -> {
                        return@with Success<Any?>(
                            response.body() as Any
                        )
                    }

                    else -> response.body().use {
                        val reader = GsonUtils.getGson().newJsonReader(it?.charStream())
                        var level = -1
                        var source: String? = ""
                        var obj: Any? = null
                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val record =
                                        GsonUtils
                                            .getGson()
                                            .getAdapter(ParcelableRecord::class.java)
                                            .read(reader)
                                    if (record != null) {
                                        level = record.count
                                        source = record.name
                                    }
                                }

                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    obj = GsonUtils.getGson().getAdapter(ObjectTypeToken()).read(reader)
                                }

                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        record.element?.level = level
                        // Level 0 with no data field yields a fresh Any instance rather than null,
                        // so Success never carries null here.
                        if (level == 0) {
                            if (obj == null) {
                                return@with Success<Any?>(
                                    Any::class.java.newInstance()
                                )
                            }
                            Success<Any?>(obj)
                        } else {
                            record.element?.source = source
                            return@with Error<Any?>(
                                level,
                                source
                            )
                        }
                    }
                }
            }
            record.element?.weight =
                SystemClock.elapsedRealtime() - (record.element?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record.element)

            // Same toast rule as roomReqPostBody: level 34567 or an HTTP failure.
            if (
                record.element?.level == 34567
                || !response.isSuccessful
            ) {
                MainThreadPoster.post(
                    NetErrorToastRunnable(
                        response, record
                    )
                )
            }
            return result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(
                StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                e
            )
            // When the tag is missing, the throwable is only logged and the no-network Error is
            // still returned.
            val failedRecord = request?.tag(ParcelableRecord2::class.java)
            failedRecord?.let {
                it.level = -1
                it.label = e.message
                it.weight =
                    SystemClock.elapsedRealtime() - it.timestamp
                RequestRecordStore.recordEvent(it)
                MainThreadPoster.post(
                    NoNetToastRunnable(
                        it
                    )
                )
            }
            return Error(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }
}
