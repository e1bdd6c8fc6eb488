/*
 * LockedAction whose onLocked hook hands the stored TaskRunner3 and its CallbackResult to a static
 * runner; the task scope goes to the superclass.
 */
package unnamed;

public final class ReleaseTask2 extends LockedAction {
    public final TaskRunner3 target;
    public final CallbackResult callback;

    public ReleaseTask2(TaskHost host, TaskScope taskScope, TaskRunner3 taskRunner, CallbackResult callbackResult) {
        super(taskScope);
        target = taskRunner;
        callback = callbackResult;
    }

    @Override // unnamed.LockedAction
    public final void onLocked() {
        TaskRunner3.runWithResult(target, callback);
    }
}
