package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** The rows of the CP picker: each friend's round avatar and name. */
public final class CpListAdapter extends BaseRecyclerAdapter<MatchListData.MatchItem, BaseViewHolder> {

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = DimensionUtils.dp2px(12f);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = DimensionUtils.dp2px(44f);
        row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setPadding(pad, 0, 0, 0);
        row.addView(name);
        return new BaseViewHolder(row);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MatchListData.MatchItem item) {
        LinearLayout row = (LinearLayout) holder.itemView;
        Glide.with(row).load(item.avatar).apply(RequestOptions.circleCropTransform()).into((ImageView) row.getChildAt(0));
        ((TextView) row.getChildAt(1)).setText(item.userName);
    }
}
