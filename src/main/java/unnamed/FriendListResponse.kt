package unnamed

/**
 * One page of the friend list as FriendViewModel posts it: the page offset it was asked for and its
 * entries (FeedItem).
 */
class FriendListResponse(val page: Int, val list: List<Any?>?)
