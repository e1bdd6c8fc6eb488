/*
 * Handles errors in a preferences flow, taking the same (collector, throwable) pair as a flow
 * catch action: I/O failures are replaced by a single empty snapshot, and any other error
 * propagates.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class BooleanFlowErrorHandler : suspend (FlowCollector<Preferences>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (error is IOException) {
            error.printStackTrace()
            // An empty snapshot contains no keys, so each mapped reader further downstream emits
            // its default value.
            collector.emit(emptyPreferences())
        } else {
            throw error
        }
    }
}
