package unnamed;

public final class RawMessageInfo2 implements ParsedSource {
    public final int flags;
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo2(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are packed 13 bits per char while the char is at or above 0xD800
        int value = info.charAt(0);
        if (value < 0xD800) {
            flags = value;
            return;
        }
        // Each high char adds its low 13 bits. For example, chars 0xE001 then 0x0002 give 1 | (2
        // << 13) = 0x4001.
        int result = value & 0x1FFF;
        int position = 13;
        int index = 1;
        for (value = info.charAt(index++); value >= 0xD800; position += 13) {
            result |= (value & 0x1FFF) << position;
            value = info.charAt(index++);
        }
        // The closing char, below 0xD800, is added whole above the bits already gathered.
        flags = result | (value << position);
    }

    @Override
    public boolean isValid() {
        // Bit 1 marks validity. Bit 0 chooses proto2 over proto3 in getSyntax.
        return (flags & 0x2) == 2;
    }

    @Override
    public MessageLite getRoot() {
        return defaultInstance;
    }

    /** Gets the information encoded for this data. */
    public String getInfo() {
        return info;
    }

    /** Gets an array of objects that contains fields specific to this type. */
    public Object[] getObjects() {
        return objects;
    }

    /** Gets the syntax of the message. */
    @Override
    public ProtoSyntax2 getSyntax() {
        return ((flags & 0x1) == 0x1) ? ProtoSyntax2.PROTO2 : ProtoSyntax2.PROTO3;
    }
}
