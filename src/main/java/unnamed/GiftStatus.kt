package unnamed

/**
 * Status and type codes of a custom gift card (GiftItem.status, GiftItem.giftType), as the custom center reads them.
 */
object GiftStatus {
    const val USED = 0
    const val REVIEW = 1
    const val NOT_PASSED = 2
    const val LISTED = 3
    const val EXPIRED_UNUSED = 4
    const val EXPIRED = 5
    const val ON_SHELF = 6

    const val TYPE_GIFT = 1
    const val TYPE_PROP = 2
    const val TYPE_MEDAL = 3
}
