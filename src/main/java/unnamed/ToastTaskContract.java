package unnamed;

/**
 * A queued on-screen task (toast, tip popup, guide, logo dialog) that a task manager shows once it is ready and
 * that reports back through its TaskListener. Each task overrides the hooks it needs under its own names; the
 * defaults chain display() -> show() -> start() and isReady() -> canShow().
 */
public interface ToastTaskContract {
    void setListener(TaskListener listener);

    default boolean isReady() {
        return canShow();
    }

    default boolean canShow() {
        return true;
    }

    default void display() {
        show();
    }

    default void show() {
        start();
    }

    default void start() {
    }

    default void onPrepare() {
    }

    default void onAttach() {
    }

    default void onDetach() {
    }

    default void onShow() {
    }

    default void onHide() {
    }

    default void onClosed() {
    }

    default void dismiss() {
    }

    default boolean canDismiss() {
        return true;
    }

    default boolean isCancelable() {
        return true;
    }

    default void clear() {
    }

    default void release() {
    }

    default boolean hasLogo() {
        return false;
    }
}
