package unnamed

import android.content.Context

/**
 * Settings that EventTracker.init takes: where the log lives, how often and at what buffer size it
 * is flushed, how large it may grow, how much is trimmed, how it is uploaded, and how it logs.
 */
class TrackerConfig(
    val context: Context,
    val intervalMillis: Long,
    val bufferLimit: Int,
    val maxStorageBytes: Long,
    val sampleRate: Double,
    val uploadConfig: UploadConfig?,
    val sanitizer: ((String) -> String)?,
    val debugEnabled: Boolean,
    val logger: SettingsStore?
)
