package unnamed

/**
 * The room screen's room state, as ChatRoomRepository keeps it (RecordHistoryViewModel3.labelState): no room yet,
 * a room being joined, the joined room's detail, a failed join, or a left room.
 */
sealed interface RoomUiState {
    data object Idle : RoomUiState

    data class Joining(val roomId: Int) : RoomUiState

    data class Loaded(val record: RoomInfoParam, val minimized: Boolean = false) : RoomUiState {
        fun isMinimized() = minimized
    }

    data class Failed(val code: Int, val reason: Int, val message: String?) : RoomUiState

    data class Left(val from: String?) : RoomUiState
}
