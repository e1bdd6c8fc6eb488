package unnamed

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Reads the owner from the given Lazy, which initializes it on first access, and returns that
 * owner's ViewModelStore; a non-owner value fails the cast.
 */
internal class ViewModelStoreProvider(private val lazy: Lazy<*>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return (this.lazy.value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
    }

}
