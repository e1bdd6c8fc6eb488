/*
 * A protobuf-lite message with two optional fields, priority and a millisecond timestamp, whose
 * presence is tracked as bits 1 and 2 of bitField0_. The runtime finds the shared default instance
 * through the static registration and calls dynamicMethod for builders, new instances and
 * metadata. Builders copy on write and then call the static setters, which mark the field bit
 * before storing the value.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimingInfo extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    private static final TimingInfo DEFAULT_INSTANCE = new TimingInfo();

    private int bitField0_;
    private int priority;
    private long timestampMillis;

    private TimingInfo() {
    }

    public static TimingInfoBuilder newBuilder() {
        return (TimingInfoBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static TimingInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Registration lets the lite runtime look up DEFAULT_INSTANCE by class.
        GeneratedMessageLite.registerDefaultInstance(TimingInfo.class, DEFAULT_INSTANCE);
    }

    // Protobuf-lite dispatch, keyed by the method ordinal.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Ordinals follow the order of MethodToInvoke. Ordinal 0 answers the memoized-initialized
        // query with 1, 3 makes a fresh mutable message, 4 makes a builder, and 5 returns the
        // shared default.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] args = {"", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", args);
            case 3:
                return new TimingInfo();
            case 4:
                return new TimingInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getPriority() {
        return priority;
    }

    public static void setPriority(TimingInfo message, int value) {
        // Setting the bit first makes hasPriority true even for a value of 0: setPriority(m, 0)
        // leaves bitField0_ at 1 and getPriority at 0.
        message.bitField0_ |= 1;
        message.priority = value;
    }

    public final long getTimestampMillis() {
        return timestampMillis;
    }

    public static void setTimestampMillis(TimingInfo message, long value) {
        // Bit 2 marks the timestamp; after both setters have run, bitField0_ is 3.
        message.bitField0_ |= 2;
        message.timestampMillis = value;
    }

    public final boolean hasTimestampMillis() {
        return (bitField0_ & 2) != 0;
    }

    public final boolean hasPriority() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Builder of TimingInfo (the lite runtime's copy-on-write builder over the default instance).
     */
    public static final class TimingInfoBuilder extends GeneratedMessageLite.Builder {
        // The argument only marks the constructor that TimingInfo.dynamicMethod calls.
        public TimingInfoBuilder(Object marker) {
            super(TimingInfo.getDefaultInstance());
        }

        public final TimingInfoBuilder setIndex(int value) {
            // copyOnWrite makes the builder write to its own mutable instance rather than to the
            // shared default.
            copyOnWrite();
            TimingInfo.setPriority((TimingInfo) instance, value);
            return this;
        }

        public final TimingInfoBuilder setTimestamp(long value) {
            copyOnWrite();
            TimingInfo.setTimestampMillis((TimingInfo) instance, value);
            return this;
        }
    }
}
