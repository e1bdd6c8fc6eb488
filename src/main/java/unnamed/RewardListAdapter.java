package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The rocket lucky draw's rewards (RocketLuckDialog): per reward its picture over its name and
 * count, cells built in code.
 */
public final class RewardListAdapter extends BaseRecyclerAdapter<RocketItem, BaseViewHolder> {

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = DimensionUtils.dp2px(56f);
        cell.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(parent.getContext());
        label.setTextColor(0xFFFFFFFF);
        label.setGravity(Gravity.CENTER);
        cell.addView(label);
        return new BaseViewHolder(cell);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, RocketItem item) {
        LinearLayout cell = (LinearLayout) holder.itemView;
        ImageView icon = (ImageView) cell.getChildAt(0);
        Glide.with(icon).load(item == null ? null : item.icon).into(icon);
        ((TextView) cell.getChildAt(1)).setText(item == null ? null : item.name + " x" + item.count);
    }
}
