package unnamed

/**
 * One entry of DialogQueueManager's queue: the dialog, popup or dialog fragment it shows, the action
 * that shows it, and what to run when it is dismissed (before the next entry is shown).
 */
class DialogQueueInfo @JvmOverloads constructor(
    val target: Any?,
    val showAction: () -> Unit,
    val onDismiss: (() -> Unit)? = null,
)
