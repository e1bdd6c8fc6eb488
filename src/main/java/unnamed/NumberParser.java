package unnamed;

/**
 * Reads whole numbers out of text without throwing.
 */
public final class NumberParser {
    private NumberParser() {
    }

    /** The decimal integer that the whole text spells, or null. */
    public static Integer parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer parseInteger(String text) {
        return parse(text);
    }

    /** How many characters the text holds, counting each code point once. */
    public static int parseCount(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }
}
