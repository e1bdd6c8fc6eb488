package unnamed;

public final class DefaultsHolder {

    public static final DefaultValues DEFAULT;

    static {
        // Reading the config makes sure its class is initialized before the default is built
        DefaultsConfig config = DefaultsConfig.instance;
        DEFAULT = new DefaultValues();
    }

    /**
     * Every call returns the same instance, built once at class initialization.
     */
    public static DefaultValues getDefault() {
        return DefaultsHolder.DEFAULT;
    }
}
