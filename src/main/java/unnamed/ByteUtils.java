/*
 * Static helpers for byte arrays and primitives: null checks that return their argument, hash
 * functions, and UTF-8 checking and decoding with the shared UTF_8 charset. hashBytes passes the
 * whole array to hashBytesRange, which runs updateHash seeded with the range length and turns a
 * zero result into 1. The nested interfaces only declare contracts: ProtoList joins List with
 * RandomAccess, and LongList and IntList fix its element type.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

/**
 * 是一个工具类
 * 用于提供关于字节数组（{@code byte[]}）及其他基本类型的通用功能。
 */
public final class ByteUtils {
    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        com.google.protobuf.CodedInputStream.newInstance(EMPTY_BYTES);
    }

    public interface HasNumber {
        int getNumber();
    }

    public interface LongList extends ProtoList<Long> {
    }

    public interface Tagged {
    }

    public interface ProtoList<E> extends List<E>, RandomAccess {
        boolean isModifiable();

        void makeImmutable();

        ProtoList<E> mutableCopyWithCapacity(int capacity);
    }

    public interface IntList extends ProtoList<Integer> {
    }

    /**
     * 用于检查对象是否为null.null则抛出空指针异常.
     * 否则返回该对象本身
     */
    public static <T> T checkNotNull(T reference) {
        // Returning the argument lets callers check and assign in one expression; null gets a
        // NullPointerException with no message.
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException();
    }

    public static <T> T checkNotNullMessage(T reference, String message) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(message);
    }

    public static int hashBoolean(boolean value) {
        return value ? 1231 : 1237;
    }

    public static int hashBytes(byte[] bytes) {
        return hashBytesRange(bytes, 0, bytes.length);
    }

    public static int hashBytesRange(byte[] bytes, int offset, int length) {
        // The length is the seed, so {1,2} hashes as 2, then 2*31+1=63, then 63*31+2=1955.
        int hash = updateHash(length, bytes, offset, length);
        // An empty range gives 0 from the seed alone, so it returns 1, as does any range that
        // happens to hash to 0.
        if (hash == 0) {
            return 1;
        }
        return hash;
    }

    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static boolean isUtf8(byte[] bytes) {
        return com.google.protobuf.Internal.isValidUtf8(bytes);
    }

    public static int updateHash(int hash, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            // Bytes are signed, so 0xFF adds -1, and the int wraps on overflow without error.
            hash = (hash * 31) + bytes[i];
        }
        return hash;
    }

    public static String decodeUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }
}
