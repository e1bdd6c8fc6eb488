package unnamed

/** One tag shown on a gift: an image url, or a drawable resource when the url is empty. */
class GiftTag(val imageUrl: String = "", val imageRes: Int = 0)
