package unnamed;

public final class SyncConfigFlags implements FallbackProvider {
    public static final SyncConfigFlags INSTANCE = new SyncConfigFlags();
    public final FallbackProvider config;

    public SyncConfigFlags() {
        FallbackProvider instanceProvider = FlagSources.ofInstance(new SyncFlagsImpl());
        // The provider is wrapped by FlagSources.memoize, and getConfig reads through that
        // wrapper.
        this.config = FlagSources.memoize(instanceProvider);
    }

    public static boolean triggerSync() {
        INSTANCE.getConfig().sync();
        // Returns true whatever sync does.
        return true;
    }

    public static boolean isFlagEnabled() {
        return INSTANCE.getConfig().isEnabled();
    }

    @Override
    public final SyncFlags getConfig() {
        Object flagCompat = this.config.getConfig();
        // The cast assumes the wrapped provider yields SyncFlags. Anything else throws
        // ClassCastException.
        return (SyncFlags) flagCompat;
    }
}
