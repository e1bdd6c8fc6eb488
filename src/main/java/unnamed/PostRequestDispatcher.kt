/*
 * Performs a form POST with parameters always encoded through RequestUtils and maps the reply to
 * an ApiResult of FamilyInfo. dispatch runs a new PostRequestCoroutine on Dispatchers.IO,
 * rethrowing cancellation and converting every other failure into a no-net error. execute sends
 * the call synchronously, tags the request's ParcelableRecord2 with activity flag, status,
 * envelope code, message and timing, and stores it in RequestRecordStore. The JSON body is read as
 * a stream in which one field supplies the error code and message and another the payload.
 * ShowResultToastTask is posted to the main thread for HTTP failures or level 34567, and
 * ShowNoNetTask when an exception is thrown.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request as HttpRequest
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.dete.talent.ShowResultToastTask

internal class PostRequestDispatcher(
    private val active: Boolean,
    private val params: MutableMap<String, Any>
) {

    internal class PostRequestCoroutine(
        private val active: Boolean,
        private val params: MutableMap<String, Any>
    ) {

        /**
         * Never throws for network or parse problems: each Throwable is logged, recorded on the
         * request's tag and returned as ApiError(-1, no-net text).
         */
        suspend fun execute(): ApiResult<FamilyInfo> {
            var request: HttpRequest? = null
            var record: ParcelableRecord2? = null
            try {
                // Unlike a raw-map post, the parameters here always pass through
                // RequestUtils.encode before reaching postForm.
                val call = ApiClientHolder.apiService().postForm(
                    RequestUtils.encode(params)
                )
                // The request is kept outside the try so the catch block can still reach its
                // ParcelableRecord2 tag when execute() throws.
                request = call.request()
                record = request?.tag(ParcelableRecord2::class.java)
                // The record is null when the request carries no ParcelableRecord2 tag; all later
                // writes use safe calls, so such requests run unrecorded.
                record?.active = active
                val response = call.execute()
                val result: ApiResult<FamilyInfo> = if (response.isSuccessful) {
                    val body = response.body()
                    record?.kind = response.code()
                    // The branch is fixed by the FamilyInfo class alone: String-like types get
                    // body text, an empty string when the body is null; ResponseBody-like types
                    // get the body itself; other types are decoded from JSON.
                    if (String::class.java.isAssignableFrom(FamilyInfo::class.java)) {
                        ApiResult.ApiSuccess(
                            @Suppress("UNCHECKED_CAST")
                            (body?.string() ?: "") as FamilyInfo
                        )
                    } else if (ResponseBody::class.java.isAssignableFrom(FamilyInfo::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        ApiResult.ApiSuccess(body as FamilyInfo)
                    } else {
                        // Starting at -1 makes a reply without the envelope field count as an
                        // error, ApiError(-1, "").
                        var errorCode = -1
                        var errorMsg = ""
                        var dataBean: FamilyInfo? = null
                        // The body is closed after parsing whether or not reading succeeds.
                        body.use { responseBody ->
                            val reader = GsonUtils.gson.newJsonReader(responseBody?.charStream())
                            reader.run {
                                beginObject()
                                while (hasNext()) {
                                    // Fields other than the two known names are skipped, so extra
                                    // server fields do not break parsing.
                                    when (nextName()) {
                                        StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                            GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(this)?.let { envelope ->
                                                    errorCode = envelope.count
                                                errorMsg = envelope.name

                                            }
                                        }

                                        StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                            dataBean = GsonUtils.gson.getAdapter(object :
                                                TypeToken<FamilyInfo?>() {}).read(this)
                                        }
                                        else -> skipValue()
                                    }
                                }
                                endObject()
                            }
                            record?.level = errorCode
                            // Example: envelope count 0 with a payload field returns that payload;
                            // count 3 with name "full" returns ApiError(3, "full") and stores
                            // "full" as the record's source.
                            if (errorCode != 0) {
                                record?.source = errorMsg
                                ApiResult.ApiError(errorCode, errorMsg)
                            } else {
                                // With code 0 and no payload, a reflective no-arg instance is
                                // returned; if FamilyInfo cannot be built that way, newInstance
                                // throws into the catch.
                                ApiResult.ApiSuccess(dataBean ?: FamilyInfo::class.java.newInstance())
                            }
                        }
                    }
                } else {
                    // Non-2xx replies keep the server code for the caller but replace its message
                    // with the generic net-error string.
                    val exception = HttpException(response)
                    record?.kind = exception.code()
                    record?.label = exception.message()
                    ApiResult.ApiError(
                        exception.code(),
                        ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                    )
                }
                // With no record the fallback 0 is computed but not stored, since the safe-call
                // assignment below is skipped.
                val weight: Long = record?.let {
                    SystemClock.elapsedRealtime() - it.timestamp
                } ?: 0
                record?.weight = weight
                RequestRecordStore.recordEvent(record)
                // level holds the envelope code on the success path, so code 34567 in a 2xx reply
                // also posts the toast.
                if (record?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post(ShowResultToastTask(response, record))
                }
                return result
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                // Re-reads the tag from the request; when the failure happened before
                // call.request() returned, no record is updated.
                request?.tag(ParcelableRecord2::class.java)?.let {
                    it.label = e.message
                    it.level = -1
                    it.weight = SystemClock.elapsedRealtime() - it.timestamp
                    RequestRecordStore.recordEvent(it)
                    MainThreadPoster.post(ShowNoNetTask(it))
                }
                return ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }

    /**
     * Blocking work runs on Dispatchers.IO; CancellationException passes through so the caller's
     * cancellation is honoured, while any other Throwable yields the no-net ApiError.
     */
    suspend fun dispatch(): ApiResult<FamilyInfo> {
        return try {
            val deferred = withContext(Dispatchers.IO) {
                PostRequestCoroutine(active, params).execute()
            }
            deferred
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
