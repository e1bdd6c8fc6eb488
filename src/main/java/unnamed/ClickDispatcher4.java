/*
 * Routes one view click to a static handler on either a chat message adapter or a marquee adapter,
 * passing the stored item, its position and the clicked view. The action chosen at construction
 * picks both the handler and the casts applied to target and payload.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;
import subarea.filepath.frames.recoginition.fitsize.ViewTrackerHelperView;

public final class ClickDispatcher4 implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter target;
    public final Object payload;
    public final int position;

    /**
     * Use with action 0 or 1 only, because any other action makes onClick treat target and payload
     * as marquee types.
     */
    public ClickDispatcher4(ChatMessageAdapter adapter, V2TIMMessage message, int position, int action) {
        this.action = action;
        this.target = adapter;
        this.payload = message;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 0 handles a message revoke, 1 a message click, and every other value a marquee item
        // click.
        switch (this.action) {
            case 0:
                {
                    V2TIMMessage message = (V2TIMMessage) this.payload;
                    ChatMessageAdapter.onMessageRevoke((ChatMessageAdapter) this.target, message, position, view);
                    return;
                }
            case 1:
                {
                    V2TIMMessage message = (V2TIMMessage) this.payload;
                    ChatMessageAdapter.onMessageClickStatic((ChatMessageAdapter) this.target, message, position, view);
                    return;
                }
            default:
                {
                    MarqueeItem item = (MarqueeItem) this.payload;
                    ViewTrackerHelperView.MarqueeAdapter.onItemClick((ViewTrackerHelperView.MarqueeAdapter) this.target, position, item, view);
                    return;
                }
        }
    }

    /**
     * Fixes action at 2 so onClick takes the marquee branch.
     */
    public ClickDispatcher4(ViewTrackerHelperView.MarqueeAdapter marqueeAdapter, int position, MarqueeItem info) {
        this.action = 2;
        this.target = marqueeAdapter;
        this.position = position;
        this.payload = info;
    }
}
