/*
 * Shows one list of history records. Companion.newInstance stores an int list type in the
 * arguments and keeps a click callback in a field. createController turns that type and the shared
 * current page into a HistoryListViewModel, and createAdapter routes cell clicks to
 * dispatchCellClick. A click on the avatar starts AudioKit6AKDripActivity with the record's
 * userId; any other click goes to the callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecordHistoryFragment3 extends BaseFragment5 {
    public static final Companion Companion = new Companion(null);
    public Function1<? super HistoryItem, Unit> itemCallback;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RecordHistoryFragment3 newInstance(int i, Function1<? super HistoryItem, Unit> function1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle bundle = new Bundle();
            RecordHistoryFragment3 recordHistoryFragment3 = new RecordHistoryFragment3();
            // buildRecordListController reads the value back through the same decoded key, so the
            // two calls must stay in step.
            bundle.putInt(StringDecoder.decode(""), i);
            recordHistoryFragment3.setArguments(bundle);
            // The callback lives only in this field, not in the Bundle, so dispatchCellClick has
            // to allow for null.
            recordHistoryFragment3.setItemCallback(function1);
            return recordHistoryFragment3;
        }
    }

    @Override
    public BaseRecyclerAdapter<HistoryItem, CellViewHolder> createAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BaseRecyclerAdapter<HistoryItem, CellViewHolder> adapter = new FamilyMemberAdapter(0);
        adapter.setOnItemClickListener((clicked, view, position) -> onCellClick(this, clicked, view, position));
        return adapter;
    }

    @Override
    public BaseViewModel createController() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return buildRecordListController();
    }

    public HistoryListViewModel buildRecordListController() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecordHistoryViewModel4 recordHistoryViewModel4 = ViewModelUtils.getSharedViewModel(this, RecordHistoryViewModel4.class);
        HistoryListViewModel controller = ViewModelUtils.getViewModel(this, HistoryListViewModel.class, true);
        // The page is taken from RecordHistoryViewModel4 once, when the controller is built.
        controller.setPage(recordHistoryViewModel4.currentPage);
        Bundle arguments = getArguments();
        // list type falls back to 3 when no arguments were passed
        controller.setSortOrder(String.valueOf(arguments != null ? arguments.getInt(StringDecoder.decode("")) : 3));
        return controller;
    }

    public static void onCellClick(RecordHistoryFragment3 recordHistoryFragment3, BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        dispatchCellClick(recordHistoryFragment3, baseRecyclerAdapter, view, i);
    }

    private static final void dispatchCellClick(RecordHistoryFragment3 recordHistoryFragment3, BaseRecyclerAdapter adapter, View view, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The item comes from the fragment's own adapter field, not from the adapter passed in; a
        // null item ends the click with nothing done.
        HistoryItem record = (HistoryItem) recordHistoryFragment3.adapter.getItemOrNull(i);
        if (record != null) {
            // Avatar clicks return right after starting the activity, so the callback never sees
            // them.
            if (view.getId() == org.nown.ciefq.R.id.mihaa_ivAvatar) {
                AudioKit6AKDripActivity.Companion.start(view.getContext(), record.userId);
                return;
            }
            Function1<? super HistoryItem, Unit> function1 = recordHistoryFragment3.itemCallback;
            if (function1 != null) {
                function1.invoke(record);
            }
        }
    }

    public final void setItemCallback(Function1<? super HistoryItem, Unit> function1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.itemCallback = function1;
    }
}
