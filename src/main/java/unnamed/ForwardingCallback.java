package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Forwards each callback to a static handler, chosen by kind where several share one method.
public final class ForwardingCallback implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Only kind 1 (the room banner) is built; onItemClick serves it.
     */
    public final int kind;
    /**
     * Both fields are cast to the types each handler expects only when a callback fires, so a
     * mismatched pair fails with ClassCastException at that point, not at construction.
     */
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, argument, kind, while fields are read back as target first and
     * argument second.
     */
    public ForwardingCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Kind 1 is the room banner's item click.
     */
    @Override
    public final void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        RoomListAdapter2.handleRoomClick((RecyclerView.ViewHolder) this.target, (RoomListAdapter2) this.argument, baseRecyclerAdapter, view, i);
    }
}
