package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMMessage;
import org.json.JSONArray;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;

/**
 * The agree button of a recruit message: forwards its row's values to
 * ChatMessageAdapter.onUnionInviteClick.
 */
public final class RecruitClickListener implements View.OnClickListener {
    public final ChatMessageAdapter owner;
    public final int type;
    public final V2TIMMessage message;
    public final int targetId;
    public final int messageId;
    public final JSONArray codes;
    public final int uid;
    public final RecyclerView.ViewHolder holder;

    public RecruitClickListener(ChatMessageAdapter owner, int type, V2TIMMessage message, int targetId, int messageId,
            JSONArray codes, int uid, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.type = type;
        this.message = message;
        this.targetId = targetId;
        this.messageId = messageId;
        this.codes = codes;
        this.uid = uid;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ChatMessageAdapter.onUnionInviteClick(this.owner, this.type, this.message, this.targetId, this.messageId,
                this.codes, this.uid, this.holder, view);
    }
}
