/*
 * Suspends while collecting the room message flow, pushing each message state into the game view;
 * idle states do nothing.
 */
package unnamed

suspend fun collectRoomMessages(fragment: MusicRoomFragment) {
    fragment.roomViewModel.roomMessageFlow().collect { state ->
        when (state) {
            RoomState.IdleState -> {

            }
            is RoomState.RoomMsgState -> {
                val message = state
                val gameView = fragment.gameView
                // Only an overlay fragment receives the update; any other game view, or null,
                // drops the message.
                if (gameView is RoomOverlayFragment) {
                    gameView.updateMessages(message.messages(), message.startIndex(), message.count())
                    gameView.updateNotice(message.notice())
                    gameView.scrollToPosition(message.position())
                }
            }
        }
    }
}
