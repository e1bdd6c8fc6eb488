package unnamed

import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import java.util.ArrayList
import unnamed.LayoutNode2.LayoutState.Idle
import unnamed.LayoutNode2.LayoutState.LayingOut
import unnamed.LayoutNode2.LayoutState.LookaheadLayingOut
import unnamed.LayoutNode2.LayoutState.LookaheadMeasuring
import unnamed.LayoutNode2.LayoutState.Measuring

/**
 * Collects the measurables of each child of a layout node. It picks the lookahead or the regular
 * set depending on whether the node is in a lookahead pass. An idle node takes its phase from its
 * nearest non-idle ancestor.
 */
object LayoutMeasureUtils {

    /**
     * Measurements of every child, the lookahead ones while the node is in a lookahead pass.
     */
    fun collectChildMeasurements(scope: IntrinsicMeasureScope): List<List<Measurable>> {
        // The scope must implement DetailProvider, otherwise this throws ClassCastException.
        val layoutNode = (scope as DetailProvider).detail
        val isLookahead = isLookaheadPhase(layoutNode)
        val list = layoutNode.children

        // The result has one entry per child, in the same order as the children.
        return ArrayList<List<Measurable>>(list.size).apply {
            for (child in list) {
                add(if (isLookahead) child.lookaheadMeasurements else child.measurements)
            }
        }
    }

    private fun isLookaheadPhase(layoutNode: LayoutNode2): Boolean {
        return when (layoutNode.phase) {
            LookaheadMeasuring,LookaheadLayingOut -> true
            Measuring, LayingOut -> false
            // An idle node has no phase of its own, so the decision walks up to the parent. An
            // idle root throws.
            Idle -> {
                val parent = layoutNode.parent ?: throw IllegalArgumentException("no parent for idle node")
                isLookaheadPhase(parent)
            }
        }
    }

}
