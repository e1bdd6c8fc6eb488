package unnamed;

/**
 * Whether the room's entry notice is still to be shown; the first notice clears it.
 */
public final class NoticeState {

    private static final NoticeState INSTANCE = new NoticeState();

    private boolean pending = true;

    public static NoticeState getInstance() {
        return INSTANCE;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
