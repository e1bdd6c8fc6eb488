package unnamed

import android.graphics.Paint
import android.graphics.Typeface

/**
 * Fits a line of text into a box: the largest text size from maxSize down to minSize at which
 * the text, drawn bold or not, is no wider than maxWidth and no taller than maxHeight (minSize
 * when none fits).
 */
object TextMetrics {
    @JvmStatic
    fun measure(text: String, maxWidth: Int, maxHeight: Int, maxSize: Int, minSize: Int, bold: Boolean): Int {
        val paint = Paint()
        paint.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        var size = maxSize
        while (size > minSize) {
            paint.textSize = size.toFloat()
            val metrics = paint.fontMetrics
            if (paint.measureText(text) <= maxWidth && metrics.descent - metrics.ascent <= maxHeight) {
                break
            }
            size--
        }
        return size
    }
}
