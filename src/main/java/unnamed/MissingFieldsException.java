package unnamed;

public final class MissingFieldsException extends RuntimeException {
    /**
     * The argument is ignored and the message is always the same.
     */
    public MissingFieldsException(MessageOrBuilder messageOrBuilder) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    /**
     * Converts this exception to a ParseException with the same message.
     */
    public final ParseException toInvalidProtocolBuffer() {
        return new ParseException(getMessage());
    }
}
