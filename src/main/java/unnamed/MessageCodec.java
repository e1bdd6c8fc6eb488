package unnamed;

public abstract class MessageCodec {
   public static final ProtoEncoder CODEC;

   static {
      // Built once at class load from EncoderConfig.CONFIG and shared by every encode call.
      ProtoEncoder codec = ProtoEncoder.builder().configureWith(EncoderConfig.CONFIG).build();
      CODEC = codec;
   }

   private MessageCodec() {}

   public static byte[] encode(Object value) {
      return CODEC.encode(value);
   }

   public abstract ChannelInfo getSchema();
}
