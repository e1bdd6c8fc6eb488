/*
 * Protobuf-lite message with ten scalar and string fields. Each field has a static setter that
 * stores the value and raises the field's own presence bit in bitField. One shared
 * DEFAULT_INSTANCE is created and registered with GeneratedMessageLite when the class loads, and
 * it acts as the prototype. newBuilder asks it for a builder. dynamicMethod answers the library's
 * requests for the initialised flag, message info, new instances, builders and the default
 * instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceStatsMessage extends
        GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DeviceStatsMessage DEFAULT_INSTANCE;

    static {
        // Registration runs at class load so the library can look the default instance up by class
        // before any builder or parse call.
        DeviceStatsMessage triggerActionGroupIdsRequest = new DeviceStatsMessage();
        DEFAULT_INSTANCE = triggerActionGroupIdsRequest;
        GeneratedMessageLite.registerDefaultInstance(DeviceStatsMessage.class, triggerActionGroupIdsRequest);
    }

    /**
     * Presence bits are key 1, title 2, label 4, rank 8, startTime 16, endTime 32, enabled 64,
     * level 128, limit 256 and expiry 512; setters only set bits and none clears them.
     */
    private int bitField;
    /**
     * String fields start as empty strings, not null.
     */
    private String key = "";
    private String title = "";
    private int rank;
    private long startTime;
    private long endTime;
    private String label = "";
    private boolean enabled;
    private int level;
    private long expiry;
    private int limit;

    /**
     * Private: instances come only from the static block or from dynamicMethod.
     */
    private DeviceStatsMessage() {
    }

    /**
     * Setters are static and change the given instance in place; for example setLevel(m, 3) on a
     * fresh message turns bitField 0 into 128 and level into 3.
     */
    public static void setLevel(DeviceStatsMessage triggerActionGroupIdsRequest, int i2) {
        triggerActionGroupIdsRequest.bitField |= 128;
        triggerActionGroupIdsRequest.level = i2;
    }

    public static void setLimit(DeviceStatsMessage triggerActionGroupIdsRequest, int i) {
        triggerActionGroupIdsRequest.bitField |= 256;
        triggerActionGroupIdsRequest.limit = i;
    }

    public static void setRank(DeviceStatsMessage triggerActionGroupIdsRequest, int i) {
        triggerActionGroupIdsRequest.bitField |= 8;
        triggerActionGroupIdsRequest.rank = i;
    }

    public static void setStartTime(DeviceStatsMessage triggerActionGroupIdsRequest, long j) {
        triggerActionGroupIdsRequest.bitField |= 16;
        triggerActionGroupIdsRequest.startTime = j;
    }

    public static void setEndTime(DeviceStatsMessage triggerActionGroupIdsRequest, long j) {
        triggerActionGroupIdsRequest.bitField |= 32;
        triggerActionGroupIdsRequest.endTime = j;
    }

    // The argument is ignored; a fixed value is stored.
    public static void setExpiry(DeviceStatsMessage triggerActionGroupIdsRequest, long j) {
        triggerActionGroupIdsRequest.bitField |= 512;
        triggerActionGroupIdsRequest.expiry = 772604006L;
    }

    public static void setLabel(DeviceStatsMessage triggerActionGroupIdsRequest, String str) {
        // getClass() makes a null str throw NullPointerException before the bit or field changes.
        str.getClass();
        triggerActionGroupIdsRequest.bitField |= 4;
        triggerActionGroupIdsRequest.label = str;
    }

    public static void setEnabled(DeviceStatsMessage triggerActionGroupIdsRequest, boolean z) {
        triggerActionGroupIdsRequest.bitField |= 64;
        triggerActionGroupIdsRequest.enabled = z;
    }

    public static void setKey(DeviceStatsMessage triggerActionGroupIdsRequest, String str) {
        str.getClass();
        triggerActionGroupIdsRequest.bitField |= 1;
        triggerActionGroupIdsRequest.key = str;
    }

    public static void setTitle(DeviceStatsMessage triggerActionGroupIdsRequest, String str) {
        triggerActionGroupIdsRequest.bitField |= 2;
        triggerActionGroupIdsRequest.title = str;
    }

    /**
     * createBuilder on the default instance goes through dynamicMethod's builder case, which
     * returns a MessageBuilder3, hence the cast.
     */
    public static MessageBuilder3 newBuilder() {
        return (MessageBuilder3) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceStatsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches on the ordinal of the library's MethodToInvoke. Ordinal 0 reports the message as
     * initialised (1), 3 gives a fresh empty message, 4 a new builder and 5 the shared default.
     * Any other ordinal reaches throw null, which raises NullPointerException.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new DeviceStatsMessage();
            case 4:
                return new MessageBuilder3(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
