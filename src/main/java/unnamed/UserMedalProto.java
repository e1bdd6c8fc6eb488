/*
 * Protobuf-lite message with a name string and a long level, created through a builder over a
 * registered default instance. The static setters record which fields were set in bitField0, and
 * dynamicMethod answers the lite runtime's requests by ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UserMedalProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final UserMedalProto DEFAULT_INSTANCE;
    private int bitField0;
    private long level;
    private String name_ = "";

    private UserMedalProto() {
    }

    public static UserMedalProtoBuilder newBuilder() {
        return (UserMedalProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UserMedalProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(UserMedalProto userMedalProto, String str) {
        // getClass throws NullPointerException for a null string before any field changes; bit 1
        // then marks the name as set.
        str.getClass();
        userMedalProto.bitField0 |= 1;
        userMedalProto.name_ = str;
    }

    public static void setLevel(UserMedalProto userMedalProto, long j) {
        // Bit 2 marks the level as set; a level of 0 still sets the bit.
        userMedalProto.bitField0 |= 2;
        userMedalProto.level = j;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        // Ordinal 0 returns 1, 2 builds message info from the default instance, 3 a fresh message,
        // 4 a new builder, 5 the default instance; 1 and all others return null.
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new UserMedalProto();
            case 4:
                return new UserMedalProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Registering under the class lets the lite runtime find the default instance; newBuilder
        // relies on it being set here.
        UserMedalProto userMedalProto = new UserMedalProto();
        DEFAULT_INSTANCE = userMedalProto;
        GeneratedMessageLite.registerDefaultInstance(UserMedalProto.class, userMedalProto);
    }

    /**
     * Builder of UserMedalProto (the lite runtime's copy-on-write builder over the default instance).
     */
    public static final class UserMedalProtoBuilder extends GeneratedMessageLite.Builder {
        // The argument only marks the constructor that UserMedalProto.dynamicMethod calls.
        public UserMedalProtoBuilder(Object marker) {
            super(UserMedalProto.getDefaultInstance());
        }
    }
}
