package unnamed;

public final class CallbackRunnable2 implements SynchronizationGuard.CriticalSection {
    public final int id;
    public final EventUploader parent;
    public final EventContext input;

    public CallbackRunnable2(EventUploader uploader, EventContext context, int id) {
        this.id = id;
        this.parent = uploader;
        this.input = context;
    }

    @Override
    public final Object execute() {
        // The id picks the fetch. 0 runs fetchPending, and any other value runs fetchDefault.
        switch (this.id) {
            case 0:
                return EventUploader.fetchPending(this.parent, this.input);
            default:
                return EventUploader.fetchDefault(this.parent, this.input);
        }
    }
}
