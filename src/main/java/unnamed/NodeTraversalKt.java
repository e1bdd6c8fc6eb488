/*
 * Static helpers for UI nodes: a hit test of a packed point against a node's bounds in root space,
 * a register step that adds an entry and then notifies, and a traversal that visits a node and
 * descends only when asked to continue. Each public method forwards to a private one.
 */
package unnamed;

import androidx.compose.ui.node.TraversableNode;

public final class NodeTraversalKt {
    public static final boolean containsPoint(PointerTargetNode node, long point) {
        return computeContainsPoint(node, point);
    }

    public static final void register(NodeRegistry registry, RegisteredNode entry) {
        performRegister(registry, entry);
    }

    public static final void traverse(TraversableNode node, UnaryFunction block) {
        performTraverse(node, block);
    }

    /**
     * Detached nodes or coordinates never hit. Positions pack float x and y into the high and low
     * 32 bits, and sizes pack int width and height. All edges are inclusive: at (10,20) with size
     * 30x40, the point (40,60) is inside.
     */
    private static final boolean computeContainsPoint(PointerTargetNode node, long point) {
        if (!node.getNode().isAttached()) {
            return false;
        }
        NodeCoordinates coordinates = NodeLookup.requireOwner(node).getCoordinates();
        if (!coordinates.isAttached()) {
            return false;
        }
        long position = CoordinatesUtils.positionInRoot(coordinates);
        float left = Float.intBitsToFloat((int) (position >> 32));
        float top = Float.intBitsToFloat((int) (position & 4294967295L));
        float right = left + ((int) (node.getSize() >> 32));
        float bottom = top + ((int) (node.getSize() & 4294967295L));
        float x = Float.intBitsToFloat((int) (point >> 32));
        if (left <= x && x <= right) {
            float y = Float.intBitsToFloat((int) (point & 4294967295L));
            return top <= y && y <= bottom;
        }
        return false;
    }

    private static final void performRegister(NodeRegistry registry, RegisteredNode entry) {
        // Added before onAdded, so the entry is already present when the registry is notified.
        registry.add(entry);
        registry.onAdded(entry);
    }

    private static final <T extends TraversableNode> void performTraverse(T node, UnaryFunction<? super T, ? extends TraversalAction> block) {
        // Any action other than ContinueTraversal stops here, after the node itself is visited but
        // before its descendants.
        if (block.invoke(node) != TraversalAction.ContinueTraversal) {
            return;
        }
        TraversalHelper.traverseDescendants(node, block);
    }
}
