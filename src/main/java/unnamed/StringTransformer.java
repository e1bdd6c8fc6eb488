/*
 * Maps a value string and a key string to a result string.
 */
package unnamed;

public interface StringTransformer {
    String transform(String value, String key);

}
