/*
 * Compose modifier node that runs a callback with layout coordinates and then forwards the same
 * coordinates up the tree to the nearest ancestor of the same kind. Every instance reports the one
 * shared EMPTY companion as its traverse key, and that shared key is what lets findNearestAncestor
 * link these nodes into a chain.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNodeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnDrawModifierNode extends androidx.compose.ui.Modifier.Node implements TraversableNode {
    public static final DrawNodeCompanion EMPTY;

    static {
        EMPTY = new DrawNodeCompanion(null);
    }

    public final Function1<? super LayoutCoordinates, Unit> drawBlock;
    public final DrawNodeCompanion defaultValue;

    public static final class DrawNodeCompanion {
        public DrawNodeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private DrawNodeCompanion() {
        }
    }

    public OnDrawModifierNode(Function1<? super LayoutCoordinates, Unit> block) {
        this.drawBlock = block;
        this.defaultValue = EMPTY;
    }

    @Override // TraversableNode
    public Object getTraverseKey() {
        return this.defaultValue;
    }

    public final void propagateDraw(LayoutCoordinates coordinates) {
        // Runs this node's block first and then recurses upward: with node A above node B, a call
        // on B invokes B's block and then A's. The recursion ends at the first node that has no
        // matching ancestor.
        this.drawBlock.invoke(coordinates);
        OnDrawModifierNode modifier = TraversableNodeKt.findNearestAncestor(this);
        if (modifier != null) {
            modifier.propagateDraw(coordinates);
        }
    }
}
