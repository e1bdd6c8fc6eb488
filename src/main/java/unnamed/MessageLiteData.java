/*
 * A protobuf-lite message type with four private fields and one shared default instance, which the
 * static block registers. dynamicMethod answers the runtime's requests by ordinal: it returns a
 * byte flag, a schema built from the default instance, a new instance, a builder or the default
 * itself.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageLiteData extends
        GeneratedMessageLite implements MessageLiteOrBuilder {
    private MessageLiteData() {
    }
    // Field names are resolved reflectively by the message schema.
    private int zzd;
    private RoomRepository zze;
    private RoomRepository zzf;
    private int zzg;
    public static MessageLiteData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Created and registered once during class initialisation, so getDefaultInstance never returns
     * null.
     */
    private static final MessageLiteData DEFAULT_INSTANCE;
    static {
        MessageLiteData defaultInstance = new MessageLiteData();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the protobuf runtime find this default by class.
        GeneratedMessageLite.registerDefaultInstance(MessageLiteData.class, defaultInstance);
    }


    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object first, Object second) {
        // Dispatches on the ordinal of MethodToInvoke. Any ordinal other than 0, 2, 3, 4 or 5
        // falls through to throw null, which raises a NullPointerException.
        switch (op.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The last element of the schema objects is the verifier returned by
                // FieldVerifier.instance().
                Object[] objects = {"", "", "", "", FieldVerifier.instance()};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3: {
                return new MessageLiteData();
            }
            case 4: {
                // A new builder is returned on each request, and no builder is shared.
                return new MessageLiteDataBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }
}
