package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Carries the outcome of a password login to the login screen, which collects [loginEvents]: the
 * outcomes that SessionManager2.record publishes (SessionManager3.doLogin records each one there).
 * A failure carries the server's code and message.
 */
class LoginEventBus private constructor() {

    /** One login outcome: [code] is 0 on success, else the error code; [data] is the message or the login data. */
    class LoginEvent(@JvmField val success: Boolean, @JvmField val code: Int, @JvmField val data: Any?)

    val loginEvents: Flow<LoginEvent> = SessionManager2.getInstance().loginEvents().mapNotNull {
        when (it) {
            is FetchResult.SuccessResult -> LoginEvent(true, 0, it.infoStr)
            is FetchResult.FailedResult -> LoginEvent(false, it.reason, it.message)
            else -> null
        }
    }

    companion object {
        private val instance = LoginEventBus()

        @JvmStatic
        fun getInstance(): LoginEventBus = instance
    }
}
