package unnamed;

public final class SwappableNode extends NodeHolder {
    /**
     * Detaching comes before attaching, so two delegates are never attached at the same time.
     */
    public final void replaceDelegate(NodeDelegate newDelegate) {
        detachDelegate(delegate);
        delegate = newDelegate;
        attachDelegate(delegate);
    }

    public NodeDelegate delegate;

    public SwappableNode(NodeDelegate delegate) {
        this.delegate = delegate;
        attachDelegate(delegate);
    }

}
