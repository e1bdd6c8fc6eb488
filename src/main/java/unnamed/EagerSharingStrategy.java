package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class EagerSharingStrategy implements SharingStrategy {
    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }

    @Override
    public Flow<ShareCommand> command(final ValueHolder3<Integer> valueHolder3) {
        return FlowKt.flowOf(ShareCommand.START);
    }
}
