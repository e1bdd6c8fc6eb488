package unnamed;

import java.util.Map;

/**
 * Steps of a request-parameter chain: each puts one value under the key it is handed and returns
 * the next key, decoded. They do what CallbackDispatcher's putDecodedAndDecode, putSecondAndDecode
 * and putFirstAndDecode do.
 */
public final class ParamOutline {
    private ParamOutline() {
    }

    /** Puts the decoded value under key; returns the decoded next key. */
    public static String begin(String encodedValue, Map params, String key, String encodedNextKey) {
        params.put(key, StringDecoder.decode(encodedValue));
        return StringDecoder.decode(encodedNextKey);
    }

    /** Puts the session token under key; returns the decoded next key. */
    public static String append(String key, String encodedNextKey, Map params) {
        params.put(key, UserSession.getToken());
        return StringDecoder.decode(encodedNextKey);
    }

    /** Puts the user id under key; returns the decoded next key. */
    public static String appendKey(String key, String encodedNextKey, Map params) {
        params.put(key, UserSession.getUserId());
        return StringDecoder.decode(encodedNextKey);
    }
}
