package unnamed;

import java.io.IOException;

public final class SingleValueEncoder implements fp5 {
    public final az3 writer;
    public boolean encoded = false;
    public n61 field;
    public boolean skipDefault = false;

    public SingleValueEncoder(az3 writer) {
        this.writer = writer;
    }

    public void reset(n61 field, boolean skipDefault) {
        this.encoded = false;
        this.field = field;
        this.skipDefault = skipDefault;
    }

    private void checkNotEncoded() {
        if (!this.encoded) {
            this.encoded = true;
            return;
        }
        throw new l11("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public fp5 c(boolean z) throws IOException {
        checkNotEncoded();
        this.writer.o(this.field, z, this.skipDefault);
        return this;
    }

    @Override
    public fp5 b(String encodeString) throws IOException {
        checkNotEncoded();
        this.writer.i(this.field, encodeString, this.skipDefault);
        return this;
    }
}
