/*
 * Click listener that passes the owning ChatMessageAdapter and the clicked view to one of its
 * static handlers, chosen by actionType: 0 goes to onMenuClick, 1 to onPreviewClick, and any other
 * value to onGroupClick.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher8 implements View.OnClickListener {
    public final int actionType;
    public final subarea.filepath.axis.dete.saves.ChatMessageAdapter owner;

    public ClickDispatcher8(subarea.filepath.axis.dete.saves.ChatMessageAdapter adapter, int actionType) {
        // actionType is final, so one instance always routes to the same handler.
        this.actionType = actionType;
        this.owner = adapter;
    }

    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                subarea.filepath.axis.dete.saves.ChatMessageAdapter.onMenuClick(this.owner, view);
                return;
            case 1:
                subarea.filepath.axis.dete.saves.ChatMessageAdapter.onPreviewClick(this.owner, view);
                return;
            default:
                subarea.filepath.axis.dete.saves.ChatMessageAdapter.onGroupClick(this.owner, view);
                return;
        }
    }
}
