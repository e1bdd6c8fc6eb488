/*
 * Makes a blocking Retrofit call for user info and turns the response into a Result. Along the way
 * it fills a ParcelableRecord2, carried on the request as a tag, with the status, message and
 * elapsed time, and stores it through RequestRecordStore. A result task is posted to the main
 * thread on an HTTP failure or for one particular level. Any exception, including one from
 * parsing, ends in errorResult, which fills and stores the record and returns the no-network
 * error.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import subarea.filepath.axis.dete.talent.ShowResultToastTask

class MicListRequest(
    private val forceRefresh: Boolean,
    private val encodeParams: Boolean,
    private val params: Map<String, Any>
) {

    /**
     * Sets level -1, the exception message and the elapsed time on the record, stores it and posts
     * a NoNetToastAlt task on the main thread. Whether or not a record exists, it then returns the
     * generic no-network error.
     */
    private fun errorResult(
        logEntry: ParcelableRecord2?,
        message: String?
    ): Result<MihaaUserInfo.BatchUserRes> {
        if (logEntry != null) {
            logEntry.label = message
            logEntry.level = -1
            logEntry.weight = SystemClock.elapsedRealtime() - logEntry.timestamp
            RequestRecordStore.recordEvent(logEntry)
            MainThreadPoster.post(NoNetToastAlt(logEntry))
        }
        return Result.Error(
            -1,
            ResourceStrings.getString(R.string.mihaa_no_net)
        )
    }

    suspend operator fun invoke(): Result<MihaaUserInfo.BatchUserRes> {
        var callRef: Call<ResponseBody>? = null
        var record: ParcelableRecord2? = null
        return try {
            val api = RetrofitHolder.service()
            val res = (if (encodeParams) RequestUtils.encode(params) else params).let {
                api.queryInfo(it)
            }
            callRef = res
            // The record is read from the OkHttp request's tags and is null when none was
            // attached; the field updates below use ?. and are skipped in that case.
            record = callRef.request().tag(ParcelableRecord2::class.java)
            record?.active = forceRefresh
            val httpResp = callRef.execute()
            val result: Result<MihaaUserInfo.BatchUserRes>
            // A non-2xx status gives an error carrying the HTTP code and the join-room service
            // string, and the body is never read.
            if (!httpResp.isSuccessful) {
                val he = HttpException(httpResp)
                val cachedLogMessage = record
                cachedLogMessage?.kind = he.code()
                cachedLogMessage?.label = he.message()
                result = Result.Error(he.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                record?.kind = httpResp.code()

                // The first two branches apply only when the target type is String or a
                // ResponseBody; otherwise the JSON body is parsed field by field.
                result = when {
                    String::class.java.isAssignableFrom(MihaaUserInfo.BatchUserRes::class.java) ->
                        Result.Success((httpResp.body()?.string() ?: "") as MihaaUserInfo.BatchUserRes)
                    ResponseBody::class.java.isAssignableFrom(MihaaUserInfo.BatchUserRes::class.java) ->
                        Result.Success((httpResp.body() ?: throw NullPointerException("null cannot be cast to non-null type subarea.filepath.frames.launguage.hummer.MihaaUserInfo.BatchUserRes")) as MihaaUserInfo.BatchUserRes)
                    else -> {
                        // parse the JSON body field by field
                        var resultLevel = -1
                        var resultLabel = ""
                        var resultData: Any? = null

                        // use closes the body even if parsing throws, and a malformed body makes
                        // the reader throw into the catch below.
                        httpResp.body().use { body ->
                            val parser = GsonUtils.getGson().newJsonReader(body?.charStream())
                            parser.beginObject()
                            while (parser.hasNext()) {
                                when (parser.nextName()) {
                                    // The status object in this field supplies the result level
                                    // from its count and the message from its name.
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        val ev = GsonUtils.getGson()
                                            .getAdapter(ParcelableRecord::class.java)
                                            .read(parser)
                                        if (ev != null) {
                                            resultLevel = ev.count
                                            resultLabel = ev.name
                                        }
                                    }
                                    // This field holds the payload, which Gson reads into
                                    // BatchUserRes; any other field is skipped.
                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                        resultData = GsonUtils.getGson()
                                            .getAdapter(object : TypeToken<MihaaUserInfo.BatchUserRes>() {})
                                            .read(parser)
                                    }
                                    else -> parser.skipValue()
                                }
                            }
                            parser.endObject()
                        }

                        record?.level = resultLevel

                        // Only level 0 counts as success. The level stays -1 when the status field
                        // is missing, so such a body becomes an error with an empty message.
                        if (resultLevel != 0) {
                            record?.source = resultLabel
                            Result.Error(resultLevel, resultLabel)
                        } else {
                            val finalData = resultData
                            // Level 0 without a payload field yields an empty BatchUserRes, built
                            // reflectively through its no-argument constructor.
                            if (finalData == null) {
                                Result.Success(MihaaUserInfo.BatchUserRes::class.java.newInstance())
                            } else {
                                Result.Success(finalData as MihaaUserInfo.BatchUserRes)
                            }
                        }
                    }
                }
            }

            // The elapsed time uses elapsedRealtime, so the timestamp must come from the same
            // clock: a timestamp of 5000 read at 5320 gives a weight of 320.
            record?.weight = SystemClock.elapsedRealtime() - (record?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record)

            // The result task is posted for any non-2xx response, or when parsing set level 34567.
            if (record?.level == 34567 || !httpResp.isSuccessful) {
                MainThreadPoster.post(ShowResultToastTask(httpResp, record))
            }

            result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            errorResult(record, e.message)
        }
    }
}
