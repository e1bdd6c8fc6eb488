package unnamed

/** The room's online list as shown: noble users (users) with their count, and the others with theirs. */
data class UserListState(
    val totalCount: Int,
    val memberCount: Int,
    val users: MutableList<RoomOnlineUser>,
    val others: MutableList<RoomOnlineUser>,
)
