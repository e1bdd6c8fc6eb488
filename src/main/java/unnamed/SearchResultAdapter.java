package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collection;

import org.nown.ciefq.R;

/**
 * The user search results (LivePushShoppingCouponNodeActivity): a row a user (avatar, name, follow button), paged:
 * getPage is the page to ask for next. A tap on the row reports mihaa_user_item_layout, on the button
 * mihaa_user_item_action_tv, to the action listener. A host that loads more (LoadMoreListener) gets the end of the
 * list.
 */
public final class SearchResultAdapter extends BaseSelectableAdapter<FeedItem> {
    private int page = 1;

    public SearchResultAdapter(Context context) {
        this.context = context;
        if (context instanceof LoadMoreListener) {
            setOnLoadMoreListener((LoadMoreListener) context);
        }
    }

    public void setOnItemActionListener(RankPageListener listener) {
        setClickListener(listener);
    }

    public int getPage() {
        return page;
    }

    /** Empties the list for a new search, which starts again at page 1. */
    public void clearData() {
        page = 1;
        clearAllItems();
    }

    @Override
    public void addItems(Collection<FeedItem> items) {
        super.addItems(items);
        if (items != null && !items.isEmpty()) {
            page++;
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setId(R.id.mihaa_user_item_layout);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dp2px(64f)));
        int size = DimensionUtils.dp2px(44f);
        row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
        row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView action = new TextView(parent.getContext());
        action.setId(R.id.mihaa_user_item_action_tv);
        row.addView(action);
        return new BaseViewHolder(row);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        FeedItem user = getItem(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ImageView avatar = (ImageView) row.getChildAt(0);
        Glide.with(avatar).load(user.getAvatar()).apply(RequestOptions.circleCropTransform()).into(avatar);
        ((TextView) row.getChildAt(1)).setText(user.getNickname());
        TextView action = (TextView) row.getChildAt(2);
        action.setText(user.isSubscribed() ? R.string.mihaa_chat : R.string.mihaa_follow);
        action.setOnClickListener(v -> {
            if (getClickListener() != null) {
                getClickListener().onItemAction(R.id.mihaa_user_item_action_tv, holder.getLayoutPosition() - getHeaderCount());
            }
        });
    }
}
