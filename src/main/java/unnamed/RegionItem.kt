package unnamed

/** A region the user can pick: its code, its display name and its time zone (which the region settings keep as the region id). */
data class RegionItem(val code: String, val name: String, val timeZone: String)
