package unnamed

/**
 * One text field of a custom gift card: its number (shown as the label), the hint, the text typed
 * in, and whether that text holds a blocked word.
 */
class CustomInput(val index: Int, var text: String = "", val createT: String = "") {
    val label: String
        get() = index.toString()
    val hint: String
        get() = createT
    var isProhibited: Boolean = false
    var isDisabled: Boolean = false
}
