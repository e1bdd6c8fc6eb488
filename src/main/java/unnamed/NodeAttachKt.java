package unnamed;

public final class NodeAttachKt {
    /**
     * Invalidates the layer only for an attached node; detached nodes are skipped.
     */
    public static final void attachNode(ModifierHolder modifier) {
        if (modifier.getNode().isAttached()) {
            NodeChain.requireCoordinator(modifier, NodeKind.of(1)).invalidateLayer();
        }
    }
}
