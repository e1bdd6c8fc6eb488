package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

/**
 * ProfileFragment's avatar section: the user's avatar records, one square cell each (its name). Cells are cellWidth wide and high.
 */
public final class AvatarSection extends BaseRecyclerAdapter<RecordListResponse.Record, RecyclerView.ViewHolder> {
    private final int cellWidth;

    public AvatarSection(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mihaa_item_profile_cell, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, cellWidth));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, RecordListResponse.Record item) {
        if (item == null) {
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.mihaa_tv_cell)).setText(item.getName());
    }
}
