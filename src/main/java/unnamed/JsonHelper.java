package unnamed;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the API answer envelope: a status part that carries a code and a message only on an
 * error, and a data part. Also turns JSON text into objects.
 */
public final class JsonHelper {
    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    private static JSONObject status(JSONObject response) {
        return response == null ? null : response.optJSONObject(StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc="));
    }

    /** The error message of the answer; "" on success. */
    public static String getErrorMessage(JSONObject response) {
        JSONObject status = status(response);
        return status == null ? "" : status.optString(StringDecoder.decode("CgAVQRw=="), "");
    }

    public static String getError(JSONObject response) {
        return getErrorMessage(response);
    }

    /** The error code of the answer; 0 on success. */
    public static int getErrorCode(JSONObject response) {
        JSONObject status = status(response);
        return status == null ? 0 : status.optInt(StringDecoder.decode("DB0DSw==="), 0);
    }

    public static JSONObject getData(JSONObject response) {
        return response == null ? null : response.optJSONObject(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));
    }

    /** The JSON array that the text spells; empty when it is not one. */
    public static JSONArray parseArray(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
