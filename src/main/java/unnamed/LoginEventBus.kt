package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

/**
 * Carries the outcome of a password login to the login screen, which collects [loginEvents]: the
 * outcomes that SessionManager2.record publishes (SessionManager3.doLogin records each one there).
 * A failure carries the server's code and message.
 */
class LoginEventBus private constructor() {

    /** One login outcome: [code] is 0 on success, else the error code; [data] is the message or the login data. */
    class LoginEvent(@JvmField val success: Boolean, @JvmField val code: Int, @JvmField val data: Any?)

    /** One buffered slot lets [post] return at once; with no collector the event is dropped. */
    private val events = MutableSharedFlow<LoginEvent>(extraBufferCapacity = 1)

    val loginEvents: Flow<LoginEvent> = merge(events, SessionManager2.getInstance().loginEvents().mapNotNull {
        when (it) {
            is FetchResult.SuccessResult -> LoginEvent(true, 0, it.infoStr)
            is FetchResult.FailedResult -> LoginEvent(false, it.reason, it.message)
            else -> null
        }
    })

    fun post(success: Boolean, code: Int, data: Any?) {
        events.tryEmit(LoginEvent(success, code, data))
    }

    companion object {
        private val instance = LoginEventBus()

        @JvmStatic
        fun getInstance(): LoginEventBus = instance
    }
}
