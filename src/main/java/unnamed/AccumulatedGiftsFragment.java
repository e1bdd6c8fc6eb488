package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The accumulated gifts page of a user's gift wall: each gift the user received, its image and
 * count in GiftListAdapter's rows, from the activity's RecordHistoryViewModel2.
 */
public class AccumulatedGiftsFragment extends Fragment {
    private final GiftListAdapter adapter = new GiftListAdapter();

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
        viewModel.getHistoryItems().observe(getViewLifecycleOwner(), adapter::setNewData);
        viewModel.loadHistory();
    }
}
