/*
 * Walks a semantics subtree and reports each scrollable node to a callback, together with its
 * depth, its window bounds rounded to an IntRect and its layout coordinates. Nodes that do not
 * scroll are expanded on an explicit stack, while scrollable ones are handled by recursion, so
 * depth counts scrollable ancestors. Hidden nodes, excluded nodes and nodes with empty bounds are
 * skipped along with all their descendants.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.node.NodeCoordinator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

/**
 * 遍历语义节点，查找可滚动的节点
 */
public final class SemanticsTreeWalker {

    /**
     * A node is scrollable only when it has a scroll action and a scroll-axis range whose max
     * value is above 0; with a max of 0, its children are walked at the same depth instead.
     */
    private static final boolean isScrollable(SemanticsTreeNode node) {
        Function2 block = getScrollActionHandler(node);
        ScrollAxisRange child = ProvidedValueResolver.resolve(node.getConfig(), SemanticsPropertyKeys.INSTANCE.getScrollAxisRange());
        return block != null && child != null && ((Number) child.getMaxValue().invoke()).floatValue() > 0.0f;
    }

    private static final List<SemanticsTreeNode> getChildren(SemanticsTreeNode node) {
        return node.getChildren(false, false, false);
    }

    public static final Function2<ScrollOffset, Continuation<? super ScrollOffset>, Object> getScrollActionHandler(SemanticsTreeNode node) {
        return ProvidedValueResolver.resolve(node.getConfig(), SemanticsActionKeys.INSTANCE.getScrollAction());
    }

    private static final void collectSemanticsNodes(SemanticsTreeNode node, int depth, Function1<? super ScrollTarget, Unit> callback) {
        // Starts with room for 16 nodes and grows as needed.
        MutableVector nodeStack = new MutableVector<>(new SemanticsTreeNode[16], 0);
        List<SemanticsTreeNode> children = getChildren(node);
        outer:
        while (true) {
            // Children are pushed onto the end and popped from the end, so siblings are visited
            // from last to first.
            nodeStack.addAll(nodeStack.getSize(), children);
            while (nodeStack.getSize() != 0) {
                SemanticsTreeNode child = (SemanticsTreeNode) StackOps.popFromEnd(nodeStack, 1);
                if (NodeVisibility.isHidden(child) || child.getConfig().contains(SemanticsPropertyKeys.INSTANCE.getExclusionKey())) {
                    continue;
                }
                NodeCoordinator layoutCoordinator = child.getCoordinator();
                if (layoutCoordinator == null) {
                    // A visible, non-excluded node must have a coordinator, or the walk throws
                    // rather than skip it.
                    throw ConcatHelper.createException("Expected semantics node to have a coordinator.");
                }
                LayoutCoordinates coordinates = layoutCoordinator.getCoordinates();
                IntRect intRect = IntRectKt.roundToIntRect(CoordinatesUtils.getBoundsInWindow(coordinates));
                if (!intRect.isEmpty()) {
                    if (!isScrollable(child)) {
                        // A non-scrollable node is not reported; its children are pushed onto the
                        // same stack, above the siblings still waiting there.
                        children = getChildren(child);
                        continue outer;
                    } else {
                        // The reported depth is depth + 1, so starting from 0, a scrollable node
                        // inside one scrollable ancestor gets 2. Its subtree is walked by the
                        // recursive call, not by this stack.
                        callback.invoke(new ScrollTarget(child, depth + 1, intRect, coordinates));
                        collectSemanticsNodes(child, depth + 1, callback);
                    }
                }
            }
            return;
        }
    }

    public static void collectSemanticsNodes$default(SemanticsTreeNode node, int depth, Function1 callback, int i, Object obj) {
        // Mask bit 2 marks the depth argument as defaulted, and depth then becomes 0.
        if ((i & 2) != 0) {
            depth = 0;
        }
        collectSemanticsNodes(node, depth, callback);
    }
}
