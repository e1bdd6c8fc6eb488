package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries the outcome of a password login from the login submission ([ParamSubmitter]) to the
 * login screen, which collects [loginEvents]. A failure carries the server's code and message.
 */
class LoginEventBus private constructor() {

    /** One login outcome: [code] is 0 on success, else the error code; [data] is the message or the login data. */
    class LoginEvent(@JvmField val success: Boolean, @JvmField val code: Int, @JvmField val data: Any?)

    /** One buffered slot lets [post] return at once; with no collector the event is dropped. */
    private val events = MutableSharedFlow<LoginEvent>(extraBufferCapacity = 1)

    val loginEvents: SharedFlow<LoginEvent> = events.asSharedFlow()

    fun post(success: Boolean, code: Int, data: Any?) {
        events.tryEmit(LoginEvent(success, code, data))
    }

    companion object {
        private val instance = LoginEventBus()

        @JvmStatic
        fun getInstance(): LoginEventBus = instance
    }
}
