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
 * The gift atlas page of a user's gift wall: the gifts of the activity's RecordHistoryViewModel2
 * (its user), in GiftAtlasAdapter's cells, three to a row (lit or not, by level), loaded when the page is created.
 */
public class GiftAtlasFragment extends Fragment {
    private final BaseRecyclerAdapter adapter = new GiftAtlasAdapter();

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
        RecordHistoryViewModel2 viewModel = new ViewModelProvider(requireActivity()).get(RecordHistoryViewModel2.class);
        viewModel.getCellData().observe(getViewLifecycleOwner(), page -> adapter.setNewData(page != null ? page.getList() : null));
        viewModel.reload(false);
    }
}
