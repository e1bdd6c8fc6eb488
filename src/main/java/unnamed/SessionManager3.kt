/*
 * Runs the app's signed-in session from login to logout: a server text check, the ban and logout
 * screens, killing the process, and the two-step login. launchLoginVerify stores the session
 * through UserSession.login and hands a parameter map to ParamSubmitter. doLogin runs only while
 * UserSession.getExtra() still equals its account; it posts a form through loginRequest and
 * loginPost, which turn the response envelope into an ApiResult, then applies the success or
 * failure and reports a log. Every exit path calls clearLocalSession before it starts its screen
 * in a fresh task. currentJob and lastRequestId are shared between launchLoginVerify and doLogin.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.reflect.TypeToken
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.dete.perf.TimonDelegateActivity
import subarea.filepath.frames.request.LiveFollowOperatorActivity
import subarea.filepath.frames.request.OCOCRPointActivity
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

object SessionManager3 {

    /**
     * Tag for the debug log written when launchLoginVerify cannot read the push token.
     */
    @JvmField
    val logTag = StringDecoder.decode("Ix0ARwAjGAlBFh0wEhgD=")

    /**
     * The coroutine started by doLogin. launchLoginVerify and doLogin both cancel it before
     * starting new work, but only doLogin stores its job here.
     */
    @JvmField
    var currentJob: Job? = null

    /**
     * Id from RequestIds.generateId for the latest launchLoginVerify run; doLogin sends it with
     * its failure analytics event. It holds this fixed initial value until launchLoginVerify first
     * runs.
     */
    private var lastRequestId = StringDecoder.decode("OhwMQAEYGQ===")

    /**
     * Whether the text holds a blocked word (the custom gift's text check); the server decides, see
     * findBlockedWord. The call blocks: run it off the main thread, as PublishSheetCellViewModel does.
     */
    @JvmStatic
    fun containsBlockedWord(text: String): Boolean = findBlockedWord(text).second

    /**
     * The blocked word the server finds in the text ("checkText", answered with the word) and whether
     * it found one; a failed call finds none.
     */
    @JvmStatic
    fun findBlockedWord(text: String): Pair<String?, Boolean> {
        val params = MapFactory.buildParams("checkText")
        params["text"] = text
        val word = runCatching {
            // execute() blocks the calling thread; a null body leaves data null, so no word is
            // found.
            val body = RetrofitHolder.apiService.postForm(params).execute().body()?.string()
            // JSONObject throws on a malformed body; runCatching turns that and any network
            // failure into null.
            val data = if (body == null) null else JSONObject(body).optJSONObject(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="))
            // optString gives "" for a missing key, and takeIf maps that to null, so an empty word
            // counts as no match.
            data?.optString("word")?.takeIf { it.isNotEmpty() }
        }.getOrNull()
        // For example, an answer with word "abc" gives Pair("abc", true); a failed call or a
        // missing word gives Pair(null, false).
        return Pair(word, word != null)
    }

    /**
     * Signs the user out and opens OCOCRPointActivity with logout type 4 and a message. A
     * non-blank text is used as given for any type. A blank text with type 1 is built from the
     * cached record's locationText and maxText, or from "" and the user id when there is no
     * record. A blank text with any other type uses the generic blockade string.
     */
    @JvmStatic
    fun showBanDialog(type: Int, text: String?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        var resolvedText = text

        if (type == 1 && UserBadgeUtils.isBlank(resolvedText)) {
            val accountData = ProfileCacheManager.getInstance().getCurrentRecord()

            resolvedText = if (accountData != null) {
                UserBadgeUtils.formatSafe(
                    ResourceStrings.getString(R.string.mihaa_user_be_ban),
                    accountData.locationText,
                    accountData.maxText
                )
            } else {
                UserBadgeUtils.formatSafe(
                    ResourceStrings.getString(R.string.mihaa_user_be_ban),
                    "",
                    UserSession.getUserId()
                )
            }
        } else if (UserBadgeUtils.isBlank(resolvedText)) {
            resolvedText = ResourceStrings.getString(R.string.mihaa_account_blockade)
        }

        // The session is torn down before the screen starts, so the new screen never sees the old
        // user's state.
        clearLocalSession()

        val intent = Intent(SnsCapaAlbumExport.getInstance(), OCOCRPointActivity::class.java)
        intent.putExtra(
            OCOCRPointActivity.LOGOUT_TYPE_KEY,
            4
        )
        intent.putExtra(OCOCRPointActivity.LOGOUT_MESSAGE_KEY, resolvedText)
        // NEW_TASK with CLEAR_TASK replaces the whole existing task, so back navigation cannot
        // return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ActivityRouter.startActivitySafely(SnsCapaAlbumExport.getInstance(), intent)
    }

    /**
     * Unbinds and then stops the recognition service and closes every database before killing its
     * own process; nothing after killProcess runs.
     */
    @JvmStatic
    fun killApp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        SnsCapaAlbumExport.getInstance().unbindRecognitionService()
        SnsCapaAlbumExport.getInstance().stopRecognitionService()
        DatabaseManager.getInstance(SnsCapaAlbumExport.getInstance()).closeAll()
        Process.killProcess(Process.myPid())
    }

    /**
     * True when any one of the three flags of the RewardStatusInstance value is set; get() is read
     * once for each flag.
     */
    @JvmStatic
    fun hasActiveSession(): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        val settings = AppSettings.RewardStatusInstance
        return settings.get().isActiveA || settings.get().isActiveC || settings.get().isActiveB
    }

    /**
     * Same teardown and fresh task as showBanDialog, but with logout type 3 and no message extra.
     */
    @JvmStatic
    fun showLoginPage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        clearLocalSession()

        val intent = Intent(SnsCapaAlbumExport.getInstance(), OCOCRPointActivity::class.java)
        intent.putExtra(
            OCOCRPointActivity.LOGOUT_TYPE_KEY,
            3
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ActivityRouter.startActivitySafely(SnsCapaAlbumExport.getInstance(), intent)
    }

    /**
     * Records the login in UserSession and submits the login parameters on a background coroutine;
     * it returns at once, and does nothing for a null or empty account. The launched job is not
     * stored in currentJob.
     */
    @JvmStatic
    fun launchLoginVerify(
        type: Int,
        account: String?,
        ticket: String?,
        extraA: Int = 0,
        extraB: Int = 0,
        skipSession: Boolean = false
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        if (account.isNullOrEmpty()) return

        // Cancels a doLogin still running, so its result cannot arrive after this new login.
        currentJob?.cancel()
        ThreadUtils.launchDefault {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            var resolvedType = type
            var skipped = false

            // Only type 4 reads the stored account info, on Dispatchers.IO; every other type goes
            // straight to the plain login below.
            val accountInfo = if (type == 4) {
                withContext(Dispatchers.IO) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    AccountStore.shared.get().getAccountInfo()
                }
            } else {
                null
            }

            // Stored info always replaces resolvedType with the stored userId, even when
            // skipSession is true; the stored session is applied only when skipSession is false.
            if (accountInfo != null) {
                resolvedType = accountInfo.userId
                if (!skipSession) {
                    lastRequestId = RequestIds.generateId(accountInfo.userId)
                    UserSession.login(accountInfo.userId, accountInfo.number, accountInfo.token ?: "", account)
                    skipped = true
                }
            }

            // Reached when type is not 4, when no info is stored, or when skipSession is true.
            // Example: type 4 with stored userId 77 and skipSession true logs in with id 4 but
            // sends resolvedType 77.
            if (!skipped) {
                lastRequestId = RequestIds.generateId(type)
                UserSession.login(type, account, ticket ?: "", account)
            }

            val params = HashMap<String, Any?>()
            // prepareKey returns the key under which the original type (not resolvedType) is
            // stored.
            params[ParamsHelper.prepareKey(
                "Ax0ARwBBFA9CDw===",
                params,
                StringDecoder.decode("DhETRwEB="),
                "GwsXSw===")] = type
            params[StringDecoder.decode("HxMUXRkL=")] = ticket ?: ""
            params[StringDecoder.decode("DhEEQRsBAw===")] = account
            params[StringDecoder.decode("DhEEQRsBAw===")] = account
            // Sends 1 or 0 for whether LoginStateHolder has loaded.
            params[StringDecoder.decode("Ch8SQg8bGBw==")] = if (LoginStateHolder.loaded) 1 else 0
            params[StringDecoder.decode("HRcGQjEbDh5L=")] = resolvedType
            // Wi-Fi is checked first, so it wins (2) if both checks hold. 0 means neither.
            params[StringDecoder.decode("BgE3XAEXDg===")] = when {
                NetworkUtils.isWifi(SnsCapaAlbumExport.getInstance()) -> 2
                NetworkUtils.isMobile(SnsCapaAlbumExport.getInstance()) -> 1
                else -> 0
            }
            params[StringDecoder.decode("HBsKbQ8dEy1BBww==")] = UserBadgeUtils.getLabel(true)

            // The seat tag is added only when a current seat exists; a null tag is sent as "".
            val currentSeat = RoomSeatManager.current()
            if (currentSeat != null) {
                params[StringDecoder.decode("ARcT=")] = currentSeat.tag ?: ""
            }

            // The extras are sent only when nonzero, so the default 0 means the key is absent.
            if (extraB != 0) {
                params[StringDecoder.decode("ARcQaAxdOwFJCgc==")] = extraB
            }
            if (extraA != 0) {
                params[StringDecoder.decode("DRsJSjsGEw===")] = extraA
            }

            // The value joins the OS release and the app version name with a colon.
            params[StringDecoder.decode("GRcVXQcAGQ===")] =
                "${Build.VERSION.RELEASE}:${AppInfo.getVersionName(SnsCapaAlbumExport.getInstance())}"
            params[StringDecoder.decode("CxcRRw0KPgo==")] =
                DeviceInfo.getDeviceId(SnsCapaAlbumExport.getInstance())
            params[StringDecoder.decode("CxcRRw0KPgBIDA===")] = DeviceInfo.getBuildInfo()

            // A failure to get the push token is only logged; the parameters are still submitted,
            // just without the token key.
            try {
                val tokenTask = FirebaseMessaging.getInstance().token
                val token = tokenTask.await()
                if (token != null && token.isNotEmpty()) {
                    params[StringDecoder.decode("CxcRRw0KKBpBCAwL=")] = token
                    // The token is also kept in AppConfig.pendingUrl, but only when
                    // LoginStateHolder.current is set.
                    if (LoginStateHolder.current != null) {
                        AppConfig.pendingUrl = token
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.debugAsync(
                    logTag,
                    StringDecoder.decode("CBcTegEEEgAOBwwTDxIKLRNBBQoZUw===") + e.message
                )
            }

            ParamSubmitter.submit(params, account)
        }
    }

    /**
     * Signs out on a background coroutine, then opens the matching login screen on the main thread
     * in a fresh task.
     */
    @JvmStatic
    fun logout2() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        ThreadUtils.launchDefault {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            // Both values are read before clearLocalSession calls UserSession.logout.
            val typeOne = UserSession.isTypeOne()
            val account = UserSession.getAccount()
            // Regex.split with limit 0 keeps trailing empty parts, which the block below removes.
            val list = Regex(StringDecoder.decode("Qg===")).split(account, 0)
            // Drops the trailing empty parts of the split result
            val content = list.asReversed().let { lst ->
                var idx = 0
                var size = lst.size
                var result = -1
                while (idx < size) {
                    val v = lst[idx]
                    if (v.isNotEmpty()) {
                        result = idx
                        break
                    }
                    idx++
                }
                // Example: ["86", "123", ""] reversed is ["", "123", "86"]; the first non-empty
                // part is at index 1, so take(3 - 1) keeps ["86", "123"]. When every part is empty
                // the list becomes empty.
                if (result == -1) emptyList()
                else list.take(size - result)
            }

            val parts = content.toTypedArray()
            clearLocalSession()

            withContext(Dispatchers.Main) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

                val intent: Intent
                // Type-one accounts get the phone login screen, prefilled only when the account
                // split into at least two parts. Precondition: parts[0], with the decoded text
                // removed, must be numeric, or toInt throws.
                if (typeOne) {
                    intent = Intent(SnsCapaAlbumExport.getInstance(), OCOCRPointActivity::class.java)
                    if (parts.size > 1) {
                        intent.putExtra(OCOCRPointActivity.PHONE_EXTRA_KEY, parts[1])
                        intent.putExtra(
                            OCOCRPointActivity.ZONE_EXTRA_KEY,
                            parts[0].replace(StringDecoder.decode("RA==="), "").toInt()
                        )
                    }
                } else {
                    intent = Intent(
                        SnsCapaAlbumExport.getInstance(),
                        LiveFollowOperatorActivity::class.java
                    )
                }

                // The session is disabled before the screen starts.
                UserSession.setEnabled(false)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                ActivityRouter.startActivitySafely(SnsCapaAlbumExport.getInstance(), intent)
            }
        }
    }

    /**
     * Removes all local state for the signed-in user: it closes the room, clears the stored token
     * and password, signs out of Facebook when it holds an access token, and resets each session,
     * chat, analytics and cache manager.
     */
    private fun clearLocalSession() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        RoomController.getInstance()
            .closeRoom(StringDecoder.decode("HwACXg8dEiJBBAYQEg==="))
        // Failures while clearing the stored account or signing out of Facebook are only printed,
        // so the resets below still run.
        try {
            val store = AccountStore.shared
            val accountInfo = store.get().getAccountInfo()
            if (accountInfo != null) {
                // The account record is saved again with its token and password blanked, not
                // deleted.
                accountInfo.token = ""
                accountInfo.password = ""
                store.get().save(accountInfo)
            }

            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These resets run on every call, whatever happened above.
        UserSession.logout()
        ImSessionManager.getInstance().logout3()
        ChatCleaner.clear()
        SessionManager2.getInstance().logout()
        SensorsDataAPI.sharedInstance().logout()
        LoginStateHolder.clearSession()
        RequestRecordStore.onUserLogout()
        GiftManager.reset()
        RegionConfig.regionMap.clear()
        FloatingScreenManager.reset()
        BlacklistManager.getInstance().clearBlocked()
        InviteStatusManager.clearListener()
    }

    /**
     * Runs the login request for the account that launchLoginVerify stored, applies the result,
     * then reports a log entry and starts sensors and crash reporting. Each call cancels and
     * replaces currentJob.
     */
    fun doLogin(type: Int, account: String, ticket: String?, fallbackMessage: String?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        currentJob?.cancel()
        currentJob = ThreadUtils.launchDefault {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            // The job stops here, with no log or analytics, when the session now belongs to
            // another account.
            if (UserSession.getExtra() != account) return@launchDefault

            val startTime = SystemClock.elapsedRealtime()
            // status stays -1 unless a result is applied, so a missing ticket also counts as a
            // failure below.
            var status = -1
            var message = ""
            var errorCode = ""
            var errorMessage = ""

            // Applies a successful login: style flag, first-entry intent extras, approval state,
            // expire time, IM login and group, remote config, analytics, and the JSON message for
            // the log.
            fun applySuccess(result: ApiResult.Success<Map<String, String?>>) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

                val map = result.data
                status = 200
                val loginKind = UserBadgeUtils.toIntSafe(
                    map[StringDecoder.decode("Ax0ARwA/FglL=")]
                )
                val subKind = UserBadgeUtils.toIntSafe(
                    map[StringDecoder.decode("HBcEQQALJw9JBg===")]
                )
                val flagText = map[StringDecoder.decode("Ghs4XRoOAxtd=")]
                // Boolean.parseBoolean never throws and is true only for "true" in any case; the
                // style is set only when the key is present.
                if (flagText != null) {
                    var flag = false
                    try {
                        flag = java.lang.Boolean.parseBoolean(flagText)
                    } catch (e: Exception) {
                    }
                    AppearanceProxy.setMaterialStyle(flag)
                }

                val freshEntry: Int
                // An empty cached value marks a fresh entry: the activity name is cached and both
                // kinds are added to the pending intent, which is created when none exists.
                if (TextUtils.isEmpty(SnsCapaAlbumExport.getInstance().getCachedInfo())) {
                    SnsCapaAlbumExport.getInstance().setCachedInfo(
                        TimonDelegateActivity::class.java.name
                    )
                    var intent = SnsCapaAlbumExport.getInstance().getPendingIntent()
                    if (intent == null) {
                        intent = Intent()
                    }
                    intent.putExtra(StringDecoder.decode("BQcKXg==="), loginKind)
                    intent.putExtra(StringDecoder.decode("DBoOQgowHRtDEw==="), subKind)
                    SnsCapaAlbumExport.getInstance().setPendingIntent(intent)
                    freshEntry = 1
                } else {
                    freshEntry = 0
                }

                // toIntOr is called with 1 as the fallback for this approval value.
                SnsCapaAlbumExport.getInstance().setApprovalState(
                    UserBadgeUtils.toIntOr(
                        map[StringDecoder.decode("HAYGWgswAQ9CFgw==")],
                        1
                    )
                )
                // The server value is multiplied by 1000 before it is stored, so 3600 is stored as
                // 3600000.
                AccountStore.shared.get()
                    .setExpireTime(
                        (UserBadgeUtils.toLongSafe(
                            map[StringDecoder.decode("HRcAWgcCEg===")]
                        )) * 1000
                    )

                SessionManager2.getInstance().record(1, 0, GsonUtils.toJson(map))

                ImSessionManager.getInstance().login2(map[StringDecoder.decode("BhYCQBoGEQdLEQ===")], map[StringDecoder.decode("GgECXD0GEA===")])
                ImSessionManager.getInstance().setGroupId(map[StringDecoder.decode("HRcARwEBMBxBFhksAg===")] ?: "")
                RequestRecordStore.fetchRemoteConfig()
                // The entry analytics event is sent only on a fresh entry and only for login kinds
                // 0 to 3; any other kind sends nothing.
                if (freshEntry != 0) {
                    when (loginKind) {
                        0 -> CallbackDispatcher.addDecodedParam("icbZy8HW=", Analytics.Builder(StringDecoder.decode("DgIXcQIAEAdAMwYWDwUGHQk==")), StringDecoder.decode("Ax0ARwAwBwFdCh0MCR8=="))
                        1 -> CallbackDispatcher.addDecodedParam("ivjPyO7u=", Analytics.Builder(StringDecoder.decode("DgIXcQIAEAdAMwYWDwUGHQk==")), StringDecoder.decode("Ax0ARwAwBwFdCh0MCR8=="))
                        2 -> CallbackDispatcher.addDecodedParam("icTvyO/A=", Analytics.Builder(StringDecoder.decode("DgIXcQIAEAdAMwYWDwUGHQk==")), StringDecoder.decode("Ax0ARwAwBwFdCh0MCR8=="))
                        3 -> CallbackDispatcher.addDecodedParam("ifr2yfTr=", Analytics.Builder(StringDecoder.decode("DgIXcQIAEAdAMwYWDwUGHQk==")), StringDecoder.decode("Ax0ARwAwBwFdCh0MCR8=="))
                    }
                }

                EventTracker.reportEvent(LogTags.LOGIN, StringDecoder.decodeFormat("HAcETQscBFMTXldFRgIbExNLTgYETkMKAQQHLkxDQR+B0/sPTQAGEAgFTxsUDgMGHw9PPEpXQENPBw5KTgYETkMKAQQHLkxBQR0==", SnsCapaAlbumExport.getInstance().getApprovalState(), account, UserSession.getUserId()))

                message = GsonUtils.toJson(map)
            }

            // Records the failure, keeps its code as status, and dispatches event -400 marked as
            // not handled.
            fun applyFailure(result: ApiResult.Error) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

                EventTracker.reportEvent(
                    LogTags.LOGIN,
                    StringDecoder.decodeFormat("CRMOQgsLSlMTXUlFAwMdHRVtAQsSTkcQSQgPGQ4TOA1fSUaBku8MFxQeHVIOXU4CHgZPAjZGVFddnduiGwYTTkcQSQgPGQ4TOA1dSUSBku8IBgUeGhwTDgccVwNHCwgEOVJbVFM==", result.errorCode, result.error, UserSession.getUserId(), account)
                )

                status = result.errorCode
                message = GsonUtils.toJson(result)
                SessionManager2.getInstance().record(0, result.errorCode, result.error)
                val event = TaskDispatcher.Event(-400)
                event.handled = false
                TaskDispatcher.getInstance().dispatch(event)
                errorCode = StringDecoder.decode("ie7qy+TOkveGhefAg/7Ml8OfhtvS=")
                errorMessage = message
            }

            // Without a ticket no request is made: the session is disabled and code 604 is
            // recorded, and status stays -1.
            if (ticket == null || ticket.isEmpty()) {
                message = fallbackMessage ?: ""
                UserSession.setEnabled(false)
                SessionManager2.getInstance().record(0, 604, null)
                errorCode = StringDecoder.decode("isjzyfrHkMOQhvnog9XemtOL=")
                errorMessage = StringDecoder.decode("isjzyfrHkMOQhvnog9XemtOLgdP7i5T3jvHOlODdj63Th9XFy+zkgtrnh932=")
            } else {
                // LinkedHashMap keeps the form fields in insertion order.
                val map = LinkedHashMap<String, String>()
                map[RequestKeys.TOKEN_KEY] = ticket
                map[StringDecoder.decode("DhETRwEB=")] = StringDecoder.decode("Ax0ARwBBFA9CDw===")
                map[RequestKeys.PACKAGE_KEY] = "org.nown.ciefq"

                // handleResult sends a success to applySuccess and an error to applyFailure;
                // loginRequest turns exceptions into ApiResult.Error.
                val loginResult = CoroutineRunner.runScoped {
                    loginRequest(true, true, map)
                }
                RequestUtils.handleResult(
                    loginResult,
                    { success -> applySuccess(success) },
                    { failure -> applyFailure(failure) }
                )
            }

            // The log entry is built and sent after every attempt that passes the account check,
            // with the elapsed time since startTime in milliseconds.
            val json = JSONObject()
            try {
                json.put(StringDecoder.decode("GhsD="), UserSession.getUserId())
                json.put(StringDecoder.decode("DhEEQRsBAw==="), account)
                json.put(
                    StringDecoder.decode("GxsKSwIAGQk=="),
                    SystemClock.elapsedRealtime() - startTime
                )
                json.put(StringDecoder.decode("HRcUbQELEg==="), status)
                json.put(StringDecoder.decode("HBsAQA8bAhxLMB0EEgQc="), type)
                json.put(StringDecoder.decode("HRcU="), message)
                RequestRecordStore.reportLog(StringDecoder.decode("GgECXDEDGAlHDQ==="), json.toString())
                // Every non-200 status, including -1 from a missing ticket, sends the failure
                // event with lastRequestId.
                if (status != 200) {
                    Analytics.Builder(StringDecoder.decode("DgIXcQIAEAdAPA8EDx0=="))
                        .put(StringDecoder.decode("CRMOQjEMHw9ADQwJ="), lastRequestId)
                        .put(StringDecoder.decode("CRMOQjEdEg9dDAc=="), errorCode)
                        .put(StringDecoder.decode("CRMOQjEbHh4=="), errorMessage)
                        .build()
                        .send()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            RequestRecordStore.initSensors()
            RequestRecordStore.initCrashReport()
        }
    }

    /**
     * Runs loginPost on Dispatchers.IO. Cancellation is rethrown, and any other throwable becomes
     * Error(-1) with the no-network string.
     */
    private suspend fun loginRequest(
        markActive: Boolean,
        encodeParams: Boolean,
        map: Map<String, String?>
    ): ApiResult<Map<String, String?>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        return try {
            withContext(Dispatchers.IO) {
                loginPost(markActive, encodeParams, map)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Posts the login form synchronously, keeps the request's tag record up to date, and turns the
     * response into an ApiResult: an HTTP failure gives Error(HTTP code), otherwise the envelope
     * decides. It also records the request and may show a toast on the main thread.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loginPost(
        markActive: Boolean,
        encodeParams: Boolean,
        map: Map<String, String?>
    ): ApiResult<Map<String, String?>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        val record: ParcelableRecord2?
        var request: Request? = null
        return try {
            // With encodeParams the map first goes through RequestUtils.encodeParams; otherwise it
            // is sent as it is.
            val call = RetrofitHolder.get().postForm(
                if (encodeParams) RequestUtils.encodeParams(map as Map<String, Any>)
                else map as Map<String, Any>
            )
            request = call.request()
            record = request?.tag(ParcelableRecord2::class.java)
            // The tag record travels with the request and collects kind, label, level, source and
            // timing for RequestRecordStore.
            record?.let { it.active = markActive }
            val response = call.execute()
            // A non-2xx response gives an Error with the HTTP code and the generic service error
            // string, and stores the code and message on the record.
            val result: ApiResult<Map<String, String?>> = if (!response.isSuccessful) {
                val httpError = HttpException(response)
                record?.kind = httpError.code()
                record?.label = httpError.message()
                ApiResult.Error(
                    httpError.code(),
                    ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                )
            } else {
                record?.kind = response.code()
                if (String::class.java.isAssignableFrom(Map::class.java)) {
                    ApiResult.Success(
                        (response.body()?.string() ?: "") as Map<String, String?>
                    )
                } else if (ResponseBody::class.java.isAssignableFrom(Map::class.java)) {
                    ApiResult.Success(response.body() as Map<String, String?>)
                } else {
                    // The envelope is read field by field: a header object gives code (from count)
                    // and message (from name), a data object gives the string map, and other
                    // fields are skipped. Without a header, code stays -1.
                    var data: Map<String, String?>? = null
                    var code = -1
                    var message = ""
                    val body = response.body()
                    // use closes the response body once reading ends, even when reading throws.
                    body.use {
                        val reader = GsonUtils.get().newJsonReader(body?.charStream())
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val name = reader.nextName()
                            if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val header = GsonUtils.get()
                                    .getAdapter(ParcelableRecord::class.java)
                                    .read(reader)
                                if (header != null) {
                                    code = header.count
                                    message = header.name
                                }
                            } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                val typeToken = object : TypeToken<Map<String, String?>>() {}
                                data = GsonUtils.get().getAdapter(typeToken).read(reader)
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }

                    record?.level = code
                    // Example: header count 0 and no data gives Success(empty map); count 5 with
                    // name "x" gives Error(5, "x") and stores "x" as the record's source.
                    if (code != 0) {
                        record?.source = message
                        ApiResult.Error(code, message)
                    } else {
                        if (data == null) {
                            data = HashMap<String, String?>()
                        }
                        ApiResult.Success(data)
                    }
                }
            }
            // weight is the time in milliseconds since the record's timestamp.
            record?.let {
                it.weight = SystemClock.elapsedRealtime() - it.timestamp
            }
            RequestRecordStore.recordEvent(record)
            val levelInRecord = record?.level
            // && binds tighter than ||, so a toast is shown when the record's level is 34567 or
            // the HTTP call failed.
            if (levelInRecord != null && levelInRecord == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(Runnable {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    // For a successful HTTP call the toast shows the server message stored in the
                    // record's source.
                    val text = if (response.isSuccessful) {
                        record?.source
                    } else {
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    }
                    ToastUtil2.show(SnsCapaAlbumExport.getInstance(), text)
                })
            }
            return result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(
                StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                e
            )
            // request is null when the call fails before call.request(), and then no record is
            // updated and no toast is shown.
            val record = request?.tag(ParcelableRecord2::class.java)
            record?.let {
                it.label = e.message
                it.level = -1
                it.weight = SystemClock.elapsedRealtime() - it.timestamp
                RequestRecordStore.recordEvent(it)
                MainThreadPoster.post(Runnable {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    ToastUtil2.show(
                        SnsCapaAlbumExport.getInstance(),
                        ResourceStrings.getString(R.string.mihaa_no_net)
                    )
                })
            }
            ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
