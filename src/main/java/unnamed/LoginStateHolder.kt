package unnamed

/**
 * The standing login as SessionManager3 reads it while it logs in; SessionManager2 keeps it.
 * [current] is its state, or null while no login stands, and [loaded] tells the two apart.
 */
object LoginStateHolder {

    @JvmStatic
    val current: LoginState?
        get() = SessionManager2.getInstance().stateFlow.value.takeIf { it.isLoggedIn }

    @JvmStatic
    val loaded: Boolean
        get() = current != null

    /** Drops the standing login. */
    @JvmStatic
    fun clearSession() {
        SessionManager2.getInstance().logout()
    }
}
