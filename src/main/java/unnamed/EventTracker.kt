/*
 * A singleton tracker that keeps reported events in memory and persists them to local storage. It
 * also tracks the current user and uploads the stored logs. init wires a shared cache store, a
 * flush manager and an uploader around one coroutine scope and one Mutex, then starts periodic
 * flushing of eventBuffer. After that, reportEvent, setUser and uploadSuspend may be called.
 * Event, user and storage writes run as coroutines on Dispatchers.IO that take the mutex. Each
 * coroutine is launched and not awaited, so callers return before the work is done.
 */
package unnamed

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 事件追踪器，用于本地事件缓存以及上传。
 */
object EventTracker {
    /**
     * storage, flushManager and uploadManager are lateinit and assigned only inside init. Touching
     * them earlier throws UninitializedPropertyAccessException, which is why the public entry
     * points check initialized first.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var storage: MedalCacheStore
    private lateinit var flushManager: FtsRelationEngineManager
    private lateinit var uploadManager: LogUploader
    /**
     * Stays null until init copies config.uploadConfig; uploadSuspend returns a failure while it
     * is null.
     */
    private var config: UploadConfig? = null

    private var userId: String? = null
    /**
     * Set true by setUser whenever a non-null name is stored, and cleared by dispatchUserChange
     * once that user's line has been handled, so the line is written at most once per change.
     */
    private var hasUser: Boolean = false

    /**
     * Volatile so the unsynchronized checks in init, reportEvent and uploadSuspend see the write
     * made at the end of init. That volatile write also publishes the fields assigned before it.
     */
    @Volatile
    private var initialized: Boolean = false

    private val logTag = StringDecoder.decode("NyACXgEdAwtc=")

    private var sanitizer: ((String) -> String)? = null

    /**
     * Defaults of 50 * 1024 * 1024 = 52,428,800 bytes and 0.2, which init replaces with the values
     * from TrackerConfig.
     */
    private var maxStorageBytes: Long = 50 * 1024 * 1024
    private var sampleRate = 0.2

    private val dateFormat = SimpleDateFormat(
        StringDecoder.decode("FgseV0MiOkNKB0ktLksCH11dHQ==="),
        Locale.CHINA
    )

    // 创建一个协程作用域用于后台操作
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    //互斥锁，确保共享资源访问的同步性
    private val mutex: Mutex = Mutex()

    // 事件数据缓冲队列
    private val eventBuffer = EventBuffer()

    /**
     * 初始化追踪器，设置配置项并启动周期性日志刷新。
     *
     * 该方法必须在调用 [reportEvent] 之前执行，仅可成功执行一次。重复调用将被忽略。
     *
     * @param config 包含初始化配置的对象，包括以下参数：
     *                      - [TrackerConfig.context]          应用上下文（用于获取私有存储目录）
     *                      - [TrackerConfig.intervalMillis] 后台自动刷新缓存的时间间隔（毫秒）
     *                      - [TrackerConfig.bufferLimit]    缓存中触发“尝试刷入存储”的事件数量阈值
     *                      - [TrackerConfig.maxStorageBytes] 私有存储的最大容量（字节）
     *                      - [TrackerConfig.sampleRate]      采样率
     *                      - [TrackerConfig.uploadConfig]      上传配置
     *                      - [TrackerConfig.sanitizer]       可选的敏感信息处理脚本
     *                      - [TrackerConfig.debugEnabled]  可选的调试过程中的运行日志
     *                      - [TrackerConfig.logger]       可选的日志打印
     */
    fun init(config: TrackerConfig) {
        // Fast path without the lock. The synchronized block below re-checks, so two racing
        // callers cannot both run the setup.
        if (initialized) {
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                FeatureFlags2.INSTANCE.getStore()?.debug(logTag, StringDecoder.decode("NyACXgEdAwtcQ4zS1JbU/YKm84rQ5cvv/4ra/YfF1MbR6J7po4bN6IP58pfApYvj4Q==="))
            }
            return
        }
        synchronized(this) {
            // Second check inside the lock. A caller that waited here while another thread
            // finished init returns without building a second flush manager or a second periodic
            // flush.
            if (initialized) return

            maxStorageBytes = config.maxStorageBytes
            sampleRate = config.sampleRate
            this.config = config.uploadConfig
            sanitizer = config.sanitizer

            // 设置日志系统
            FeatureFlags2.INSTANCE.setEnabled(config.debugEnabled)
            FeatureFlags2.INSTANCE.setStore(config.logger)

            // 初始化缓存存储
            storage = MedalCacheStore(
                config.context
            )

            flushManager = FtsRelationEngineManager(
                storage = storage,
                scope = scope,
                operationMutex = mutex,
                intervalMillis = config.intervalMillis,
                bufferLimit = config.bufferLimit,
                windowMillis = config.maxStorageBytes,
                threshold = config.sampleRate
            )

            // 初始化上传管理器（日志上传）
            uploadManager = LogUploader(
                storage = storage,
                operationMutex = mutex
            )

            // Resetting the export directory and appending the start line run asynchronously under
            // the mutex. An event reported right after init may take the lock before or after this
            // write.
            scope.launch {
                mutex.withLock {
                    storage.resetExportDir()
                    storage.appendContent(
                        StringDecoder.decodeFormat("TFKCpvOK0OXL7/9fRhwGGgZPMUxGSB8==", currentTimestamp()),
                        maxStorageBytes,
                        sampleRate
                    )
                }
            }

            // The lambda hands the same eventBuffer instance to the flush manager on each periodic
            // run.
            flushManager.startPeriodicFlush { eventBuffer }

            // Set only after every field above is assigned, so a thread that sees true never
            // reaches an unassigned lateinit field.
            initialized = true
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                FeatureFlags2.INSTANCE.getStore()?.info(logTag, StringDecoder.decode("NyACXgEdAwtcQ4zt+5TI+YKi+IrZ4sjr+Q==="))
            }
        }
    }

    /**
     * 上报事件描述
     * @param name 事件名称（如 "onCreate"）
     * @param text 事件描述（如 "用户创建对象"）
     */
    fun reportEvent(name: String, text: String) {
        // Public two-argument form that forwards to the private reportEvent with a fixed action
        // string, using text as the description.
        reportEvent(eventName = name, action = StringDecoder.decode("Kzcleyk=="), eventDescription = text)
    }

    /** Reports an event of [source] with its own action. */
    fun track(name: String, source: TrackSource, action: String) {
        // The enum constant's name becomes the event description, so renaming a TrackSource
        // constant changes the logged text.
        reportEvent(eventName = name, action = action, eventDescription = source.name)
    }

    /**
     * The buffer that the periodic flush writes out.
     */
    @JvmStatic
    fun getBuffer(): EventBuffer = eventBuffer

    private fun reportEvent(eventName: String, action: String, eventDescription: String) {
        // Events reported before init are dropped, not queued. They leave only a debug log and no
        // error for the caller.
        if (!initialized) {
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                FeatureFlags2.INSTANCE.getStore()?.debug(
                    logTag, StringDecoder.decodeFormat(
                        "NyACXgEdAwtcQ4/5zJTn74KJ5Yr7+MHf5YHc+ovJ0cbMxJPWjIbV5lxRARMKS1MCHgZPAjZGV1deXkdaFx8SU0MKAQQHLkxAQRw==",
                        eventName, action
                    )
                )
            }
            return
        }

        // reportEvent returns before the event is buffered. Any failure is caught inside the lock and
        // only logged, so callers never see it.
        scope.launch {
            // Each event holds the shared mutex while it writes the user line, appends and
            // possibly writes the buffer. Separate launches on the IO pool may start in any order,
            // so buffered order can differ from call order.
            mutex.withLock {
                try {
                    val currentUser = userId
                    // Pending user lines go into the buffer before the event, so a user set before
                    // this call appears ahead of the event.
                    currentUser?.let { dispatchUserChange(it) }

                    // 构造事件信息
                    val eventInfo = EventFormatter.format(eventName, action, eventDescription)
                    eventBuffer.addEvent(eventInfo)

                    // Despite its name, this holds the buffer's event count after the append; it
                    // is used only in the log messages.
                    val currentTimestamp = eventBuffer.eventCount

                    // 调试输出
                    if (FeatureFlags2.INSTANCE.isEnabled()) {
                        FeatureFlags2.INSTANCE.getStore()?.debug(
                            logTag, StringDecoder.decodeFormat(
                                "n+30s06LzeXK2N+A0cOJxdzL5M9XEg6E2N6D7+RPCkcGDhYxDVJPVEYNT5f3o4nIx1NDCgEEBy5MQEEcThNXi5PwjOzrltPhgqjcUhoHRgIIOkVCSUGBs89PC05bCg1YCxgHEwZxTVtRWg===",
                                action, eventName, currentTimestamp, currentUser
                            )
                        )
                    }

                    // 检查缓冲区是否需要刷新
                    if (flushManager.isBufferFull(buffer = eventBuffer)) {
                        if (FeatureFlags2.INSTANCE.isEnabled()) {
                            FeatureFlags2.INSTANCE.getStore()?.debug(
                                logTag, StringDecoder.decodeFormat(
                                    "n+3zuk6HydDL69mD88GG9ejH9ueS7pKM1emO1smX6L+JxPyLo9CM7dGX+cJHUk6Iy/3L5dtYCxgHEwZxTV5RX8j+yA===",
                                    currentTimestamp
                                )
                            )
                        }
                        // Runs when isBufferFull reports the buffer is full, still inside the
                        // lock, so no other event can be appended between the check and the write.
                        flushManager.writeBuffer(
                            buffer = eventBuffer,
                            trigger = StringDecoder.decodeFormat("iefXx+ngnvamhunZThwGGgZPMUxGSB+F9MRP=", currentTimestamp)
                        )
                    }
                } catch (e: Exception) {
                    // Any failure while formatting, buffering or writing is caught and logged
                    // here. The event is lost and the coroutine ends normally, so the
                    // SupervisorJob scope keeps running.
                    if (FeatureFlags2.INSTANCE.isEnabled()) {
                        FeatureFlags2.INSTANCE.getStore()?.error(
                            logTag, StringDecoder.decodeFormat(
                                "je/rDorX/Yikxo3f7ZXUxIKK34fDyw4fSQsHHApPCkcGDhYxDVJPVEYNTwYeXgtSGgdGAgg6RUNJQEdSTorL7Mvb0VgLGAcTBnFNXFFdFEMEDA4QDi1EGkhb=",
                                eventName, action, e.javaClass.simpleName, e.message
                            ),
                            e
                        )
                    }
                }
            }
        }
    }

    /**
     * 设置当前用户名。
     *
     * 此函数为“触发式”写入：仅记录用户名本身，不会立即刷新到文件，
     * 后续的 reportEvent() 调用会触发批量写入。
     *
     * @param name 用户名；null 表示用户登出
     */
    fun setUser(name: String?) {
        // This equality check reads userId without the lock. Repeating the same name, including
        // null after null, changes nothing and adds no line.
        if (userId == name) {
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                FeatureFlags2.INSTANCE.getStore()?.debug(logTag, StringDecoder.decodeFormat("n+32ik6I48bI696D+tuK/f/L4vlXEg6G1PaD+OKV84aI58BTQwoBBAcuTENBHw===", name))
            }
            return
        }

        // The old value is read and the new one written under the same lock, so the branches below
        // compare a consistent pair.
        val oldUser = synchronized(this) {
            val previous = userId
            userId = name
            hasUser = name != null
            previous
        }

        // On login (null to a name) nothing is written here. dispatchUserChange writes the user
        // line when the next event is reported.
        if (oldUser == null && name != null) {
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                FeatureFlags2.INSTANCE.getStore()?.info(logTag, StringDecoder.decodeFormat("n+32ik6I48bI696A0cOI69zL0/pXEg4WAAFbHAYaBk8xTEZIHw===", name))
            }
        } else if (oldUser != null && name == null) {
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                FeatureFlags2.INSTANCE.getStore()?.info(logTag, StringDecoder.decodeFormat("n+32ik6I48bI696A0cOG8ufL6dVXEg6F/sKB5ceU75lTAh4GTwI2RldXXg===", oldUser))
            }
            // On logout (a name to null) a logout line is appended at once under the mutex,
            // because no later event would carry a user line.
            scope.launch {
                mutex.withLock {
                    eventBuffer.addLine(StringDecoder.decodeFormat("TFKOru6K8NTJ+tKA2+RVUgpHBg4WMQ1ST1Q==", currentTimestamp()))
                }
            }
        } else {
            // Switching from one user to another writes no line here. hasUser is already true, so
            // the next reported event writes the new name.
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                FeatureFlags2.INSTANCE.getStore()?.info(
                    logTag, StringDecoder.decodeFormat(
                        "n+32ik6I48bI696A0cOK+uDI481XEg6F/sKB5ceU75lTAh4GTwI2RldXXlIbDoj5x4m6y4/t0UwCGw9PDzBUXAhR=",
                        oldUser, name
                    )
                )
            }
        }
    }

    private fun dispatchUserChange(user: String) {
        synchronized(this) {
            // Returns early if the line for this user was already handled or if setUser changed
            // the user after the caller read userId. Clearing hasUser inside the lock makes the
            // line one-shot.
            if (!hasUser || user != userId) return

            hasUser = false
        }

        // With no sanitizer, no user line is written at all, and hasUser is already cleared, so
        // later events for the same user write none either.
        val sanitize = sanitizer ?: return
        try {
            val safeName = sanitize(user)
            eventBuffer.addLine(
                StringDecoder.decodeFormat("TFKAusaJ/9nJ+tKA2+RVUgpHBg4WMQ1ST1RGDU8fDkYPDihNHEVb=", currentTimestamp(), safeName)
            )
        } catch (e: Exception) {
            // Errors from the sanitizer are logged and swallowed here. The event itself is still
            // buffered, but this user gets no line unless setUser changes the user again.
            if (FeatureFlags2.INSTANCE.isEnabled()) {
                FeatureFlags2.INSTANCE.getStore()?.error(
                    logTag, StringDecoder.decodeFormat(
                        "je/rDojg5Yurxo3Z/JnA74ORz4n2wcvH2I3S1E8OR8vS7ZLWll4EDA4QDi1EH0heTU5DCgEEBy5MQEEc=",
                        e.javaClass.simpleName, e.message
                    ), e
                )
            }
        }
    }

    /**
     * Every call in this object happens while holding mutex, which matters because
     * SimpleDateFormat keeps internal state and is not safe for concurrent use.
     */
    private fun currentTimestamp(): String = dateFormat.format(Date())


    /**
     * 手动触发日志上传操作
     *
     * 此方法允许开发者在需要时立即触发缓存日志的上传操作，
     * 而无需等待定时器自动触发。
     *
     * 执行流程：
     * 1. 检查初始化状态，确保 EventTracker 已正确初始化
     * 2. 验证用户身份信息与上传配置
     * 3. 将当前缓冲区中的内容刷入存储
     * 4. 上传日志
     *
     * 使用示例：
     * ```
     * // 在协程中调用
     * lifecycleScope.launch {
     *     val result = EventTracker.uploadSuspend()
     *     result.onSuccess {
     *         // 上传成功处理
     *     }.onFailure { exception ->
     *         // 上传失败处理
     *     }
     * }
     * ```
     *
     * @return Result<Unit> 表示上传操作的结果
     *                     - 成功：Result.success(Unit)
     *                     - 失败：Result.failure(exception)，异常信息包含失败原因
     */
    suspend fun uploadSuspend(): Result<Unit> {
        // The checks run in a fixed order: not initialized, then no user, then no upload config.
        // Each returns its own IllegalStateException before any I/O.
        return if (!initialized) {
            Result.failure(IllegalStateException(StringDecoder.decode("NyACXgEdAwtcQ4/5zJTn74KJ5Yr7+A===")))
        } else {
            val user = userId ?: return Result.failure(IllegalStateException(StringDecoder.decode("ie7NyffUktO7jNXpgPr9ldyzitf9ipLD=")))
            val cfg = config ?: return Result.failure(IllegalStateException(StringDecoder.decode("ie7NxsDRkNOAh9Hvgs3PlOi+itHshq7m=")))
            try {
                // The buffer is flushed to storage first, so events still in memory are included
                // in the upload. This method does not take mutex itself; both managers were
                // constructed with it.
                flushManager.flush(eventBuffer, StringDecoder.decode("i8rtytLPkuejhuHSgOff="))
                // The uploader's Result is returned unchanged. The two branches below only log
                // success or the failure message.
                val result = uploadManager.upload(user, cfg)
                if (result.isSuccess) {
                    if (FeatureFlags2.INSTANCE.isEnabled()) {
                        FeatureFlags2.INSTANCE.getStore()?.info(logTag, StringDecoder.decodeFormat("n+30ik6Lz+TK38mAyP2J+vcOEk8CB0peBAwOEA4tRB9IXg===", user))
                    }
                } else {
                    if (FeatureFlags2.INSTANCE.isEnabled()) {
                        FeatureFlags2.INSTANCE.getStore()?.debug(
                            logTag, StringDecoder.decodeFormat(
                                "jejHwdbgV4qW6Y3ZxpTLw4+ay08LTlsKDVgLGAcTBnFNXlFfDh9JjPLoh93IEwMGHw9PPEpXQEM==",
                                user, result.exceptionOrNull()?.message
                            )
                        )
                    }
                }
                result
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (FeatureFlags2.INSTANCE.isEnabled()) {
                    FeatureFlags2.INSTANCE.getStore()?.error(
                        logTag, StringDecoder.decodeFormat(
                            "je/rDorX/YqSw4zZ5JTXykdSThoeChMOAA0HEDBRVghfTwtOy9/rgN7JUh8ORg8OKE0cRVtfRhwGGgZPMUxESB0==",
                            user, e.javaClass.simpleName, e.message
                        ), e
                    )
                }
                // Exceptions thrown by flush or upload, as opposed to a failed Result, are wrapped
                // here, so the caller sees failures only as Result.failure.
                Result.failure(e)
            }
        }
    }

}
