package unnamed;

public final class CleanupListener implements EventListener2 {
    public static final CleanupListener INSTANCE = new CleanupListener();

    private CleanupListener() {
    }

    @Override
    public void onEvent(Message2 message) {
        // Stateless; cleans up every message. A null message throws.
        message.cleanup();
    }
}
