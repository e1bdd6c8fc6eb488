/*
 * Keeps the current region choice as state for observers. requestRegion asks RegionRequest for
 * regions with localId and gives it two handlers: a DispatchFunction built from this instance, the
 * callback and localId, and a failure handler that shows a short toast. onRegion then, inside
 * viewModelScope, copies the matching entries into the shared companion fields and selectedRegion,
 * calls the callback, and finally emits the response to regionFlow.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.sensorsdata.analytics.android.sdk.util.ToastUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class RegionConfig: BaseViewModel2() {
    /**
     * Seeded once from the companion fields when the instance is built, so later changes to those
     * fields reach regionFlow only through an emit.
     */
    private val regionState = MutableStateFlow (
        RegionResponse(
            null, regionCode, listOf(
                RegionResponse.Region2(regionCode, regionName, regionId)
            )
        )
    )
    val regionFlow: StateFlow<RegionResponse>
        get() = regionState

    fun requestRegion(localId: Int, completion: RegionCallback?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        RegionRequest().fetch(localId, DispatchFunction(this, completion, localId, 0) as (RegionResponse) -> Unit, {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtil.showShort(SnsCapaAlbumExport.Companion.getContext(), StringDecoder.decode("CgAVQRxPBQtJCgYLRgMKAxJLHRs=="))
        })
    }

    /** The region answer's handler (DispatchFunction): stores the selection, then tells completion. */
    private fun onRegion(completion: RegionCallback?, localId: Int, regionResponse: RegionResponse) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            viewModelScope.launch {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // An entry whose region equals selected overwrites the shared code, id and name,
                // and any null part is stored as ""; if no entry matches, they keep their values.
                regionResponse?.regions?.forEach {
                    if (it.region == regionResponse?.selected) {
                        regionCode = it.region ?: ""
                        regionId = it.timeZone ?: ""
                        regionName = it.name ?: ""
                    }

                    // With a localId of 0 or less, selectedRegion is left as it was.
                    if (localId > 0 && it.region == regionResponse?.localRegion) {
                        selectedRegion = RegionItem(
                            it.region ?: "",
                            it.name ?: "",
                            it.timeZone ?: ""
                        )
                    }
                }

                // The callback runs before the emit, so it sees the updated companion fields while
                // regionFlow still holds the old response.
                completion?.onComplete()
                regionState.emit(regionResponse)
            }
    }

    var region: String = ""

    var selectedRegion: RegionItem? = null

    var pending = false

    interface RegionCallback {
        fun onComplete()
    }

    companion object {
        @JvmStatic
        fun dispatchRegion(config: RegionConfig, completion: RegionCallback?, localId: Int, regionResponse: RegionResponse): Any {
            config.onRegion(completion, localId, regionResponse)
            return Unit
        }

        /**
         * Companion fields are shared by every instance, so one onRegion call changes them for
         * all.
         */
        var regionCode = StringDecoder.decode("CB4ITA8D=")
        var regionId = StringDecoder.decode("OiYkBV0==")
        var regionName = ResourceStrings.getString(R.string.mihaa_region_name)
        val regionMap = LinkedHashMap<String, RegionItem>()
    }
}
