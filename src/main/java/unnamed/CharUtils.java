/*
 * Static character helpers that parse a char as a base-10 digit, compare two chars with optional
 * case folding, and turn a char into a one-character string.
 */
package unnamed;

public class CharUtils {
    /**
     * Example: '7' gives 7, while 'x' makes digitOf return a negative value, which is turned into
     * an IllegalArgumentException.
     */
    public static int toDecimalDigit(char $this$digitToInt) {
        int digit = kotlin.text.CharsKt.digitOf($this$digitToInt, 10);
        if (digit < 0) {
            throw new IllegalArgumentException("Char " + $this$digitToInt + " is not a decimal digit");
        }
        return digit;
    }

    /**
     * With ignoreCase, 'a' and 'A' match at the uppercase step. The last step, lowercase of
     * uppercase, also matches chars whose uppercase forms differ but fold to the same lowercase.
     */
    public static final boolean charsEqual(char $this$equals, char other, boolean ignoreCase) {
        return !ignoreCase ? $this$equals == other : ($this$equals == other || Character.toUpperCase($this$equals) == Character.toUpperCase(other) || Character.toLowerCase(Character.toUpperCase($this$equals)) == Character.toLowerCase(Character.toUpperCase(other)));
    }

    public static String charToString(char $this$repeat) {
        return String.valueOf($this$repeat);
    }
}
