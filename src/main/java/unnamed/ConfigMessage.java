/*
 * Protobuf-lite message holding a ratio, two strings, a repeated list, a flag and an enum status,
 * with presence bits for some fields. The protobuf runtime drives it through dynamicMethod, which
 * serves the shared default instance, fresh instances, a builder and the schema description. The
 * getters only read fields.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public final class ConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Presence bits as read by the has methods: 0x8 is ratio, 0x10 is title, 0x4 is status.
     */
    private int bitField0;
    private double ratio;
    private String title;
    private String subtitle;
    private Internal.ProtobufList items;
    private boolean enabled;
    private int status;

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        // The default instance is registered once at class load so the protobuf runtime can look
        // it up by class.
        DEFAULT_INSTANCE = new ConfigMessage();
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    private ConfigMessage() {
        this.title = "";
        this.subtitle = "";
        // Strings start empty and the list starts as the shared empty protobuf list, so a fresh
        // instance returns no null from these getters.
        this.items = GeneratedMessageLite.emptyProtobufList();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg0, Object arg1) {
        // Dispatch is by MethodToInvoke ordinal. Ordinal 0 returns 1, reporting the message as
        // initialized, and any ordinal without a case returns null.
        switch (op.ordinal()) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"", "", wy6.a, "", ConfigMessage.class, "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "", objArr);
            }
            case 3:
                return new ConfigMessage();
            case 4:
                // Ordinal 4 is the builder request.
                return new qy6(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }

    public final double getRatio() {
        return ratio;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final List getItems() {
        return items;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean hasRatio() {
        return (bitField0 & 0x00000008) != 0;
    }

    public final boolean hasTitle() {
        return (bitField0 & 0x00000010) != 0;
    }

    public final boolean hasStatus() {
        return (bitField0 & 0x00000004) != 0;
    }

    // an unrecognized value maps to 1
    public final int getStatus() {
        int a = zy6.a(status);
        return a == 0 ? 1 : a;
    }
}
