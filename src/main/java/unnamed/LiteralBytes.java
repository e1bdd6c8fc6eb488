/*
 * Wraps a byte array as a byte string whose content starts at index 0 and spans the whole array.
 * Byte reads index straight into the array. substring passes the same array, the start and the
 * length to a BoundedBytes. writeTo sends the whole array to an ArrayByteOutput, and equals
 * compares sizes, cached hashes and then bytes.
 */
package unnamed;

import com.google.protobuf.ByteOutput;
import java.io.IOException;

public class LiteralBytes extends BaseRequest {

    public final byte[] data;

    public LiteralBytes(byte[] bytes) {
        super(null);
        // Calling getClass makes a null array throw NullPointerException during construction
        // instead of on first use.
        bytes.getClass();
        this.data = bytes;
    }


    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ByteBlob)) {
            return false;
        } else if (size() != ((ByteBlob) other).size()) {
            return false;
        } else if (size() == 0) {
            return true;
        } else if (other instanceof LiteralBytes) {
            LiteralBytes otherBytes = (LiteralBytes) other;
            // The hashes are compared only when both are nonzero; a zero on either side skips
            // straight to the byte-by-byte loop.
            int hash = cachedHash();
            int otherHash = otherBytes.cachedHash();
            if (!(hash == 0 || otherHash == 0 || hash == otherHash)) {
                return false;
            }
            int size = size();
            if (size > otherBytes.size()) {
                throw new IllegalArgumentException("Length too large: " + size + size());
            } else if (size <= otherBytes.size()) {
                byte[] thisData = this.data;
                byte[] otherData = otherBytes.data;
                otherBytes.offset();
                int i = 0;
                int i2 = 0;
                // Walks both arrays from index 0 in step and returns false at the first differing
                // byte, so equal arrays of 1000 bytes cost 1000 comparisons.
                while (i < size) {
                    if (thisData[i] != otherData[i2]) {
                        return false;
                    }
                    i++;
                    i2++;
                }
                return true;
            } else {
                throw new IllegalArgumentException(
                        CallbackDispatcher.concatWithTwoInts(size, otherBytes.size(),
                                "Ran off end of other: 0, ",
                                ", "));
            }
        } else {
            // For any other byte string of equal nonzero size, the check is handed to that
            // object's equals with the arguments reversed.
            return other.equals(this);
        }
    }

    @Override
    public byte internalByteAt(int i) {
        return this.data[i];
    }

    @Override
    public byte byteAt(int i) {
        return this.data[i];
    }

    @Override
    public int size() {
        return this.data.length;
    }


    @Override
    public final int partialHash(int i, int i2, int i3) {
        return ProtoInternal.hashBytes(i, this.data, i2, i3);
    }


    public int offset() {
        return 0;
    }

    @Override
    public final ByteBlob substring(int i, int i2) {
        // checkRange supplies the slice length. A zero-length slice returns the shared EMPTY value
        // instead of a new BoundedBytes.
        int length = ByteBlob.checkRange(i, i2, size());
        if (length == 0) {
            return ByteBlob.EMPTY;
        }
        return new BoundedBytes(this.data, i, length);
    }

    @Override
    public final void writeTo(ByteOutput output) throws IOException {
        int length = size();
        // The output must be an ArrayByteOutput, or the cast throws ClassCastException; the whole
        // array from index 0 is written in one call.
        ArrayByteOutput arrayOutput = (ArrayByteOutput) output;
        arrayOutput.writeBytes(this.data, 0, length);
    }


}
