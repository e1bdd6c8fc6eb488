/*
 * Posts the encoded parameters through the Retrofit service on the IO dispatcher and turns the
 * reply into a Success with a banner list or an Error with a code and message. A ParcelableRecord2
 * tag taken from the OkHttp request is filled in along the way with the active flag, HTTP code,
 * envelope status, message and elapsed time, and is then passed to RequestRecordStore. A toast is
 * posted to the main thread on an HTTP failure or on one specific envelope status. Any exception
 * other than cancellation becomes Error(-1) with the no-network string.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import kotlinx.coroutines.Dispatchers
// The answer is the ApiResult that BannerListLoader reads (its Success / Error).
import unnamed.ApiResult as Result

suspend fun NoticeViewModel.requestBanners(isActive: Boolean, params: Map<String, Any>): Result<List<ActionPayload>> {
    try {
        return withContext(Dispatchers.IO) {
            // Declared outside the try so the catch block can still reach the request's record tag
            // when execute or parsing throws.
            var req: Request? = null
            try {
                val request = RetrofitHolder.service().post(RequestUtils.encodeParams(params))
                req = request.request()

                // The record is looked up by class among the request tags and may be null, so
                // every write to it uses a safe call.
                val lw = Ref.ObjectRef<ParcelableRecord2?>().apply { element = req?.tag(ParcelableRecord2::class.java) }
                lw.element?.active = isActive
                val response = request.execute()
                var result: Result<List<ActionPayload>>

                // On an HTTP failure the result message is a fixed localized string, and the
                // server's reason text goes only into the record's label.
                if (!response.isSuccessful) {
                    val ex = HttpException(response)
                    lw.element?.kind = ex.code()
                    lw.element?.label = ex.message()

                    val msg = ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)!!

                    result = Result.Error(ex.code(), msg)
                } else {
                    lw.element?.kind = response.code()

                    if (String::class.java.isAssignableFrom(MutableList::class.java)) {
                        val json = response.body()?.string() ?: ""
                        result = Result.Success(json as MutableList<ActionPayload>)
                    } else if (ResponseBody::class.java.isAssignableFrom(MutableList::class.java)) {
                        result = Result.Success(response.body() as MutableList<ActionPayload>)
                    } else {
                        val responseBody = response.body()
                        var code = -1
                        var msg = ""
                        var bannerList: MutableList<ActionPayload>? = null
                        // use closes the body once the envelope has been streamed, including when
                        // reading throws.
                        responseBody.use { stream: ResponseBody? ->
                            // Reads the status object and the data list from the response envelope
                            val jsonReader = GsonUtils.gson.newJsonReader(stream?.charStream())
                            // The body must be a JSON object, and any key other than the two
                            // handled below is skipped.
                            jsonReader.beginObject()
                            while (jsonReader.hasNext()) {
                                when (jsonReader.nextName()) {
                                    // This entry is read as a ParcelableRecord: its count becomes
                                    // the status code and its name the message.
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        val lw = GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)
                                        lw?.apply {
                                            code = this.count
                                            msg = this.name
                                        }
                                    }
                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                        val typeToken = object : TypeToken<MutableList<ActionPayload>>(){}
                                        bannerList = GsonUtils.gson.getAdapter(typeToken).read(jsonReader)
                                    }
                                    else -> jsonReader.skipValue()
                                }
                            }
                            jsonReader.endObject()
                            // The status stays at -1 when the envelope has no status entry, so
                            // such a reply ends as Error(-1, "").
                            lw.element?.level = code

                            if (code != 0) {
                                result = Result.Error(code, msg)
                                lw.element?.source = msg
                            } else if (bannerList == null) {
                                result = Result.Success<List<ActionPayload>>(mutableListOf<ActionPayload>())
                            } else {
                                result = Result.Success<List<ActionPayload>>(bannerList)
                            }
                        }
                    }
                }

                // The elapsed time is measured from the record's own timestamp to now.
                lw.element?.apply {
                    weight = SystemClock.elapsedRealtime() - timestamp
                }
                RequestRecordStore.recordEvent(lw.element)
                // If the HTTP call succeeded and the status is 0x8707, the toast shows the server
                // message saved in source. If the HTTP call failed, it shows the network-error
                // string.
                if (lw.element?.level == 0x8707 || !response.isSuccessful) {
                    MainThreadPoster.post {
                        ToastUtil2.showToast(SnsCapaAlbumExport.getInstance(),
                            if (response.isSuccessful) {
                                lw.element?.source
                            } else {
                                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                            }
                        )
                    }
                }
                result
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)

                // On failure the record is marked with level -1 and the exception message, then
                // recorded, and a no-network toast is posted. All of this happens only when the
                // tag exists.
                req?.tag(ParcelableRecord2::class.java)?.apply {
                    label = e.message
                    level = -1
                    weight = SystemClock.elapsedRealtime() - timestamp
                    RequestRecordStore.recordEvent(this)
                    MainThreadPoster.post {
                        ToastUtil2.showToast(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
                    }
                }

                Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }

    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)

        return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
