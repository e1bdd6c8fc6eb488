/*
 * Unchecked exception for a protobuf message that lacks required fields, with a fixed message and
 * a way to turn it into the checked protobuf parse exception.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public final class MissingRequiredFieldsException extends RuntimeException {
    private static final long serialVersionUID = -7466929953374883507L;

    /**
     * Builds a new InvalidProtocolBufferException with the same fixed message for callers that
     * must throw the checked type.
     */
    public InvalidProtocolBufferException toInvalidMessageException() {
        return new InvalidProtocolBufferException(this.getMessage());
    }

    /**
     * The message argument is not stored; the text is the same for every message.
     */
    public MissingRequiredFieldsException(ProtoMessage message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
