package unnamed;

/**
 * Gives out one shared BooleanHolder.
 */
public final class DefaultHolder {
    /**
     * Built once with false; every caller gets this same object.
     */
    public static final BooleanHolder DEFAULT = new BooleanHolder(false);

    public static final BooleanHolder getDefault() {
        return DEFAULT;
    }
}
