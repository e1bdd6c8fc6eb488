package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit

/**
 * Builds the one [ApiService] of the app: Retrofit over OkHttp, GET with a query map or POST with a
 * form map to the root of the API host.
 *
 * The host is a setting: the system property [BASE_URL_PROPERTY] (for example
 * `-Dciefq.api.url=http://127.0.0.1:8080/`), else the environment variable [BASE_URL_ENV]. A change
 * of the setting builds a new service on the next call; without one, a call fails like an
 * unreachable host.
 *
 * Every request is tagged with a fresh instance of each record type in [RECORD_TYPES] that is on
 * the classpath, titled with the call's action (the method parameter), which the callers read back
 * with `call.request().tag(...)` to keep the statistics of the call.
 */
object RetrofitHolder {
    const val BASE_URL_PROPERTY = "ciefq.api.url"
    const val BASE_URL_ENV = "CIEFQ_API_URL"

    /** The request-statistics classes that callers read back from the request's tags. */
    private val RECORD_TYPES = arrayOf("unnamed.ParcelableRecord2", "unnamed.ParcelableRecord")

    @JvmStatic
    @get:JvmName("okHttpClient")
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Volatile
    private var built: Pair<String, ApiService>? = null

    /** The configured API base URL, always ending with a slash. */
    @JvmStatic
    fun baseUrl(): String {
        val configured = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: System.getenv(BASE_URL_ENV)?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("API host not set: system property $BASE_URL_PROPERTY or $BASE_URL_ENV")
        return if (configured.endsWith("/")) configured else "$configured/"
    }

    @JvmStatic
    @get:JvmName("serviceInstance")
    val service: ApiService
        get() {
            val url = baseUrl()
            built?.let { if (it.first == url) return it.second }
            synchronized(this) {
                built?.let { if (it.first == url) return it.second }
                val created = Retrofit.Builder()
                    .baseUrl(url)
                    .callFactory(Call.Factory { request -> client.newCall(tagged(request)) })
                    .build()
                    .create(ApiService::class.java)
                built = url to created
                return created
            }
        }

    private fun tagged(request: Request): Request {
        val builder = request.newBuilder()
        val now = android.os.SystemClock.elapsedRealtime()
        val action = action(request)
        for (name in RECORD_TYPES) {
            val record = newRecord(name, now, action) ?: continue
            @Suppress("UNCHECKED_CAST")
            builder.tag(record.javaClass as Class<Any>, record)
        }
        return builder.build()
    }

    /** The method parameter (MapFactory.buildParams), from the query of a GET or the form of a POST. */
    private fun action(request: Request): String? {
        val key = StringDecoder.decode("DhETRwEB=")
        request.url.queryParameter(key)?.let { return it }
        val form = request.body as? FormBody ?: return null
        return (0 until form.size).firstOrNull { form.name(it) == key }?.let { form.value(it) }
    }

    private fun newRecord(name: String, now: Long, action: String?): Any? = try {
        val record = Class.forName(name).getConstructor().newInstance()
        for (field in arrayOf("timestamp", "startTime", "startTimeMs", "id")) {
            runCatching { record.javaClass.getField(field).setLong(record, now) }
        }
        runCatching { record.javaClass.getField("title").set(record, action) }
        record
    } catch (e: ReflectiveOperationException) {
        null
    } catch (e: LinkageError) {
        null
    }

    @JvmStatic @get:JvmName("apiServiceInstance") val apiService: ApiService get() = service
    @JvmStatic @get:JvmName("apiInstance") val api: ApiService get() = service

    @JvmStatic fun getService(): ApiService = service
    @JvmStatic fun service(): ApiService = service
    @JvmStatic fun getApiService(): ApiService = service
    @JvmStatic fun apiService(): ApiService = service
    @JvmStatic fun getApi(): ApiService = service
    @JvmStatic fun api(): ApiService = service
    @JvmStatic fun get(): ApiService = service
    @JvmStatic fun d(): ApiService = service
    @JvmStatic fun getClient(): ApiService = service
    @JvmStatic fun client(): ApiService = service
}
