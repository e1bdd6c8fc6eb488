package unnamed

/** The top-three rank answer: one list per rank category, each entry's value shown in its row. */
class ResponseData2 {
    var roomRank: List<Entry>? = null
    var giftRank: List<Entry>? = null
    var charmRank: List<Entry>? = null
    var gameRank: List<Entry>? = null
    var cpRank: List<Entry>? = null

    class Entry {
        var value: String? = null
    }
}
