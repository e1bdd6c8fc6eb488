/*
 * When invoked, runs a ListQueryTask over the given ids.
 */
package unnamed

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class UpdateItemCoroutine(
    private val ids: List<Int>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        RecognizedRecordHistoryCellDelegate.flag = RecognizedRecordHistoryCellDelegate.flag

        ListQueryTask(ids).run()
    }
}
