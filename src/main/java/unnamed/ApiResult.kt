package unnamed

/**
 * The outcome of one API call: [ApiSuccess] carries the parsed data, [ApiError] the status code
 * and message (an HTTP code, the server's non-zero status code, or -1 when the call threw).
 * Success, Error and Failure are the same two outcomes under the names some callers use.
 */
sealed class ApiResult<out T> {

    open class ApiSuccess<out T>(@JvmField val data: T) : ApiResult<T>() {
        fun data(): T = data

        override fun toString(): String = "ApiSuccess(data=$data)"
    }

    open class ApiError<out T>(@JvmField val errorCode: Int, @JvmField val error: String?) : ApiResult<T>() {
        override fun toString(): String = "ApiError(errorCode=$errorCode, error=$error)"
    }

    class Success<out T>(data: T) : ApiSuccess<T>(data)

    class Error(errorCode: Int, error: String?) : ApiError<Nothing>(errorCode, error)

    class Failure(errorCode: Int, error: String?) : ApiError<Nothing>(errorCode, error)

    val isSuccessful: Boolean
        get() = this is ApiSuccess<*>

    fun isSuccess(): Boolean = this is ApiSuccess<*>

    /** Calls [action] with the data of a success and returns this result unchanged. */
    inline fun onSuccess(action: (T) -> Unit): ApiResult<T> {
        if (this is ApiSuccess) action(data)
        return this
    }

    /** Calls [action] with an error and returns this result unchanged. */
    inline fun onFailure(action: (ApiError<T>) -> Unit): ApiResult<T> {
        if (this is ApiError) action(this)
        return this
    }
}

typealias ApiSuccess<T> = ApiResult.ApiSuccess<T>

typealias ApiError<T> = ApiResult.ApiError<T>
