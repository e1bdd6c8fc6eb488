package unnamed

/**
 * The login state that SessionManager2 keeps: where the login stands, how many relogins have
 * failed in a row, and when (elapsedRealtime) the last login succeeded.
 */
data class LoginState(
    val state: State = State.Idle,
    val retryCount: Int = 0,
    val timestamp: Long = 0L
) {
    enum class State { Idle, LoggedIn, Failed }

    val isLoggedIn: Boolean
        get() = state == State.LoggedIn
}
