/*
 * Protobuf-lite message for a request with a header, a mode, a sequence number and a one-of value
 * holding either a request payload or a sign-in record. The static setters write fields directly,
 * recording presence bits in bitField0 and the chosen one-of member in valueCase. The registered
 * default instance backs the builder, parsing and the runtime's dynamicMethod calls.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoRequest DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for mode, 2 for header, 4 for sequence.
     */
    private int bitField0;
    private Object value;
    private int mode;
    private int sequence;
    private RequestHeader header;

    /**
     * 0 means the one-of is unset; 6 means value holds a RequestPayload and 7 a SignInRecord.
     */
    private int valueCase = 0;

    private ProtoRequest() {
    }

    public static void setSequence(ProtoRequest protoRequest, SequenceNumber sequenceNumber) {
        protoRequest.sequence = sequenceNumber.getValue();
        protoRequest.bitField0 |= 4;
    }

    public static void setHeader(ProtoRequest protoRequest, RequestHeader requestHeader) {
        // getClass() throws NullPointerException on a null argument before any field is written.
        requestHeader.getClass();
        protoRequest.header = requestHeader;
        protoRequest.bitField0 |= 2;
    }

    public static void setSignInRecord(ProtoRequest protoRequest, SignInRecord signInRecord) {
        signInRecord.getClass();
        protoRequest.value = signInRecord;
        // Setting either one-of member replaces the other, since both share value.
        protoRequest.valueCase = 7;
    }

    public static void setRequestPayload(ProtoRequest protoRequest, RequestPayload requestPayload) {
        requestPayload.getClass();
        protoRequest.value = requestPayload;
        protoRequest.valueCase = 6;
    }

    public static void setMode(ProtoRequest protoRequest, int mode) {
        // Stores one less than the argument; for example setMode(r, 3) stores 2.
        protoRequest.mode = mode - 1;
        protoRequest.bitField0 |= 1;
    }

    public static ProtoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        // Dispatches on the runtime's method ordinal: 0 returns 1, 2 builds the field info, 3 and
        // 4 create a fresh message and builder, and 5 returns the default instance.
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FieldTypes.DEFAULT_TYPE, "", GeneratedMessageLite2.class, "", FieldCodes.CODE, RequestPayload.class, SignInRecord.class});
            case 3:
                return new ProtoRequest();
            case 4:
                return new MessageBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final SignInRecord getSignInRecord() {
        // Returns the empty record instead of null when the one-of holds anything else, for
        // example a payload set through setRequestPayload.
        if (this.valueCase == 7) {
            return (SignInRecord) this.value;
        }
        return SignInRecord.emptyInstance();
    }

    static {
        // Registering the default instance lets the protobuf runtime find it by class for parsing
        // and building.
        ProtoRequest instance = new ProtoRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoRequest.class, instance);
    }
}
