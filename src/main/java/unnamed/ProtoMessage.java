/*
 * Defines a protobuf-lite message holding a bit field, a count, a repeated items list and a name.
 * One default instance is built in the static block and registered with the runtime. dynamicMethod
 * answers the runtime's requests by ordinal with that instance, a new instance, a new builder or
 * the message's schema info.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();
    private String name_ = "";

    private ProtoMessage() {
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Built once and registered, so runtime lookups by class find this shared default.
        ProtoMessage message = new ProtoMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, message);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        // Ordinal 2 returns schema info, 3 a fresh message, 4 a builder and 5 the shared default.
        // Ordinal 1 and any ordinal of 6 or more reach the throw.
        int i2 = i.ordinal();
        if (i2 != 0) {
            if (i2 == 2) {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            if (i2 == 3) {
                return new ProtoMessage();
            }
            if (i2 == 4) {
                return new ProtoMessageBuilder(null);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            // Throwing null raises a NullPointerException for any unhandled ordinal.
            throw null;
        }
        // Ordinal 0 returns 1.
        return (byte) 1;
    }

    public static final class ProtoMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        // The argument only marks the constructor that dynamicMethod calls.
        public ProtoMessageBuilder(Object marker) {
            super(ProtoMessage.getDefaultInstance());
        }
    }
}
