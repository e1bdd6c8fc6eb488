package unnamed

/** The party tab list answer: one entry per tab. */
class TabConfigData {
    var entries: List<HistoryEntry>? = null

    class HistoryEntry {
        var label: String? = null
        var total: Int = 0
        var count: Int = 0
        var type: Int = 0

        /** The tab's shown text: its label. */
        val title: String?
            get() = label
    }
}
