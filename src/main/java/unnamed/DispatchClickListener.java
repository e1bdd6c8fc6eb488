/*
 * Click listener that sends each click, together with the stored owner and adapter, to one of two
 * RankAdapter2 static handlers.
 */
package unnamed;

import android.view.View;

public final class DispatchClickListener implements View.OnClickListener {
    public final RankAdapter2 handler;
    public final ClickOwner owner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        // Kind 0 routes to the item handler; every other kind goes to the avatar handler.
        switch (kind) {
            case 0:
                RankAdapter2.handleItemClick(owner, handler, view);
                return;
            default:
                RankAdapter2.handleAvatarClick(owner, handler, view);
        }
    }

    public DispatchClickListener(ClickOwner owner, RankAdapter2 handler, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
    }
}
