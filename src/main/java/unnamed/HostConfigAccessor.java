package unnamed;

public final class HostConfigAccessor {
    /**
     * Ignores its argument and always returns the static FloatElement.key.
     */
    public static CoroutineContext2.KeyFactory getDefaultConfig(FloatElement floatElement) {
        return FloatElement.key;
    }
}
