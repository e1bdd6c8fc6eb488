package unnamed;

public abstract class BinaryCodec {

    public static final BinaryEncoder CODEC = BinaryEncoder.builder()
            .configureWith(GeneratedEncoderConfig.CONFIG)
            .build();

    private BinaryCodec() {
    }

    public abstract MessageSchema getSchema();

    /**
     * Encodes through the shared CODEC, which is built once with the generated config.
     */
    public static byte[] encode(Object value) {
        return CODEC.encode(value);
    }

}
