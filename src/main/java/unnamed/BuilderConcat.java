package unnamed;

/**
 * Builder steps for AppConfig's URLs: a plain value, then a hidden literal that goes through
 * StringDecoder.decode.
 */
public final class BuilderConcat {
    private BuilderConcat() {
    }

    public static void appendValueAndKey(StringBuilder builder, Object value, String literal) {
        builder.append(value).append(StringDecoder.decode(literal));
    }

    /**
     * first value, first literal, second value, second literal.
     */
    public static void appendPairs(Object firstValue, String firstLiteral, Object secondValue, String secondLiteral, StringBuilder builder) {
        builder.append(firstValue).append(StringDecoder.decode(firstLiteral)).append(secondValue).append(StringDecoder.decode(secondLiteral));
    }

    /**
     * first value, literal, second value; returns the text.
     */
    public static String appendAndBuild(StringBuilder builder, Object firstValue, String literal, Object secondValue) {
        return builder.append(firstValue).append(StringDecoder.decode(literal)).append(secondValue).toString();
    }
}
