package unnamed;

/**
 * Builder steps for AppConfig's URLs: each hidden literal goes through StringDecoder.decode and
 * is appended after the plain value that precedes it.
 */
public final class TextConcat {
    private TextConcat() {
    }

    /**
     * base, then the literal; returns the text.
     */
    public static String appendAndBuild(StringBuilder builder, Object base, String literal) {
        return builder.append(base).append(StringDecoder.decode(literal)).toString();
    }

    public static String appendAndFinish(String literal, StringBuilder builder) {
        return builder.append(StringDecoder.decode(literal)).toString();
    }

    /**
     * first literal, first value, second literal, second value.
     */
    public static void appendPairs(String firstLiteral, Object firstValue, String secondLiteral, Object secondValue, StringBuilder builder) {
        builder.append(StringDecoder.decode(firstLiteral)).append(firstValue).append(StringDecoder.decode(secondLiteral)).append(secondValue);
    }
}
