package unnamed;

/**
 * Appends value, label, value, label to a toString builder.
 */
public final class StringPairAppender {
    private StringPairAppender() {
    }

    public static void append(Object firstValue, String first, Object secondValue, String second, StringBuilder builder) {
        builder.append(firstValue);
        builder.append(first);
        builder.append(secondValue);
        builder.append(second);
    }
}
