package unnamed;

// Byte-per-bit buffer: each flag is stored as a 0/1 byte
public final class BitBuffer {
    public final byte[] bytes;
    public int position;

    // Initialize buffer with the given number of slots
    public BitBuffer(int size) {
        this.bytes = new byte[size];
        this.position = 0;
    }

    // Set a single bit at the given index
    private void setBit(int index, boolean value) {
        byte[] target = this.bytes;
        int bit;
        if(value) {
            bit = 1;
        } else {
            bit = 0;
        }

        target[index] = (byte)bit;
    }

    // Fill count bits with value, advancing the write position
    public void fill(boolean value, int count) {
        for(int i = 0; i < count; ++i) {
            // There is no bounds check: writing past the array end throws
            // ArrayIndexOutOfBoundsException. The position is never reset.
            this.setBit(this.position++, value);
        }

    }

    // Repeat each stored bit factor times
    public byte[] repeat(int factor) {
        byte[] source = this.bytes;
        // This copies the whole array, not just up to position. For example, {1,0} with factor 3
        // gives {1,1,1,0,0,0}. Factor 0 gives an empty array.
        int length = source.length * factor;
        byte[] result = new byte[length];

        for(int i = 0; i < length; ++i) {
            result[i] = source[i / factor];
        }

        return result;
    }
}
