/*
 * One click listener type serves two actions on a chat adapter item, chosen by the action code
 * fixed at construction: 0 goes to the link handler and every other value to the user profile
 * handler, each receiving the owner, the item and the clicked view.
 */
package unnamed;

import android.view.View;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;

public final class SaveClickListener implements View.OnClickListener {
    public final int action;
    public final ChatMessageAdapter owner;
    public final ActionPayload sourceItem;

    public SaveClickListener(ChatMessageAdapter owner, ActionPayload item, int key) {
        this.action = key;
        this.owner = owner;
        this.sourceItem = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChatMessageAdapter.onLinkClick(this.owner, this.sourceItem, view);
                return;
            default:
                ChatMessageAdapter.onUserProfileClick(this.owner, this.sourceItem, view);
                return;
        }
    }
}
