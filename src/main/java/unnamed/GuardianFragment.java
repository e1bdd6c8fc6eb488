package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The guardian list under the guardian page's header: every guardian of the page's GuardianViewModel
 * (the activity's), one row each, in the order the page answer gives.
 */
public class GuardianFragment extends Fragment {
    private final AvatarCellDelegate adapter = new AvatarCellDelegate();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GuardianViewModel viewModel = new ViewModelProvider(requireActivity()).get(GuardianViewModel.class);
        viewModel.getGuardianData().observe(getViewLifecycleOwner(), data -> show(data));
    }

    private void show(GuardianPageResult page) {
        List<GuardianPageResult.Guardian> guardians = page != null ? page.getList() : null;
        adapter.setItems(guardians);
    }
}
