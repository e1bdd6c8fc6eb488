package unnamed;

/** Lengths of user input as the input rules count them. */
public final class TextLengthUtils {
    private TextLengthUtils() {
    }

    /** The number of characters (code points): an emoji or other surrogate pair counts once; null counts 0. */
    public static int countChars(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }
}
