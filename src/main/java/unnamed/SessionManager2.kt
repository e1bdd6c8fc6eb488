/*
 * Keeps one shared login state and drives automatic re-login. Login outcomes reach record, which
 * updates the state flow with compare-and-set loops, closes or reopens the secondary database and
 * emits a FetchResult on loginEvents. Failures whose code passes shouldRetry raise the retry
 * count, and handleLoginFailure then calls scheduleRelogin, which waits retryDelay and calls
 * SessionManager3.launchLoginVerify. ensureSession and reloginDelay start the same path on demand,
 * and logout cancels the pending job and resets the state. reloginJob is shared by these paths and
 * is replaced or cancelled only under the instance lock.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils
import com.tencent.imsdk.v2.V2TIMManager
import java.util.concurrent.ThreadLocalRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * The constructor is private, so getInstance returns the one instance built in the companion.
 */
class SessionManager2 private constructor() {
    private val logTag = StringDecoder.decode("Ix0ARwAqAQtAFy0MFQEOBgRGCx0==")
    /**
     * The retryCount and timestamp in this state feed retryDelay and the 24-hour freshness checks
     * in ensureSession and scheduleRelogin.
     */
    private val mutableState = MutableStateFlow(LoginState())
    val stateFlow = mutableState.asStateFlow()
    /**
     * There is no replay, so an emit made while nothing collects loginEvents is lost. The one
     * extra slot lets a single emit complete without waiting for a slow collector.
     */
    private val mutableEvents = MutableSharedFlow<FetchResult>(extraBufferCapacity = 1)
    fun loginEvents() = mutableEvents.asSharedFlow()
    /**
     * Volatile lets ensureSession read the job without the lock that guards every write.
     */
    @Volatile
    private var reloginJob: Job? = null

    companion object {
        private val instance = SessionManager2()

        @JvmStatic
        fun getInstance() = instance

        /**
         * Example: 503 gives c = 5 and returns true, 404 returns false, and -1 gives c = 0 and
         * returns true. 1002 and the other listed codes return false, as do all codes when no
         * account has a positive user id.
         */
        fun shouldRetry(code: Int): Boolean {
            if (!UserSession.isEnabled()) {
                Logger2.errorAsync(StringDecoder.decode("Ozc0eg==="), StringDecoder.decode("AR0TDg8DGwFZQyUKARgBUghATi4UDUEWBxEqHggbCW8NGx4YRxcQRQ==="))
                return false
            }
            val acct = AccountStore.getInstance().currentAccount()
            if (acct?.userId.toString().toIntOrNull() ?: 0 > 0) {
                // An empty token blocks every retry before any code is checked.
                if (acct?.token?.isEmpty() == true) return false
                val res = code == 1002 || code == 1003 || code == 4003 || code == 200001 || code == 34567
                if (!res) {
                    // Integer division groups codes by their hundreds, so 450 becomes 4. A
                    // negative code such as -450 becomes -4 and is caught by code < 0 instead.
                    val c = code / 100
                    if (c == 4) {
                        Logger2.errorAsync(StringDecoder.decode("Ozc0eg==="), StringDecoder.decode("AR0TDg8DGwFZQyUKARgBUgZNDQACAFpDBhdGAQ4BFFkBHRNORxBJCwkFTxEIXBwKFBoO="))
                        return false
                    }
                    Logger2.errorAsync(StringDecoder.decode("Ozc0eg==="), StringDecoder.decodeFormat("Dh4LQRlPOwFJCgdFFBQOAQhATgIeBk8CNkZXV14==", code))
                    return code < 0 || c == 5
                }
            }
            return false
        }
    }

    /**
     * The lambda keeps the log string from being decoded when logging is off.
     */
    private fun logIfEnabled(fn: () -> Unit) {
        if (AppConfig2.isLogEnabled()) fn()
    }

    private fun handleLoginFailure(code: Int, msg: String?) {
        logIfEnabled { Logger2.errorAsync(logTag, StringDecoder.decode("Ax0ARwBPEQ9HDwwBSA===")) }
        // record has already raised retryCount at this point, so the first failure waits 2 s, not
        // 0.
        if (shouldRetry(code)) scheduleRelogin(retryDelay())
    }

    /**
     * record is the only caller and passes keepAccount as true. The signature is the login
     * message, which goes to applyServerConfig.
     */
    private fun clearSession(keepAccount: Boolean, signature: String) {
        logIfEnabled { Logger2.errorAsync(logTag, StringDecoder.decode("Ax0ARwBPBBtNAAwAAl8==")) }
        // The pending relogin is cancelled first so that a queued retry cannot start while the
        // session is being rebuilt.
        cancelRelogin()
        DatabaseManager.getInstance(SnsCapaAlbumExport.getInstance()).closeSecondary()
        if (keepAccount) {
            UserSession.activate()
            ProfileCacheManager.getInstance().applyServerConfig(signature)
            DatabaseManager.getInstance(SnsCapaAlbumExport.getInstance()).getSecondaryDatabase()
        }
        ProfileCacheManager.getInstance().fetchCurrentRecord(null)
        RoomController.initStatics()
        PromptHelper.reset()
        ConfigStore.requestConfig()
        CacheManager.getInstance().openCaches()
    }

    @Synchronized
    private fun cancelRelogin() {
        reloginJob?.cancel()
        reloginJob = null
    }

    /**
     * The count is read when the relogin is scheduled. Counts of 4 and above all wait 60 s.
     */
    private fun retryDelay(): Long = when (mutableState.value.retryCount) {
        0 -> 0L
        1 -> 2_000L
        2 -> 10_000L
        3 -> 30_000L
        else -> 60_000L
    }

    @Synchronized
    private fun scheduleRelogin(delayMs: Long) {
        // All of these checks run before the existing job is cancelled, so a call that fails them
        // leaves any pending relogin running.
        if (!UserSession.isEnabled()) return
        val activity = AppRuntime.current() ?: return
        if (!activity.enabled) return
        val acct = AccountStore.getInstance().currentAccount() ?: return
        if (acct.type == 0) return
        if (TextUtils.isEmpty(acct.account) || acct.userId <= 0 || TextUtils.isEmpty(acct.token)) return
        cancelRelogin()
        reloginJob = ThreadUtils.launchDefault {
            delay(delayMs)
            // The account is read again after the delay because it may have changed or been
            // cleared while the job waited.
            val fresh = AccountStore.getInstance().currentAccount() ?: return@launchDefault
            if (fresh.type == 0) return@launchDefault
            if (TextUtils.isEmpty(fresh.account) || fresh.userId <= 0 || TextUtils.isEmpty(fresh.token)) return@launchDefault

            var type = fresh.type
            var tag = fresh.tag
            var credential = fresh.account
            val signature = fresh.token
            val uid = fresh.userId.toString().toIntOrNull() ?: 0
            // Switch to token login (type 4) when a user id and token exist
            if (uid > 0 && signature != null) {
                type = 4
                tag = uid.toString()
                credential = signature
            }

            val state = mutableState.value
            logIfEnabled { Logger2.errorAsync(logTag, StringDecoder.decodeFormat("GwAeDhoAVxxLDwYCDx9PHw5GDw4oTR9FWA===", state.retryCount)) }
            if (!UserSession.isEnabled()) return@launchDefault
            // A login newer than 86,400,000 ms (24 hours) makes the retry unnecessary, so the job
            // ends without calling launchLoginVerify.
            if (state.isLoggedIn && SystemClock.elapsedRealtime() - state.timestamp < 86_400_000L) return@launchDefault
            if (UserBadgeUtils.isBlank(tag)) return@launchDefault
            EventTracker.reportEvent(LogTags.TAG, StringDecoder.decodeFormat("h/XNy+THkPeVhtTwRhAMEQhbABtNA0cLCAQ5Ul5UVg==", tag))
            logIfEnabled { Logger2.infoAsync(logTag, StringDecoder.decodeFormat("AQcKTAsdVwNHCwgEOVJeVFYORU8aB0YCCDpFQ0lA=", fresh.userId, "***")) }
            // The job ends here. The state changes again only when record is called.
            SessionManager3.launchLoginVerify(type, tag, credential, 0, 0, true)
        }
    }

    fun ensureSession() {
        val state = mutableState.value
        // A fresh login only has the IM side checked. refreshConfig runs when that side is not
        // logged in or the SDK reports status 3.
        if (state.isLoggedIn && SystemClock.elapsedRealtime() - state.timestamp <= 86_400_000L) {
            if (!ImSessionManager.getInstance().loggedIn || V2TIMManager.getInstance().loginStatus == 3) ImSessionManager.getInstance().refreshConfig()
            return
        }
        val job = reloginJob
        // A relogin already waiting or running is left alone, so repeated calls do not restart its
        // delay.
        if (job == null || !job.isActive) {
            logIfEnabled { Logger2.infoAsync(logTag, StringDecoder.decode("DBoCTQUuGQp8BiUKARgB=")) }
            scheduleRelogin(retryDelay())
        }
    }

    fun reloginDelay() {
        ThreadUtils.launchDefault {
            // This runs off the caller's thread. nextInt(30) gives a delay of 0 to 29 ms before
            // the relogin starts.
            cancelRelogin()
            scheduleRelogin(ThreadLocalRandom.current().nextInt(30).toLong())
        }
    }

    fun logout() {
        logIfEnabled { Logger2.errorAsync(logTag, StringDecoder.decode("DBMLQk4DGAlBFh0==")) }
        cancelRelogin()
        // The compare-and-set loop retries until no other thread has changed the state between the
        // read and the write.
        while (true) {
            val s = mutableState.value
            if (mutableState.compareAndSet(s, LoginState(LoginState.State.Idle, 0, 0L))) break
        }
        DatabaseManager.getInstance(SnsCapaAlbumExport.getInstance()).closeSecondary()
        // The emit runs in its own coroutine because it can suspend and logout is not a suspend
        // function.
        ThreadUtils.launchDefault { mutableEvents.emit(FetchResult.LoadingResult.INSTANCE) }
    }

    fun record(event: Int, code: Int, msg: String?) {
        EventTracker.reportEvent(LogTags.TAG, StringDecoder.decodeFormat("ABwrQQkGGStYBgcRRgIaEDhaFx8SVEMKAQQHLkxDQR9CHRIPXQwHXwsYBxMGcU1dUVw==", event, code))
        // Event 2 with code 1 resets the retry count and shows the login page without scheduling
        // any retry.
        if (event == 2 && code == 1) {
            while (true) {
                val s = mutableState.value
                if (mutableState.compareAndSet(s, s.copy(state = LoginState.State.Idle, retryCount = 0))) break
            }
            SessionManager3.showLoginPage()
            ThreadUtils.launchDefault { mutableEvents.emit(FetchResult.FailedResult(code, msg)) }
            return
        }
        if (event == 1) {
            while (true) {
                val s = mutableState.value
                // The timestamp stored here is the start of the 24-hour window that ensureSession
                // and scheduleRelogin compare against.
                if (mutableState.compareAndSet(s, s.copy(state = LoginState.State.LoggedIn, retryCount = 0, timestamp = SystemClock.elapsedRealtime()))) break
            }
            clearSession(true, msg ?: "")
            val export = SnsCapaAlbumExport.getInstance()
            DatabaseManager.getInstance(export).closeSecondary()
            DatabaseManager.getInstance(export).getSecondaryDatabase()
            RequestRecordStore.onUserLogin()
            UserSession.setEnabled(true)
            CurrentHolder.instance.setCurrent(Account(UserSession.getUserId()))
            ThreadUtils.launchDefault { mutableEvents.emit(FetchResult.SuccessResult(msg)) }
            return
        }
        if (shouldRetry(code)) {
            // Example: counts rise by one per retryable failure, so with positive codes the
            // seventh such failure, found with a count of 6, gives up. Negative codes never reach
            // this branch.
            if (code > 0 && mutableState.value.retryCount > 5) {
                val retries = mutableState.value.retryCount
                cancelRelogin()
                while (true) {
                    val s = mutableState.value
                    if (mutableState.compareAndSet(s, s.copy(state = LoginState.State.Idle, retryCount = 0))) break
                }
                ThreadUtils.launchDefault {
                    // logout2 runs on the main thread. immediate skips the dispatch when the
                    // coroutine is already there.
                    withContext(Dispatchers.Main.immediate) {
                        SessionManager3.logout2()
                        EventTracker.reportEvent(LogTags.TAG, StringDecoder.decodeFormat("ABwrQQkGGStYBgcRRpT07I6u7or/3sn60oDb5IbT0g4cChYdQQ2G2fwcBhoGTzFMRkgfTwoKEx8bSApHBg4WMQ1RT1c==", code, retries))
                    }
                }
                return
            }
            while (true) {
                val s = mutableState.value
                // The increment must come before handleLoginFailure, because retryDelay reads the
                // new count.
                if (mutableState.compareAndSet(s, s.copy(state = LoginState.State.Failed, retryCount = s.retryCount + 1))) break
            }
            handleLoginFailure(code, msg)
            val acct = AccountStore.getInstance().currentAccount()
            // A missing account or a non-numeric user id stores 0, and a missing token stores an
            // empty string.
            UserSession.setUserId(acct?.userId?.toString()?.toIntOrNull() ?: 0)
            UserSession.setToken(acct?.token ?: "")
            val export = SnsCapaAlbumExport.getInstance()
            DatabaseManager.getInstance(export).closeSecondary()
            DatabaseManager.getInstance(export).getSecondaryDatabase()
            RequestRecordStore.onUserLogin()
            ThreadUtils.launchDefault { mutableEvents.emit(FetchResult.FailedResult(code, msg)) }
            return
        }
        // Codes that shouldRetry rejects end the session and cancel any pending relogin before the
        // outcome is chosen.
        UserSession.logout()
        cancelRelogin()
        // Here the Main switch covers only logout2, and the event is reported after it returns, on
        // the launching dispatcher.
        if (UserSession.isTypeFour() && code > 0) {
            while (true) {
                val s = mutableState.value
                if (mutableState.compareAndSet(s, s.copy(state = LoginState.State.Idle, retryCount = 0))) break
            }
            ThreadUtils.launchDefault {
                withContext(Dispatchers.Main.immediate) { SessionManager3.logout2() }
                EventTracker.reportEvent(LogTags.TAG, StringDecoder.decodeFormat("ABwrQQkGGStYBgcRRpT07I6u7or/3sn60oDb5IbT0g4cChYdQQ2G2fwcBhoGTzFMRkgf=", code))
            }
            return
        }
        while (true) {
            val s = mutableState.value
            // Setting the state to Failed with the retry count at 0 means a later retryable
            // failure starts again from the 2 s delay.
            if (mutableState.compareAndSet(s, s.copy(state = LoginState.State.Failed, retryCount = 0))) break
        }
        ThreadUtils.launchDefault { mutableEvents.emit(FetchResult.FailedResult(code, msg)) }
    }
}
