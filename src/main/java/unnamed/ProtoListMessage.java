/*
 * Protobuf lite message with two repeated long lists (entries, records) and two ProtobufList
 * fields (tags, labels). Each list starts as the runtime's shared empty list. The static addAll
 * helpers copy a list to a modifiable one on first write and then append, and the clear helpers
 * swap the empty list back in. dynamicMethod gives the lite runtime message info, new instances,
 * builders and the default instance.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class ProtoListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty instance registered in the static block; builders start from it, and
     * dynamicMethod returns it for ordinal 5.
     */
    private static final ProtoListMessage DEFAULT_INSTANCE;
    private Internal.LongList entries_;
    private Internal.LongList records_;
    private Internal.ProtobufList tags_;
    private Internal.ProtobufList labels_;

    static {
        DEFAULT_INSTANCE = new ProtoListMessage();
        // Registration lets the lite runtime find the default instance by class, so it must
        // complete before newBuilder or any other runtime lookup uses it.
        GeneratedMessageLite.registerDefaultInstance(ProtoListMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoListMessage() {
        // Each list starts as the shared immutable empty list, so the first add must copy it.
        this.entries_ = GeneratedMessageLite.emptyLongList();
        this.records_ = GeneratedMessageLite.emptyLongList();
        this.tags_ = GeneratedMessageLite.emptyProtobufList();
        this.labels_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoListMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllEntries(ProtoListMessage protoListMessage, Iterable iterable) {
        Internal.LongList mutableList = protoListMessage.entries_;
        // isModifiable is false for the shared empty list and for lists the runtime has made
        // immutable. Copying first means other holders of the old list never see the appended
        // values.
        if (!mutableList.isModifiable()) {
            protoListMessage.entries_ = GeneratedMessageLite.mutableCopy(mutableList);
        }
        addAll(iterable, protoListMessage.entries_);
    }

    public static void clearEntries(ProtoListMessage protoListMessage) {
        // Clearing swaps in the empty list rather than emptying the current one, which may be
        // shared.
        protoListMessage.entries_ = GeneratedMessageLite.emptyLongList();
    }

    public static void addAllRecords(ProtoListMessage protoListMessage, Iterable iterable) {
        Internal.LongList mutableList = protoListMessage.records_;
        if (!mutableList.isModifiable()) {
            protoListMessage.records_ = GeneratedMessageLite.mutableCopy(mutableList);
        }
        addAll(iterable, protoListMessage.records_);
    }

    public static void clearRecords(ProtoListMessage protoListMessage) {
        protoListMessage.records_ = GeneratedMessageLite.emptyLongList();
    }

    public static void addAllTags(ProtoListMessage protoListMessage, Iterable iterable) {
        Internal.ProtobufList tagsList = protoListMessage.tags_;
        if (!tagsList.isModifiable()) {
            protoListMessage.tags_ = GeneratedMessageLite.mutableCopy(tagsList);
        }
        addAll(iterable, protoListMessage.tags_);
    }

    public static void clearTags(ProtoListMessage protoListMessage) {
        protoListMessage.tags_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void addAllLabels(ProtoListMessage protoListMessage, Iterable iterable) {
        Internal.ProtobufList labelsList = protoListMessage.labels_;
        if (!labelsList.isModifiable()) {
            protoListMessage.labels_ = GeneratedMessageLite.mutableCopy(labelsList);
        }
        addAll(iterable, protoListMessage.labels_);
    }

    public static void clearLabels(ProtoListMessage protoListMessage) {
        protoListMessage.labels_ = GeneratedMessageLite.emptyProtobufList();
    }

    // Answers the generated-message operation selected by the code i.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        // Ordinal 0 asks for the memoized initialization state and gets 1. Ordinal 2 builds the
        // message info, 3 a new mutable instance, 4 a builder and 5 the default instance. Any
        // other ordinal gets null.
        int i2 = i.ordinal();
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        return i2 != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(null);
                }
                return new ProtoListMessage();
            }
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TimingInfo.class, "", TimestampBatch.class});
        }
        return (byte) 1;
    }

    public final int getTagsCount() {
        return this.tags_.size();
    }

    public final int getRecordsCount() {
        return this.records_.size();
    }

    public final int getLabelsCount() {
        return this.labels_.size();
    }

    public final int getEntriesCount() {
        return this.entries_.size();
    }

    /**
     * Returns the backing list itself, so a caller's reference sees later appends but keeps the
     * old list after a clear replaces the field.
     */
    public final List getTagsList() {
        return this.tags_;
    }

    public final List getRecordsList() {
        return this.records_;
    }

    public final List getLabelsList() {
        return this.labels_;
    }

    public final List getEntriesList() {
        return this.entries_;
    }

    /**
     * Builder of ProtoListMessage (the lite runtime's copy-on-write builder over the default instance).
     */
    public static final class ProtoBuilder extends GeneratedMessageLite.Builder {
        // The argument only marks the constructor that ProtoListMessage.dynamicMethod calls.
        public ProtoBuilder(Object marker) {
            super(ProtoListMessage.getDefaultInstance());
        }
    }
}
