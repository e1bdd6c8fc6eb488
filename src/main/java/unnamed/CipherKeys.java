package unnamed;

/**
 * The key that hidden strings are read with (StringDecoder.decodeWithKey). StringDecoder decodes nothing here, so
 * the key is empty.
 */
public final class CipherKeys {
    public static final String defaultKey = "";

    private CipherKeys() {
    }
}
