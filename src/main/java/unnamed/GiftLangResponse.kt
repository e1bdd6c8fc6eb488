package unnamed

/** The gift texts answer (read by Gson): a version and the texts by gift id and language; GiftLangCache keeps it on disk. */
class GiftLangResponse {
    var version: Long = 0L
    var items: MutableList<GiftLangItem>? = null

    class GiftLangItem {
        var id: Int = 0
        var lang: String? = null
        var text: String? = null
    }
}
