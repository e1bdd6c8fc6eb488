/*
 * Sharing policy that ignores the subscriber count it is given and emits a single START command,
 * so upstream sharing begins at once and is never told to stop.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class EagerSharingStrategy implements SharingStarted {
    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }

    @Override
    public Flow<SharingCommand> command(final StateFlow<Integer> valueHolder3) {
        return FlowKt.flowOf(SharingCommand.START);
    }
}
