/*
 * Holds one ProtobufEncoder, built once at class load from AutoProtoEncoderDoNotUseEncoder.CONFIG.
 * encode passes any object to that shared encoder and returns the resulting bytes.
 */
package unnamed;

import com.google.android.datatransport.runtime.AutoProtoEncoderDoNotUseEncoder;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public abstract class MessageCodec {
   public static final ProtobufEncoder CODEC;

   static {
      ProtobufEncoder codec = ProtobufEncoder.builder().configureWith(AutoProtoEncoderDoNotUseEncoder.CONFIG).build();
      CODEC = codec;
   }

   private MessageCodec() {}

   public static byte[] encode(Object value) {
      return CODEC.encode(value);
   }

   public abstract ClientMetrics getSchema();
}
