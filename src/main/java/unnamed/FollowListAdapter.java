package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.nown.ciefq.R;

/**
 * The follow and fan lists over the screen's own list of rows: avatar, name and the follow state.
 * A tap on the row goes to the click listener, a tap on the avatar to the action listener (the
 * user's page). In mode 1 the state reads as a follow button. When the last row shows while more
 * may follow, the screen is asked for more.
 */
public class FollowListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemActionListener {
        void onItemAction(View view, int position);

        void onLoadMore();
    }

    private final List<ListItem> items;
    private final int mode;
    private OnItemClickListener clickListener;
    private OnItemActionListener actionListener;
    private VisibilityListener visibilityListener;
    private boolean hasMore = true;

    public FollowListAdapter(List<ListItem> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        actionListener = listener;
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = DimensionUtils.dp2px(12f);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = DimensionUtils.dp2px(44f);
        row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setPadding(pad, 0, pad, 0);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(new TextView(parent.getContext()));
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ListItem item = items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ImageView avatar = (ImageView) row.getChildAt(0);
        if (item.info != null) {
            Glide.with(avatar).load(item.info.getAvatarUrl()).apply(RequestOptions.circleCropTransform()).into(avatar);
            ((TextView) row.getChildAt(1)).setText(item.info.getDisplayName());
        } else {
            Glide.with(avatar).clear(avatar);
            avatar.setImageDrawable(null);
            ((TextView) row.getChildAt(1)).setText("");
        }
        TextView state = (TextView) row.getChildAt(2);
        state.setText(item.followed ? R.string.mihaa_already_focus : R.string.mihaa_focus);
        state.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        row.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && clickListener != null) clickListener.onItemClick(v, at);
        });
        avatar.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && actionListener != null) actionListener.onItemAction(v, at);
        });
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(position, true);
        if (position == items.size() - 1 && hasMore && actionListener != null) {
            row.post(actionListener::onLoadMore);
        }
    }
}
