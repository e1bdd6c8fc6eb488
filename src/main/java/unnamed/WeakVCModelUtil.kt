/*
 * Uploads a log file with the current user's credentials to a patch endpoint and allows only one
 * upload at a time. uploadLogs claims the shared uploading flag, builds the request parameters and
 * suspends until LogUploadCallback resumes it. Once the flag is claimed, validation failure, HTTP
 * failure, success and thrown exceptions all clear it again.
 */
package unnamed

import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object WeakVCModelUtil {
    @JvmStatic
    val uploading = AtomicBoolean(false)

    /**
     * 上传日志
     */
    suspend fun uploadLogs(filterName: String, file: File) {
        // compareAndSet checks and claims the flag in one atomic step, so a concurrent second call
        // returns at once without uploading or raising an error.
        if (!uploading.compareAndSet(false, true)) {
            return
        }
        try {
            suspendCancellableCoroutine<String> { cont ->
                val params: MutableMap<String, Any?> = HashMap()
                params[StringDecoder.decode("DgIXQA8CEg===")] = RequestRecordStore.appKey
                params[StringDecoder.decode("GhsD=")] = UserSession.getUserId().toString()
                params[StringDecoder.decode("Gx0MSwA==")] = UserSession.getToken().toString()
                params[StringDecoder.decode("DQcURwAKBB0==")] = filterName
                params[StringDecoder.decode("DB0JWgsBAw===")] = file

                // Validation runs after the map is built: a blank filterName or a missing file
                // clears the flag and fails the caller with NullPointerException instead of
                // posting.
                if (filterName.isBlank() || file.exists().not()) {
                    uploading.set(false)
                    cont.resumeWithException(NullPointerException())
                    return@suspendCancellableCoroutine
                }
                HttpClient.post(AppConfig.patchBaseUrl, params, LogUploadCallback(cont))
            }
        } catch (e: Exception) {
            // CancellationException is an Exception too, so a coroutine cancelled while suspended
            // also releases the flag here.
            uploading.set(false)
            throw e
        }
    }

    /**
     * Connects the callback-style HttpClient.post to the suspended coroutine by resuming its
     * continuation from onFailure or onSuccess.
     */
    class LogUploadCallback(private val continuation: CancellableContinuation<String>) :
        RequestCallback<String> {

        override fun onFailure(
            code: Int, message: String?, errorCode: Int, extra: Any?
        ) {
            // The flag is cleared before resuming, so the resumed caller can start another upload
            // straight away.
            uploading.set(false)
            continuation.resumeWithException(
                IOException()
            )
        }

        @Throws(Throwable::class)
        override fun parseResponse(httpResponse: Response?): String {
            return super.parseResponse(httpResponse) as String
        }

        override fun onSuccess(code: Int, data: String?, errorCode: Int, extra: Any?) {
            uploading.set(false)
            // Only status 200 counts as success, and the caller then receives an empty string.
            if (code == 200) {
                continuation.resume(value = "", onCancellation = { _, _, _ -> })
            } else {
                // The request completed with a non-200 status: fail the upload with the response details
                continuation.resumeWithException(
                    IllegalArgumentException(
                        StringDecoder.format(
                            "HRcUbQELElMTXlRbCxgHEwZxTV5RXwJDCgoIBQocExNTUkkDRwsIBDlSXVRVDkIbFh1FKg1YW0xRHw5GDw4oTR1FWkkPHwkdWhNTURoHRgIIOkVFSUY==",
                            code, data, errorCode, extra.toString()
                        )
                    )
                )
            }
        }
    }
}
