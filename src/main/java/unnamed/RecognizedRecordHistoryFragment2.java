/*
 * Paged list fragment whose view model and adapter come from the shared RecordHistoryViewModel4.
 * The adapter is a FamilyMemberAdapter built with the total pages value, and its clicks route to
 * handleItemClickImpl. The delete icon opens a delete dialog for the item, and the avatar starts
 * an activity for the item's user. The view model's refreshing flag drives setLoadingStateImpl,
 * which calls onRefresh when true and dismissDialog when false.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class RecognizedRecordHistoryFragment2 extends PagedListFragment<HistoryItem, CellViewHolder> {
   /**
    * Static forwarders used by the lambdas below; they only pass their arguments on.
    */
   public static void handleItemClick(RecognizedRecordHistoryFragment2 recognizedRecordHistoryFragmentCom, BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
      handleItemClickImpl(recognizedRecordHistoryFragmentCom, baseRecyclerAdapter, view, i);
   }

   public static void setLoadingState(RecognizedRecordHistoryFragment2 recognizedRecordHistoryFragmentCom, boolean z) {
      setLoadingStateImpl(recognizedRecordHistoryFragmentCom, z);
   }

   @Override
   public HistoryListViewModel getViewModel() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return createViewModel();
   }

   public HistoryListViewModel createViewModel() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Looks up the shared RecordHistoryViewModel4 and asks it for the list model bound to this
      // fragment; each call repeats the lookup.
      return ViewModelUtils.getSharedViewModel(this, RecordHistoryViewModel4.class).getRecordListModel(this);
   }

   @Override
   public BaseRecyclerAdapter<HistoryItem, CellViewHolder> createAdapter() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Integer value;
      // A null total pages value falls back to 0.
      BaseRecyclerAdapter<HistoryItem, CellViewHolder> adapter = new FamilyMemberAdapter((value = ViewModelUtils.getSharedViewModel(this, RecordHistoryViewModel4.class).getTotalPagesLiveData().getValue()) != null ? value.intValue() : 0);
      adapter.setOnItemClickListener((clicked, view, position) -> handleItemClick(this, clicked, view, position));
      return adapter;
   }

   private static final void handleItemClickImpl(RecognizedRecordHistoryFragment2 fragment, BaseRecyclerAdapter adapter, View view, int position) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // The item is fetched from the adapter by position; a null item ignores the click.
      HistoryItem item = fragment.adapter.getItem(position);
      if (item == null) {
         return;
      }
      // Only the delete and avatar view ids are handled; clicks on other views do nothing. The
      // dialog's fragment tag comes from StringDecoder.
      if (view.getId() == org.nown.ciefq.R.id.mihaa_ivDele) {
         FamilyMemberDeleteDialog.FACTORY.newInstance(item).show(fragment.getParentFragmentManager(), StringDecoder.decode("CxcL="));
      } else if (view.getId() == org.nown.ciefq.R.id.mihaa_ivAvatar) {
         AudioKit6AKDripActivity.Companion.start(view.getContext(), item.userId);
      }
   }

   private static final void setLoadingStateImpl(RecognizedRecordHistoryFragment2 fragment, boolean loading) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (loading) {
         fragment.onRefresh();
      } else {
         fragment.dismissDialog();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // Only top padding is set, to Dimens2.topInset; the other sides are reset to 0.
      view.setPaddingRelative(0, Dimens2.topInset, 0, 0);
      ((HistoryListViewModel) this.viewModel).getRefreshing().observe(getViewLifecycleOwner(), loading -> setLoadingState(this, loading));
   }
}
