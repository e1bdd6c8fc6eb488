package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Calls the given function on each invoke and casts its result to ViewModelStoreOwner; a result of
 * another type throws ClassCastException.
 */
internal class ViewModelStoreOwnerProvider(private val function: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return function.invoke() as ViewModelStoreOwner
    }

}
