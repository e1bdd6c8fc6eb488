/*
 * Supplies one long value, made by decoding a fixed int through EncodedLongs.
 */
package unnamed;

public final class ConstantLongs {

    public static final long getConstantValue() {
        return EncodedLongs.decode(1308617531);
    }
}
