/*
 * Protocol-buffer lite message with a name, an enabled flag and a repeated item list, built around
 * one shared default instance. The static block registers that instance with the runtime, and
 * dynamicMethod answers the runtime's requests by ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class SignInRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final SignInRecord DEFAULT_INSTANCE;
    /**
     * Presence bits for optional fields; setEnabled sets bit value 2.
     */
    private int bitField;
    private String name_ = "";
    private boolean enabled_;
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        SignInRecord signInRecord = new SignInRecord();
        DEFAULT_INSTANCE = signInRecord;
        GeneratedMessageLite.registerDefaultInstance(SignInRecord.class, signInRecord);
    }

    private SignInRecord() {
    }

    public static SignInRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets the presence bit before the value so that the flag counts as set even when z is false.
     */
    public static void setEnabled(SignInRecord signInRecord, boolean z) {
        signInRecord.bitField |= 2;
        signInRecord.enabled_ = z;
    }

    // Answers the base class's requests: initialization state, message info, new instance, builder, default instance.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        int ordinal = i.ordinal();
        if (ordinal == 0) {
            // 1 reports the message as already initialized.
            return (byte) 1;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", GeneratedStringMessage.class, "", ""});
        }
        if (ordinal == 3) {
            return new SignInRecord();
        }
        if (ordinal == 4) {
            return new SignInRecordBuilder(null);
        }
        // Any other ordinal, including 1 and those above 5, reaches throw null, which raises a
        // NullPointerException.
        if (ordinal != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }

    public static SignInRecord emptyInstance() {
        return DEFAULT_INSTANCE;
    }
}
