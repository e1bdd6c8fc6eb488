package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public final class ByteArrayInput extends ZigZagCodec {

    public int total = 0;

    public int carry = 0;

    public int pending = Integer.MAX_VALUE;

    public ByteArrayInput(byte[] src, int preferredBlockSize, int initialBlockSize, boolean detectUTF8, Object ctx) {
        super(null);
    }



    /**
     * Returns the pending value and clears it. {@link #total} is folded into
     * {@link #carry}; a positive result moves back into {@link #total}.
     */
    public final int takePending(int offset) throws InvalidProtocolBufferException {
        // pending starts at Integer.MAX_VALUE, so the first call returns that value.
        final int newlyConsumed = pending;
        pending = 0;

        // For example, total 7 and carry -5 give total 2 and carry 0. Total 3 and carry -5 give
        // total 0 and carry -2.
        carry += total;
        if(carry > 0) { total = carry; carry = 0; }
        else total = 0;

        return newlyConsumed;
    }
}
