package unnamed;

public final class PermissionChecker implements FallbackProvider {
    /**
     * Created at class load. Every static method below goes through this instance's session.
     */
    public static final PermissionChecker INSTANCE = new PermissionChecker();

    public final FallbackProvider delegate;

    public PermissionChecker() {
        delegate = FlagSources.withFallback(FlagSources.create(new DefaultFlagSource()));
    }

    /**
     * Always returns true once start() returns.
     */
    public static boolean initialize() {
        INSTANCE.getSession().start();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.getSession().isEnabled();
    }

    public static boolean isActive() {
        return INSTANCE.getSession().isActive();
    }

    public static boolean isRunning() {
        return INSTANCE.getSession().isRunning();
    }

    @Override
    public final SessionState getSession() {
        // The delegate's session must be a SessionState, or this cast throws ClassCastException.
        return (SessionState) this.delegate.getSession();
    }
}
