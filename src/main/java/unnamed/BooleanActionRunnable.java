package unnamed;

import java.util.List;

import subarea.filepath.axis.deadline.supernatant.transcode.RedMineTableCellView;

/**
 * The target must match the branch chosen by kind, or run throws ClassCastException. Any kind
 * other than 1 takes the last branch.
 */
public final class BooleanActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public BooleanActionRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                RedMineTableCellView.refreshAfterLayout((RedMineTableCellView) this.target, this.flag);
                break;
            default:
                ((OnlineUsersFragment) this.target).toggleVipTipAnimation(this.flag);
                break;
        }
    }
}
