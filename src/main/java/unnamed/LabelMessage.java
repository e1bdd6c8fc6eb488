/*
 * Protobuf-lite message holding flags, a label and a repeated items list. The runtime drives it
 * through dynamicMethod, which hands back the default instance, new instances, a builder or the
 * message schema.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class LabelMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LabelMessage DEFAULT_INSTANCE;
    private int flags_;
    private String label_ = "";
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        LabelMessage labelMessage = new LabelMessage();
        DEFAULT_INSTANCE = labelMessage;
        GeneratedMessageLite.registerDefaultInstance(LabelMessage.class, labelMessage);
    }

    private LabelMessage() {
    }

    public static LabelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object input, Object extra) {
        // Ordinals follow MethodToInvoke. 0 returns the memoized-initialized byte 1, 2 builds
        // message info, 3 a new instance, 4 a ModelBridge builder and 5 the default instance. 1
        // and 6 return null.
        int index = operation.ordinal();
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ModelBridge(null);
                }
                return new LabelMessage();
            }
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ConfigMessage.class});
        }
        return (byte) 1;
    }

    public final String getLabel() {
        return this.label_;
    }

    /**
     * Returns the backing list itself, which starts out as an empty protobuf list.
     */
    public final List getItemsList() {
        return this.items_;
    }
}
