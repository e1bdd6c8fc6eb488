package unnamed

/**
 * The answer to an invitation code submit: type 1 means the reward was granted (with the coin and
 * diamond amounts); any other type comes with the server's prompt.
 */
class ResultData {
    var type: Int = 0
    var coinAmount: String? = null
    var diamondAmount: String? = null
    var promptMessage: String? = null
}
