package unnamed;

/**
 * Work done ahead of the first room for a logged-in session: the voice engine is connected, so that
 * the first join does not wait for it.
 */
public final class LoginWarmup {
    private LoginWarmup() {
    }

    public static void prepare() {
        VoiceEngine.getInstance().connect(false);
    }
}
