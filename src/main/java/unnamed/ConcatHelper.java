package unnamed;

import java.util.Map;

/**
 * Shared string and parameter steps: joins of text with decoded literals, and request-parameter
 * chain steps that put a value under a key and return the next key, decoded.
 */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** builder + base + the decoded literal. */
    public static String concat(StringBuilder builder, Object base, String encoded) {
        return builder.append(base).append(StringDecoder.decode(encoded)).toString();
    }

    /** Puts value under key; returns the decoded next key. */
    public static String concat(Object value, Map params, String key, String encodedNextKey) {
        return appendKey(value, params, key, encodedNextKey);
    }

    public static String appendKey(Object value, Map params, String key, String encodedNextKey) {
        params.put(key, value);
        return StringDecoder.decode(encodedNextKey);
    }

    public static String putAndNextKey(Object value, Map params, String key, String encodedNextKey) {
        return appendKey(value, params, key, encodedNextKey);
    }

    public static String putValueAndNextKey(Object value, Map params, String key, String encodedNextKey) {
        return appendKey(value, params, key, encodedNextKey);
    }

    public static String chainIntParam(int value, Map params, String key, String encodedNextKey) {
        return appendKey(value, params, key, encodedNextKey);
    }

    /** The builder's text with the decoded literal at the end. */
    public static String suffix(String encoded, StringBuilder builder) {
        return builder.append(StringDecoder.decode(encoded)).toString();
    }

    public static String build(String encoded, StringBuilder builder) {
        return suffix(encoded, builder);
    }

    public static StringBuilder join(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static String join(StringBuilder builder, Object value, String encoded) {
        return builder.append(value).append(StringDecoder.decode(encoded)).toString();
    }

    /** Appends decoded literal, first, decoded literal, second. */
    public static void appendParts(String encodedFirst, Object first, String encodedSecond, Object second, StringBuilder builder) {
        builder.append(StringDecoder.decode(encodedFirst)).append(first)
                .append(StringDecoder.decode(encodedSecond)).append(second);
    }

    public static IllegalStateException newIllegalState(String message) {
        return new IllegalStateException(message);
    }

    public static IllegalStateException createException(String message) {
        return new IllegalStateException(message);
    }
}
