package unnamed

/** The types of the room's web dialogs (the KEY_TYPE argument): the rocket's start page and its end page. */
object DialogTypes {
    const val TYPE_START = "start"
    const val TYPE_END = "end"
}
