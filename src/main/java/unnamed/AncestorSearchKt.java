/*
 * Finds the nearest ancestor modifier node that is an AncestorNode and hands it the holder's
 * coordinates plus a function that yields the bounds to use. The search starts at the parent of
 * the holder's own node, then walks up through each enclosing layout node. In each layout node it
 * starts from the tail of that node's modifier chain. If the holder is detached or no such
 * ancestor exists, it returns Unit without dispatching. The $default variant fills in a null rect
 * provider before delegating.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.runtime.collection.MutableVector;
import kotlin.coroutines.jvm.internal.Boxing;

public final class AncestorSearchKt {
    public static final Object dispatchToAncestor(NodeHolder nodeHolder, Function0<Rect> rectProvider, Continuation<? super Unit> continuation) {
        // Returning here for a detached node means the state check just below never throws on this
        // path.
        if (!nodeHolder.getNode().isAttached()) {
            return Unit.INSTANCE;
        }
        // Only nodes whose kind set overlaps this mask are inspected, and layout nodes whose
        // aggregate mask misses it are skipped whole.
        int kindMask = NodeKinds.mask(524288);
        if (!nodeHolder.getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitAncestors called on an unattached node");
        }
        // Starting at the parent keeps the holder's own node from ever being chosen.
        androidx.compose.ui.Modifier.Node node = nodeHolder.getNode().getParent$ui_release();
        LayoutTreeNode layoutNode = NodeTreeUtils.getLayoutNode(nodeHolder);
        androidx.compose.ui.Modifier.Node candidate;
        search:
        while (true) {
            // Resetting on each pass means that if the climb runs out of layout nodes, candidate
            // is null when the loop exits.
            candidate = null;
            if (layoutNode == null) {
                break;
            }
            if ((MathUtils.aggregateMask(layoutNode) & kindMask) != 0) {
                for (; node != null; node = node.getParent$ui_release()) {
                    if ((node.getKindSet$ui_release() & kindMask) != 0) {
                        candidate = node;
                        MutableVector<androidx.compose.ui.Modifier.Node> nodeStack = null;
                        // Walks the node and its delegates, using the stack for extra branches
                        while (candidate != null) {
                            if (candidate instanceof AncestorNode) {
                                break search;
                            }
                            // For a matching delegate holder, the first matching child replaces
                            // the candidate. Each later match pushes the pending candidate and
                            // that child onto the stack. Example: matching children A, B and C
                            // leave i at 3 and A, B and C on the stack, so they are then popped
                            // and checked in turn.
                            if ((candidate.getKindSet$ui_release() & kindMask) != 0 && (candidate instanceof DelegateHolderNode)) {
                                int i = 0;
                                for (androidx.compose.ui.Modifier.Node childHead = ((DelegateHolderNode) candidate).getChildHead(); childHead != null; childHead = childHead.getChild$ui_release()) {
                                    if ((childHead.getKindSet$ui_release() & kindMask) != 0) {
                                        i++;
                                        if (i == 1) {
                                            candidate = childHead;
                                        } else {
                                            if (nodeStack == null) {
                                                nodeStack = new MutableVector<>(new androidx.compose.ui.Modifier.Node[16], 0);
                                            }
                                            if (candidate != null) {
                                                Boxing.boxBoolean(nodeStack.add(candidate));
                                                candidate = null;
                                            }
                                            Boxing.boxBoolean(nodeStack.add(childHead));
                                        }
                                    }
                                }
                                // With exactly one matching child, that child is checked directly
                                // without using the stack.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // The next pending branch comes off the stack, and the inner walk ends
                            // once this yields null.
                            candidate = NodeTreeUtils.pop(nodeStack);
                        }
                    }
                }
            }
            // Once this layout node's chain is exhausted, the search climbs to the parent layout
            // node. If that parent has no modifier chain, node becomes null, so the next pass
            // scans nothing and climbs again.
            layoutNode = layoutNode.getParentNode();
            if (layoutNode != null) {
                ModifierChain modifierChain = layoutNode.getModifierChain();
                if (modifierChain != null) {
                    node = modifierChain.getTail();
                    continue;
                }
            }
            node = null;
        }
        // Candidate is non-null only when the labelled break found an AncestorNode, so the cast
        // cannot fail.
        AncestorNode parent = (AncestorNode) candidate;
        if (parent == null) {
            return Unit.INSTANCE;
        }
        final PlacementCoordinates coordinates = NodeTreeUtils.getCoordinates(nodeHolder);
        // Bounds are computed when the ancestor invokes this, not at dispatch time. The caller's
        // provider wins when it returns a rect; otherwise a rect of the coordinates' size is used,
        // or null if they have been detached by then.
        final class BoundsLambda extends Lambda<Rect> implements Function0<Rect> {
            BoundsLambda() {
                super(0);
            }

            @Override
            public final Rect invoke() {
                Rect floatRect;
                Function0<Rect> provider = rectProvider;
                if (provider != null && (floatRect = provider.invoke()) != null) {
                    return floatRect;
                }
                PlacementCoordinates placement = coordinates;
                if (!placement.isAttached()) {
                    placement = null;
                }
                if (placement != null) {
                    return FloatRects.fromSize(PackedVectorUtils.toRawBitsPacked(placement.size()));
                }
                return null;
            }
        }
        Function0<Rect> bounds = new BoundsLambda();
        Object dispatch = parent.dispatch(coordinates, bounds, continuation);
        // The suspension marker is passed through so the caller suspends; any other result
        // collapses to Unit.
        return dispatch == CoroutineUtils3.getCoroutineSuspended() ? dispatch : Unit.INSTANCE;
    }

    /**
     * Bit 1 of i marks rectProvider as omitted; obj is not read.
     */
    public static Object dispatchToAncestor$default(NodeHolder nodeHolder, Function0 rectProvider, Continuation continuation, int i, Object obj) {
        if ((i & 1) != 0) {
            rectProvider = null;
        }
        return dispatchToAncestor(nodeHolder, rectProvider, continuation);
    }
}
