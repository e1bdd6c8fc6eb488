package unnamed;

/**
 * Short forms of common StringBuilder sequences used by toString methods and message texts.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    /**
     * prefix, value, suffix.
     */
    public static StringBuilder start(String prefix, Object value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * prefix, value, middle, second value, suffix.
     */
    public static StringBuilder start(String prefix, Object value, String middle, Object secondValue, String suffix) {
        return new StringBuilder(prefix).append(value).append(middle).append(secondValue).append(suffix);
    }

    /**
     * prefix, value, suffix.
     */
    public static StringBuilder prefixed(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The text prefix, value, suffix.
     */
    public static String surround(int value, String prefix, String suffix) {
        return prefixed(value, prefix, suffix).toString();
    }

    /**
     * Appends value and suffix to builder and returns the text.
     */
    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String build(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
