/*
 * Protocol Buffers lite message holding two longs, a float, a double and two strings, with
 * presence tracked in bit flags. The static setters and clearers change a given record and set or
 * reset its bit, and the has methods test those bits. dynamicMethod answers the lite runtime's
 * requests for message info, new instances, builders and the shared default, and the builder
 * starts from that default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GiftRecord2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Built once in the static block and registered with the runtime under this class;
     * clearSecondString copies its string value.
     */
    private static final GiftRecord2 DEFAULT_INSTANCE;
    // Presence bits of the optional fields.
    private int fieldBits;
    private long firstLong;
    private long secondLong;
    private float floatValue;
    private double doubleValue;
    private String firstString = "";
    private String secondString = "";

    static {
        GiftRecord2 giftRecord = new GiftRecord2();
        DEFAULT_INSTANCE = giftRecord;
        GeneratedMessageLite.registerDefaultInstance(GiftRecord2.class, giftRecord);
    }

    private GiftRecord2() {
    }

    public static GiftRecordBuilder newBuilder() {
        return (GiftRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GiftRecord2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFirstLong(GiftRecord2 record, long value) {
        // Bit 1 marks firstLong; setFirstString uses 2, setSecondString 4, setSecondLong 8 and
        // setDoubleValue 0x20.
        record.fieldBits |= 1;
        record.firstLong = value;
    }

    public static void setFirstString(GiftRecord2 record, String value) {
        // Throws NullPointerException on null before the bit or the field changes, so a failed
        // call leaves the record untouched.
        value.getClass();
        record.fieldBits |= 2;
        record.firstString = value;
    }

    public static void setSecondString(GiftRecord2 record, String value) {
        value.getClass();
        record.fieldBits |= 4;
        record.secondString = value;
    }

    public static void clearSecondString(GiftRecord2 record) {
        // ~4 keeps every other bit; for example fieldBits 0b1101 becomes 0b1001.
        record.fieldBits &= ~4;
        record.secondString = DEFAULT_INSTANCE.secondString;
    }

    public static void setSecondLong(GiftRecord2 record, long value) {
        record.fieldBits |= 8;
        record.secondLong = value;
    }

    public static void clearSecondLong(GiftRecord2 record) {
        record.fieldBits &= ~8;
        record.secondLong = 0L;
    }

    public static void setDoubleValue(GiftRecord2 record, double value) {
        record.fieldBits |= 0x20;
        record.doubleValue = value;
    }

    public static void clearDoubleValue(GiftRecord2 record) {
        record.fieldBits &= ~0x20;
        record.doubleValue = 0.0;
    }

    // Dispatches on the ordinal of the requested message operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        // Ordinal 0 yields the byte 1, 2 builds message info from the default instance, 3 a fresh
        // empty record, 4 a builder, and 5 the shared default; any other ordinal, 1 included,
        // yields null.
        int i2 = i.ordinal();
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
        } else if (i2 == 3) {
            return new GiftRecord2();
        } else {
            if (i2 == 4) {
                return new GiftRecordBuilder(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public final double getDoubleValue() {
        return doubleValue;
    }

    public final long getSecondLong() {
        return secondLong;
    }

    public final long getFirstLong() {
        return firstLong;
    }

    public final String getFirstString() {
        return firstString;
    }

    public final String getSecondString() {
        return secondString;
    }

    public final boolean hasDoubleValue() {
        return (fieldBits & 0x20) != 0;
    }

    public final boolean hasSecondLong() {
        return (fieldBits & 8) != 0;
    }

    public final boolean hasFirstLong() {
        return (fieldBits & 1) != 0;
    }

    public final boolean hasSecondString() {
        return (fieldBits & 4) != 0;
    }

    /**
     * Builder of GiftRecord2 (the lite runtime's copy-on-write builder over the default instance).
     */
    public static final class GiftRecordBuilder extends GeneratedMessageLite.Builder {
        // The argument only marks the constructor that GiftRecord2.dynamicMethod calls.
        public GiftRecordBuilder(Object marker) {
            // Seeds the builder with the shared default instance, whose presence bits are all
            // clear.
            super(GiftRecord2.getDefaultInstance());
        }
    }
}
