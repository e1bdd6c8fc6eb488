/*
 * Holds three string constants, each produced once by StringDecoder.decode when the interface is
 * initialized.
 */
package unnamed;

public interface StringKeys {
    public static final String keyFirst = StringDecoder.decode("Wg===");
    public static final String keySecond = StringDecoder.decode("WQ===");
    public static final String keyThird = StringDecoder.decode("WA===");
}
