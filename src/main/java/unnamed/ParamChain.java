package unnamed;

import java.util.Map;

/**
 * Builds request parameters one pair at a time: each call puts a value under the key it is given
 * and returns the next key (a hidden literal, decoded) for the following call. withKey and next
 * are handed the token key and put the session token; then and thenKey are handed the user-id key
 * and put the signed-in user's id.
 */
public final class ParamChain {
    private ParamChain() {
    }

    /** Puts a hidden literal (decoded), such as the method name. */
    public static String withText(String value, Map map, String key, String nextKey) {
        map.put(key, StringDecoder.decode(value));
        return StringDecoder.decode(nextKey);
    }

    public static String begin(String value, Map map, String key, String nextKey) {
        return withText(value, map, key, nextKey);
    }

    public static String putDecoded(String value, Map map, String key, String nextKey) {
        return withText(value, map, key, nextKey);
    }

    public static String putAndNext(Object value, Map map, String key, String nextKey) {
        map.put(key, value);
        return StringDecoder.decode(nextKey);
    }

    public static String withKey(String key, String nextKey, Map map) {
        map.put(key, UserSession.getToken());
        return StringDecoder.decode(nextKey);
    }

    public static String next(String key, String nextKey, Map map) {
        return withKey(key, nextKey, map);
    }

    public static String thenKey(String key, String nextKey, Map map) {
        map.put(key, UserSession.getUserId());
        return StringDecoder.decode(nextKey);
    }

    public static String then(String key, String nextKey, Map map) {
        return thenKey(key, nextKey, map);
    }
}
