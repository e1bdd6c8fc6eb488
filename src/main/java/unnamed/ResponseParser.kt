package unnamed

import org.json.JSONObject

/**
 * Reads an API answer envelope held as a [JSONObject]: the status part (its code is 0, or absent,
 * on success) and the data part. The keys are the code's hidden literals, as in [ApiResponse2].
 */
object ResponseParser {

    @JvmStatic
    fun isSuccess(json: JSONObject): Boolean {
        val status = json.optJSONObject(StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) ?: return false
        return status.optInt(StringDecoder.decode("DB0DSw==="), 0) == 0
    }

    /** The data part; throws [org.json.JSONException] when the answer has none. */
    @JvmStatic
    fun data(json: JSONObject): JSONObject = json.getJSONObject(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="))
}
