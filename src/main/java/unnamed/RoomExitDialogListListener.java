package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The room list's item clicks and pull-to-refresh of RoomExitDialog. */
public final class RoomExitDialogListListener implements BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final RoomExitDialog dialog;

    public RoomExitDialogListListener(RoomExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        RoomExitDialog.onViewCreated$lambda$13(this.dialog, adapter, view, position);
    }

    @Override
    public final void onRefresh() {
        RoomExitDialog.refreshData(this.dialog);
    }
}
