package unnamed;

import android.view.View;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;

public final class SavesClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatMessageAdapter host;
    public final int row;
    public final int index;

    public SavesClickListener(ChatMessageAdapter chatMessageAdapter, int i, int i2, int i3) {
        this.mode = i3;
        this.host = chatMessageAdapter;
        this.row = i;
        this.index = i2;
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
