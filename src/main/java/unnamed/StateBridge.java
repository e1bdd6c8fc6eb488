/*
 * Creates a reusable Compose composition that applies its changes to the given layout node through
 * an applier built for that node, as a child of the given composition context.
 */
package unnamed;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.ReusableComposition;
import androidx.compose.ui.node.LayoutNode;

public final class StateBridge {
    public static final ReusableComposition toComposeState(LayoutNode layoutNode, CompositionContext context) {
        return CompositionKt.ReusableComposition(ComposeViewKt.createApplier(layoutNode), context);
    }
}
