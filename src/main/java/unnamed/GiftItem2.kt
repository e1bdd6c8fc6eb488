package unnamed

import android.text.Html
import android.text.Spanned

/**
 * One tab of the custom gift editor (video, images or texts): its cell type, name, how many items
 * the card takes and how many are filled. The title shows the counts, bold when selected.
 */
class GiftItem2(val type: Int, val name: String, val maxCount: Int, var filledCount: Int) {
    fun title(selected: Boolean): Spanned {
        val text = "$name($filledCount/$maxCount)"
        return Html.fromHtml(if (selected) "<b>$text</b>" else text)
    }
}
