/*
 * Sends an edited description to the server and, on success, stores it on the activity's info
 * object, shows it in the description text view and closes the edit dialog. When
 * SnsCapaAlbumExport.isConnected() is true the request goes through SloganPostScope; otherwise a
 * form is posted on the IO dispatcher, the JSON reply is read field by field, and the request's
 * tagged record is filled with codes, messages and elapsed time before being stored. Both paths
 * produce an ApiResult, which RequestUtils.onSuccess and onError route to applySlogan or logError.
 * Each of those handlers hides the loading indicator first.
 */
package subarea.filepath.axis.dete.talent

import android.os.SystemClock
import android.text.TextUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiClientHolder
import unnamed.ApiResult
import unnamed.CoroutineRunner
import unnamed.DialogUtils
import unnamed.NoticeEditDialog
import unnamed.GsonUtils
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.MapFactory
import unnamed.RequestUtils
import unnamed.ParcelableRecord
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import unnamed.ResourceUtils
import okhttp3.ResponseBody
import unnamed.StringDecoder
import unnamed.ToastUtils2

suspend fun updateSloganCoroutine(
    activity: ChameleonProxyActivity,
    desc: String,
    mDialog: NoticeEditDialog
) {
    // The parameter map is built from the activity's entry type and the new text, and both request
    // paths send the same map.
    val params = MapFactory.AccountParams.accountByToken(ChameleonProxyActivity.getEntryType(activity), desc)
    val result = if (SnsCapaAlbumExport.isConnected()) {
        CoroutineRunner.runScope { SloganPostScope(true, params).run() }
    } else {
        // Common parameters are appended only on the direct form path, not before SloganPostScope.
        RequestUtils.appendCommonParams(params)
        CoroutineRunner.runScope {
            try {
                withContext(Dispatchers.IO) {
                    // These are declared outside the inner try so that its catch block can still
                    // reach the request's record.
                    var request: HttpRequest? = null
                    var json: ParcelableRecord2? = null
                    try {
                        val call: Call<ResponseBody> =
                            ApiClientHolder.getService().postForm(params)
                        request = call.request()
                        // The record travels as a tag on the request and may be absent, so every
                        // write to it is null-safe.
                        json = request?.tag(ParcelableRecord2::class.java)
                        json?.active = false
                        val response = call.execute()

                        // A non-2xx response never reaches body parsing. It becomes ApiError with
                        // the HTTP code and a generic network-error string, and the record keeps
                        // the code and HTTP message.
                        val res = if (!response.isSuccessful) {
                            val exception = HttpException(response)
                            json?.kind = exception.code()
                            json?.label = exception.message()

                            ApiResult.ApiError(
                                exception.code(),
                                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                            )
                        } else {
                            json?.kind = response.code()
                            if (String::class.java.isAssignableFrom(Boolean::class.java)) {
                                val text = response.body()?.string().orEmpty()
                                ApiResult.ApiSuccess<Boolean>(text as Boolean)
                            } else if (ResponseBody::class.java.isAssignableFrom(Boolean::class.java)) {
                                ApiResult.ApiSuccess<Boolean>(response.body() as Boolean)
                            } else {
                                // The body is parsed as a streaming JSON object, and use closes it
                                // even when reading throws.
                                response.body().use { responseBody ->
                                    val reader = GsonUtils.getGson().newJsonReader(responseBody?.charStream())
                                    // These defaults decide the result when fields are missing:
                                    // with no message object, errorCode stays -1, so the reply
                                    // becomes ApiError(-1, "").
                                    var errorCode = -1
                                    var errorMessage = ""
                                    var dataValue: Boolean? = null
                                    reader.beginObject()
                                    while (reader.hasNext()) {
                                        when (reader.nextName()) {
                                            // This field is read as a ParcelableRecord. Its count
                                            // becomes the error code and its name becomes the
                                            // message.
                                            StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                                val msgDto = GsonUtils.getGson().getAdapter(
                                                    ParcelableRecord::class.java
                                                ).read(reader)
                                                if (msgDto != null) {
                                                    errorCode = msgDto.count
                                                    errorMessage = msgDto.name
                                                }
                                            }

                                            // This field is read as a nullable Boolean that holds
                                            // the returned data.
                                            StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                                dataValue = GsonUtils.getGson().getAdapter(
                                                    SloganAltBooleanTypeToken()
                                                ).read(reader)
                                            }

                                            else -> {
                                                // Unknown fields are skipped so the reader stays
                                                // positioned for the next name and for endObject.
                                                reader.skipValue()
                                            }
                                        }
                                    }
                                    reader.endObject()
                                    json?.level = errorCode
                                    // Worked cases: count 0 with data true gives ApiSuccess(true),
                                    // count 0 with no data gives ApiSuccess(false), and count 5
                                    // with name "x" gives ApiError(5, "x") with "x" stored as the
                                    // record source.
                                    if (errorCode != 0) {
                                        json?.source = errorMessage
                                        ApiResult.ApiError(errorCode, errorMessage)
                                    } else if (dataValue == null) {
                                        ApiResult.ApiSuccess<Boolean>(
                                            false
                                        )
                                    } else {
                                        ApiResult.ApiSuccess<Boolean>(dataValue)
                                    }
                                }
                            }
                        }

                        // Store the elapsed time of the request with its record
                        json?.weight = SystemClock.elapsedRealtime() - (json?.timestamp ?: 0L)
                        // The record is stored after every completed response, whether it
                        // succeeded or failed.
                        RequestRecordStore.recordEvent(json)

                        // A notice is posted to the main thread when the parsed code equals this
                        // constant or the HTTP status failed. The record is passed wrapped in a
                        // Ref holder.
                        if (json?.level == 34567 || !response.isSuccessful) {
                            MainThreadPoster.post(
                                SloganAltResultToast(
                                    response,
                                    kotlin.jvm.internal.Ref.ObjectRef<ParcelableRecord2?>().also { it.element = json }
                                )
                            )
                        }
                        // res becomes the value of withContext and so the result of this path.
                        res
                    } catch (t: Throwable) {
                        // Any throwable from building, executing or parsing the call lands here.
                        // The record is fetched again from the request, which is null if the
                        // failure came before the request was obtained.
                        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                        json = request?.tag(ParcelableRecord2::class.java)
                        // The record, when present, gets the throwable's message, level -1 and
                        // elapsed time. It is then stored, and a no-network toast is posted to the
                        // main thread.
                        json?.apply {
                            label = t.message
                            level = -1
                            weight = SystemClock.elapsedRealtime() - timestamp
                        }?.also {
                            RequestRecordStore.recordEvent(it)
                            MainThreadPoster.post(object : Runnable {
                                override fun run() {
                                    ToastUtils2.show(
                                        SnsCapaAlbumExport.getInstance(),
                                        ResourceUtils.getString(R.string.mihaa_no_net)
                                    )
                                }
                            })
                        }
                        // The caller sees a uniform -1 code with the no-network text, whatever the
                        // actual failure was.
                        ApiResult.ApiError(
                            -1,
                            ResourceUtils.getString(R.string.mihaa_no_net)
                        )
                    }
                }
            } catch (t: CancellationException) {
                // Cancellation is rethrown so the coroutine's cancellation propagates instead of
                // turning into an ApiError.
                throw t
            } catch (t: Throwable) {
                // This catches failures that escape the inner block, such as those from switching
                // dispatchers, and maps them to the same -1 result.
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                ApiResult.ApiError(
                    -1,
                    ResourceUtils.getString(R.string.mihaa_no_net)
                )
            }
        }
    }
    // The success callback runs first, and the value returned by RequestUtils.onSuccess is then
    // handed to RequestUtils.onError.
    RequestUtils.onError(
        RequestUtils.onSuccess(result) { onSuccess(activity, desc, mDialog, it) }
    ) { onError(it) }
}

private fun onSuccess(
    activity: ChameleonProxyActivity,
    desc: String,
    mDialog: NoticeEditDialog,
    it: ApiResult.ApiSuccess<*>
) {
    applySlogan(activity, desc, mDialog, it)
}

private fun onError(it: ApiResult.ApiError<*>) {
    logError(it)
}

private fun applySlogan(
    activity: ChameleonProxyActivity,
    desc: String,
    mDialog: NoticeEditDialog,
    it: ApiResult.ApiSuccess<*>
) {
    DialogUtils.hideLoading()
    // The loading indicator is hidden before this check, so an inactive activity exits without
    // touching views or the dialog.
    if (!activity.isActive()) return
    // The note is updated before the text view reads it back, so the view shows the newly saved
    // value.
    ChameleonProxyActivity.getFamilyInfo(activity)?.setNote(desc)
    // A null or empty note is displayed as an empty string.
    ChameleonProxyActivity.getFamilyDescText(activity)?.setText(
        if (TextUtils.isEmpty(ChameleonProxyActivity.getFamilyInfo(activity)?.getNote())) "" else ChameleonProxyActivity.getFamilyInfo(
            activity
        )?.getNote()
    )
    // The dialog is dismissed only here, so on the error path it stays open.
    mDialog.dismiss()
}

/**
 * Only the loading indicator is hidden; the error's code and message are not used here.
 */
private fun logError(it: ApiResult.ApiError<*>) {
    DialogUtils.hideLoading()
}
