package unnamed;

/**
 * Ends a toString builder: appends the last int value and the closing text, and returns the string.
 */
public final class StringBuilderFinisher {
    private StringBuilderFinisher() {
    }

    public static String finish(StringBuilder builder, String suffix, int value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
