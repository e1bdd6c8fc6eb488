package unnamed;

public final class ListenerHolder {
    public static final NoOpListener listener = NoOpListener.INSTANCE;

    public static final Function1<StateHolder, Unit> getListener() {
        return listener;
    }

    public static final boolean isEnabled() {
        return false;
    }
}
