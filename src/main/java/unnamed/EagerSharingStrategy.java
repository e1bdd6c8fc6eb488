package unnamed;

public final class EagerSharingStrategy implements SharingStrategy {
    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }

    @Override
    public EventFlow<ShareCommand> command(final ValueHolder3<Integer> valueHolder3) {
        return FlowKt.flowOf(ShareCommand.START);
    }
}
