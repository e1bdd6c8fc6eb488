/*
 * Computes the CRC32 of a zip archive's central directory. crcOfFile opens the file read-only,
 * findEndRecord locates the end-of-central-directory record and takes the directory's size and
 * offset from it, and computeCrc hashes exactly those bytes. The file is closed even when either
 * step throws.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipArchiveUtils {

    // --- Locate the end-of-central-directory record and compute the CRC of the central directory

    public static final class ZipEndRecord {
        public long offset;
        public long size;
    }

    public static long computeCrc(RandomAccessFile file, ZipEndRecord endRec) throws IOException {
        CRC32 crc = new CRC32();
        long remaining = endRec.size;

        file.seek(endRec.offset);
        // Reads in chunks of at most 16384 bytes; a size of 0 reads nothing, breaks at once and
        // yields the CRC of no bytes, 0.
        int toRead = (int) Math.min(0x4000, remaining);
        byte[] buf = new byte[0x4000];

        int n = file.read(buf, 0, toRead);
        // An early end of file returns -1 and ends the loop, leaving a CRC over only the bytes
        // read.
        while (n != -1) {
            crc.update(buf, 0, n);
            remaining -= n;
            if (remaining == 0) {
                break;
            }
            n = file.read(buf, 0, (int) Math.min(0x4000, remaining));
        }
        return crc.getValue();
    }

    public static ZipEndRecord findEndRecord(RandomAccessFile file)
            throws IOException, ZipException {
        long len = file.length();
        // 22 bytes is the record's length with an empty comment, so the scan starts at the latest
        // position a record could begin and walks backwards until stop.
        long i = len - 22;
        if (i < 0) {
            throw new ZipException(
                    "File too short to be a zip file: " + file.length());
        }
        long stop = len - 65558;
        if (stop < 0) {
            stop = 0;
        }
        // readInt is big-endian while zip fields are little-endian, so the signature is
        // byte-reversed for the comparison; size and offset are likewise reversed and masked to
        // unsigned, so a stored 0xFFFFFFFF becomes 4294967295, not -1.
        int expectedSig = Integer.reverseBytes(0x06054b50);
        while (true) {
            file.seek(i);
            int sig = file.readInt();
            if (sig == expectedSig) {
                file.skipBytes(2); // diskNumber
                file.skipBytes(2); // diskWithCentralDir
                file.skipBytes(2); // numEntries
                file.skipBytes(2); // totalNumEntries
                ZipEndRecord endRec = new ZipEndRecord();
                endRec.size = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                endRec.offset = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                return endRec;
            }
            i--;
            if (i < stop) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }
    }

    // Returns the CRC32 of the zip archive's central directory.
    public static long crcOfFile(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            ZipEndRecord endRecord = findEndRecord(raf);
            return computeCrc(raf, endRecord);
        } finally {
            raf.close();
        }
    }
}
