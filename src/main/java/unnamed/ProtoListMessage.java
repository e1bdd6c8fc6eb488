package unnamed;

import java.util.List;

public final class ProtoListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoListMessage DEFAULT_INSTANCE;
    private ProtoIntList entries_;
    private ProtoIntList records_;
    private ProtoList2 tags_;
    private ProtoList2 labels_;

    static {
        DEFAULT_INSTANCE = new ProtoListMessage();
        GeneratedMessageLite.w(ProtoListMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoListMessage() {
        this.entries_ = GeneratedMessageLite.o();
        this.records_ = GeneratedMessageLite.o();
        this.tags_ = GeneratedMessageLite.q();
        this.labels_ = GeneratedMessageLite.q();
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
        ProtoIntList mutableList = protoListMessage.entries_;
        if (!((ProtoListCheck) mutableList).e()) {
            protoListMessage.entries_ = GeneratedMessageLite.p(mutableList);
        }
        ProtoAddAll.g(iterable, protoListMessage.entries_);
    }

    public static void clearEntries(ProtoListMessage protoListMessage) {
        protoListMessage.entries_ = GeneratedMessageLite.o();
    }

    public static void addAllRecords(ProtoListMessage protoListMessage, Iterable iterable) {
        ProtoIntList mutableList = protoListMessage.records_;
        if (!((ProtoListCheck) mutableList).e()) {
            protoListMessage.records_ = GeneratedMessageLite.p(mutableList);
        }
        ProtoAddAll.g(iterable, protoListMessage.records_);
    }

    public static void clearRecords(ProtoListMessage protoListMessage) {
        protoListMessage.records_ = GeneratedMessageLite.o();
    }

    public static void addAllTags(ProtoListMessage protoListMessage, Iterable iterable) {
        ProtoList2 tagsList = protoListMessage.tags_;
        if (!tagsList.e()) {
            protoListMessage.tags_ = GeneratedMessageLite.r(tagsList);
        }
        ProtoAddAll.g(iterable, protoListMessage.tags_);
    }

    public static void clearTags(ProtoListMessage protoListMessage) {
        protoListMessage.tags_ = GeneratedMessageLite.q();
    }

    public static void addAllLabels(ProtoListMessage protoListMessage, Iterable iterable) {
        ProtoList2 labelsList = protoListMessage.labels_;
        if (!labelsList.e()) {
            protoListMessage.labels_ = GeneratedMessageLite.r(labelsList);
        }
        ProtoAddAll.g(iterable, protoListMessage.labels_);
    }

    public static void clearLabels(ProtoListMessage protoListMessage) {
        protoListMessage.labels_ = GeneratedMessageLite.q();
    }

    // Answers the generated-message operation selected by the code i.
    @Override
    public final Object A(int i, Object obj, Object obj2) {
        int i2 = i - 1;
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
            return GeneratedMessageLite.t(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TimingInfo.class, "", TimestampBatch.class});
        }
        return (byte) 1;
    }

    public final int getTagsCount() {
        return this.tags_.size();
    }

    public final int getRecordsCount() {
        return ((ProtoIntArrayList) this.records_).size();
    }

    public final int getLabelsCount() {
        return this.labels_.size();
    }

    public final int getEntriesCount() {
        return ((ProtoIntArrayList) this.entries_).size();
    }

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
}
