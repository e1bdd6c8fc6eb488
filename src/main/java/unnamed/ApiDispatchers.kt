package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import java.lang.reflect.Type

/**
 * Runs API calls for the view models: the scoped runners wrap a suspend block, and the request
 * calls send the params to the API host (POST form, or GET query for reqGet) off the main thread
 * and read the answer envelope into an [ApiResult] of the data type. Any throwable becomes code -1
 * with the no-network text.
 */
object ApiDispatchers {
    private val gson = Gson()

    @JvmStatic
    suspend fun <T> runSuspend(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    @JvmStatic
    suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    suspend inline fun <reified T> request(active: Boolean, params: Map<String, Any?>): ApiResult<T> =
        send(false, params, object : TypeToken<T>() {}.type)

    suspend inline fun <reified T> request(active: Boolean, encode: Boolean, params: Map<String, Any?>): ApiResult<T> =
        send(false, params, object : TypeToken<T>() {}.type)

    suspend inline fun <reified T> reqGet(active: Boolean, params: Map<String, Any?>): ApiResult<T> =
        send(true, params, object : TypeToken<T>() {}.type)

    suspend inline fun <reified T> reqGetOptions(active: Boolean, encode: Boolean, params: Map<String, Any?>): ApiResult<T> =
        send(true, params, object : TypeToken<T>() {}.type)

    @PublishedApi
    internal suspend fun <T> send(get: Boolean, params: Map<String, Any?>, type: Type): ApiResult<T> =
        withContext(Dispatchers.IO) {
            try {
                val values = HashMap<String, Any>()
                params.forEach { (key, value) -> if (value != null) values[key] = value }
                val service = ApiClientHolder.getService()
                val response = (if (get) service.queryInfo(values) else service.postForm(values)).execute()
                if (!response.isSuccessful) {
                    ApiResult.ApiError(response.code(), response.message())
                } else {
                    parse(response.body()?.string() ?: "", type)
                }
            } catch (e: Throwable) {
                ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }

    private fun <T> parse(body: String, type: Type): ApiResult<T> {
        val root = JsonParser.parseString(body).asJsonObject
        val status = root.getAsJsonObject(StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc="))
        val code = status?.get(StringDecoder.decode("DB0DSw==="))?.asInt ?: if (status == null) -1 else 0
        if (code != 0) {
            val message = status?.get(StringDecoder.decode("CgAVQRw=="))?.takeIf { !it.isJsonNull }?.asString
            return ApiResult.ApiError(code, message)
        }
        val data = root.get(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="))
        val value: T = if (data == null || data.isJsonNull) {
            @Suppress("UNCHECKED_CAST")
            (TypeToken.get(type).rawType.getDeclaredConstructor().newInstance() as T)
        } else {
            gson.fromJson(data, type)
        }
        return ApiResult.Success(value)
    }
}
