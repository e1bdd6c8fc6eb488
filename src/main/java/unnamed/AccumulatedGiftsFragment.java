package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * The accumulated gifts page of a user's gift wall: each gift the user received (its image) with
 * its count, from the activity's RecordHistoryViewModel2.
 */
public class AccumulatedGiftsFragment extends Fragment {
    private final ItemListAdapter<ItemListParcel.ScoredItem> adapter = new ItemListAdapter<ItemListParcel.ScoredItem>() {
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
        public void bindItem(BaseViewHolder holder, ItemListParcel.ScoredItem item) {
            LinearLayout cell = (LinearLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            Glide.with(image).load(item.getLabel()).into(image);
            ((TextView) cell.getChildAt(1)).setText("x" + item.getRank());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecordHistoryViewModel2 viewModel = new ViewModelProvider(requireActivity()).get(RecordHistoryViewModel2.class);
        viewModel.getHistoryItems().observe(getViewLifecycleOwner(), adapter::replaceData);
        viewModel.loadHistory();
    }
}
