package unnamed;

/**
 * One Runnable type shared by many call sites. The opcode picks the target, and the payload is
 * cast to whatever type that target expects. A mismatched pair fails with ClassCastException at
 * run time.
 */
public final class SwitchRunnable4
implements Runnable {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ Object payload;

    public /* synthetic */ SwitchRunnable4(Object object, int n) {
        this.opcode = n;
        this.payload = object;
    }

    @Override
    public final void run() {
        // Only RecognizedRecordHistoryFragment builds this runnable (opcode 10, the list refresh
        // after an upload); nothing in the project builds the merged class's other opcodes.
        switch (this.opcode) {
            case 11: {
                AppSettings.applyPending((AppSettings)this.payload);
                return;
            }
            case 10: {
                RecognizedRecordHistoryFragment.refreshOnResume((RecognizedRecordHistoryFragment)this.payload);
                return;
            }
        }
    }
}
