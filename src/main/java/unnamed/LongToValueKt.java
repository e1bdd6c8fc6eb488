package unnamed;

/**
 * Create a [MutableLongValue] with [value]
 */
public final class LongToValueKt {
    /**
     * All creation is passed to LongValueFactory.create unchanged.
     */
    public static final MutableLongValue toValue(long value) {
        return LongValueFactory.create(value);
    }
}
