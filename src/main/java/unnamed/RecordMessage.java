/*
 * Protocol Buffers lite message for a record: a flag, an int, a timestamp, several strings and
 * five repeated lists of value, item, tag, key and extra sub-messages. A single default instance
 * is registered with the runtime when the class loads, and it serves as the prototype for builders
 * and for parsing through dynamicMethod. Fields are read through getters. The static setItem and
 * clearTags helpers change a message directly, copying an unmodifiable list before writing to it.
 * Presence of name and title is tracked in bitField0_.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class RecordMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * This is the shared prototype; getDefaultInstance and getInstance both return it.
     */
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    private int bitField0_;
    private boolean enabled_;
    private int flags_;
    private String label_ = "";
    private long timestamp_;
    private String name_ = "";
    private Internal.ProtobufList values_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList tags_ = GeneratedMessageLite.emptyProtobufList();
    private String code_ = "";
    private String title_ = "";
    private String subtitle_ = "";
    private String summary_ = "";
    private Internal.ProtobufList keys_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList extras_ = GeneratedMessageLite.emptyProtobufList();

    static {
        // Registration lets the lite runtime look up the default instance for this class when it
        // parses or builds.
        GeneratedMessageLite.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    private RecordMessage() {
    }

    public static RecordMessageBuilder newBuilder() {
        // The builder comes from the default instance through the builder case of dynamicMethod.
        return (RecordMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getKeysCount() {
        return this.keys_.size();
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final RecordItem getItem(int index) {
        return (RecordItem) this.items_.get(index);
    }

    public static void setItem(RecordMessage $this, int index, RecordItem builderForValue) {
        // Calling getClass() throws NullPointerException for a null item before the list is
        // touched.
        builderForValue.getClass();
        Internal.ProtobufList crl = $this.items_;
        // Lists start as the shared unmodifiable empty list, so the first write replaces it with a
        // mutable copy; the index must be within the current size, or set throws.
        if (!crl.isModifiable()) {
            $this.items_ = GeneratedMessageLite.mutableCopy(crl);
        }
        $this.items_.set(index, builderForValue);
    }

    public final String getName() {
        return this.name_;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getCode() {
        return this.code_;
    }

    /**
     * The list is replaced rather than cleared, so a list that other messages may share is not
     * modified.
     */
    public static void clearTags(RecordMessage $this) {
        $this.tags_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public final List getTags() {
        return this.tags_;
    }

    public final List getExtras() {
        return this.extras_;
    }

    public final List getKeys() {
        return this.keys_;
    }

    public final List getValues() {
        return this.values_;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasTitle() {
        // Bit value 2 marks title presence, while hasName tests bit 1.
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        // Dispatch is by ordinal: 0 returns 1, 1 returns null, 2 builds the field layout info
        // including the repeated sub-message classes, 3 a new message, 4 a new builder, 5 the
        // default instance, and anything else null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", RecordValue.class, "", RecordItem.class, "", RecordTag.class, "",
                        "", "", RecordKey.class, "", RecordExtra.class, "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordMessageBuilder(null);
            case 5:
                break;
            default:
                return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordMessage getInstance() {
        return DEFAULT_INSTANCE;
    }
}
