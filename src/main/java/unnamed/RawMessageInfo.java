/*
 * Holds a message's default instance, an encoded info string and an object table. It unpacks a
 * flags integer from the first chars of info once, in the constructor, and getCursor and isFocused
 * answer from bits of those flags.
 */
package unnamed;

public final class RawMessageInfo implements TextFieldState {
    public final com.google.protobuf.MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public final int flags;

    public RawMessageInfo(com.google.protobuf.MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are packed into the leading chars, 13 bits per char below 0xD800 or above.
        char charAt = info.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Each char at or above 0xD800 adds its low 13 bits, and the first char below 0xD800 ends
        // the value, shifted above the bits already read. Example: 0xE001 then 0x0002 gives 1 | (2
        // << 13) = 16385. An empty info, or one with no ending char, throws
        // StringIndexOutOfBoundsException.
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = info.charAt(i3);
            if (charAt2 < 55296) {
                this.flags = i | (charAt2 << i2);
                return;
            } else {
                i |= (charAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
        }
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override
    public final com.google.protobuf.MessageLite getTextState() {
        return this.defaultInstance;
    }

    @Override
    public final int getCursor() {
        // Bit 0 takes priority and gives 1. Otherwise bit 2 gives 3, and neither gives 2. So flags
        // 5 yields 1 and flags 4 yields 3.
        if ((this.flags & 1) != 0) {
            return 1;
        }
        return (this.flags & 4) == 4 ? 3 : 2;
    }

    @Override
    public final boolean isFocused() {
        return (this.flags & 2) == 2;
    }
}
