/*
 * Decodes ZigZag-encoded values, mapping 0, 1, 2, 3 back to 0, -1, 1, -2.
 */
package unnamed;

public class ZigZagCodec {
    public ZigZagCodec(Object source) {
    }

    public static int decodeZigZag(int n) {
        // Example: n = 3 gives 1 ^ -1 = -2; n = 4 gives 2 ^ 0 = 2.
        return (n >>> 1) ^ (-(n & 1));
    }

    public static long decodeZigZagLong(long n) {
        return (n >>> 1) ^ (-(n & 1));
    }
}
