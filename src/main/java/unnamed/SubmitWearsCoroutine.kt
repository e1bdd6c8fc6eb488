package unnamed

import kotlinx.coroutines.CoroutineScope
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * Sends the worn medals (newWearStr, the ids joined by the view model) and calls success or fail
 * with the outcome.
 */
class SubmitWearsCoroutine(
    private val newWearStr: String,
    private val motionCurveViewModel: MotionCurveViewModel,
    private val success: () -> Unit,
    private val fail: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = ParamsBuilder.INSTANCE.createSlotsParams(newWearStr)
        val result = if (SnsCapaAlbumExport.isEnabled()) {
            ApiDispatchers.request<Any>(true, params)
        } else {
            RequestUtils.prepareParams(params)
            ApiDispatchers.request<Any>(false, false, params)
        }
        if (result.isSuccess()) success() else fail()
    }
}
