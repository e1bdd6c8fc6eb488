/*
 * Holds a frame header, its payload bytes and an end flag, all final and set once by the
 * constructor.
 */
package unnamed;

public final class EncodedFrame {

    public final FrameHeader header;

    public final byte[] payload;

    public final boolean gopEnd;

    // sequenceNo is accepted but not kept.
    public EncodedFrame(FrameHeader header, int sequenceNo, byte[] payload, boolean gopEnd) {
        this.header = header;
        this.payload = payload;
        this.gopEnd = gopEnd;
    }
}
