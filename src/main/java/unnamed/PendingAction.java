/*
 * A draw modifier node that also exposes a dispose step.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;

public interface PendingAction extends DrawModifierNode {
    public abstract void dispose();
}
