package unnamed

/** The pages of the room's web dialogs (the KEY_TYPE argument, the page's link): the rocket's start page and its end page, on the web host. */
object DialogTypes {
    @JvmField val TYPE_START = ApiEndpoints.WEB_HOST + "/rocket/start"
    @JvmField val TYPE_END = ApiEndpoints.WEB_HOST + "/rocket/end"
}
