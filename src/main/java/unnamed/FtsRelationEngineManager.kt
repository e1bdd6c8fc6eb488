/*
 * Moves buffered event text into MedalCacheStore, with a timer, a lock and retry of failed writes.
 * startPeriodicFlush runs a coroutine loop that wakes every intervalMillis, fetches the current
 * buffer and calls flush when isFlushDue agrees. flush takes the shared operationMutex and then
 * runs writeBuffer. writeBuffer drains the buffer and keeps the drained text in pendingContent
 * until appendContent reports success. lastFlushTime moves forward only on a successful write.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 将事件缓冲区的内容写入存储：按时间间隔定时刷新，写入时由互斥锁保护
 */
internal class FtsRelationEngineManager(
    val storage: MedalCacheStore,
    private val scope: CoroutineScope,
    private val operationMutex: Mutex,
    private val intervalMillis: Long,
    private val bufferLimit: Int,
    private val windowMillis: Long,
    private val threshold: Double
) {
    /**
     * Zero means no successful write has happened yet, and isFlushDue treats that as due, so the
     * first timer tick always flushes.
     */
    private var lastFlushTime: Long = 0

    /**
     * Content drained from the buffer whose write did not succeed; it is written again first.
     */
    private var pendingContent: String? = null

    companion object {
        /**
         * This log tag is shared by every message the class emits.
         */
        private val TAG = StringDecoder.decode("NyACXgEdAwtcTS8JEwIHPwZADwgSHA===")
    }

    /**
     * 将缓冲区内容写入存储
     */
    fun writeBuffer(buffer: EventBuffer, trigger: String?) {
        val tag = TAG
        try {
            // Returns early only when there is neither new data nor a retained failed write, so a
            // retry still runs with an empty buffer.
            if (buffer.isEmpty && pendingContent == null) return

            // Pending content takes priority, so the buffer is not drained while an earlier write
            // is outstanding and new events wait in the buffer until the retry succeeds.
            val content = pendingContent ?: buffer.flush()
            if (content.isEmpty()) return

            // Used only for logging: "a\nb" counts 2, and a trailing newline adds an extra empty
            // line to the count.
            val eventCount = content.lines().size
            val triggerMsg = trigger?.let { StringDecoder.decodeFormat("Tw5Hy+DwkvWOXgQMDhAOLUQfSF4==", it) } ?: ""

            if (FeatureFlags2.INSTANCE.isEnabled()) {
                FeatureFlags2.INSTANCE.getStore()?.debug(tag,
                    StringDecoder.decodeFormat("n+31kE6Ky+7LxOKA7saJ5NcOEk+fz6KF/NVbHAYaBk8xTEZIHw4ADQcQMFFVCFw==", eventCount, triggerMsg))
            }

            // Set before the write, so that if appendContent returns false or throws, the same
            // text is retried on the next call instead of being lost.
            pendingContent = content
            val success = storage.appendContent(content, windowMillis, threshold)

            if (success) {
                pendingContent = null
                lastFlushTime = System.currentTimeMillis()
                if (FeatureFlags2.INSTANCE.isEnabled()) {
                    FeatureFlags2.INSTANCE.getStore()?.info(tag, StringDecoder.decodeFormat("je7iDovnwIi404zL6pfn4kdSTofW4sj22VgLGAcTBnFNXlFfDh9Jg/D2i8nRy8rIkt6hXgQMDhAOLUQcSF01=", eventCount, storage.totalLines))
                }
            } else {
                // 写入失败时不更新 lastFlushTime，下次定时检查仍会触发刷新
                if (FeatureFlags2.INSTANCE.isEnabled()) {
                    FeatureFlags2.INSTANCE.getStore()?.warn(tag, StringDecoder.decode("jejHwdbgV4um1I/z1pTLw4+ay08LTsj17oHdx4r0/svrypLKn4vdwA==="))
                }
            }
        } catch (e: Exception) {
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                FeatureFlags2.INSTANCE.getStore()?.error(tag, StringDecoder.decodeFormat("je/rDovnwIi404zZ5JTXykdSTorL7Mvb0VgLGAcTBnFNXlFfFEMEDA4QDi1EHEhd=", e.javaClass.simpleName, e.message), e)
            }
        }
    }

    /**
     * 在互斥锁保护下刷新缓冲区
     */
    suspend fun flush(buffer: EventBuffer, trigger: String?) {
        // writeBuffer takes no lock itself, so only calls made through here are serialized with
        // other holders of operationMutex.
        operationMutex.withLock(owner = null) {
            writeBuffer(buffer, trigger)
        }
    }

    /**
     * 检查是否需要定时刷新
     */
    private fun isFlushDue(): Boolean {
        if (lastFlushTime == 0L) return true
        // With intervalMillis 5000 and a last flush at 10000, a check at 14999 is not due and a
        // check at 15000 is.
        return System.currentTimeMillis() - lastFlushTime >= intervalMillis
    }

    /**
     * 检查缓冲区是否已满
     */
    fun isBufferFull(buffer: EventBuffer): Boolean = buffer.eventCount >= bufferLimit

    /**
     * 启动定时刷新循环：每隔 intervalMillis 重新获取缓冲区，到期则刷新；
     * 异常只记录日志，不中断循环
     */
    fun startPeriodicFlush(getBuffer: () -> EventBuffer) {
        // Each call launches another independent loop that runs until scope is cancelled.
        scope.launch {
            while (isActive) {
                try {
                    // The delay comes before the first check, so the first flush happens one
                    // interval after start.
                    delay(intervalMillis)
                    try {
                        // The buffer is fetched again on each tick, so a replaced buffer instance
                        // is picked up.
                        val buffer = getBuffer()
                        // Any successful flush, including ones started elsewhere through flush,
                        // resets lastFlushTime, so this tick may skip.
                        if (isFlushDue()) {
                            flush(buffer, StringDecoder.decodeFormat("itz9yPnZXwNHCwgEOVJeVFZDHUY==", intervalMillis))
                        }
                    } catch (e: Exception) {
                        if (FeatureFlags2.INSTANCE.isEnabled()) {
                            FeatureFlags2.INSTANCE.getStore()?.error(TAG, StringDecoder.decodeFormat("je/rDovB7Yiy/Izt0Zf5wo6694fYwQ4fSYDa84rK3xMDBh8PTzxKVEBAVVIKRwYOFjENUU9X=", e.javaClass.simpleName, e.message), e)
                        }
                    }
                } catch (e: Exception) {
                    if (FeatureFlags2.INSTANCE.isEnabled()) {
                        FeatureFlags2.INSTANCE.getStore()?.error(TAG, StringDecoder.decodeFormat("je/rDovB7Yiy/Izt0Zf5wo6694fYwQ4fSYDa84rK3xMDBh8PTzxKVEBAVVIKRwYOFjENUU9X=", e.javaClass.simpleName, e.message), e)
                    }
                }
            }
        }
    }
}
