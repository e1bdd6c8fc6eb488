/*
 * Holds the state of a number-shop page: one selected cell, a posted cell value, action results
 * and refresh events. Each action, such as buy, give away, send ring, gift or buy pretty uid,
 * launches in viewModelScope and hands this view model to a helper, so all of them are cancelled
 * when the view model is cleared. Outcomes take the BuyResultEvents shapes held by resultLiveData.
 * Selection keeps the setSelected flags in step with selectedBean.
 */
package unnamed

import unnamed.HistoryRecord2.HistoryCell
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.sendRing as sendRingCoroutine
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class GoodNumViewModel : BaseViewModel2() {

    /**
     * Only this cell carries the selected flag, because every change first clears the previous
     * one.
     */
    private var selectedBean: HistoryCell? = null

    /**
     * Typed Any? because it can hold a HistoryCell from select or a GoodNumItem from
     * clearSelection.
     */
    val selectedState = MutableStateFlow<Any?>(null)

    val resultLiveData = MutableLiveData<BuyResultEvents<Any>>()
    /**
     * A new collector first gets the latest posted value, so a result can arrive again when
     * collection restarts.
     */
    val resultFlow = resultLiveData.asFlow()

    private val beanLiveData = MutableLiveData<HistoryCell?>(null)
    val beanFlow = beanLiveData.asFlow()

    fun postBean(bean:HistoryCell?){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // postValue works from any thread. When several posts come before the main thread runs,
        // only the last one is delivered.
        beanLiveData.postValue(bean)
    }

    /**
     * Clears the HistoryCell selection but publishes the given GoodNumItem, so selectedState may
     * be non-null while selectedBean is null.
     */
    fun clearSelection(bean:GoodNumPage.GoodNumItem?){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        selectedBean?.setSelected(false)
        selectedBean = null
        selectedState.value = bean
    }

    /**
     * For example, selecting A and then B sets A false and B true, leaving B stored. Selecting
     * null just clears.
     */
    fun select(bean: HistoryCell?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        selectedBean?.setSelected(false)
        bean?.setSelected(true)
        selectedBean = bean
        selectedState.value = bean
    }

    fun buyProduct(bean: HistoryCell, position: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModelScope.launch {
            BuyProductCoroutine.run(this@GoodNumViewModel, bean, position)
        }
    }

    fun giveAwayProduct(bean: HistoryCell, position: Int, roomUid:Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModelScope.launch {
            GiveAwayProductAction(bean, roomUid, position, this@GoodNumViewModel).run()
        }
    }

    /** The ring's send answer, as its handler (DispatchFunction) hands it on. */
    object SendRingCoroutine {
        @JvmStatic
        fun onSuccess(viewModel: GoodNumViewModel, ringCell: HistoryCell, configuration: Int, success: Result.Success<*>): Any {
            viewModel.onSuccess(ringCell, configuration, success)
            return Unit
        }
    }

    fun sendRing(product: HistoryCell, position: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModelScope.launch {
            this@GoodNumViewModel.sendRingCoroutine(product, position)
        }
    }

    fun submitGift(bean: HistoryCell){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModelScope.launch {
            GiftCoroutine(bean,this@GoodNumViewModel).run()
        }
    }

    /**
     * Has no replay, so a Refresh emitted while no one collects is lost. One extra slot lets
     * tryEmit succeed without suspending while a collector is still busy.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    /** One-shot page events: Refresh makes every number list reload its first page. */
    fun getEvents(): SharedFlow<Event> = events

    /** Loads the numbers again: the lists reload from page 1 (key is not used). */
    fun loadNumber(key: String?) {
        // The Boolean from tryEmit is ignored, so a Refresh that does not fit in the full buffer
        // is dropped silently.
        events.tryEmit(Event.Refresh)
    }

    sealed class Event {
        object Refresh : Event()
    }

    fun buyPrettyUid(product: GoodNumPage.GoodNumItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModelScope.launch {
            this@GoodNumViewModel.buyPrettyUidCoroutine(product)
        }
    }

    /**
     * Success and failure come in pairs for each action. The out variance lets, for example, a
     * BuySuccess be stored as BuyResultEvents<Any>.
     */
    sealed class BuyResultEvents<out T> {
        data class UsedSuccess(val data: HistoryCell) : BuyResultEvents<HistoryCell>()

        data class UsedFail(val error: Result.Error<*>) : BuyResultEvents<Result.Error<*>>()

        data class SendRingSuccess(val data: HistoryCell) : BuyResultEvents<HistoryCell>()

        data class SendRingFail(val error: Result.Error<*>) : BuyResultEvents<Result.Error<*>>()

        data class GiveAwaySuccess(val data: HistoryCell) : BuyResultEvents<HistoryCell>()

        data class GiveAwayFail(val error: Result.Error<*>) : BuyResultEvents<Result.Error<*>>()

        data class BuySuccess(val data: HistoryCell) : BuyResultEvents<HistoryCell>()

        data class BuyFail(val error: Result.Error<*>) : BuyResultEvents<Result.Error<*>>()

        data class UidSuccess(val data: GoodNumPage.GoodNumItem) : BuyResultEvents<GoodNumPage.GoodNumItem>()

        data class UidFail(val error: Result.Error<*>) : BuyResultEvents<Result.Error<*>>()
    }
}
