/*
 * A PagerState whose page count comes from a lambda held in Compose state, with a saver that
 * restores page, offset and count.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver

class ScaledItem(pos: Int, totalScale: Float, valueSource: () -> Int) :
    PagerState(pos, totalScale) {
    val valueSource = mutableStateOf(valueSource)
    /**
     * Reading pageCount reads valueSource, so assigning a new lambda to valueSource.value updates
     * readers of the count.
     */
    override val pageCount: Int get() = valueSource.value.invoke()

    companion object {
        // The offset fraction is clamped to -0.5..0.5, so 0.7 is saved as 0.5; a restored pager
        // uses the saved count, not the original lambda.
        private val SAVER = listSaver<ScaledItem, Any>(
            save = {
                listOf(
                    it.currentPage,
                    it.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                    it.pageCount,
                )
            },
            restore = {
                val (index, scaleH) = it
                // The value is read from the saved list lazily, each time it is asked for
                ScaledItem(index as Int, scaleH as Float) { it[2] as Int }
            }
        )

        fun saver() = SAVER
    }
}
