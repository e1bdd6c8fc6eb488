package unnamed;

/**
 * Error callback for a CoroutineContext2. KEY is the single shared Companion instance.
 */
public interface ErrorListener extends CoroutineContext2.ScopeBase {
    Companion KEY = Companion.INSTANCE;

    void onError(CoroutineContext2 context, Throwable exception);

    public static final class Companion implements CoroutineContext2.KeyFactory<ErrorListener> {
        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
