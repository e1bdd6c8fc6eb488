/*
 * Lets one class serve as two RankRoomFragment callbacks: invoke returns dismissCallbackOf for
 * index 0 and dismissCallbackOfOwner for any other index.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

// Supplies one of two fragment callbacks, chosen by index.
public final class IndexedSupplier implements Function0 {
    public final int index;
    public final RankRoomFragment owner;

    /**
     * The index is fixed at construction, so each instance always takes the same branch.
     */
    public IndexedSupplier(RankRoomFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return RankRoomFragment.dismissCallbackOf(this.owner);
            default:
                return RankRoomFragment.dismissCallbackOfOwner(this.owner);
        }
    }
}
