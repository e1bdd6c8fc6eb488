/*
 * Compose item content for a lazy list: for each index it draws the award icon of the AwardInfo at
 * that index in the list given at construction. The Function4 invoke unboxes the index and the
 * changed flags and calls renderItem, which asks the composer whether the item can be skipped.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ListItemContent implements Function4 {
   public final List<AwardInfo> items;

   public ListItemContent(List<AwardInfo> items) {
      super();
      this.items = items;
   }

   public final void renderItem(LazyItemScope scope, int index, Composer composer, int changed) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(scope, "$this$items");
      int dirty = changed;
      // If the caller left both bits of 48 clear, the composer is asked about index: 32 is added
      // when it changed, 16 when it did not.
      if ((changed & 48) == 0) {
         byte indexBits;
         if (composer.changed(index)) {
            indexBits = 32;
         } else {
            indexBits = 16;
         }

         dirty = changed | indexBits;
      }

      // Skipping needs 16 and 128 set and the 1 bit clear. changed=128 with an unchanged index
      // gives 144, so a skipping composer skips; changed=0 gives 16 and always renders;
      // changed=129 gives 145 and renders.
      if ((dirty & 145) == 144
              && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // An index outside items throws from List.get.
         AwardInfo item = this.items.get(index);
         RoomVipComponentsKt.awardIcon(item, composer, 0);
      }
   }

   @Override
   public Object invoke(Object scope, Object index, Object composer, Object changed) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.renderItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
