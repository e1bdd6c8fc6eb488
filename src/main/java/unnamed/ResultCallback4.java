package unnamed;

/**
 * Callback with start, message, cancel, complete and error notifications. onError carries no
 * cause.
 */
public interface ResultCallback4 {
    void onMessage(String message);
    void onStart();
    void onCancel();
    void onComplete();
    void onError();
}
