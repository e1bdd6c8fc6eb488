package unnamed;

public final class StateFactory {
    static {
        new LongKeyedMap<>(0);
    }

    /**
     * Each call returns a new map, so callers never share state.
     */
    public static final <V> LongKeyedMap<V> createDefaultState() {
        return new LongKeyedMap<>(0, 1, null);
    }
}
