package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;

/**
 * A list page (mihaa_layout_recyclerview): the view model's pages in a recycler view, with a loading
 * view and a no-data view. A subclass makes the view model (obtainViewModel, or createController) and
 * then the adapter (onCreateAdapter, or createAdapter). The first page loads when the view is made, the
 * next one when the list reaches its end.
 */
public abstract class BaseFragment5 extends BaseFragment2 implements LoadMoreListener {
    public BaseViewModel viewModel;
    public BaseRecyclerAdapter adapter;
    public RecyclerView recyclerView;
    public GProQueryRecommendGuildInfoCallbackView loadingView;
    public SBJson5StreamParserStateObjectGotKey noDataView;

    public BaseViewModel obtainViewModel() {
        return createController();
    }

    public BaseViewModel createController() {
        return null;
    }

    public BaseRecyclerAdapter onCreateAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return RecyclerViewLayoutBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerViewLayoutBinding binding = RecyclerViewLayoutBinding.bind(view);
        recyclerView = binding.recyclerView;
        loadingView = binding.loadingView;
        noDataView = binding.noDataView;
        noDataView.hide();
        // The adapter may read the view model, so the view model comes first.
        viewModel = obtainViewModel();
        adapter = onCreateAdapter();
        adapter.setLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        viewModel.getData().observe(getViewLifecycleOwner(), list -> {
            loadingView.hide();
            adapter.setItems((List) list);
            if (adapter.getDataCount() > 0) {
                noDataView.hide();
            }
        });
        viewModel.getState().observe(getViewLifecycleOwner(), value -> onLoadState((Pair<Integer, String>) value));
        loadingView.show();
        viewModel.reload(false);
    }

    /** -1: the first page failed; 0: the first page is empty; 1: no more pages; -2: a later page failed. */
    public void onLoadState(Pair<Integer, String> state) {
        loadingView.hide();
        int code = state.first == null ? 0 : state.first;
        if (code == 1) {
            adapter.loadMoreEnd();
        } else if (code == -2) {
            adapter.loadMoreComplete();
        } else if (adapter.getDataCount() == 0) {
            if (code == -1) {
                noDataView.showNoNetwork();
            } else {
                noDataView.showNoData();
            }
        }
    }

    @Override
    public void onLoadMore() {
        viewModel.reload(true);
    }
}
