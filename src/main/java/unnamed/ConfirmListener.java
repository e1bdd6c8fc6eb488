package unnamed;

/**
 * The answer of a confirm dialog: confirmed or cancelled.
 */
public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
