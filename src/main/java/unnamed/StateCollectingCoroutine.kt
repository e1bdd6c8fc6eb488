/*
 * On each loaded room-info state, calls the overlay's onTapShare with whether the status is
 * nonzero.
 */
package unnamed

suspend fun collectRoomInfo(fragment: MusicRoomFragment) {
    fragment.roomViewModel.roomInfoFlow().collect { state ->
        if (state is RoomInfoState.Loaded) {
            (fragment.gameView as? RoomOverlayFragment)?.onTapShare(state.info().status() != 0)
        }
    }
}
