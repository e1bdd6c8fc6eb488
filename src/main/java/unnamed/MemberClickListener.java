package unnamed;

import android.view.View;

/**
 * kind 0 dispatches the primary click. Every other value dispatches the secondary click.
 */
public final class MemberClickListener implements View.OnClickListener {
    public final int kind;

    public final MemberItemAdapter owner;

    public final BaseViewHolder holder;

    /**
     * The holder is captured when the listener is built.
     */
    public MemberClickListener(MemberItemAdapter owner, BaseViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MemberItemAdapter.dispatchPrimaryClick(this.owner, this.holder, view);
                return;
            default:
                MemberItemAdapter.dispatchSecondaryClick(this.owner, this.holder, view);
                return;
        }
    }
}
