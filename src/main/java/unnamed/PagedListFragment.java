/*
 * A base fragment for a pull-to-refresh list whose items and load state come from the view model's
 * LiveData. onCreate builds the adapter once. onViewCreated binds the views, sets the layout
 * manager, and registers two observers on the view lifecycle. The data observer pushes items into
 * the adapter and ends the refresh spinner. The state observer sends status codes to onLoadError,
 * onLoadComplete, onLoadStopped or onNoMoreData. The first page loads when the fragment first
 * becomes visible or on pull-to-refresh; both call stopLoading. initialLoad ties loading to
 * visibility, and each new view reloads once.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.deadline.KGLyricDaoLayout;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public abstract class PagedListFragment<M, T> extends BaseFragment3 implements
        SwipeRefreshLayout.OnRefreshListener, VisibilityListener, LoadableView {
    /**
     * Lives for the whole fragment, not the view. It is detached from the RecyclerView in
     * onDestroyView and reattached to the next one.
     */
    public BaseRecyclerAdapter<M, ?> adapter;

    public KGLyricDaoLayout refreshLayout;
    public RecyclerView recyclerView;
    public GProQueryRecommendGuildInfoCallbackView loadingView;
    public SBJson5StreamParserStateObjectGotKey noDataView;

    /**
     * Stays true until the first visible change. onDestroyView resets it so a recreated view loads
     * again.
     */
    public boolean initialLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // The adapter is made here rather than with the view, so its items survive view
        // recreation. onViewCreated calls methods on it directly, so createAdapter must not return
        // null.
        adapter = createAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflater.inflate(R.layout.mihaa_layout_swipe_recyclerview, container, false);
    }


    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Resetting here makes the next onVisibleChanged(true) after the view is rebuilt trigger a
        // fresh load.
        initialLoad = true;
        // Detaching keeps the adapter from holding on to the destroyed RecyclerView; the adapter
        // itself is reused.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.mihaa_refreshLayout);
        recyclerView = view.findViewById(R.id.mihaa_recyclerview);
        loadingView = view.findViewById(R.id.mihaa_loadingView);
        noDataView = view.findViewById(R.id.mihaa_noDataView);

        // The refresh and overlay views may be absent from the layout, which is why every use
        // checks for null.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }

        adapter.setCallback(this);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        // An override of createLayoutManager may return null; the default manager is then used.
        if (layoutManager == null) {
            layoutManager = new PanDownloadSettingHeaderManager(getContext());
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        ((BaseViewModel) viewModel).data.observe(getViewLifecycleOwner(), new Observer() {
            public transient float reservedFloat;
            public transient char reservedChar;
            public transient long reservedLong;

            public int probe(float f) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int compare(char c, char c1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void onListChanged(List<M> t) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Order matters: items are set first, so the count check reached through
                // onLoadComplete sees the new list. For example, an empty list leads to
                // onLoadComplete, which shows the no-data view when the count is 0 or less.
                PagedListFragment.this.adapter.setItems(t);
                PagedListFragment.this.adapter.completeLoadMore();
                if (PagedListFragment.this.refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (!t.isEmpty()) {
                    cancelLoading();
                } else {
                    onLoadComplete();
                }
            }

            @Override
            public void onChanged(Object o) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The cast is unchecked. A value that is not a List fails here with
                // ClassCastException.
                onListChanged((List) o);
            }
        });

        ((BaseViewModel) viewModel).state.observe(getViewLifecycleOwner(), new Observer() {
            public transient int reservedInt;
            public transient float reservedFloat;

            public int probe() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int probeScaled(float f) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void onStateChanged(Pair<Integer, String> t) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A null pair is ignored, and so is any code other than the four handled below.
                if (t != null) {
                    // state codes: -2 a later page failed, -1 error, 0 list cleared, 1 no more data
                    switch (t.first) {
                        case -1:
                            PagedListFragment.this.onLoadError(t.second);
                            break;
                        case 0:
                            // Clearing before onLoadComplete makes its count check run against the
                            // emptied adapter, so the no-data view can show.
                            PagedListFragment.this.adapter.clearItems();
                            PagedListFragment.this.onLoadComplete();
                            break;
                        case -2:
                            PagedListFragment.this.onLoadStopped();
                            break;
                        case 1:
                            PagedListFragment.this.onNoMoreData();
                            break;
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                onStateChanged((Pair) o);
            }
        });
    }

    @Override
    public void onRefresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        if (recyclerView != null) {
            // Scrolling to the top keeps the first page, which is about to be reloaded, in view.
            recyclerView.scrollToPosition(0);
        }
        // Pull-to-refresh loads the first page through stopLoading; the first visible change in
        // onVisibleChanged uses the same call.
        stopLoading();
    }

    @Override
    public void startLoading() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BaseViewModel2 viewModel = this.viewModel;
        // A fragment without a view model does nothing here. startLoading and stopLoading differ
        // only in the flag passed to reload.
        if (viewModel != null) {
            ((BaseViewModel) viewModel).reload(true);
        }
    }

    @Override
    public void stopLoading() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BaseViewModel2 viewModel = this.viewModel;
        if (viewModel != null) {
            ((BaseViewModel) viewModel).reload(false);
        }
    }

    @Override
    public void cancelLoading() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Hides both overlays, so the list itself is what remains visible.
        super.cancelLoading();

        if (noDataView != null) {
            noDataView.hide();
        }
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void onLoadStopped() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Stops the load-more footer for a later page; onNoMoreData instead calls endLoadMore.
        adapter.stopLoadMore();
    }

    @Override
    public void onNoMoreData() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        adapter.endLoadMore();
    }

    @Override
    public void onLoadComplete() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onLoadComplete();
        cancelLoading();

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Existing items stay on screen. The no-data view appears only when the adapter count is 0
        // or less after the load.
        if (adapter.getDataCount() <= 0 && noDataView != null) {
            noDataView.showNoData();
        }
    }

    @Override
    public void onLoadError(String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onLoadError(message);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        cancelLoading();

        // The message replaces the list only when it is empty. With items already loaded, only the
        // spinner and overlays are cleared.
        if (adapter.getDataCount() <= 0 && noDataView != null) {
            noDataView.showMessage(0, message);
        }
    }

    public abstract BaseRecyclerAdapter<M, ?> createAdapter();

    public RecyclerView.LayoutManager createLayoutManager() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new PanDownloadSettingHeaderManager(getContext());
    }

    @Override
    public void onVisibleChanged(boolean granted) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only the first true value loads. With initialLoad true, a false changes nothing. A true
        // refreshes and clears the flag, so later true values do not reload.
        if ( initialLoad && granted) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
            stopLoading();
        }

        if (granted) {
            initialLoad = false;
        }
    }
}
