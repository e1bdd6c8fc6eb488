/*
 * A protobuf-lite message with two int fields. The protobuf runtime drives it through
 * dynamicMethod, which supplies its schema, new instances, builders and the default instance. That
 * single default instance is created and registered with GeneratedMessageLite when the class
 * loads, and getDefaultInstance returns it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GeneratedMessageLite2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final GeneratedMessageLite2 DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message schema.
    private int zzd;
    private int zze;

    private GeneratedMessageLite2() {
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
        // Dispatches on the MethodToInvoke ordinal: 0 returns byte 1, 2 builds the message info, 3
        // a new instance, 4 a new MessageBuilder and 5 the shared default instance.
        int i = method.ordinal();
        if (i != 0) {
            if (i != 2) {
                if (i == 3) {
                    return new GeneratedMessageLite2();
                }
                if (i != 4) {
                    if (i == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new MessageBuilder(null);
            }
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldInfo2.INSTANCE});
        }
        return Byte.valueOf((byte) 1);
    }

    static {
        GeneratedMessageLite2 defaultInstance = new GeneratedMessageLite2();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the protobuf runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessageLite2.class, defaultInstance);
    }

    public static GeneratedMessageLite2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
