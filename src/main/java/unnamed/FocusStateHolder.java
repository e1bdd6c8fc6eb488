package unnamed;

public final class FocusStateHolder {
    /**
     * Returns null for every argument, so callers must handle a null range.
     */
    public static ItemRange resolveFocusProperties(FocusProperties fc) {
        return null;
    }
}
