package unnamed;

/**
 * Wraps the hidden string literals of the code. It decodes nothing: each literal stays in the
 * form that the code holds, and the forms that take arguments format the literal with them.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String decode(String s, Object... args) {
        return decodeFormat(s, args);
    }

    public static String decodeDefault(String s) {
        return s;
    }

    public static String decodeFormat(String s, Object... args) {
        return String.format(s, args);
    }

    public static String format(String s, Object... args) {
        return decodeFormat(s, args);
    }

    public static String decodeWith(String s, Object... args) {
        return decodeFormat(s, args);
    }

    public static String decodeWithArg(String s, Object... args) {
        return decodeFormat(s, args);
    }

    public static String decodeWithArgs(String s, Object... args) {
        return decodeFormat(s, args);
    }

    public static String decodeWithKey(String s, Object... args) {
        return decodeFormat(s, args);
    }

    public static String decodeFormatted(String s, Object... args) {
        return decodeFormat(s, args);
    }

    public static String decodeAndAppend(String s, Object tail) {
        return s + tail;
    }
}
