package unnamed

/**
 * Prepares the parameter maps of the API calls and dispatches their [ApiResult]s.
 *
 * Every parameter travels as a query or form field, and Retrofit rejects a null value there, so
 * [encodeParams] copies the map without its null entries. No signature or encryption is added:
 * the method name and the fields go out as the builders (ApiParams / MapFactory) made them.
 */
object RequestUtils {

    @JvmStatic
    fun encodeParams(params: Map<*, *>?): HashMap<String, Any> {
        val out = HashMap<String, Any>()
        params?.forEach { (key, value) ->
            if (key != null && value != null) out[key.toString()] = value
        }
        return out
    }

    @JvmStatic fun encode(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun sign(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun signParams(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun prepare(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun prepareParams(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun addCommonParams(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun appendCommonParams(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun encryptParams(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun encrypt(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun encodeMap(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun buildParams(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun toParams(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic
    fun isSuccess(result: ApiResult<*>?): Boolean = result is ApiResult.ApiSuccess<*>

    @JvmStatic
    fun isSuccess(result: Result<*>?): Boolean = result is Result.Success<*>

    /** Calls [onSuccess] with the success (as [ApiResult.Success]) and returns the result unchanged. */
    @JvmStatic
    fun <T> handleResult(result: ApiResult<T>, onSuccess: (ApiResult.Success<T>) -> Unit): ApiResult<T> {
        if (result is ApiResult.ApiSuccess<T>) onSuccess(asSuccess(result))
        return result
    }

    /** Calls [onSuccess] or [onError] (with the error as [ApiResult.Error]) and returns the result unchanged. */
    @JvmStatic
    fun <T> handleResult(
        result: ApiResult<T>,
        onSuccess: (ApiResult.Success<T>) -> Unit,
        onError: (ApiResult.Error) -> Unit
    ): ApiResult<T> {
        when (result) {
            is ApiResult.ApiSuccess -> onSuccess(asSuccess(result))
            is ApiResult.ApiError -> onError(asError(result))
        }
        return result
    }

    @JvmStatic
    fun <T> mapResult(result: ApiResult<T>, onSuccess: (ApiResult.Success<T>) -> Unit): ApiResult<T> =
        handleResult(result, onSuccess)

    /** Calls [onSuccess] with a success and returns the result unchanged, for chaining with [onError]. */
    @JvmStatic
    fun <T> onSuccess(result: ApiResult<T>, onSuccess: (ApiResult.ApiSuccess<T>) -> Unit): ApiResult<T> {
        if (result is ApiResult.ApiSuccess<T>) onSuccess(result)
        return result
    }

    /** Calls [onError] with an error and returns the result unchanged. */
    @JvmStatic
    fun <T> onError(result: ApiResult<T>, onError: (ApiResult.ApiError<T>) -> Unit): ApiResult<T> {
        if (result is ApiResult.ApiError<T>) onError(result)
        return result
    }

    /** Calls [onSuccess] with a success (same as [handleResult]) and returns the result unchanged. */
    @JvmStatic
    fun <T> dispatch(result: ApiResult<T>, onSuccess: (ApiResult.Success<T>) -> Unit): ApiResult<T> =
        handleResult(result, onSuccess)

    // The same steps for the Java Result (Result.Success / Result.Error) that other request paths return.

    /** Calls [onSuccess] with a success and returns the result unchanged. */
    @JvmStatic
    fun <T> mapResult(result: Result<T>, onSuccess: (Result.Success<T>) -> Unit): Result<T> {
        @Suppress("UNCHECKED_CAST")
        if (result is Result.Success<*>) onSuccess(result as Result.Success<T>)
        return result
    }

    @JvmStatic
    fun <T> transform(result: Result<T>, onSuccess: (Result.Success<T>) -> Unit): Result<T> = mapResult(result, onSuccess)

    @JvmStatic
    fun <T> dispatchResult(result: Result<T>, onSuccess: (Result.Success<T>) -> Unit): Result<T> = mapResult(result, onSuccess)

    @JvmStatic
    fun <T> baseHandleResult(result: Result<T>, onSuccess: (Result.Success<T>) -> Unit): Result<T> = mapResult(result, onSuccess)

    /** Calls [onError] with an error and returns the result unchanged. */
    @JvmStatic
    fun <T> observeResult(result: Result<T>, onError: (Result.Error<T>) -> Unit): Result<T> {
        if (result is Result.Error) onError(result)
        return result
    }

    @JvmStatic
    fun <T> dispatch(result: Result<T>, onError: (Result.Error<T>) -> Unit): Result<T> = observeResult(result, onError)

    @JvmStatic
    fun <T> handleResult(result: Result<T>, onSuccess: (Result.Success<T>) -> Unit): Result<T> = mapResult(result, onSuccess)

    /** Calls [onSuccess] or [onError] and returns the result unchanged. */
    @JvmStatic
    fun <T> handleResult(result: Result<T>, onSuccess: (Result.Success<T>) -> Unit, onError: (Result.Error<T>) -> Unit): Result<T> =
        observeResult(mapResult(result, onSuccess), onError)

    /** [encodeParams] under the other names callers use for the copy they send. */
    @JvmStatic fun convert(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun wrapParams(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    @JvmStatic fun toQueryMap(params: Map<*, *>?): HashMap<String, Any> = encodeParams(params)

    /** In-place form of [encodeParams], for callers that send the map they hold: drops its null entries. */
    @JvmStatic
    fun addDefaults(params: MutableMap<*, *>?): MutableMap<*, *>? {
        val entries = params?.entries?.iterator() ?: return params
        while (entries.hasNext()) {
            if (entries.next().value == null) entries.remove()
        }
        return params
    }

    @JvmStatic fun addDefaultParams(params: MutableMap<*, *>?): MutableMap<*, *>? = addDefaults(params)

    @JvmStatic fun addSignature(params: MutableMap<*, *>?): MutableMap<*, *>? = addDefaults(params)

    @JvmStatic fun appendParams(params: MutableMap<*, *>?): MutableMap<*, *>? = addDefaults(params)

    @JvmStatic fun preparePlainParams(params: MutableMap<*, *>?): MutableMap<*, *>? = addDefaults(params)

    private fun <T> asSuccess(result: ApiResult.ApiSuccess<T>): ApiResult.Success<T> =
        result as? ApiResult.Success<T> ?: ApiResult.Success(result.data)

    private fun asError(result: ApiResult.ApiError<*>): ApiResult.Error =
        result as? ApiResult.Error ?: ApiResult.Error(result.errorCode, result.error)
}

/** [RequestUtils.observeResult] and [RequestUtils.mapResult] in the chained form that the list loaders call. */
fun <T> Result<T>.withFailure(onError: (Result.Error<T>) -> Unit): Result<T> = RequestUtils.observeResult(this, onError)

fun <T> Result<T>.withSuccess(onSuccess: (Result.Success<T>) -> Unit): Result<T> = RequestUtils.mapResult(this, onSuccess)
