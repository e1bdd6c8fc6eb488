package unnamed

/**
 * What the room screen clears when the user leaves the room (MusicRoomFragment.exitRoom): the custom-gift bubble,
 * which GiftCustomBubble keeps across screens and which blocks any later bubble until it is dismissed.
 */
object RoomExitHandler {
    @JvmStatic
    fun get(): RoomExitHandler = this

    fun onRoomExit() {
        GiftCustomBubble.dismissBubble()
    }
}
