/*
 * Zero-argument producer bound to one StateHolder. Selector 0 hides the confirm-exit entry, 1
 * dismisses it, and any other value hides the more entry.
 */
package unnamed;

public final class LazyValueSupplier implements ValueProducer {
    public final int selector;
    public final StateHolder source;

    public LazyValueSupplier(StateHolder mutableState, int i) {
        this.selector = i;
        this.source = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        switch (i) {
            case 0:
                return RoomVipComponentsKt.hideConfirmExitEntry(this.source);
            case 1:
                return RoomVipComponentsKt.dismissConfirmExitEntry(this.source);
            default:
                return RoomVipComponentsKt.hideMoreEntry(this.source);
        }
    }
}
