/*
 * Unchecked exception with a fixed message about missing required protobuf fields, which can be
 * converted to the checked InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.MessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MissingFieldsException extends RuntimeException {
    /**
     * The message argument is neither used nor stored, so every instance gets the same text.
     */
    public MissingFieldsException(MessageLite messageOrBuilder) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    /**
     * Converts this exception to a InvalidProtocolBufferException with the same message.
     */
    public final InvalidProtocolBufferException toInvalidProtocolBuffer() {
        return new InvalidProtocolBufferException(getMessage());
    }
}
