package unnamed;

/** Tells DialogQueueManager that a queued dialog fragment was dismissed, so the next entry can show. */
public final class BaseDialogDismissCallback implements BaseDialogFragment3.DismissListener {
    public final BaseDialogFragment3 dialog;
    public final DialogQueueInfo info;
    public final DialogQueueManager manager;
    public final int kind;

    public BaseDialogDismissCallback(BaseDialogFragment3 dialog, DialogQueueInfo info, DialogQueueManager manager, int kind) {
        this.dialog = dialog;
        this.info = info;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onDismissed() {
        DialogQueueManager.handleFragmentDismiss(dialog, info, manager);
    }
}
