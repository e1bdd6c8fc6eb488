/*
 * One click listener class serving two FamilyMemberAdapter handlers: kind 0 routes the click to
 * access$notifyMemberSelected$lambda$0, any other kind to access$notifyMemberClicked$lambda$3,
 * both receiving the owner adapter, the captured view holder and the clicked view.
 */
package unnamed;

import android.view.View;

public final class MemberClickListener implements View.OnClickListener {
    public final int kind;

    public final FamilyMemberAdapter owner;

    public final CellViewHolder holder;

    public MemberClickListener(FamilyMemberAdapter owner, CellViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FamilyMemberAdapter.access$notifyMemberSelected$lambda$0(this.owner, this.holder, view);
                return;
            default:
                FamilyMemberAdapter.access$notifyMemberClicked$lambda$3(this.owner, this.holder, view);
                return;
        }
    }
}
