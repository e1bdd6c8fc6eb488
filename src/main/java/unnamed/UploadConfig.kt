package unnamed

import java.io.File

/**
 * Sends one zipped log file for a user. LogUploader clears the stored log only when this succeeds.
 */
interface UploadConfig {
    suspend fun upload(prefix: String, file: File): kotlin.Result<Unit>
}
