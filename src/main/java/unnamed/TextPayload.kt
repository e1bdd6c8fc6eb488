package unnamed

/** The text answer that StringResponseCallback hands on to its coroutine. */
class TextPayload(val text: String? = null)
