/*
 * Serves as a Compose modifier node that acts as a parent for bring-into-view requests. Once the
 * node is placed, a child's request is handled at the same time by the node's own responder and by
 * an ancestor. Both paths read the child rect lazily through the same lookup. That lookup yields
 * null until the node is attached and placed, and while the child is detached.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class BringIntoViewResponderNode(val responder: RelocationResponder) :
    Modifier.Node(),
    RelocationParent,
    LayoutAwareNode {
    /**
     * Set on the first placement and never cleared here; until then, every rect lookup returns
     * null.
     */
    private var requested = false

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onPlaced(coordinates: LayoutCoordinates) {
        requested = true
    }

    override suspend fun bringIntoView(
        childCoordinates: LayoutCoordinates,
        boundsProvider: () -> Rect?,
    ) {
        // The rect passed upward is the child rect after the responder maps it through
        // calculateRectForParent; a null rect passes through unchanged.
        val bounds = {
            tryBringIntoView(this, childCoordinates, boundsProvider)?.let(responder::calculateRectForParent)
        }

        // coroutineScope suspends until both launched jobs finish, and a failure in one of them
        // cancels the other.
        coroutineScope {
            // Let this node's responder bring the child into view
            launch { responder.bringChildIntoView { tryBringIntoView(this@BringIntoViewResponderNode, childCoordinates, boundsProvider) } }
            // And dispatch an ancestor request
            launch { dispatchToAncestor(bounds) }
        }
    }

    override fun onSizeChanged(size: kotlin.Long) {
        super<LayoutAwareNode>.onSizeChanged(size)
    }

    private companion object {
        fun tryBringIntoView(
            responderNode: BringIntoViewResponderNode,
            coordinates: LayoutCoordinates,
            boundsProvider: () -> Rect?,
        ): Rect? {
            return responderNode.bringIntoViewRect(coordinates, boundsProvider)
        }

        // Child bounds in this node's coordinates, or null while either side is detached or not yet placed
        private fun BringIntoViewResponderNode.bringIntoViewRect(
            coordinates: LayoutCoordinates,
            boundsProvider: () -> Rect?,
        ): Rect? {
            if (!isAttached) {
                return null
            }

            if (!requested) {
                return null
            }

            val positionInRoot = requireLayoutCoordinates(this)

            val coordinatesCopy = if (coordinates.isAttached) {
                coordinates
            } else {
                return null
            }

            return boundsProvider()?.let { localRect ->
                localRectOf(positionInRoot, coordinatesCopy, localRect)
            }
        }
    }
}
