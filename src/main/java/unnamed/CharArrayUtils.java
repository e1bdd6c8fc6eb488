/*
 * Copies an entire string into a char array, starting at a given offset.
 */
package unnamed;

public final class CharArrayUtils {
    public static final void copyChars(String source, char[] destination, int offset) {

        copyCharsUnchecked(source, destination, offset);
    }

    private static final void copyCharsUnchecked(String source, char[] destination, int offset) {

        // String.getChars throws IndexOutOfBoundsException unless offset is non-negative and
        // offset plus the string length fits in destination.
        source.getChars(0, source.length(), destination, offset);
    }
}
