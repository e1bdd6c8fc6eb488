/*
 * Both checks ignore the given SemanticsNodeInfo, null included, and always return false.
 */
package unnamed;

public final class PlaceholderChecks {
    public static boolean isPlaceholder(final SemanticsNodeInfo data) {
        return false;
    }

    public static boolean isEmptyState(final SemanticsNodeInfo data) {
        return false;
    }
}
