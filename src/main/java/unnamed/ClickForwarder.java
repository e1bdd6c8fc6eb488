/*
 * Forwards a click to a static MemberListAdapter handler, along with the adapter and
 * VipMedalProfile it holds; which constructor built it decides which handler runs.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final VipMedalProfile target;
    public final MemberListAdapter owner;
    public final int mode;

    public ClickForwarder(MemberListAdapter owner, VipMedalProfile target) {
        this.mode = 0;
        this.owner = owner;
        this.target = target;
    }

    public ClickForwarder(VipMedalProfile target, MemberListAdapter owner) {
        this.mode = 1;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 comes only from the (owner, target) constructor and calls onRejectClick; mode 1,
        // from (target, owner), calls onAcceptClick.
        switch (this.mode) {
            case 0:
                MemberListAdapter.onRejectClick(this.owner, this.target, view);
                return;
            default:
                MemberListAdapter adapter = this.owner;
                MemberListAdapter.onAcceptClick(target, adapter, view);
        }
    }
}
