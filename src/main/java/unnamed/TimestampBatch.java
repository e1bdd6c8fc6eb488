/*
 * Protocol buffers lite message with an int count and a repeated list of longs. dynamicMethod
 * answers the runtime's requests for new instances, builders, the default instance and message
 * info. The static setters change a given message in place: setCount marks count as set in
 * bitField0_, and addAllTimestamps copies the list before adding if it cannot be modified. One
 * shared default instance is built and registered when the class loads.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class TimestampBatch extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TimestampBatch DEFAULT_INSTANCE;
    /**
     * Bit 0 records whether count was set, which is what hasCount reports; getCount returns 0
     * while it is unset.
     */
    private int bitField0_;
    private int count_;
    private Internal.LongList timestamps_;

    private TimestampBatch() {
        // Starts on the shared empty list, which addAllTimestamps swaps for a modifiable copy
        // before its first addition.
        timestamps_ = GeneratedMessageLite.emptyLongList();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke what, Object arg0, Object arg1) {
        // what.ordinal() is the ordinal of the requested operation
        switch (what.ordinal()) {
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
        return ((Internal.LongList) timestamps_).size();
    }

    public final int getCount() {
        return count_;
    }

    public final long getTimestamps(int i) {
        return ((Internal.LongList) timestamps_).getLong(i);
    }

    public final List getTimestampsList() {
        return timestamps_;
    }

    public static void setCount(TimestampBatch message, int value) {
        message.bitField0_ |= 1;
        message.count_ = value;
    }

    public static void addAllTimestamps(TimestampBatch message, Iterable iterable) {
        Internal.LongList list = message.timestamps_;
        // Copying first means the shared empty list is never changed when a message adds its own
        // timestamps.
        if (!list.isModifiable()) {
            message.timestamps_ = GeneratedMessageLite.mutableCopy(list);
        }
        addAll(iterable, message.timestamps_);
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
        // Built and registered at class load, so DEFAULT_INSTANCE exists before newBuilder or the
        // runtime asks for it.
        TimestampBatch defaultInstance = new TimestampBatch();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TimestampBatch.class, defaultInstance);
    }
}
