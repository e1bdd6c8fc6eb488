package unnamed;

/**
 * Listener of a queued on-screen task (ToastTaskContract: toast, tip popup, guide, logo dialog). The
 * tasks report under several names and the task managers listen under others, so the names of one
 * meaning chain into one another: a task that ends (onFinished, onDismissed, onDismiss, onSkipped)
 * reaches onComplete and then onTaskFinished; one that fails (onFailed) reaches onCancelled and then
 * onTaskCancelled; one whose state changes (onLogoStateChanged) reaches onReady and then
 * onTaskUpdated. A listener overrides the names it needs.
 */
public interface TaskListener {
    default void onFinished(ToastTaskContract task) {
        onComplete(task);
    }

    default void onDismissed(ToastTaskContract task) {
        onComplete(task);
    }

    default void onDismiss(ToastTaskContract task) {
        onComplete(task);
    }

    default void onSkipped(ToastTaskContract task) {
        onComplete(task);
    }

    default void onComplete(ToastTaskContract task) {
        onTaskFinished(task);
    }

    default void onTaskFinished(ToastTaskContract task) {
    }

    default void onFailed(ToastTaskContract task) {
        onCancelled(task);
    }

    default void onCancelled(ToastTaskContract task) {
        onTaskCancelled(task);
    }

    default void onTaskCancelled(ToastTaskContract task) {
    }

    default void onLogoStateChanged(ToastTaskContract task, boolean ready) {
        onReady(task, ready);
    }

    default void onReady(ToastTaskContract task, boolean ready) {
        onTaskUpdated(task, ready);
    }

    default void onTaskUpdated(ToastTaskContract task, boolean ready) {
    }
}
