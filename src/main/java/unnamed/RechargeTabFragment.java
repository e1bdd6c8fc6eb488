package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of the first-recharge dialog: the gifts of its RechargeItem (icon and name, RechargeGiftDelegate's
 * rows) in a grid. The selected page is shown at full strength, the others dimmed.
 */
public class RechargeTabFragment extends BaseFragment2 {
    private static final String ARG_SELECTED = "selected";
    private final RechargeGiftDelegate adapter = new RechargeGiftDelegate();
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
        adapter.setItems(item != null ? item.getGifts() : null);
    }

    public void setPageSelected(boolean selected) {
        this.selected = selected;
        if (getArguments() != null) getArguments().putBoolean(ARG_SELECTED, selected);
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
