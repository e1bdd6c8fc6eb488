/*
 * Shows LessonInfo records through a FaceRecordVerifyAdapter with an 8dp spacer header, backed by
 * an EventHistoryLoader view model. While its view exists, the fragment is registered with
 * TaskDispatcher for event type 3301. A successful event of that type posts a refresh 500 ms
 * later. Registration starts in onViewCreated and ends in onDestroyView, so events stop once the
 * view is torn down.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecognizedRecordHistoryFragment extends RecordHistoryFragment2 implements TaskDispatcher.Listener {
    public static final Companion Companion = new Companion(null);

    @Override
    public BaseRecyclerAdapter<LessonInfo, CellViewHolder> createAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BaseRecyclerAdapter<LessonInfo, CellViewHolder> adapter = new FaceRecordVerifyAdapter(getActivity(), 5);
        // 添加一个 8dp 高的空白视图
        View h = new View(getActivity());
        // A full-width spacer whose height is 8dp converted to pixels.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(8.0F));
        adapter.addHeaderView(h, lp);
        return adapter;
    }

    public EventHistoryLoader getViewModel3() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The BaseViewModel2 lookup is checked for null and then cast to EventHistoryLoader, so
        // the class passed in and the cast must match.
        BaseViewModel2 viewModel = ViewModelUtils.getViewModel(this, EventHistoryLoader.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "getViewModel(...)");
        return (EventHistoryLoader) viewModel;
    }

    @Override
    public BaseViewModel2 createViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Gives the base class the same view model that getViewModel3 looks up.
        return getViewModel3();
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unregisters before the base teardown, matching the register in onViewCreated.
        TaskDispatcher.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // noDataView is only set up after super.onViewCreated, which is why it is configured here
        // and not earlier.
        noDataView.setTitleRes(R.string.mihaa_no_data_vynamic_topic_new);
        // Registers only after the base setup, so any event that arrives finds the list views in
        // place.
        TaskDispatcher.getInstance().register(this, 3301);
    }

    /** The delayed refresh that onEvent posts (SwitchRunnable4 opcode 10): loads the list again. */
    public static void refreshOnResume(RecognizedRecordHistoryFragment fragment) {
        fragment.onRefresh();
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(event, "event");
        // Events that arrive while the fragment is inactive are dropped.
        if (!isActive()) {
            return;
        }
        if (event.type == 3301 && event.success) {
            View view = getView();
            if (view != null) {
                // The refresh is posted 500 ms later; if there is no view, nothing is posted.
                view.postDelayed(new SwitchRunnable4(this, 10), 500L);
            }
        }
    }

    public static void onDelayedRefresh(RecognizedRecordHistoryFragment fragment) {
        refreshIfActive(fragment);
    }

    /**
     * Checks isActive again when it runs, unlike refreshOnResume, which refreshes without a check.
     */
    private static final void refreshIfActive(RecognizedRecordHistoryFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isActive()) {
            fragment.onRefresh();
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates the fragment with an empty argument Bundle.
         */
        public final RecognizedRecordHistoryFragment newInstance() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle args = new Bundle();
            RecognizedRecordHistoryFragment fragment = new RecognizedRecordHistoryFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
