/*
 * Compose content for ReportFragment. It lays out a full-size, vertically scrollable area with a
 * 45 dp inset and draws the record history from the fragment's view model state. Item clicks are
 * routed back to the fragment. The click callback is remembered and rebuilt only when the fragment
 * instance changes. callItemClick is the static route from that callback into onReportItemClicked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReportContent implements Function2 {
   public final ReportFragment reportFragment;

   public ReportContent(ReportFragment fragment) {
      this.reportFragment = fragment;
   }

   public static Unit callItemClick(ReportFragment fragment, String id) {
      return onItemClick(fragment, id);
   }

   private static final Unit onItemClick(ReportFragment fragment, String id) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      fragment.onReportItemClicked(id);
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // When the low two bits of changed equal 2 and the composer allows skipping, the whole body
      // is skipped and the group is closed without redrawing.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The scroll state is remembered across recompositions and starts at offset 0, so scroll
         // position survives state updates.
         androidx.compose.foundation.ScrollState scrollState = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
         Modifier paddedModifier = ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 0.0F, Dimens.dp(45), 0.0F, 0.0F, 13, null);
         Modifier modifier = androidx.compose.foundation.ScrollKt.verticalScroll(paddedModifier, scrollState, true, null, false);
         ReportFragment fragment = this.reportFragment;
         // The view state is read on each composition through the static accessor, because
         // getViewModel is private to the fragment.
         UserSyncViewModel.ViewState viewState = ReportFragment.getViewModelOf(fragment).getViewState();
         composer.startReplaceGroup(-143637887);
         boolean fragmentChanged = composer.changed(fragment);
         Object value = composer.rememberedValue();
         // A new IntCallback is created only when composer.changed reports a different fragment or
         // nothing has been stored yet. Otherwise the stored callback is reused, so
         // drawRecordHistory receives the same function object across recompositions.
         if (fragmentChanged || value == Composer.Companion.getEmpty()) {
            value = new IntCallback(fragment, 4);
            composer.updateRememberedValue(value);
         }
         kotlin.jvm.functions.Function1 onItemClick = (kotlin.jvm.functions.Function1)value;
         composer.endReplaceGroup();
         RecordHistoryCellKt2.drawRecordHistory(modifier, viewState, onItemClick, composer, 0, 0);
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
