package unnamed;

import android.view.View;

/**
 * One listener type serves two click targets of a PhotoHolder; action picks the handler.
 */
public final class ClickDispatcher10 implements View.OnClickListener {
    public final int action;
    public final PhotoHolder holder;
    public final PhotoList.PhotoAdapter adapter;

    public ClickDispatcher10(PhotoHolder holder, PhotoList.PhotoAdapter photoAdapter, int action) {
        this.action = action;
        this.holder = holder;
        this.adapter = photoAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PhotoList.PhotoAdapter.handlePrimaryClick(this.holder, this.adapter, view);
                break;
            // Every action other than 0, not just 1, goes to the secondary handler.
            default:
                PhotoList.PhotoAdapter.handleSecondaryClick(this.holder, this.adapter, view);
                break;
        }
    }
}
