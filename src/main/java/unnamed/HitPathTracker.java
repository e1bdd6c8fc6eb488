package unnamed;

import androidx.collection.LongObjectMap;
import androidx.collection.MutableLongObjectMap;
import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps track of the pointer input hit paths, grouped by pointer ID.
 */
public final class HitPathTracker {
    public final LayoutCoordinates root;
    public final HitPathTree hitPaths;
    /**
     * A mapping of each pointer ID to each node it currently hits.
     */
    public final MutableLongObjectMap<PointerNodeList<HitPathNode>> nodesByPointerId;

    public HitPathTracker(LayoutCoordinates coordinator) {
        root = coordinator;
        hitPaths = new HitPathTree();
        nodesByPointerId = new MutableLongObjectMap<>(10);
    }

    private void addHitNodes(long pointerId, PointerNodeList<HitPathNode> hitNodes) {
        hitPaths.updatePointerNodes(pointerId, hitNodes);
    }

    /**
     * Removes a modifier node from the hit path tree.
     *
     * @param node The node to remove from this hit test result.
     */
    private void removeNode(Modifier.Node node) {
        hitPaths.removeNode(node);
    }

    /**
     * Updates the hit paths of the given pointer with the given nodes.
     *
     * @param removeDetached If true, the hit nodes of every pointer are passed back to the hit path
     *                       tree after the update.
     */
    public final void updateHitPath(long pointerId, List<? extends Modifier.Node> nodes,
            boolean removeDetached) {
        HitPathTree rootNode = hitPaths;
        MutableLongObjectMap<PointerNodeList<HitPathNode>> pointerNodes = nodesByPointerId;
        pointerNodes.clear();

        boolean useExisting = true;

        int count = nodes.size();
        for (int i = 0; i < count; i++) {
            Modifier.Node node = nodes.get(i);

            if (node.isAttached()) {
                node.setDetachedListener$ui_release(new HitPathTracker.DetachListener(node));

                HitPathNode existingHitNode = null;
                if (useExisting) {
                    /*
                     * Look through the children of the current node for one that wraps the
                     * same modifier node.
                     */
                    ChildNodeList children = rootNode.getChildren();
                    Object[] content = children.content;
                    int childCount = children.getSize();
                    for (int j = 0; j < childCount; j++) {
                        HitPathNode child = (HitPathNode) content[j];
                        if (Intrinsics.areEqual(child.getModifierNode(), node)) {
                            existingHitNode = child;
                            break;
                        }
                    }
                }

                if (existingHitNode != null) {
                    existingHitNode.markIsIn();
                    existingHitNode.getPointerIds().add(pointerId);
                    PointerNodeList<HitPathNode> nodeArray =
                            pointerNodes.get(pointerId);
                    if (nodeArray == null) {
                        nodeArray = new PointerNodeList<>(0, 1, null);
                        pointerNodes.set(pointerId, nodeArray);
                    }
                    nodeArray.add(existingHitNode);
                    rootNode = existingHitNode;
                } else {
                    /*
                     * There weren't any old nodes to reuse. This means that there aren't any old
                     * nodes after this one that will match. useExisting is set to false so we
                     * don't waste any time trying to find a match.
                     */
                    useExisting = false;
                    HitPathNode newNode = new HitPathNode(node);
                    newNode.getPointerIds().add(pointerId);
                    PointerNodeList<HitPathNode> nodeArray =
                            pointerNodes.get(pointerId);
                    if (nodeArray == null) {
                        nodeArray = new PointerNodeList<>(0, 1, null);
                        pointerNodes.set(pointerId, nodeArray);
                    }
                    nodeArray.add(newNode);
                    /*
                     * We have a new node that doesn't match any old nodes.
                     */
                    rootNode.getChildren().add(newNode);
                    rootNode = newNode;
                }
            }
        }

        if (removeDetached) {
            final LongObjectMap pointers = pointerNodes;
            long[] metadata = pointers.metadata;
            Object[] values = pointers.values;
            long[] keys = pointers.keys;
            int lastIndex = metadata.length - 2;
            if (lastIndex < 0) {
                return;
            } else {
                // Walks the map's slot groups of eight and visits every occupied slot.
                int group = 0;
                do {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        int offset = group - lastIndex;
                        int bitCount = 8 - (~offset >>> 31);
                        int slotIndex = 0;
                        for (; slotIndex < bitCount; slotIndex++) {
                            if ((slots & 0xffL) < 128L) {
                                int step = (group << 3) + slotIndex;
                                long key = keys[step];
                                addHitNodes(
                                        key,
                                        (PointerNodeList<HitPathNode>) values[step]
                                );
                            }
                            slots >>= 8;
                        }
                        if (bitCount != 8) {
                            return;
                        }
                    }
                    if (group == lastIndex) {
                        return;
                    }
                    group++;
                } while (true);
            }
        }
    }

    public final void dispatchCancel() {
        hitPaths.dispatchCancel();
    }

    public final boolean dispatchMainEvent(
            InternalPointerEvent changes,
            boolean isInBounds
    ) {
        if (!hitPaths.buildCache(changes.getChanges(), root, changes, isInBounds)) {
            return false;
        }
        boolean dispatchHit = hitPaths.dispatchMainEventPass(changes.getChanges(), root, changes, isInBounds);
        return hitPaths.dispatchFinalEventPass(changes) || dispatchHit;
    }

    /**
     * Removes data for any node that is detached.
     */
    public final void removeDetachedNodes() {
        hitPaths.removeDetachedPointerInputNodes();
    }

    private final class DetachListener implements Function0 {
        private final Modifier.Node node;

        DetachListener(Modifier.Node node) {
            this.node = node;
        }

        @Override
        public Object invoke() {
            onDetached();
            return Unit.INSTANCE;
        }

        public void onDetached() {
            HitPathTracker.onNodeDetached(HitPathTracker.this, this.node);
        }
    }

    public static final void onNodeDetached(HitPathTracker tracker, Modifier.Node node) {
        tracker.removeNode(node);
    }
}
