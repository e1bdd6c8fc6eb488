package unnamed;

import java.util.List;

public final class TimestampBatch extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TimestampBatch DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private ProtoIntList timestamps_;

    private TimestampBatch() {
        timestamps_ = GeneratedMessageLite.o();
    }

    @Override
    public final Object dynamicMethod(int what, Object arg0, Object arg1) {
        // what - 1 is the ordinal of the requested operation
        switch (what - 1) {
            case 3:
                return new TimestampBatch();
            case 4:
                return new ItemListBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                Object[] objects = {"", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                return null;
        }
    }

    public final int getTimestampsCount() {
        return ((ProtoLongList) timestamps_).size();
    }

    public final int getCount() {
        return count_;
    }

    public final long getTimestamps(int i) {
        return ((ProtoLongList) timestamps_).getLong(i);
    }

    public final List getTimestampsList() {
        return timestamps_;
    }

    public static void setCount(TimestampBatch message, int value) {
        message.bitField0_ |= 1;
        message.count_ = value;
    }

    public static void addAllTimestamps(TimestampBatch message, Iterable iterable) {
        ProtoIntList list = message.timestamps_;
        if (!((ProtoListCheck) list).isModifiable()) {
            message.timestamps_ = GeneratedMessageLite.mutableCopy(list);
        }
        ProtoAddAll.addAll(iterable, message.timestamps_);
    }

    public final boolean hasCount() {
        return (bitField0_ & 1) != 0;
    }

    public static ItemListBuilder2 newBuilder() {
        return (ItemListBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static TimestampBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    static {
        TimestampBatch defaultInstance = new TimestampBatch();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TimestampBatch.class, defaultInstance);
    }
}
