/*
 * Deferred call on an ItemSource. invoke returns resolveFirst(owner) when mode is 0, and
 * resolveSecond(owner) for any other mode, such as 1 or -1.
 */
package unnamed;


public final class SwitchInvoker implements Invokable {
    public final int mode;
    public final ItemSource owner;
    public SwitchInvoker(ItemSource owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0:
                return ItemSource.resolveFirst(this.owner);
            default:
                return ItemSource.resolveSecond(this.owner);
        }
    }
}
