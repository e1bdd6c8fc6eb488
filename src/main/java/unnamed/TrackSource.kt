package unnamed

/** Where a tracked event happened; EventTracker.track reports its name as the event description. */
sealed class TrackSource(val name: String) {
    class Page(name: String) : TrackSource(name)
}
