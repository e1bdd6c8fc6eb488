package unnamed;

import androidx.emoji2.text.flatbuffer.MetadataList;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Locates the metadata table in a big-endian buffer and parses the metadata stored there.
 */
public final class Mp4MetadataReader {

    public interface BoxSource {
    }

    public static final class BoxBufferReader implements BoxSource {

        public final ByteBuffer buffer;

        /**
         * Sets big-endian on the buffer passed in, not on a copy, so every holder of that buffer
         * sees the new order.
         */
        public BoxBufferReader(ByteBuffer buffer) {
            this.buffer = buffer;
            buffer.order(ByteOrder.BIG_ENDIAN);
        }

        public int readInt() throws IOException {
            return buffer.getInt();
        }

        public long readUnsignedInt() throws IOException {
            return toUnsignedInt(buffer.getInt());
        }

        public int readUnsignedShort() throws IOException {
            return toUnsignedShort(buffer.getShort());
        }

        /**
         * A negative count moves backwards. A target below zero or past the limit throws
         * IllegalArgumentException. The Buffer cast binds to Buffer.position(int), which exists on
         * every runtime.
         */
        public void skip(int bytes) throws IOException {
            ((Buffer) buffer).position(buffer.position() + bytes);
        }

        public long getPosition() {
            return buffer.position();
        }

    }

    public static final class MetadataLocation {

        public final long offset;


        public MetadataLocation(long offset, long size) {
            this.offset = offset;

        }

        public long getOffset() {
            return offset;
        }


    }

    /**
     * Converts the signed integer representation of a value that is normally interpreted as unsigned
     * into the signed long representation of the same value.
     *
     * @param signedInt The signed representation of an unsigned value.
     * @return The signed value held in a long.
     */
    public static long toUnsignedInt(int signedInt) {
        // Example: -1 (0xFFFFFFFF) becomes 4294967295.
        return signedInt & 0xffffffffL;
    }

    /**
     * Converts the signed short representation of a value that is normally interpreted as unsigned
     * into the signed integer representation of the same value.
     *
     * @param signedShort The signed representation of an unsigned value.
     * @return The signed value held in an integer.
     */
    public static int toUnsignedShort(short signedShort) {
        // Example: (short) -2 becomes 65534.
        return signedShort & 0xffff;
    }

    /**
     * Only a BoxBufferReader works here; any other BoxSource fails the cast. Reading past the
     * limit throws BufferUnderflowException.
     */
    private static MetadataLocation readMetadataLocation(BoxSource boxSource) throws IOException {
        BoxBufferReader reader = (BoxBufferReader) boxSource;

        reader.skip(4);
        int itemCount = reader.readUnsignedShort();

        // Counts above 100 are rejected before any directory record is read.
        if (itemCount > 100) {
            throw new IOException("Cannot read metadata.");
        }

        reader.skip(6);
        long metaOffset = -1;
        // Each directory record is 16 bytes: tag, 4 skipped, absolute offset, 4 skipped. Starting
        // at byte 0, three records end at byte 60 (12 header bytes + 3 × 16).
        for (int i = 0; i < itemCount; i++) {
            int infoType = reader.readInt();
            reader.skip(4);
            long offset = reader.readUnsignedInt();
            reader.skip(4);

            if (0x6D657461 == infoType) { // 'meta' table
                metaOffset = offset;
                break;
            }
        }

        // Offsets are read as unsigned 32-bit values, so -1 can only mean no 'meta' record.
        if (metaOffset != -1) {

            // Jump from the current position to the start of the 'meta' table.
            reader.skip((int) (metaOffset - reader.getPosition()));

            // Skips the table header that comes before the entry count.
            reader.skip(12);

            // Iterate over the entries of the table.
            long entryCount = reader.readUnsignedInt();

            for (int i = 0; i < entryCount; i++) {

                // Each entry is 12 bytes: id, offset from the table start, length.
                int itemId = reader.readInt();
                long baseOffset = reader.readUnsignedInt();
                long length = reader.readUnsignedInt();

                // 'Emji' or 'emji' entry.
                if (0x456D6A69 == itemId || 0x656D6A69 == itemId) {

                    // The entry offset is relative to the start of the table.
                    return new MetadataLocation(baseOffset + metaOffset, length);
                }
            }
        }

        // Reached when there is no 'meta' record or it has no matching entry.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Reads through a duplicate so the caller's position and limit stay put; the duplicate shares
     * the caller's content.
     */
    public static MetadataList readMetadata(ByteBuffer buffer) throws IOException {
        // Create a parallel buffer and move to the metadata.

        ByteBuffer backBuffer = buffer.duplicate();

        MetadataLocation metadataLocation =
                readMetadataLocation(new BoxBufferReader(backBuffer));

        // Offsets above Integer.MAX_VALUE turn negative here, and position() then throws.
        int metaOffset = (int) metadataLocation.getOffset();
        ((Buffer) backBuffer).position(metaOffset);
        // Extract it.
        return MetadataList.getRootAsMetadataList(backBuffer);
    }
}
