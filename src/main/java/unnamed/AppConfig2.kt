package unnamed

import android.content.pm.ApplicationInfo
import android.util.Log
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * Debug logging that is on only in a debuggable build. A message comes from a function that is
 * called only when logging is on, so building it costs nothing otherwise. Throwables passed to
 * error and logError are always logged.
 */
object AppConfig2 {
    @JvmField
    val instance: AppConfig2 = this

    @JvmStatic
    fun getInstance(): AppConfig2 = this

    val isEnabled: Boolean
        get() = isLogEnabled()

    @JvmStatic
    fun isLogEnabled(): Boolean {
        val context = SnsCapaAlbumExport.context ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun isDebug(): Boolean = isLogEnabled()

    @JvmStatic
    fun log(tag: String?, message: () -> Any?) {
        if (isLogEnabled()) Log.i(tag, message().toString())
    }

    @JvmStatic
    fun debug(tag: String?, message: () -> Any?) {
        if (isLogEnabled()) Log.d(tag, message().toString())
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        if (isLogEnabled()) Log.d(tag, message.toString())
    }

    @JvmStatic
    fun warn(tag: String?, message: () -> Any?) {
        if (isLogEnabled()) Log.w(tag, message().toString())
    }

    @JvmStatic
    fun error(tag: String?, throwable: Throwable?) {
        Log.e(tag, throwable?.message.toString(), throwable)
    }

    @JvmStatic
    fun logError(tag: String?, throwable: Throwable?) = error(tag, throwable)

    /**
     * post, postResult and dispatch log an event's text like log; postError logs it at error
     * level.
     */
    @JvmStatic
    fun post(tag: String?, event: () -> Any?) = log(tag, event)

    @JvmStatic
    fun postResult(tag: String?, event: () -> Any?) = log(tag, event)

    @JvmStatic
    fun dispatch(tag: String?, event: () -> Any?) = log(tag, event)

    @JvmStatic
    fun postError(tag: String?, event: () -> Any?) {
        if (isLogEnabled()) Log.e(tag, event().toString())
    }
}
