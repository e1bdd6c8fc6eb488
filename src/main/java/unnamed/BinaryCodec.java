/*
 * Holds one ProtobufEncoder, built once when the class loads from
 * AutoProtoEncoderDoNotUseEncoder.CONFIG. encode passes any object to it and returns the protobuf
 * bytes.
 */
package unnamed;

import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.AutoProtoEncoderDoNotUseEncoder;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

public abstract class BinaryCodec {

    public static final ProtobufEncoder CODEC = ProtobufEncoder.builder()
            .configureWith(AutoProtoEncoderDoNotUseEncoder.CONFIG)
            .build();

    private BinaryCodec() {
    }

    public abstract MessagingClientEventExtension getSchema();

    public static byte[] encode(Object value) {
        return CODEC.encode(value);
    }

}
