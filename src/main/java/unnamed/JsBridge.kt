/*
 * Routes calls from a web page's JavaScript into native actions. sendData is the only method
 * marked @JavascriptInterface. It parses a JSON envelope, chooses a handler by the decoded method
 * name and passes it the params string. Handlers act on the hosting CelloObserverRegisteringView,
 * its activity or app-wide singletons, and most return an empty string. A few return JSON, a
 * signature bundle or a callback result, which sendData hands back to the page; others push data
 * to the page through webView.runScript. The companion caches two decrypted assets and a helper
 * that finishes the activity with a result.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Base64
import android.webkit.JavascriptInterface
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import org.nown.ciefq.R
import java.nio.charset.StandardCharsets
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.dete.perf.TimonDelegateActivity
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity
import subarea.filepath.axis.dete.talent.MallIPHomeInfoApiActivity
import subarea.filepath.axis.dete.talent.subscriptions.PublishCoverEditImportSelectionViewActivity
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView
import subarea.filepath.frames.request.GetUgcStoreItemListReqActivity

/**
 * JS与原生交互桥梁
 */
class JsBridge(@JvmField val webView: CelloObserverRegisteringView) {
    companion object {
        /**
         * Tag shared by every log call in this class.
         */
        @JvmField
        val LOG_TAG = StringDecoder.decode("OBcFeAcKAC1BDR8AFAU==")
        /**
         * Loaded once on first access and then cached by lazy. runBlocking on Dispatchers.IO makes
         * the first reader's thread wait for the asset read and decryption to finish.
         */
        private val appData: String by lazy { runBlocking(Dispatchers.IO) {
            loadEncryptedAsset(StringDecoder.decode("AhsPTw8wFh5eTQoKCBcGFQ==="))
        } }
        /**
         * Loaded separately from appData, so each asset is read only when its own property is
         * first used.
         */
        private val otherData: String by lazy { runBlocking(Dispatchers.IO) {
            loadEncryptedAsset(StringDecoder.decode("AhsPTw8wGBpGBhtLBR4BFA5J="))
        } }

        @JvmStatic
        val companionAppData: String
            get() {
                return appData
            }

        @JvmStatic
        val companionOtherData: String
            get() {
                return otherData
            }

        /**
         * 把页面传来的字段放入结果，并关闭当前页面
         */
        private fun applyResultAndFinish(jsonObject: JSONObject, jsBridge: JsBridge) {
            // getString throws JSONException when any of the three fields is missing. That happens
            // before setResult, so the caller's runCatching leaves the activity open with no
            // result set.
            val data = Intent().apply {
                putExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE, jsonObject.getString(StringDecoder.decode("Ah0FRwIK=")))
                putExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN, jsonObject.getString(StringDecoder.decode("Gx0MSwA==")))
                putExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE, jsonObject.getString(StringDecoder.decode("DB0SQBodDg===")))
            }
            // The result is set before finish so that it is delivered to the activity that
            // launched this one.
            jsBridge.webView.activity.setResult(Activity.RESULT_OK, data)
            jsBridge.webView.activity.finish()
        }

        private fun loadEncryptedAsset(path: String): String {
            // Reads the whole asset, Base64-decodes it with DEFAULT flags, then decrypts it with
            // the package-name string as the second argument. A failure here propagates out of the
            // lazy initialiser, so no value is stored and the next access retries.
            val assetText = Base64.decode(SnsCapaAlbumExport.instance.assets.open(path).use { it.readBytes() }, Base64.DEFAULT)
            return DigestHelper.decrypt(assetText, "org.nown.ciefq")
        }
    }

    /**
     * A named subclass captures the generic type Record, so Gson can deserialise through its Type.
     */
    private class BridgeRequestTypeToken : TypeToken<Record>()

    fun handleStopRefreshEvent(): String {
        /**
         * Errors from the reload are only printed, and the page still gets an empty string.
         */
        try {
            webView.reloadWebView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun handleCopyEvent(data: String?): String {
        // Uses the application instance rather than the web view's activity, so it does not depend
        // on the activity being present.
        val clipboardManager = SnsCapaAlbumExport.instance.getSystemService("clipboard") as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, data))
        ToastUtil2.show(SnsCapaAlbumExport.instance, R.string.mihaa_copied)
        return ""
    }

    fun handleFunctionOne(data: String?): String {
        // The same parsed Record feeds the check-in message and the flags of the started screen,
        // and the message is sent before the screen opens.
        val request = GsonUtils.fromJsonType<Record>(data, BridgeRequestTypeToken().type)
        ImSessionManager.getInstance().sendCheckInMessage(request)
        ValkyrieGeometricalChordSegmentActivity.start(SnsCapaAlbumExport.instance, request.flags)
        return ""
    }

    fun handleBack(): String {
        webView.handleBack()
        return ""
    }

    fun handleAsyncCall(data: String): String {
        // Parsing runs on the calling thread, which is the bridge's background thread, and only
        // the finishing work is posted to the UI thread. Malformed JSON is swallowed by this
        // runCatching and a missing field by the inner one, so the page gets an empty string at
        // once.
        runCatching {
            JSONObject(data).apply {
                webView.activity.runOnUiThread {
                    // Inside apply, this is the parsed JSONObject, so this@JsBridge is needed to
                    // pass the bridge itself.
                    runCatching { applyResultAndFinish(this, this@JsBridge) }
                }
            }
        }
        return ""
    }

    fun handleFunctionThree(uid: String): String {
        // toInt throws NumberFormatException on non-numeric or empty input; sendData's runCatching
        // catches it and returns an empty string.
        MallIPHomeInfoApiActivity.start(SnsCapaAlbumExport.instance, uid.toInt())
        return ""
    }

    fun handleFunctionFour(data: String?): String {
        // Blank input returns early, so handleUrl never receives an empty URL.
        if (UserBadgeUtils.isBlank(data)) {
            return ""
        }
        webView.handleUrl(data)
        return ""
    }

    fun handleFinishEvent(): String {
        // Finishes only when an activity is attached; otherwise this does nothing.
        webView.activity?.let {
            it.finish()
        }
        return ""
    }

    fun handleResultEvent(enabled: Boolean): String {
        // Navigates only when the page passes true and the approval flag is off; every other
        // combination does nothing.
        if (enabled && !SnsCapaAlbumExport.isApprovalEnabled()) {
            ActivityRouter.openWebHome(webView.activity)
        }
        return ""
    }

    fun handleFunctionTwo(json: String): String {
        try {
            val jsonObject = JSONObject(json)
            // A blank event key sends nothing. For example, extra data holding {"a":1,"b":true}
            // adds builder entries a="1" and b="true", because optString turns each value into
            // text.
            val eventKey = jsonObject.optString(StringDecoder.decode("CgQCQBomEw==="))
            if (!UserBadgeUtils.isBlank(eventKey)) {
                val builder = Analytics.Builder(eventKey)
                val extraData = jsonObject.optString(StringDecoder.decode("HwAIXgsdAwdLEA==="))
                if (!UserBadgeUtils.isBlank(extraData)) {
                    // The extra field is itself a JSON string and is parsed a second time. If it
                    // is malformed, the catch below drops the whole event, including the key that
                    // was already set.
                    val params = JSONObject(extraData)
                    val iterator = params.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        builder.put(key, params.optString(key))
                    }
                }
                builder.build().send()
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 最多等待回调1秒，返回回调带回的数据
     */
    fun handleGetEvent(data: String?): String {
        // A latch of one lets the bridge thread wait for a callback that may arrive on another
        // thread.
        val countDownLatch = CountDownLatch(1)
        var resData = ""
        // Code 2 also runs the result as a script in the page. Any code stores the result, with
        // null turned into an empty string, and then releases the latch.
        ActivityRouter.openLinkWithCallback(webView.activity, data) { code, result ->
            if (code == 2) {
                webView.runScript(result)
            }
            resData = result ?: ""
            countDownLatch.countDown()
        }
        runCatching {
            // Waits at most one second. On timeout the method returns whatever resData holds,
            // which is the empty string if the callback has not fired. A later callback still
            // runs, but this call no longer returns its value. If the callback fired during
            // openLinkWithCallback, await returns at once.
            countDownLatch.await(1, TimeUnit.SECONDS)
        }
        return resData
    }

    fun handleFunctionS(data: String?): String {
        try {
            val jsonObject = JSONObject(data)
            // optInt gives 0 for a missing or non-numeric field, so a missing target id takes the
            // same path as no network: a toast, and an early return without reload.
            val targetId = jsonObject.optInt(StringDecoder.decode("Gx0yRwo=="))
            val extraValue = jsonObject.optInt(StringDecoder.decode("DR0fehcfEg==="))
            val reportFlag = jsonObject.optInt(StringDecoder.decode("Ah0DSzoWBws=="))
            if (!NetworkUtils.isConnected() || targetId == 0) {
                ToastUtil2.show(SnsCapaAlbumExport.instance, R.string.mihaa_net_is_invalid_tip)
                return ""
            }
            // Logs only when the flag is exactly 1; the other arguments are fixed constants passed
            // through unchanged.
            if (reportFlag == 1) {
                TraceFacade.logEventDefault(targetId.toString(), 0, 2, 1, 0, 1, extraValue, null, 1)
            }
        } catch (e: JSONException) {
            // Only JSONException is caught here. After a parse failure, execution still continues
            // to the reload below.
            e.printStackTrace()
        }
        // Reached after a successful check or a parse failure, but not after the early return
        // above.
        reloadWebView()
        return ""
    }

    fun handlePanelShowEvent(visible: Boolean): String {
        // No data accompanies this toggle, unlike handlePanelShowWithData.
        webView.setVisible(visible, null)
        return ""
    }

    fun handlePanelShowWithData(data: String?): String {
        try {
            val jsonObject = JSONObject(data)
            // A missing field defaults to 1, so the panel is shown; any other number hides it. The
            // raw data string is forwarded unchanged. A parse failure is swallowed and leaves the
            // panel as it was.
            webView.setVisible(jsonObject.optInt(StringDecoder.decode("BgEhWwID="), 1) == 1, data)
        } catch (e: Exception) {
        }
        return ""
    }

    fun handleConfigUpdate(data: String?): String {
        // Passes the raw params straight to the dialog, unparsed.
        webView.showDialog(data)
        return ""
    }

    fun handlePanelHiddenEvent(data: String?): String {
        // Both parsing and menu display run on the UI thread, so this method returns before the
        // menu appears. Missing fields become empty strings through optString, and nothing happens
        // when no activity is attached.
        webView.activity?.runOnUiThread {
            try {
                val jsonObject = JSONObject(data)
                val firstValue = jsonObject.optString(StringDecoder.decode("DRMJQAsdPgo=="))
                val secondValue = jsonObject.optString(StringDecoder.decode("GgAL="))
                val thirdValue = jsonObject.optString(StringDecoder.decode("GxsTQgs=="))
                val fourthValue = jsonObject.optString(StringDecoder.decode("CxcUTQ==="))
                val fifthValue = jsonObject.optString(StringDecoder.decode("Bh8GSQs=="))
                val sixthValue = jsonObject.optString(StringDecoder.decode("CQAIQw==="))
                webView.showShareMenu(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun openDefaultLink(): String {
        // Goes through handleGetEvent with a fixed decoded link, so it may block for up to a
        // second, but it discards the callback result.
        handleGetEvent(StringDecoder.decode("DgIXFEFAEQdcEB01Bwg=="))
        return ""
    }

    fun applyStyleFromData(data: String?): String {
        try {
            val jsonObject = JSONObject(data)
            val textValue = jsonObject.optString(StringDecoder.decode("DBMLQgwOFAU=="))
            // optDouble returns NaN for a missing field, so the ratio becomes Float.NaN.
            // optBoolean defaults to false, and the mode defaults to 0.
            val ratio = jsonObject.optDouble(StringDecoder.decode("AwU1TxoGGA===")).toFloat()
            val enabled = jsonObject.optBoolean(StringDecoder.decode("GgECbQ8CEhxPLAcJHw==="))
            val mode = jsonObject.optInt(StringDecoder.decode("DBMKSxwOMQ9NCgcC="), 0)
            webView.openPickerFor(textValue, ratio, enabled, mode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun openHomeWithFlag(): String {
        // Same check as showDialogFunction, but it sets reportOnResume first and uses the
        // application instance as the context.
        if (!SnsCapaAlbumExport.isApprovalEnabled()) {
            // Set only when navigation actually happens.
            webView.reportOnResume = true
            ActivityRouter.openWebHome(SnsCapaAlbumExport.instance)
        }
        return ""
    }

    fun showMessageToPage(data: String?): String {
        // Reloads first, then logs the formatted message.
        reloadWebView()
        val message = StringDecoder.decodeWith("DQEjSx0bBQFXQwQMDhAOLUQfSF4==", data)
        Logger2.infoAsync(LOG_TAG, message)
        return ""
    }

    fun refreshDataAndNotifyPage(data: String?): String {
        // Only logs the data; nothing else is done with it.
        val message = StringDecoder.decodeWith("DQEgTwMKOwFPBwwBRhwGGgZPMUxGSB8==", data)
        Logger2.infoAsync(LOG_TAG, message)
        return ""
    }

    fun notifyPageResumed(data: String?): String {
        // Same navigation branch as openHomeWithFlag; the log below is written either way.
        if (!SnsCapaAlbumExport.isApprovalEnabled()) {
            webView.reportOnResume = true
            ActivityRouter.openWebHome(SnsCapaAlbumExport.instance)
        }
        val message = StringDecoder.decodeWith("DQEgTwMKJQtNCwgXARRPHw5GDw4oTR9FWA===", data)
        Logger2.infoAsync(LOG_TAG, message)
        return ""
    }

    fun reportAnalytics(data: String?): String {
        val logTag = LOG_TAG
        val json = data ?: ""
        try {
            // A missing callback name gives an empty string, so the script then starts directly
            // with the first decoded fragment.
            val callback = JSONObject(json).optString(StringDecoder.decode("BQEkTwIDFQ9NCA==="))
            val payload = AccountPayload()
            val holder = AccountHolder
            // Each field reads holder.current() again. A null account or null field gives an empty
            // string or 0, and the numeric level, gender and age are turned into strings.
            payload.token = holder.current()?.token ?: ""
            payload.loginTime = holder.current()?.loginTime ?: 0L
            payload.nickname = holder.current()?.nickname ?: ""
            payload.avatar = holder.current()?.avatar ?: ""
            payload.level = holder.current()?.level?.toString() ?: ""
            payload.gender = holder.current()?.gender?.toString() ?: ""
            payload.age = holder.current()?.age?.toString() ?: ""
            payload.vip.level = holder.current()?.vip?.level ?: 0
            payload.vip.title = holder.current()?.vip?.title ?: ""
            payload.status = holder.current()?.status ?: 0
            // The script is the callback name followed by the JSON payload wrapped between two
            // decoded fragments. The page receives the data only through this script; the method
            // itself returns an empty string.
            val script = callback + StringDecoder.decode("Rw===") + GsonUtils.toJson(payload) + StringDecoder.decode("Rg===")
            webView.runScript(script)
            Logger2.infoAsync(logTag, StringDecoder.decodeWith("DQEgSxosGABICg5FFQQMEQJdHU8aB0YCCDpFQElD=", script))
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the raw input is logged instead of a script.
            Logger2.infoAsync(logTag, StringDecoder.decodeWith("DQEgSxosGABICg5FAwMdHRUOAwYfD088SlRAQA===", data))
        }
        return ""
    }

    fun handleChatEvent(id: Int): String {
        // An explicit intent carries the id, and it is started with the web view's activity as the
        // context.
        val chatIntent = Intent(webView.activity, ValkyrieGeometricalChordSegmentActivity::class.java)
        chatIntent.putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, id)
        ActivityRouter.startActivitySafely(webView.activity, chatIntent)
        return ""
    }

    fun reportCheckInFunctionOne(data: String?): String {
        // The status entry starts at 0, so even a parse failure still returns JSON that contains
        // it.
        val result: MutableMap<String, Any?> = ArrayMap()
        result[StringDecoder.decode("DBoCTQU8Aw9aFho==")] = 0
        try {
            val jsonObject = JSONObject(data)
            val text = jsonObject.optString(StringDecoder.decode("DB0JWgsBAw==="))
            result[StringDecoder.decode("DB0JWgsBAw===")] = text
            // When the mode field is 0 or missing, the text is echoed and the status comes from
            // isPrompted. Otherwise promptInfo's first value replaces the text and its second sets
            // the status. For example, mode 1 with promptInfo returning ("abc", true) gives text
            // "abc" and status 1.
            if (jsonObject.optInt(StringDecoder.decode("GwsXSw==="), 0) == 0) {
                result[StringDecoder.decode("DBoCTQU8Aw9aFho==")] = if (PromptHelper.isPrompted(text)) 1 else 0
            } else {
                val promptInfo = PromptHelper.promptInfo(text)
                result[StringDecoder.decode("DB0JWgsBAw===")] = promptInfo.first
                result[StringDecoder.decode("DBoCTQU8Aw9aFho==")] = if (promptInfo.second) 1 else 0
            }
        } catch (e: Exception) {
        }
        return GsonUtils.toJson(result)
    }

    fun resumeSshSession(): String {
        // Resumes the hosting view; no data is read or returned.
        webView.resumeView()
        return ""
    }

    fun reloadWebView(): String {
        webView.reloadWebView()
        return ""
    }

    fun encryptContent(data: String): String {
        return try {
            // UTF-8 bytes are encrypted and the output bytes are read back as UTF-8. On any
            // exception the input is returned unchanged.
            val bytes = data.toByteArray(StandardCharsets.UTF_8)
            String(DigestHelper.encrypt(bytes), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            data
        }
    }

    fun getDeviceInfoFunction(): String {
        // Builds the shared parameter map with a null argument, removes one decoded key, and
        // serialises the rest.
        val data = MapFactory.buildParams(null)
        data.remove(StringDecoder.decode("DhETRwEB="))
        return GsonUtils.toJson(data)
    }

    fun getSystemInfo(): String {
        // Returns the id as a plain string, not as JSON.
        return DeviceInfo.getDeviceId(SnsCapaAlbumExport.instance)
    }

    fun getUserListFunctionOne(): String {
        // Visitors carry 1 in the last field and seated users carry 0. Nothing is deduplicated, so
        // a user who is both a visitor and seated appears twice.
        val userInfo = ArrayList<Any>()
        for (user in RoomController.getInstance().visitors) {
            val map = HashMap<String, Any?>()
            map[StringDecoder.decode("GhsD=")] = user.uid
            map[StringDecoder.decode("DgQGWg8d=")] = user.profile.nickname
            map[StringDecoder.decode("ARsERQ===")] = user.tag
            map[StringDecoder.decode("Hx0U=")] = user.profile.avatar
            map[StringDecoder.decode("AhsEehcfEg===")] = 1
            userInfo.add(map)
        }
        val seats = RoomController.getInstance().seats
        if (seats != null) {
            val size = seats.size
            // Each seat has its own try, so one failing seat does not stop the rest; empty seats
            // are skipped.
            for (i in 0 until size) {
                try {
                    val user = seats[i].user
                    if (user != null) {
                        val map = HashMap<String, Any?>()
                        map[StringDecoder.decode("GhsD=")] = user.uid
                        map[StringDecoder.decode("DgQGWg8d=")] = user.profile.nickname
                        map[StringDecoder.decode("ARsERQ===")] = user.tag
                        map[StringDecoder.decode("Hx0U=")] = user.profile.avatar
                        map[StringDecoder.decode("AhsEehcfEg===")] = 0
                        userInfo.add(map)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The list reaches the page only through this script; the method returns an empty string.
        try {
            val map = HashMap<String, Any>()
            map[StringDecoder.decode("Ah0DSw===")] = 1
            map[StringDecoder.decode("GhsDXQ===")] = userInfo
            webView.runScript(StringDecoder.decode("HBcTYwcMIgdKEEFC=") + GsonUtils.toJson(map) + StringDecoder.decode("SFs=="))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    @JavascriptInterface
    fun sendData(data: String?): String {
        // Null data returns an empty string. Any exception thrown by a handler is caught by
        // runCatching, logged, and turned into an empty string for the page.
        val logTag = LOG_TAG
        Logger2.infoAsync(logTag, StringDecoder.decodeWith("HBcJSioOAw8ODgANBxAwUVYIXw===", data))
        val result = runCatching {
            if (data != null) {
                val jsonObject = JSONObject(data)
                val method = jsonObject.optString(StringDecoder.decode("AhcTRgEL="))
                // optString returns an empty string rather than null for a missing field, so the
                // params!! checks below never throw. A nested object comes back as its JSON text,
                // which is why the handlers parse it again.
                val params: String? = jsonObject.optString(StringDecoder.decode("CxMTTw==="))
                // Branch conditions are decoded and compared in order until one matches; an
                // unknown method returns an empty string.
                when (method) {
                    StringDecoder.decode("HBcJSiQcMw9aAg===") -> handleGetEvent(params)
                    StringDecoder.decode("ABwkQRsfGwttDwYGDTgBJgZdBQ===") -> handleFunctionOne(params)
                    StringDecoder.decode("ABwgQToANh1FIAYQFh0K=") -> handleFunctionThree(params!!)
                    StringDecoder.decode("HBoIWSgGBR1aMwgcIhgOHghJ=") -> openDefaultLink()
                    "chat" -> handleChatEvent(params!!.toInt())
                    StringDecoder.decode("GgILQQ8LJwZBFwY==") -> applyStyleFromData(params)
                    StringDecoder.decode("CB0yXQsdPgBIDA===") -> handleSkipPage()
                    StringDecoder.decode("ABwgSxo7GAVLDTsAFQQDBg===") -> handleAsyncCall(params!!)
                    StringDecoder.decode("HRcXQRwbIAtMJh8ACAU==") -> handleFunctionTwo(params!!)
                    // Both names share one handler.
                    StringDecoder.decode("BxsDSyIAFgpHDQ4=="),
                    StringDecoder.decode("BxsDSz0fGw9dCw===") -> handleStopRefreshEvent()
                    StringDecoder.decode("DB4CTxwsFg1GBg===") -> resumeSshSession()
                    StringDecoder.decode("CxcEXBcfAy9NFwAKCA===") -> encryptContent(params!!)
                    // signParams looks up a nested object under the same decoded key that sendData
                    // used for params, so the page must nest its parameters one level deeper.
                    StringDecoder.decode("CBcTfQcIGQ===") -> signParams(params!!)
                    StringDecoder.decode("ABw1Sx4ABRptDAQVChQbFw===") -> handleFinishEvent()
                    // parseBoolean is true only for "true", ignoring case; anything else means
                    // false.
                    StringDecoder.decode("ABwzXA8BBC1BDhkJAwUK=") -> handleResultEvent(java.lang.Boolean.parseBoolean(params))
                    StringDecoder.decode("ABwkQR4WNAFDEwUAEhQ==") -> handleCopyEvent(params)
                    StringDecoder.decode("HBoGXAs==") -> handlePanelHiddenEvent(params)
                    StringDecoder.decode("DB4IXQs4Egw==") -> reloadWebView()
                    StringDecoder.decode("CB01QQwiHg1eAg4A="),
                    StringDecoder.decode("CB0xQQcMEi1GAh0VBxYK=") -> goToRealNameFragment()
                    StringDecoder.decode("CB0wTwIDEhpeAg4A=") -> showDialogFunction()
                    StringDecoder.decode("CB01QQECBw9JBg===") -> showToast(params)
                    StringDecoder.decode("HBcTfRoOAxtdIQgXNQUWHgI==") -> handleConfigUpdate(params)
                    StringDecoder.decode("HBcTaBsDGz1NEQwACA===") -> handlePanelShowEvent(java.lang.Boolean.parseBoolean(params))
                    StringDecoder.decode("HBcTaBsDGz1NEQwACCYGBg9sDwwc=") -> handlePanelShowWithData(params)
                    StringDecoder.decode("CBcTfRoOAxtdIQgXLhQGFQ9a=") -> getStateFunction()
                    StringDecoder.decode("CBcTYwcMIgdKEA===") -> getUserListFunctionOne()
                    StringDecoder.decode("HBcJSiIaFAVXIQYd=") -> handleFunctionS(params)
                    StringDecoder.decode("CBcTagsZHg1LKg0==") -> getSystemInfo()
                    StringDecoder.decode("CBcTbQEaGRpcGiAWCQ===") -> getDeviceInfoFunction()
                    StringDecoder.decode("DBoCTQU4GBxKEA===") -> reportCheckInFunctionOne(params)
                    StringDecoder.decode("ABwgSxo/BQFKFgoRKhgcBg===") -> handleBack()
                    StringDecoder.decode("ABw3Txc/BQFKFgoR=") -> handleFunctionFour(params)
                    // All three names reload the view.
                    StringDecoder.decode("NzUgTwMKNAJBEAw=="),
                    StringDecoder.decode("ARcQeh4fNAJBEAw=="),
                    StringDecoder.decode("DB4IXQsoFgNL=") -> reloadWebView()
                    // All four names share openHomeWithFlag.
                    StringDecoder.decode("NzU3Txc=="),
                    StringDecoder.decode("DB4OTQU9Eg1GAhsCAw==="),
                    StringDecoder.decode("HRcERg8dEAs=="),
                    StringDecoder.decode("BhwUWwgJHg1HBgcR=") -> openHomeWithFlag()
                    StringDecoder.decode("CBcTbQEBEQdJ=") -> reportAnalytics(params)
                    StringDecoder.decode("CxcUWhwADg===") -> showMessageToPage(params)
                    StringDecoder.decode("CBMKSzwKFAZPEQ4A=") -> notifyPageResumed(params)
                    StringDecoder.decode("CBMKSyIAFgpLBw===") -> refreshDataAndNotifyPage(params)
                    else -> ""
                }
            } else {
                ""
            }
        }
        // The failure is logged without a message, and getOrDefault then yields an empty string.
        result.exceptionOrNull()?.let {
            Logger2.errorAsyncNoMessage(logTag, it)
        }
        return result.getOrDefault("")
    }

    /**
     * 按键名排序拼接参数，加上时间戳计算签名
     */
    fun signParams(json: String): String {
        // Keys of the nested object are sorted in natural String order and each pair is appended
        // as {key}{value}; for example, {b:2,a:1} gives "{a}{1}{b}{2}". That string, the sign key
        // and the millisecond timestamp are then concatenated and digested.
        val logTag = LOG_TAG
        val signedParams = JSONObject()
        try {
            val orgParams = JSONObject(json).getJSONObject(StringDecoder.decode("CxMTTw==="))
            val paramsBuilder = StringBuilder()
            val keys = ArrayList<String>()
            val iterator = orgParams.keys()
            while (iterator.hasNext()) {
                keys.add(iterator.next())
            }
            keys.sort()
            for (i in keys.indices) {
                val key = keys[i]
                // get returns the raw value, so nested objects or arrays add their JSON text to
                // the string.
                val value = orgParams.get(keys[i])
                paramsBuilder.append("{${key}}{$value}")
            }
            var signStr = ""
            // The timestamp is read once and goes into both the digest and the returned JSON, so
            // the receiver can recompute the signature.
            val timestamp = System.currentTimeMillis()
            // If reading the key or digesting fails, the signature stays empty but the timestamp
            // is still returned.
            try {
                val signKey = HttpClient.signKey
                signStr = FileUtils.digest("$paramsBuilder$signKey$timestamp")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            signedParams.put(StringDecoder.decode("HBsAQA==="), signStr)
            signedParams.put(StringDecoder.decode("GxsKSx0bFgNe="), timestamp)
            // Copies one top-level field from the original input with getString. A missing field
            // throws after the first two puts, so the result then holds only the signature and
            // timestamp. A missing nested object leaves "{}".
            signedParams.put(StringDecoder.decode("DBMLQgwOFAVnBw==="), JSONObject(json).getString(StringDecoder.decode("DBMLQgwOFAVnBw===")))
        } catch (e: Exception) {
            Logger2.debugAsync(logTag, StringDecoder.decodeWith("CBcTfQcIGVQODgANBxAwUVYIXw===", e))
        }
        // Logs both the input and the signed output on every call.
        Logger2.debugAsync(logTag, StringDecoder.decodeWith("CBcTfQcIGVQOCRoKCEsCGw9PDzBUXwhSREhLAgYVCWQdABlUQwoBBAcuTEBBHA===", json, signedParams))
        return signedParams.toString()
    }

    fun getStateFunction(): String {
        // Returns the view's mode as text.
        return webView.webMode.toString()
    }

    fun goToRealNameFragment(): String {
        // Opens the activity with its home tab selected.
        ActivityRouter.startActivitySafely(webView.activity, Intent(webView.activity, TimonDelegateActivity::class.java).putExtra(TimonDelegateActivity.EXTRA_TAB, TimonDelegateActivity.TAB_HOME))
        return ""
    }

    fun showToast(msg: String?): String {
        // Only a non-empty msg is used. It becomes the path of a new room entry, which is joined
        // by password with a decoded source tag.
        if (!TextUtils.isEmpty(msg)) {
            val entry = RoomInfo2()
            entry.setPath(msg)
            RoomController.getInstance().joinRoomByPassword(entry, StringDecoder.decode("CB01QQECBw9JBg==="))
        }
        return ""
    }

    fun handleSkipPage(): String {
        // Starts the next screen and then finishes the current activity.
        val intent = Intent(webView.activity, PublishCoverEditImportSelectionViewActivity::class.java)
        ActivityRouter.startActivitySafely(webView.activity, intent)
        webView.activity.finish()
        return ""
    }

    fun showDialogFunction(): String {
        // Navigates only while the approval flag is off.
        if (!SnsCapaAlbumExport.isApprovalEnabled()) {
            ActivityRouter.openWebHome(webView.activity)
        }
        return ""
    }
}
