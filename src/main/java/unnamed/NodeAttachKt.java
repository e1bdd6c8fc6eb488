/*
 * Invalidates the layer of the coordinator that NodeChain finds for node kind 1, but only while
 * the modifier's node is attached.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;

public final class NodeAttachKt {
    public static final void attachNode(DrawModifierNode modifier) {
        if (modifier.getNode().isAttached()) {
            NodeChain.requireCoordinator(modifier, NodeKind.of(1)).invalidateLayer();
        }
    }
}
