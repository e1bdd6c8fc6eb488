package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.net.URI
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * The server configuration the app talks to (Account2: base URL, API and CDN hosts). The login
 * screen asks for it before it logs in. The configuration on offer is the API host setting
 * (RetrofitHolder.baseUrl); the one picked is kept in the app's SharedPreferences.
 */
class SessionManager private constructor() {

    /** Answers a load or fetch: whether it worked, the configurations, and the caller's token. */
    interface ConfigCallback {
        fun onResult(success: Boolean, configInfos: List<Account2>, callback: Any?)
    }

    companion object companion {
        private const val PREFS = "session_config"
        private const val KEY_CURRENT = "current"

        private val instance = SessionManager()
        private val gson = Gson()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @Volatile
        private var current: Account2? = null

        @JvmStatic
        fun getInstance(): SessionManager = instance

        private fun prefs(): SharedPreferences =
            SnsCapaAlbumExport.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /** The parameters of a configuration fetch for an account: the login type, the account and its secret. */
        @JvmStatic
        fun buildParams(account: String, type: Int, secret: String): HashMap<String, Any> = hashMapOf(
            StringDecoder.decode("GwsXSw===") to type,
            StringDecoder.decode("DhEEQRsBAw===") to account,
            StringDecoder.decode("HxMUXRkL=") to secret
        )

        /** True once a configuration has been picked or loaded. */
        @JvmStatic
        fun isConfigReady(): Boolean = current != null

        /** The configuration picked or loaded; null before one is. */
        @JvmStatic
        fun currentAccount(): Account2? = current

        @JvmStatic
        fun setCurrentAccount(config: Account2) {
            current = config
            prefs().edit().putString(KEY_CURRENT, gson.toJson(config)).apply()
        }

        /** Loads the configuration saved by an earlier start; fails when none was saved. */
        @JvmStatic
        fun loadAccount(listener: ConfigCallback?) {
            Thread {
                val saved = prefs().getString(KEY_CURRENT, null)?.let {
                    try {
                        gson.fromJson(it, Account2::class.java)
                    } catch (e: RuntimeException) {
                        null
                    }
                }
                if (saved != null) current = saved
                mainHandler.post { listener?.onResult(saved != null, listOfNotNull(saved), null) }
            }.start()
        }

        /**
         * Answers with the configurations on offer: the current one unless [force] is set, else the
         * API host setting. Fails when no host is set. [callback] is handed back as given.
         */
        @JvmStatic
        fun fetchCurrentAccount(listener: ConfigCallback?, force: Boolean, params: Map<String, Any?>?, callback: Any?) {
            val known = current
            val configs = if (!force && known != null) {
                listOf(known)
            } else {
                try {
                    listOf(configFor(RetrofitHolder.baseUrl()))
                } catch (e: IllegalStateException) {
                    emptyList()
                }
            }
            mainHandler.post { listener?.onResult(configs.isNotEmpty(), configs, callback) }
        }

        /**
         * Tells the API server about this device once a configuration is ready (ForumInitCoroutine):
         * the base block (user, language, device id) with the build info and the OS and app versions,
         * under the keys the login sends them with. The API method name is the caller's name, as
         * RequestFactory's; the answer is not read.
         */
        @JvmStatic
        fun sendDeviceInfo() {
            val params = MapFactory.buildParams("sendDeviceInfo")
            params[StringDecoder.decode("CxcRRw0KPgBIDA===")] = DeviceInfo.getBuildInfo()
            params[StringDecoder.decode("GRcVXQcAGQ===")] =
                "${Build.VERSION.RELEASE}:${AppInfo.getVersionName(SnsCapaAlbumExport.getInstance())}"
            ThreadUtils.launchDefault { ApiDispatchers.request<Any>(false, params) }
        }

        private fun configFor(baseUrl: String): Account2 {
            val host = try {
                URI(baseUrl).host ?: baseUrl
            } catch (e: Exception) {
                baseUrl
            }
            return Account2().apply {
                this.baseUrl = baseUrl
                apiHost = host
                cdnHost = host
            }
        }
    }
}
