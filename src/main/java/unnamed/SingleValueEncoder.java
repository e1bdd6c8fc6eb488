/*
 * Value encoding context that accepts exactly one value per field. reset binds a field and a
 * skipDefault flag and clears the encoded mark, then a single add forwards the value to the
 * writer. A second add before the next reset throws.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;

public final class SingleValueEncoder implements ValueEncoderContext {
    public final az3 writer;
    public boolean encoded = false;
    public FieldDescriptor field;
    public boolean skipDefault = false;

    public SingleValueEncoder(az3 writer) {
        this.writer = writer;
    }

    public void reset(FieldDescriptor field, boolean skipDefault) {
        this.encoded = false;
        this.field = field;
        this.skipDefault = skipDefault;
    }

    /**
     * The first call after reset sets encoded; any later call before the next reset throws l11.
     */
    private void checkNotEncoded() {
        if (!this.encoded) {
            this.encoded = true;
            return;
        }
        throw new l11("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public ValueEncoderContext add(boolean z) throws IOException {
        checkNotEncoded();
        // The field and skipDefault flag set by reset go to the writer along with the value.
        this.writer.o(this.field, z, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(String encodeString) throws IOException {
        checkNotEncoded();
        this.writer.i(this.field, encodeString, this.skipDefault);
        return this;
    }
}
