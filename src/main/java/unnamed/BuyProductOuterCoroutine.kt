/*
 * Always encodes the params with RequestUtils.encode, then sends them as a form POST through the
 * shared API service on the IO dispatcher and maps the reply to an ApiResult. The
 * ParcelableRecord2 attached to the request as a tag is filled step by step with the HTTP code,
 * the envelope status and message, and the elapsed time, then goes to
 * RequestRecordStore.recordEvent. A successful HTTP reply is read as a JSON envelope from which
 * one key gives status and message and another gives the data map. HTTP failures, a non-zero
 * envelope status and thrown exceptions all produce ApiError, and some also show a toast.
 */
package unnamed

import okhttp3.Request as HttpRequest
import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess

/** Posts the encoded buy-product request on the IO dispatcher and parses the response envelope. */
@Suppress("UNCHECKED_CAST")
suspend fun buyProductOuter(
    isLiveLike: Boolean,
    params: MutableMap<String, Any>
): ApiResult<Map<String, Void?>> {
    return try {
        withContext(Dispatchers.IO) {
            // Lives outside the inner try so the catch can reach the tag; if encoding or postForm
            // throws it is still null, and the failure is neither recorded nor toasted.
            var httpRequest: HttpRequest? = null
            // A Ref holder lets the main-thread lambdas see the record after this block has
            // finished.
            val parcelableRef = Ref.ObjectRef<ParcelableRecord2>()
            try {
                val encodedParams = RequestUtils.encode(params)

                val call = ApiClientHolder.apiService.postForm(encodedParams)
                httpRequest = call.request()
                // A missing tag makes every later ?. update on the record a no-op, while the
                // result is still computed.
                parcelableRef.element = httpRequest?.tag(ParcelableRecord2::class.java)
                parcelableRef.element?.active = isLiveLike

                // execute blocks the current thread, which is acceptable only because this runs on
                // Dispatchers.IO.
                val response = call.execute()
                // If the envelope has no status key, code stays -1 and message stays empty, so the
                // call returns ApiError(-1, "").
                var responseCode = -1
                var message = ""
                var data: Map<String, Void?>? = null
                val result: ApiResult<Map<String, Void?>> = if (!response.isSuccessful) {
                    // Used only to extract the code and message of the unsuccessful response,
                    // never thrown.
                    val exception = HttpException(response)
                    parcelableRef.element?.let {
                        it.kind = exception.code()
                        it.label = exception.message()
                    }
                    ApiError(exception.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
                } else {
                    // The HTTP status goes into kind; the envelope status is stored separately in
                    // level below.
                    parcelableRef.element?.kind = response.code()

                    if (String::class.java.isAssignableFrom(Map::class.java)) {
                        message = response.body()?.string() ?: ""
                        ApiSuccess(message as Map<String, Void?>)
                    } else if (ResponseBody::class.java.isAssignableFrom(Map::class.java)) {
                        ApiSuccess(response.body() as Map<String, Void?>)
                    } else {
                        val body = response.body()
                        // The body is closed after parsing even if the reader throws; that throw
                        // is handled by the catch below.
                        body.use {
                            val jsonReader = GsonUtils.gson.newJsonReader(body?.charStream())
                            jsonReader.beginObject()
                            while (jsonReader.hasNext()) {
                                val name = jsonReader.nextName()
                                if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                    val obj = GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)
                                    if (null != obj) {
                                        responseCode = obj.count
                                        message = obj.name
                                    }
                                } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                    data = GsonUtils.gson.getAdapter(object : TypeToken<Map<String, Void?>>() {}).read(jsonReader)
                                } else {
                                    // skipValue consumes the whole nested value, keeping nextName
                                    // aligned with the following key.
                                    jsonReader.skipValue()
                                }
                            }
                            jsonReader.endObject()
                        }

                        parcelableRef.element?.level = responseCode

                        // Example: count 0 and no data key gives ApiSuccess(empty HashMap); count
                        // 7 with name "y" gives ApiError(7, "y") and sets source to "y".
                        if (responseCode == 0) {
                            if (null == data) {
                                data = HashMap<String, Void?>()
                            }

                            ApiSuccess(data!!)
                        } else {
                            parcelableRef.element?.source = message
                            ApiError(responseCode, message)
                        }
                    }
                }

                // weight is the time in elapsedRealtime milliseconds since the record's timestamp.
                parcelableRef.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }

                // Every completed response is recorded here before the toast decision is made.
                RequestRecordStore.recordEvent(parcelableRef.element)
                // Status 34567 or an HTTP failure is surfaced to the user as a toast
                if (parcelableRef.element?.level == 34567 || !response.isSuccessful) {
                    MainThreadPoster.post {
                        val msg = if (response.isSuccessful) {
                            // source was set before this post, so the delayed lambda sees the
                            // envelope message.
                            parcelableRef.element?.source
                        } else {
                            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                        }

                        ToastUtils2.showToast(SnsCapaAlbumExport.getInstance(), msg)
                    }
                }

                result
            } catch (t: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                run {
                    if (null != httpRequest) {
                        // The tag is fetched again from the request because the Ref may still be
                        // empty if the failure came before it was assigned.
                        httpRequest.tag(ParcelableRecord2::class.java)?.let {
                            it.label = t.message
                            // -1 marks a thrown failure, the same code the returned ApiError
                            // carries.
                            it.level = -1
                            it.weight = SystemClock.elapsedRealtime() - it.timestamp
                            RequestRecordStore.recordEvent(it)

                            MainThreadPoster.post {
                                ToastUtils2.showToast(
                                    SnsCapaAlbumExport.getInstance(),
                                    ResourceUtils.getString(R.string.mihaa_no_net)
                                )
                            }
                        }
                    }
                }

                ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
