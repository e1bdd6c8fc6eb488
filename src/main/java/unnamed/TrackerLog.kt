package unnamed

/**
 * Debug switch and logger shared by EventTracker and the parts it drives (MedalCacheStore,
 * FtsRelationEngineManager, LogUploader). EventTracker.init sets both from its TrackerConfig; until
 * then nothing is logged.
 */
object TrackerLog {

    interface Logger {
        fun v(tag: String, message: String)
        fun d(tag: String, message: String)
        fun i(tag: String, message: String)
        fun w(tag: String, message: String)
        fun e(tag: String, message: String, throwable: Throwable?)
    }

    @Volatile
    private var enabled = false

    @Volatile
    private var current: Logger? = null

    @JvmStatic
    fun isDebugEnabled(): Boolean = enabled

    @JvmStatic
    fun setDebugEnabled(debugEnabled: Boolean) {
        enabled = debugEnabled
    }

    @JvmStatic
    fun sharedLogger(): Logger? = current

    @JvmStatic
    fun setLogger(logger: Logger?) {
        current = logger
    }
}
