/*
 * A task built around a TaskOwner whose isPrepared check always returns false.
 */
package unnamed;

public final class FlagOverrideTask extends InitializableBase {

    public FlagOverrideTask(TaskOwner holder) {
        super(holder);
    }

    @Override
    public final boolean isPrepared() {
        return false;
    }
}
