package unnamed;

import java.util.Map;

/**
 * Fills a request map in one call: the value goes in under one key, and the key that the caller
 * stores its own value under comes back. A String value is a hidden literal, so it goes in through
 * StringDecoder.
 */
public final class ParamsHelper {
    private ParamsHelper() {
    }

    public static String prepareKey(Object value, Map<String, Object> map, String key, String returnKey) {
        map.put(key, value instanceof String ? StringDecoder.decode((String) value) : value);
        return StringDecoder.decode(returnKey);
    }

    public static String putAndGetKey(Object value, Map<String, Object> map, String key, String returnKey) {
        return prepareKey(value, map, key, returnKey);
    }
}
