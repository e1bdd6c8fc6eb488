package unnamed;

import android.view.View;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;

/**
 * Game share card join clicks: action 0 (self side) goes to onRetryClick, every other value
 * (opposite side) to showImageViewerStatic.
 */
public final class ShareCardClickListener implements View.OnClickListener {
    public final int action;
    public final ChatMessageAdapter owner;
    public final ShareCardData card;

    public ShareCardClickListener(ChatMessageAdapter owner, ShareCardData card, int action) {
        this.action = action;
        this.owner = owner;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChatMessageAdapter.onRetryClick(this.owner, this.card, view);
                return;
            default:
                ChatMessageAdapter.showImageViewerStatic(this.owner, this.card, view);
                return;
        }
    }
}
