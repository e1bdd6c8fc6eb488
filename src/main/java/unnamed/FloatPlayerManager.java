package unnamed;

/**
 * Keeps the floating room player paused while a room dialog is up. pause and resume nest, so the
 * player plays again only when every pause has been resumed.
 */
public final class FloatPlayerManager {
    private static final FloatPlayerManager INSTANCE = new FloatPlayerManager();

    private int pauseCount;

    private FloatPlayerManager() {
    }

    public static FloatPlayerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void pause() {
        pauseCount++;
    }

    public synchronized void resume() {
        if (pauseCount > 0) {
            pauseCount--;
        }
    }
}
