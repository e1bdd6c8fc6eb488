package unnamed;

public final class ListenerRegistration implements ResultSink {
    public final ListenerKey listener;
    public final ListenerHost owner;

    public ListenerRegistration(ListenerHost listenerHost, ListenerKey listenerKey) {
        this.owner = listenerHost;
        this.listener = listenerKey;
    }

    @Override // unnamed.ResultSink
    public final void onDispose(Continuation3 token) {
        // Disposal removes this listener from its owner's collection. The token is not used.
        ListenerHost.listenersOf(this.owner).remove(this.listener);
    }
}
