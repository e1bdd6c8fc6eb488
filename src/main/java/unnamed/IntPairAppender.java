package unnamed;

/**
 * Appends int value, label, int value, label to a toString builder.
 */
public final class IntPairAppender {
    private IntPairAppender() {
    }

    public static void append(StringBuilder builder, int firstValue, String first, int secondValue, String second) {
        builder.append(firstValue);
        builder.append(first);
        builder.append(secondValue);
        builder.append(second);
    }
}
