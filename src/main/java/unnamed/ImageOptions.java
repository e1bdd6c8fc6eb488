package unnamed;

/**
 * Shared starts of DisplayOptions builders and of strings. The options themselves are
 * DisplayOptions.
 */
public final class ImageOptions {
    private ImageOptions() {
    }

    /** A DisplayOptions builder that keeps the image in the memory cache or not. */
    public static DisplayOptions.Builder builder(boolean cacheInMemory) {
        return new DisplayOptions.Builder().cacheInMemory(cacheInMemory);
    }

    public static DisplayOptions.Builder newBuilder(boolean cacheInMemory) {
        return builder(cacheInMemory);
    }

    public static DisplayOptions.Builder create(boolean cacheInMemory) {
        return builder(cacheInMemory);
    }

    public static DisplayOptions.Builder circle(boolean circle) {
        return new DisplayOptions.Builder().circle(circle);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder().append(start);
    }

    /** prefix, first, separator, second, suffix, left open for the caller to finish. */
    public static StringBuilder builderWithTwoInts(int first, int second, String prefix, String separator, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String build(String first, String second) {
        return first + second;
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }

    public static String withExtension(String name, String extension) {
        return name + extension;
    }

    public static String joinAuthority(String base, String part) {
        return base + part;
    }

    public static String describe(Object value) {
        return String.valueOf(value);
    }

    /** Appends text, then the decoded literal. */
    public static void append(StringBuilder builder, String text, String encoded) {
        builder.append(text).append(StringDecoder.decode(encoded));
    }

    public static void appendPart(StringBuilder builder, String text, String encoded) {
        builder.append(text).append(StringDecoder.decode(encoded));
    }
}
