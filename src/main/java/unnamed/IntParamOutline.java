package unnamed;

import java.util.Map;

/** A request-parameter chain step for an int: puts value under key, returns the decoded next key. */
public final class IntParamOutline {
    private IntParamOutline() {
    }

    public static String put(int value, Map params, String key, String encodedNextKey) {
        params.put(key, value);
        return StringDecoder.decode(encodedNextKey);
    }
}
