/*
 * Shared helpers for protobuf message code: charset constants, a shared empty byte array, hash
 * helpers and a null check. The static block builds an empty input over that array and calls
 * takePending(0) on it; an InvalidProtocolBufferException there is rethrown as
 * IllegalArgumentException, which fails class initialization.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ProtoInternal {

    public static final Charset utf8;
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final byte[] emptyByteArray;

    static {
        Charset.forName("US-ASCII");
        utf8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        emptyByteArray = new byte[0];
        ByteBuffer.wrap(emptyByteArray);
        ByteArrayInput input = new ByteArrayInput(emptyByteArray, 0, 0, false, null);
        try {
            input.takePending(0);
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static int hashBoolean(boolean b) {
        // Same values as Boolean.hashCode.
        return b ? 1231 : 1237;
    }

    /**
     * Folds bytes into hash with multiplier 31; bytes are signed, so 0xFF adds -1. Example: hash 1
     * over {2, 3} gives 1*31+2 = 33, then 33*31+3 = 1026. Overflow wraps silently.
     */
    public static int hashBytes(int hash, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            hash = (hash * 31) + bytes[i];
        }
        return hash;
    }

    /**
     * Returns value so the check can sit inside an expression.
     */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static boolean isLazyField(Object message) {
        if (message instanceof LazyMessage) {
            throw null;
        }
        return false;
    }
}
