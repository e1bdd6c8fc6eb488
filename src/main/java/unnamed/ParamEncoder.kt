package unnamed

/** The parameter and result helpers of [RequestUtils] under the name other callers use. */
object ParamEncoder {

    @JvmStatic fun encode(params: Map<*, *>?): HashMap<String, Any> = RequestUtils.encodeParams(params)

    @JvmStatic fun encodeParams(params: Map<*, *>?): HashMap<String, Any> = RequestUtils.encodeParams(params)

    @JvmStatic fun sign(params: Map<*, *>?): HashMap<String, Any> = RequestUtils.encodeParams(params)

    @JvmStatic fun signParams(params: Map<*, *>?): HashMap<String, Any> = RequestUtils.encodeParams(params)

    @JvmStatic fun prepare(params: Map<*, *>?): HashMap<String, Any> = RequestUtils.encodeParams(params)

    @JvmStatic fun prepareParams(params: Map<*, *>?): HashMap<String, Any> = RequestUtils.encodeParams(params)

    @JvmStatic fun addSignature(params: Map<*, *>?): HashMap<String, Any> = RequestUtils.encodeParams(params)

    @JvmStatic fun addCommonParams(params: Map<*, *>?): HashMap<String, Any> = RequestUtils.encodeParams(params)

    @JvmStatic fun appendCommonParams(params: Map<*, *>?): HashMap<String, Any> = RequestUtils.encodeParams(params)

    @JvmStatic fun encrypt(params: Map<*, *>?): HashMap<String, Any> = RequestUtils.encodeParams(params)

    @JvmStatic fun isSuccess(result: ApiResult<*>?): Boolean = RequestUtils.isSuccess(result)

    @JvmStatic
    fun <T> onSuccess(result: ApiResult<T>, onSuccess: (ApiResult.ApiSuccess<T>) -> Unit): ApiResult<T> =
        RequestUtils.onSuccess(result, onSuccess)

    @JvmStatic
    fun <T> onError(result: ApiResult<T>, onError: (ApiResult.ApiError<T>) -> Unit): ApiResult<T> =
        RequestUtils.onError(result, onError)

    @JvmStatic
    fun <T> handleResult(result: ApiResult<T>, onSuccess: (ApiResult.Success<T>) -> Unit): ApiResult<T> =
        RequestUtils.handleResult(result, onSuccess)

    /** Runs onSuccess on a success and onError on an error. */
    fun <T> handleResult(result: ApiResult<T>, onSuccess: (ApiResult.ApiSuccess<T>) -> Unit, onError: (ApiResult.ApiError<T>) -> Unit): ApiResult<T> =
        RequestUtils.onError(RequestUtils.onSuccess(result, onSuccess), onError)
}
