package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.nown.ciefq.R;

/**
 * The item grid of a store tab (VehicleStoreFragment): each item's picture, name and price, a buy button and a use
 * button. A tap on the item selects it and shows its detail; the buy button asks to buy it; the use button uses the
 * item, or puts it away while it is in use.
 */
public final class StoreAdapter extends BaseRecyclerAdapter<StoreListResponse.Item, BaseViewHolder> {

    /** What the store tab does with an item. */
    public interface Listener {
        void onUnuseClicked(StoreListResponse.Item item);

        void onUseClicked(StoreListResponse.Item item);

        void onBuyClicked(StoreListResponse.Item item);

        void showDetail(StoreListResponse.Item item);

        void onItemSelected(StoreListResponse.Item item);

        void onRefreshRequested(boolean isPureWallet);
    }

    private Listener listener;

    public StoreAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(Listener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    @Override
    public void onItemClick(android.view.View view, int position) {
        StoreListResponse.Item item = getItem(position);
        if (listener != null && item != null) {
            listener.onItemSelected(item);
            listener.showDetail(item);
        }
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(DimensionUtils.dp2px(80f), DimensionUtils.dp2px(80f)));
        cell.addView(new TextView(parent.getContext()));
        cell.addView(new TextView(parent.getContext()));
        TextView buy = new TextView(parent.getContext());
        buy.setText(R.string.mihaa_buy);
        cell.addView(buy);
        cell.addView(new TextView(parent.getContext()));
        return new BaseViewHolder(cell);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, StoreListResponse.Item item) {
        LinearLayout cell = (LinearLayout) holder.itemView;
        ImageView image = (ImageView) cell.getChildAt(0);
        Glide.with(image).load(item.getImage()).into(image);
        ((TextView) cell.getChildAt(1)).setText(item.getName());
        ((TextView) cell.getChildAt(2)).setText(String.valueOf(item.getPrice()));
        cell.getChildAt(3).setOnClickListener(v -> {
            if (listener != null) {
                listener.onBuyClicked(item);
            }
        });
        TextView use = (TextView) cell.getChildAt(4);
        use.setText(item.isUsed() ? R.string.mihaa_useing : R.string.mihaa_use);
        use.setOnClickListener(v -> {
            if (listener == null) return;
            if (item.isUsed()) {
                listener.onUnuseClicked(item);
            } else {
                listener.onUseClicked(item);
            }
        });
    }
}
