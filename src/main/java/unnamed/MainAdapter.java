package unnamed;

import android.view.ViewGroup;
import java.util.List;

/**
 * The game dialog's grid: one SelectionPayload per game, an icon over its name; a row of kind 0
 * spans the whole width (GameDialogFragment's span lookup).
 */
public final class MainAdapter extends BaseRecyclerAdapter<SelectionPayload, BaseViewHolder> {

    @Override
    public int getItemTypeAt(int position) {
        SelectionPayload payload = getItemOrNull(position);
        return payload == null ? 1 : payload.getKind();
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(FooterAdapter.createCell(parent, viewType == 0 ? 96f : 56f));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SelectionPayload item) {
        FooterAdapter.bindCell(holder, item == null ? null : item.getItem());
    }

    public void submitList(List<SelectionPayload> list) {
        setItems(list);
    }
}
