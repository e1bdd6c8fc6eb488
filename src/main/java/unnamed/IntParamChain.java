package unnamed;

import java.util.Map;

/**
 * Builds request parameters one pair at a time: each call puts an int value under the key it is
 * given and returns the next key (a hidden literal, decoded) for the following call.
 */
public final class IntParamChain {
    private IntParamChain() {
    }

    public static String withInt(int value, Map map, String key, String nextKey) {
        map.put(key, value);
        return StringDecoder.decode(nextKey);
    }

    public static String append(int value, Map map, String key, String nextKey) {
        return withInt(value, map, key, nextKey);
    }

    public static String putInt(int value, Map map, String key, String nextKey) {
        return withInt(value, map, key, nextKey);
    }
}
