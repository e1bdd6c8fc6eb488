package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

/**
 * Rows of InviteToMicFragment's mic invite list. A tap on a row's action reaches the click
 * listener as onItemAction(mihaa_tvAction, position).
 */
public final class InviteAdapter extends BaseSelectableAdapter<VideoPlayerEntry> {

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mihaa_item_invite_to_mic, parent, false)) {
        };
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.findViewById(R.id.mihaa_tvAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RankPageListener listener = getClickListener();
                if (listener != null) {
                    listener.onItemAction(R.id.mihaa_tvAction, holder.getLayoutPosition() - getHeaderCount());
                }
            }
        });
    }
}
