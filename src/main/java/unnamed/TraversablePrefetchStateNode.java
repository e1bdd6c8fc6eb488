/*
 * Modifier node that carries a LazyLayoutPrefetchState and identifies itself during node traversal
 * by a fixed key. Every instance returns the same key string, so a traversal searching for that
 * key finds any such node. The prefetch state can be swapped in place through setPrefetchState.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.ui.node.TraversableNode;

public final class TraversablePrefetchStateNode extends androidx.compose.ui.Modifier.Node implements TraversableNode {
    public final String nodeName = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    public LazyLayoutPrefetchState prefetchState;

    public TraversablePrefetchStateNode(LazyLayoutPrefetchState prefetchState) {
        this.prefetchState = prefetchState;
    }

    public final LazyLayoutPrefetchState getPrefetchState() {
        return this.prefetchState;
    }

    @Override // androidx.compose.ui.node.TraversableNode
    public String getTraverseKey() {
        return this.nodeName;
    }

    public final void setPrefetchState(LazyLayoutPrefetchState prefetchState) {
        this.prefetchState = prefetchState;
    }
}
