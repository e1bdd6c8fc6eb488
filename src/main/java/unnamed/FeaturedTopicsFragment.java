/*
 * Shows featured topics as SplashAdItem rows through a TopicCellDelegate adapter. The selected
 * topic is held in the getRecords() LiveData of a RecordTopicLoader view model. A row click
 * toggles that value, and an observer registered in onCreateAdapter passes each change back to the
 * adapter through setSelectedTopic. Factory.newInstance creates the fragment with an empty
 * argument bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeaturedTopicsFragment extends BaseFragment5 {
    public static final Factory factory = new Factory(null);

    /**
     * These static entry points forward to the private handlers below, so other classes can reach
     * them.
     */
    public static void invokeSelectItem(TopicCellDelegate adapter, SplashAdItem topic) {
        selectItem(adapter, topic);
    }

    public static void invokeOnItemClick(FeaturedTopicsFragment this$0, BaseRecyclerAdapter adapter, View view, int position) {
        onItemClick(this$0, adapter, view, position);
    }

    private static final void selectItem(TopicCellDelegate adapter, SplashAdItem topic) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        adapter.setSelectedTopic(topic);
    }

    private static final void onItemClick(FeaturedTopicsFragment this$0, BaseRecyclerAdapter adapter, View view, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reads the row at the clicked position from the fragment's adapter, and a click on a
        // position with no item changes nothing.
        SplashAdItem item = (SplashAdItem) this$0.adapter.getItem(position);
        if (item == null) return;

        // Acts as a toggle: clicking the topic whose id matches the current selection clears it to
        // null, and any other click selects the clicked item. With A selected, a click on A gives
        // null and a click on B gives B.
        if (((RecordTopicLoader) this$0.viewModel).getRecords().getValue() != null) {
            SplashAdItem selected = ((RecordTopicLoader) this$0.viewModel).getRecords().getValue();
            if (Intrinsics.areEqual(selected != null ? selected.id : null, item.id)) {
                ((RecordTopicLoader) this$0.viewModel).getRecords().setValue(null);
                return;
            }
        }

        ((RecordTopicLoader) this$0.viewModel).getRecords().setValue(item);
    }

    @Override
    public BaseViewModel obtainViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getTopicViewModel();
    }

    @Override
    public BaseRecyclerAdapter<SplashAdItem, BaseViewHolder> onCreateAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BaseRecyclerAdapter<SplashAdItem, BaseViewHolder> adapter = new TopicCellDelegate();
        adapter.setOnItemClickListener(new TopicItemClickListener(this, 7));
        ((RecordTopicLoader) viewModel).getRecords().observe(this, new TopicSelectionObserver((TopicCellDelegate) adapter, 8));
        return adapter;
    }

    public RecordTopicLoader getTopicViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Intrinsics throws if the lookup returns null, so the cast below never sees null.
        BaseViewModel viewModel = ViewModelUtils.getViewModel(this, RecordTopicLoader.class, true);
        Intrinsics.checkNotNullExpressionValue(viewModel, "getViewModel(...)");
        return (RecordTopicLoader) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The empty-state view may be absent, in which case no title is set.
        if (this.noDataView != null) {
            this.noDataView.setTitleRes(R.string.mihaa_no_data_featured_topics);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The argument bundle is empty; it exists only so getArguments is non-null.
         */
        public final FeaturedTopicsFragment newInstance() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle args = new Bundle();
            FeaturedTopicsFragment fragment = new FeaturedTopicsFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
