/*
 * Wraps one swappable Compose delegate node. replaceDelegate detaches the current delegate before
 * attaching the new one; assigning the public field directly skips both steps.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;

public final class SwappableNode extends DelegatingNode {
    public final void replaceDelegate(DelegatableNode newDelegate) {
        undelegate(delegate);
        delegate = newDelegate;
        delegate(delegate);
    }

    public DelegatableNode delegate;

    public SwappableNode(DelegatableNode delegate) {
        this.delegate = delegate;
        delegate(delegate);
    }

}
