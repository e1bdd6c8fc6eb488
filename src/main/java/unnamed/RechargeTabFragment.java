package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * One page of the first-recharge dialog: the gifts of its RechargeItem (icon and name) in a grid.
 * The selected page is shown at full strength, the others dimmed.
 */
public class RechargeTabFragment extends BaseFragment2 {
    private static final String ARG_SELECTED = "selected";
    private final ItemListAdapter<RechargeItem.Gift> adapter = new ItemListAdapter<RechargeItem.Gift>() {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int size = DimensionUtils.dp2px(56f);
            cell.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            cell.addView(new TextView(parent.getContext()));
            return new BaseViewHolder(cell);
        }

        @Override
        public void bindItem(BaseViewHolder holder, RechargeItem.Gift gift) {
            LinearLayout cell = (LinearLayout) holder.itemView;
            ImageView icon = (ImageView) cell.getChildAt(0);
            Glide.with(icon).load(gift.getIconUrl()).into(icon);
            ((TextView) cell.getChildAt(1)).setText(gift.getName());
        }
    };
    private RechargeItem item;
    private boolean selected;

    public static RechargeTabFragment newInstance(boolean selected) {
        RechargeTabFragment fragment = new RechargeTabFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SELECTED, selected);
        fragment.setArguments(args);
        return fragment;
    }

    public void setRechargeItem(RechargeItem item) {
        this.item = item;
        adapter.replaceData(item != null ? item.getGifts() : null);
    }

    public void setPageSelected(boolean selected) {
        this.selected = selected;
        if (getView() != null) getView().setAlpha(selected ? 1f : 0.6f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && !selected) selected = getArguments().getBoolean(ARG_SELECTED);
        view.setAlpha(selected ? 1f : 0.6f);
    }
}
