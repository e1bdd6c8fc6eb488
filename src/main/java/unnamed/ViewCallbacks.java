/*
 * Forwards list item clicks and dialog confirmations to static handlers on a MicSettingsDialog.
 */
package unnamed;

import android.view.View;

public final class ViewCallbacks implements BaseRecyclerAdapter.OnItemClickListener, ItemPainter {
    /**
     * Affects only onItemClick: 0 routes to onNumberItemClick and any other value to
     * onModeItemClick.
     */
    public final int mode;
    public final MicSettingsDialog owner;

    public ViewCallbacks(MicSettingsDialog dialog, int index) {
        this.mode = index;
        this.owner = dialog;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        switch (this.mode) {
            case 0:
                MicSettingsDialog.onNumberItemClick(this.owner, adapter, view, position);
                return;
            default:
                MicSettingsDialog.onModeItemClick(this.owner, adapter, view, position);
                return;
        }
    }

    /**
     * Ignores mode; every confirmation goes to onHostModeDialogConfirm with the same owner.
     */
    @Override
    public void paint(DialogCallback callback, int position) {
        MicSettingsDialog.onHostModeDialogConfirm(this.owner, callback, position);
    }
}
