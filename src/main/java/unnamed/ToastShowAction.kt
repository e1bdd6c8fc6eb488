/*
 * Deferred action showing the event's toast text with the fragment's context.
 */
package unnamed

class ToastShowAction(
    private val fragment: MusicRoomFragment,
    private val event: ChatViewEvent
) : Function0<Unit> {

    fun showToast() {
        // Requires a Toast2 event and an attached fragment; otherwise this throws.
        ToastUtil2.show(fragment.requireContext(), (event as ChatViewEvent.Toast2).toastContent)
    }

    override fun invoke() {
        showToast()
    }
}
