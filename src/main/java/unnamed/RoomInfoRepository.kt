/*
 * Issues room and noble-state requests and hands the results to caller-supplied callbacks.
 * Coroutine work runs in viewModelScope, mostly through launchRequest on Dispatchers.IO, so it is
 * cancelled with the view model. The companion lets outside code deliver a raw HTTP reply, which
 * parseRoomResponse reduces to a callback, and write a payload into the private per-user cache.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate.mihaaBoo
import unnamed.RecordHistoryList.RecordHistoryItem

class RoomInfoRepository : BaseViewModel2() {
    /**
     * The path is plain concatenation of the base dir, a decoded segment and UserSession.userId,
     * so each user id gets its own file.
     */
    private fun saveToCache(payload: ActionPayload) {
        mihaaBoo
        val cacheFile = File(CacheUtils.computeBaseDir() + StringDecoder.decode("QBMD=") + UserSession.userId)
        CacheUtils.saveObjectAsync(payload, cacheFile)
    }
    /**
     * cb gets true only when a session is active and the hint flag is set; the check runs on
     * Dispatchers.IO and cb runs back on viewModelScope's main dispatcher.
     */
    fun checkNewUser(cb: (Boolean) -> Unit) {
        mihaaBoo
        this.viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                SessionManager3.hasActiveSession() && SharedPrefsHolder.getInstance().isShowHint
            }
            cb(result)
        }
    }

    fun launchRequest(block: suspend CoroutineScope.() -> Unit) {
        mihaaBoo
        this.viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, block)
    }

    fun requestRoomInfo(cb: (Int, String, String) -> Unit) {
        mihaaBoo
        // When requests are blocked this returns at once, and cb is never called.
        if (SnsCapaAlbumExport.isRequestBlocked()) return
        val params = HashMap<String, Any>()
        params[StringDecoder.decode("DhETRwEB=")] = StringDecoder.decode("DgIXAA0HEg1FIhkVMBQdAQ5BAA===")
        HttpClient.request(
            AppConfig.cacheDirPath,
            StringDecoder.decode("DgIXAA0HEg1FIhkVMBQdAQ5BAA==="),
            HttpClient.HttpMethod.GET,
            params,
            CallbackDispatcher2(cb, 0),
            0,
            null
        )
    }

    fun loadNobleInfo(cb: (SearchResultItem) -> Unit) {
        mihaaBoo
    }

    fun syncNobleBirthdayState(cb: (Boolean) -> Unit) {
        mihaaBoo
        launchRequest { SyncNobleBirthdayStateCoroutine(cb).run() }
    }

    fun requestWithFlag(flag: Boolean, cb: (RecordHistoryItem) -> Unit) {
        mihaaBoo
        // The coroutine object is passed directly as the block, so it must itself be a suspend
        // CoroutineScope function.
        launchRequest(SyncRoomGuiderStateCoroutine(flag, cb))
    }

    fun refreshNobleStatus() {
        mihaaBoo
        if (SnsCapaAlbumExport.isRequestBlocked()) return

        launchRequest(RefreshNobleStatusCoroutine(this))
    }

    companion object {
        @JvmStatic
        fun fireCallback(cb: (Int, String, String) -> Unit, result: Int, message: String?, code: Int, origin: Any?) {
            parseRoomResponse(cb, result, message, code, origin)
        }

        @JvmStatic
        fun saveCacheFor(repository: RoomInfoRepository, payload: ActionPayload) {
            mihaaBoo
            repository.saveToCache(payload)
        }

        /**
         * Logs the raw reply, then calls cb only when result is 200, the body parses,
         * ResponseChecker accepts it and the data code is nonzero; every other case ends without a
         * callback.
         */
        private fun parseRoomResponse(
            cb: (Int, String, String) -> Unit,
            result: Int,
            response: String?,
            version: Int,
            origin: Any?
        ) {
            mihaaBoo
            Logger2.infoAsync(
                StringDecoder.decode("PAsJTS8fBzhLERoMCR8=="),
                StringDecoder.format("AhsPTw8wVF8IUkVFCxgHEwZxTV1RXA===", result, response)
            )
            if (result == 200) {
                try {
                    var text = ""
                    // A null response becomes an empty string, which JSONObject rejects; the outer
                    // catch logs it and cb is not called.
                    val jsonObject = JSONObject(response ?: "")
                    if (ResponseChecker.isSuccess(jsonObject)) {
                        val data = ResponseChecker.getData(jsonObject)
                        // optInt gives 0 for a missing field, so such a reply is treated like code
                        // 0 and skips the callback.
                        var code = data.optInt(StringDecoder.decode("HRcUWwIb="))
                        if (code != 0) {
                            val msg = data.optString(
                                StringDecoder.decode("BQcKXjsdGw==="),
                                StringDecoder.format(
                                    "BwYTXh1VWEFeDwgcSBYAHQBCC0EUAUNMGhEJAwpdBl4eHFgKSxcIDAoCUBsDEwMGHw9PPEpUQEA==",
                                    SnsCapaAlbumExport.instance().packageName
                                )
                            )
                            try {
                                // If the nested object or array is missing, the exception is
                                // logged, text stays empty and cb still fires with code and msg.
                                val errorList = data.getJSONObject(StringDecoder.decode("DB0JWgsBAx0=="))
                                    .getJSONArray(StringDecoder.decode("HAcFQgccAw==="))
                                val sb = StringBuilder()
                                val length = errorList.length()
                                var i = 0
                                // Entries are joined by newlines with none leading: ["a","b"]
                                // gives "a\nb"; a failure midway leaves text empty because it is
                                // assigned only after the loop.
                                while (i < length) {
                                    if (sb.isNotEmpty()) {
                                        sb.append("\n")
                                    }
                                    sb.append(errorList.getString(i))
                                    i++
                                }
                                text = sb.toString()
                            } catch (e: Exception) {
                                Logger2.errorAsyncNoMessage(
                                    StringDecoder.decode("PAsJTS8fBzhLERoMCR8=="),
                                    e
                                )
                            }
                            cb(code, msg, text)
                        }
                    }
                } catch (e2: Exception) {
                    Logger2.errorAsyncNoMessage(
                        StringDecoder.decode("PAsJTS8fBzhLERoMCR8=="),
                        e2
                    )
                }
            }
        }
    }
}
