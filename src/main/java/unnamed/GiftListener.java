/*
 * Adds gift selection, callback registration, cancel and confirm callbacks to
 * ItemCallbacks.Listener.
 */
package unnamed;

public interface GiftListener extends ItemCallbacks.Listener {
    void onItemSelected(GiftItem item, boolean selected);
    void setItemCallback(CallControlSetItemCb callback);
    void onCancel();
    void onConfirm();
}
