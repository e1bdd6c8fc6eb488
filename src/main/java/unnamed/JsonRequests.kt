package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Request calls of ViewModelHolder: each sends the params to the API host through ApiDispatchers
 * and hands the answer back as a [Result] of the data type (Success with the data, or Error with
 * the code and message). The caller adds the common params before executeToJson.
 */
suspend inline fun <reified T> executeToJsonResponse(request: Map<String, Any?>): Result<T> =
    toResult(ApiDispatchers.request<T>(true, true, request))

suspend inline fun <reified T> executeToJson(request: Map<String, Any?>): Result<T> =
    toResult(ApiDispatchers.request<T>(false, false, request))

@PublishedApi
internal fun <T> toResult(result: ApiResult<T>): Result<T> = when (result) {
    is ApiResult.ApiSuccess -> Result.Success(result.data)
    is ApiResult.ApiError -> Result.Error(result.errorCode, result.error ?: "")
}

/** The flow of one-off events read by the screen: every value of the source, in order. */
fun <T> Flow<T>.toEventFlow(): Flow<T> = this
