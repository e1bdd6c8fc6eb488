package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The region list call of RegionConfig.requestRegion: the API method "getRegionList" (the builder-name convention of
 * RequestFactory) with the user's local region id; the answer's data part becomes a RegionResponse. onSuccess and
 * onError run on the main thread; any failure (network, status, parsing) ends in onError.
 */
class RegionRequest {
    fun fetch(localId: Int, onSuccess: (RegionResponse) -> Unit, onError: () -> Unit) {
        ThreadUtils.launchIO {
            val response = try {
                val params = MapFactory.buildParams(METHOD)
                params["localId"] = localId
                val call = ApiClientHolder.apiService().queryInfo(params).execute()
                val body = call.body()
                if (call.isSuccessful && body != null) {
                    val data = JsonParser.parseString(body.string()).asJsonObject
                        .get(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="))
                    if (data != null && data.isJsonObject) Gson().fromJson(data, RegionResponse::class.java) else null
                } else null
            } catch (e: Exception) {
                Logger2.error(METHOD, e)
                null
            }
            withContext(Dispatchers.Main) {
                if (response != null) onSuccess(response) else onError()
            }
        }
    }

    companion object {
        const val METHOD = "getRegionList"
    }
}
