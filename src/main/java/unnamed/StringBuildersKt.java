/*
 * Appends one Unicode code point to a builder and returns that builder.
 */
package unnamed;

public final class StringBuildersKt {
    public static final StringBuilder appendCodePoint(StringBuilder builder, int codePoint) {
        return builder.appendCodePoint(codePoint);
    }
}
