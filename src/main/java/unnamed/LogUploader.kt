/*
 * Packs a log store's current file into a zip archive, hands it to an UploadConfig, and reports
 * the outcome as a Result. upload holds operationMutex for the whole run, so calls sharing that
 * mutex run one at a time. It checks the file, has storage export a copy, zips that copy into the
 * export directory with zipFile, and then uploads it. Only a successful upload clears the store
 * and deletes both the zip and the copy.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Result
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 日志上传器
 *
 * 可多次调用，由 operationMutex 确保所有上传操作在不同线程中串行执行。
 *
 * ## 上传流程
 * 1. 检查日志文件是否存在且非空
 * 2. 复制日志文件到导出目录
 * 3. 压缩日志文件
 * 4. 调用 uploader 上传压缩文件
 * 5. 成功：清空原文件、删除压缩文件和临时文件
 * 6. 失败：仅删除临时复制文件，保留原始日志
 *
 * @param storage 日志存储
 * @param operationMutex 操作锁
 */
internal class LogUploader(
	private val storage: MedalCacheStore,
	private val operationMutex: Mutex
) {

	companion object {
		private val LOG_TAG = StringDecoder.decode("NyACXgEdAwtcTTwVCh4OFipPAA4QC1w==")
		/**
		 * One formatter is shared by every instance, and Locale.US keeps its digits independent of
		 * the device locale.
		 */
		private val DATE_FORMAT = SimpleDateFormat(StringDecoder.decode("FgseVzEiOjFKBzYtLi4CHzhdHQ==="), Locale.US)
	}

	/**
	 * 压缩文件，失败时删除目标文件并返回 false
	 */
	private fun zipFile(sourceFile: File, zipFile: File): Boolean {
		return try {
			// The outer use closes the zip stream even if copying throws, and the inner use closes
			// the source file first.
			ZipOutputStream(FileOutputStream(zipFile)).use { zos ->
				sourceFile.inputStream().use { fis ->
					zos.putNextEntry(ZipEntry(sourceFile.name))
					fis.copyTo(zos)
					zos.closeEntry()
				}
			}
			true
		} catch (e: Exception) {
			if (FeatureFlags2.INSTANCE.isEnabled()) FeatureFlags2.INSTANCE.getStore()?.error(
				LOG_TAG,
				StringDecoder.decodeFormat("je/rDovh/ImSyo/yw5TQ5YKK34fDyw4fSYPw9ovJ0RMDBh8PTzxKVEBATw5Hy9LtktaWXgQMDhAOLUQcSF1NTkMKAQQHLkxBQR0==", sourceFile.name, e.javaClass.simpleName, e.message),
				e
			)
			// Deleting the target means no partial archive stays behind after a failure.
			zipFile.delete()
			false
		}
	}

	/**
	 * 上传日志
	 *
	 * 流程：
	 * 1. 检查日志是否存在
	 * 2. 复制日志文件到导出目录
	 * 3. 压缩日志文件
	 * 4. 调用 uploader.upload() 上传压缩文件
	 * 5. 成功：清空原文件 + 删除临时文件
	 * 6. 失败：仅删除临时文件，保留原始日志
	 */
	suspend fun upload(
		prefix: String,
		uploader: UploadConfig
	): Result<Unit> = operationMutex.withLock {
		try {
			// A missing file becomes null, and a null or zero-length file counts as nothing to
			// upload, which returns success.
			val logFile = storage.getFile().takeIf { it.exists() }

			if ((logFile?.length()
					?: 0L) == 0L) {
				if (FeatureFlags2.INSTANCE.isEnabled()) FeatureFlags2.INSTANCE.getStore()?.debug(
					LOG_TAG,
					StringDecoder.decode("n+30qk6Lz+TK38mN0cKHzeAOEk+S4LGG8sVbl/jXgpH5i8/UycrT=")
				)
				return@withLock Result.success(Unit)
			}

			// The same timestamp goes to both exportRecord and the zip name.
			val timestamp = DATE_FORMAT.format(Date())
			val exportedFile = storage.exportRecord(prefix, timestamp)
				?: return@withLock Result.failure(IllegalStateException("复制日志失败"))
			val zipFile = File(
				storage.getExportDir(),
				StringDecoder.decodeFormat("AhsPTw8wVF8IUjYIDxkOEzgNXElFQFQKGQ===", prefix, timestamp)
			)

			// zipFile has already deleted its own output, so only the exported copy is removed
			// here.
			if (!zipFile(exportedFile, zipFile)) {
				exportedFile.delete()
				return@withLock Result.failure(IllegalStateException("压缩日志失败"))
			}

			if (FeatureFlags2.INSTANCE.isEnabled()) FeatureFlags2.INSTANCE.getStore()?.info(
				LOG_TAG,
				StringDecoder.decodeFormat("n+30ik6Ky+7LxOKB3vuLzscOEk8CB0peBAwOEA4tRB9IXlcSDoX/4oLK2U8KRwYOFjENUU9XRg1Pl8OJi9/4U0MKAQQHLkxBQR0sTwtOyNn5gMLWisLoEwMGHw9PPEpRQEUt=", prefix, zipFile.name, zipFile.length(), logFile?.length() ?: 0L)
			)

			val result = uploader.upload(prefix, zipFile)
			return@withLock if (result.isSuccess) {
				// The store is cleared only after a confirmed upload, so the log survives every
				// earlier failure.
				storage.clear()
				zipFile.delete()
				exportedFile.delete()

				if (FeatureFlags2.INSTANCE.isEnabled()) FeatureFlags2.INSTANCE.getStore()?.info(
					LOG_TAG,
					StringDecoder.decodeFormat("je7iDorX/YqSw4/t9pTl7YKX2InP68nK04P63Yru18j5ypLRuUMVRRMYC08KRwYOFjENUk9U=", prefix)
				)

				Result.success(Unit)
			} else {
				val error = result.exceptionOrNull()
				if (FeatureFlags2.INSTANCE.isEnabled()) FeatureFlags2.INSTANCE.getStore()?.warn(
					LOG_TAG,
					StringDecoder.decodeFormat("jejHwdbgV4qW6Y3ZxpTLw4+ay4DL4src9ILz6Ir87MnSxpLiq0MVRRMYC08KRwYOFjENUk9URg1Pm/O3hsDYU0MKAQQHLkxAQRw==", prefix, error?.message)
				)
				// Only the copy is deleted and the store is not cleared, so the log stays
				// available for a later attempt.
				exportedFile.delete()
				// A failed result without an exception still returns a failure, using a fallback
				// exception.
				Result.failure(error ?: Exception(StringDecoder.decode("GgILQQ8LVwhPCgUAAg===")))
			}
		} catch (e: Exception) {
			if (FeatureFlags2.INSTANCE.isEnabled()) FeatureFlags2.INSTANCE.getStore()?.error(
				LOG_TAG,
				StringDecoder.decodeFormat("je/rDorX/YqSw4zZ5JTXykdSTorL7Mvb0VgLGAcTBnFNXlFfFEMEDA4QDi1EHEhd=", e.javaClass.simpleName, e.message),
				e
			)
			// An exception from file work or from the uploader ends here without deleting any
			// file.
			return@withLock Result.failure(e)
		}
	}
}
