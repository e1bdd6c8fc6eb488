/*
 * Runnable that, when run, passes its fixed boolean to applyFlag on the target that
 * DeferredOwner.getTarget returns for the owner.
 */
package unnamed;

public final class FlagRunnable implements Runnable {
    public final DeferredOwner owner;
    public final boolean flag;

    public FlagRunnable(DeferredOwner owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        DeferredOwner.getTarget(this.owner).applyFlag(this.flag);
    }
}
