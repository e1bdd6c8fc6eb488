package unnamed

import okhttp3.OkHttpClient

/** The app's [ApiService] and HTTP client under the name other callers use; see [RetrofitHolder]. */
object ApiClientHolder {
    @JvmStatic @get:JvmName("serviceInstance") val service: ApiService get() = RetrofitHolder.service
    @JvmStatic @get:JvmName("apiServiceInstance") val apiService: ApiService get() = RetrofitHolder.service
    @JvmStatic @get:JvmName("apiInstance") val api: ApiService get() = RetrofitHolder.service
    @JvmStatic @get:JvmName("retrofitInstance") val retrofit: ApiService get() = RetrofitHolder.service

    @JvmStatic fun getService(): ApiService = RetrofitHolder.service
    @JvmStatic fun service(): ApiService = RetrofitHolder.service
    @JvmStatic fun getApiService(): ApiService = RetrofitHolder.service
    @JvmStatic fun apiService(): ApiService = RetrofitHolder.service
    @JvmStatic fun getApi(): ApiService = RetrofitHolder.service
    @JvmStatic fun api(): ApiService = RetrofitHolder.service
    @JvmStatic fun get(): ApiService = RetrofitHolder.service

    @JvmStatic fun getClient(): OkHttpClient = RetrofitHolder.client
}
