package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.nown.ciefq.R;

/**
 * A list of friends (user profiles) shown by nickname, over the caller's own list: the caller changes
 * that list in place and then calls refresh(). A search keyword is highlighted in the names. When the
 * last row is shown while more may follow, the screen is asked for more.
 */
public class FriendListAdapter extends RecyclerView.Adapter<CellViewHolder> {

    /** A tap on a row, for screens that want the row's view. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<FeedItem> items;
    private MessageVisibilityListener listener;
    private OnItemClickListener onItemClickListener;
    private LoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean hasMore = true;
    private String keyword;

    public FriendListAdapter(List<FeedItem> items) {
        this.items = items;
    }

    public FriendListAdapter(List<FeedItem> items, MessageVisibilityListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setListener(MessageVisibilityListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.loadMoreEnabled = true;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** Whether more rows may follow: false once a page came back empty. */
    public void setLoading(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellViewHolder(parent, R.layout.mihaa_item_friend);
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position) {
        FeedItem friend = items.get(position);
        String name = friend.getNickname() == null ? "" : friend.getNickname();
        TextView nameView = holder.itemView.findViewById(R.id.mihaa_tvName);
        int start = TextUtils.isEmpty(keyword) ? -1 : name.indexOf(keyword);
        if (start >= 0) {
            SpannableString text = new SpannableString(name);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF8A00")), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameView.setText(text);
        } else {
            nameView.setText(name);
        }
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            if (listener != null) listener.onItemClick(0, at);
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, at);
        });
        if (position == items.size() - 1 && loadMoreEnabled && hasMore) {
            holder.itemView.post(() -> {
                if (listener != null) listener.onLoadMore();
                if (loadMoreListener != null) loadMoreListener.onLoadMore();
            });
        }
    }
}
