package unnamed;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;

/**
 * Completion callback of a voice message's play animation: side 1 returns the self animation to
 * its first frame, any other side the opposite one.
 */
public final class ViewClickListener2 implements VSVoiceBusinessUIDataSourceView.Callback {
    public final ChatMessageAdapter.VoiceMessageViewHolder holder;
    public final int side;

    public ViewClickListener2(ChatMessageAdapter.VoiceMessageViewHolder holder, int side) {
        this.holder = holder;
        this.side = side;
    }

    @Override
    public void onComplete() {
        if (this.side == 1) {
            ChatMessageAdapter.VoiceMessageViewHolder.stopSelfAniOf(this.holder);
        } else {
            ChatMessageAdapter.VoiceMessageViewHolder.stopOppositeAniOf(this.holder);
        }
    }
}
