package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Whether the user may still fill in an invitation code (status.showInviteCode), and the dialog to fill it in
 * (openInviteDialog, from the me tab and the invite reward dialog). The listener hears when the entry shows or
 * hides; it goes at logout.
 */
object InviteStatusManager {

    /** The user's invitation state: showInviteCode while no code has been filled in. */
    class Status(var showInviteCode: Boolean = false)

    fun interface Listener {
        fun onShowChanged(show: Boolean)
    }

    private var listener: Listener? = null

    @JvmStatic
    var status: Status? = null
        set(value) {
            field = value
            listener?.onShowChanged(value?.showInviteCode == true)
        }

    @JvmStatic
    fun setListener(listener: Listener?) {
        this.listener = listener
        listener?.onShowChanged(status?.showInviteCode == true)
    }

    @JvmStatic
    fun clearListener() {
        listener = null
    }

    /** Shows the invitation code dialog over the top activity. */
    @JvmStatic
    fun openInviteDialog() {
        val activity = ActivityRouter.getTopActivity() as? FragmentActivity ?: return
        InvitationCodeDialog.newInstance(null, null).show(activity.supportFragmentManager, "InvitationCodeDialog")
    }
}
