package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the API answer envelope: a status object with a code (0 is success) and a message, and
 * the data beside it. An answer without a status counts as a failure with code -1.
 */
public final class ResponseChecker {
    private ResponseChecker() {
    }

    private static JSONObject status(JSONObject json) {
        return json == null ? null : json.optJSONObject(StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc="));
    }

    public static int getCode(JSONObject json) {
        JSONObject status = status(json);
        return status == null ? -1 : status.optInt(StringDecoder.decode("DB0DSw==="), 0);
    }

    public static boolean isSuccess(JSONObject json) {
        return getCode(json) == 0;
    }

    public static boolean isValid(JSONObject json) {
        return isSuccess(json);
    }

    public static String getMessage(JSONObject json) {
        JSONObject status = status(json);
        return status == null ? "" : status.optString(StringDecoder.decode("CgAVQRw=="), "");
    }

    /** Empty on success; else the server's message, or the code when the message is empty. */
    public static String getErrorMessage(JSONObject json) {
        if (isSuccess(json)) {
            return "";
        }
        String message = getMessage(json);
        return message.isEmpty() ? String.valueOf(getCode(json)) : message;
    }

    public static JSONObject getData(JSONObject json) {
        return json.optJSONObject(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));
    }

    public static JSONArray getDataArray(JSONObject json) {
        return json.optJSONArray(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));
    }
}
