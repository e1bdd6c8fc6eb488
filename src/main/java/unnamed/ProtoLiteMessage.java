/*
 * Protobuf-lite message type whose dynamicMethod answers the runtime's per-operation requests by
 * the ordinal of MethodToInvoke; its single shared default instance is registered when the class
 * loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoLiteMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField0;
    private boolean flagA;
    private boolean flagB;

    private ProtoLiteMessage() {
    }

    public static ProtoLiteMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 returns the byte 1, ordinals 3 and 4 create a new message and a new builder,
        // and 5 returns the shared default; ordinal 1 and any unlisted ordinal throw
        // NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoLiteMessage();
            case 4:
                return new ProtoLiteMessageBuilder(null);
            case 5:
                return defaultInstance;
        }
    }

    /**
     * Declared before the static block, so it is already built when registerDefaultInstance runs.
     */
    private static final ProtoLiteMessage defaultInstance = new ProtoLiteMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoLiteMessage.class, defaultInstance);
    }
}
