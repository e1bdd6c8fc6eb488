package unnamed;

import android.view.View;

// One listener class for several callbacks; kind selects the target's handler.
public final class ListenerAdapter implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * kind picks the handler in onItemClick. target must have the type that handler
     * casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public ListenerAdapter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        switch(this.kind) {
        // Kind 1 goes to RecordHistoryFragment3. Every other kind goes to HistoryPopupWindow.
        case 1:
            RecordHistoryFragment3.onCellClick((RecordHistoryFragment3)this.target, adapter, view, position);
            return;
        default:
            HistoryPopupWindow.invokeItemClick((HistoryPopupWindow)this.target, adapter, view, position);
        }

    }
}
