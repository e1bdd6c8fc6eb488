package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ProfileFragment's guardian section: one row holding the horizontal guardian list, whose
 * GuardianAdapter (cellAdapter) pages by itself.
 */
public final class GuardianSection extends BaseRecyclerAdapter<Object, RecyclerView.ViewHolder> {
    private final GuardianAdapter cells = new GuardianAdapter();

    public GuardianAdapter cellAdapter() {
        return cells;
    }

    /** The action runs when the guardian row scrolls to its last loaded guardian. */
    public void setLoadMoreAction(Function0<Unit> action) {
        cells.setOnLoadMoreListener(action::invoke);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        RecyclerView list = new RecyclerView(parent.getContext());
        list.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(cells);
        return new RecyclerView.ViewHolder(list) {
        };
    }
}
