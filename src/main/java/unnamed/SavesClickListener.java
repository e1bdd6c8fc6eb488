/*
 * Click listener that passes a click, with its row and index, to one of two ChatMessageAdapter
 * handlers chosen by mode. Mode 0 goes to onItemClickMenu and any other value goes to
 * onFeedNoticeClick.
 */
package unnamed;

import android.view.View;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;

public final class SavesClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatMessageAdapter host;
    public final int row;
    public final int index;

    public SavesClickListener(ChatMessageAdapter chatMessageAdapter, int row, int index, int mode) {
        this.mode = mode;
        this.host = chatMessageAdapter;
        // Row and index are captured when the listener is built, so they stay fixed even if the
        // item later moves.
        this.row = row;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChatMessageAdapter.onItemClickMenu(this.host, this.row, this.index, view);
                return;
            default:
                ChatMessageAdapter.onFeedNoticeClick(this.host, this.row, this.index, view);
                return;
        }
    }
}
