package unnamed;

import android.view.View;

public final class DispatchClickListener implements View.OnClickListener {
    public final RankAdapter2 handler;
    public final ClickOwner owner;
    public final int kind;

    @Override
    public final void onClick(View arg1) {
        // Kind 0 dispatches an item click. Any other value, including negatives, dispatches an
        // avatar click.
        switch (kind) {
            case 0:
                RankAdapter2.handleItemClick(owner, handler, arg1);
                return;
            default:
                RankAdapter2.handleAvatarClick(owner, handler, arg1);
        }
    }

    public DispatchClickListener(ClickOwner arg1, RankAdapter2 arg2, int arg3) {
        super();
        this.kind = arg3;
        this.owner = arg1;
        this.handler = arg2;
    }
}
