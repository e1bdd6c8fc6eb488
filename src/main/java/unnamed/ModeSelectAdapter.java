/*
 * Shows the selectable modes as rows with a text label and an image. The row whose endTime equals
 * selectedMode is checked, and its image gets a border in the primary color. selectedMode starts
 * from the room's mic controller mode and changes through setSelectedMode, which refreshes the
 * whole list when the value differs.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ModeSelectAdapter extends BaseRecyclerAdapter {

   /**
    * Read once at construction; every bind reuses this value.
    */
   public final int selectedColor
         = ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getContext(), R.color.mihaa_primary);

   public int selectedMode
         = RoomController.getInstance().getMicController().getMode();

   @Override
   public void onBindItem(RecyclerView.ViewHolder holder, Object item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      onBindViewHolder((CellViewHolder) holder, (ParcelableItem) item);
   }

   @Override
   public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return createItemView(parent, viewType);
   }

   public final void setSelectedMode(final int mode) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // notifyDataSetChanged runs only on an actual change; rows compare item.endTime with
      // selectedMode when they are bound.
      if (mode != this.selectedMode) {
         notifyDataSetChanged();
      }
      this.selectedMode = mode;
   }

   public final int getSelectedMode() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.selectedMode;
   }

   public CellViewHolder createItemView(ViewGroup parent, int viewType) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Every view type uses the same row layout; viewType is not passed on.
      return CallbackDispatcher.createWrapper(
            parent,
            "parent",
            parent,
            R.layout.mihaa_kroom_recy_item_mode_select
      );
   }

   public void onBindViewHolder(CellViewHolder holder, ParcelableItem item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(holder, "holder");
      // A null item returns early, leaving whatever the recycled holder showed before.
      if (item == null) {
         return;
      }
      holder.setText(R.id.mihaa_tvMode, item.tag);

      holder.setChecked(
            R.id.mihaa_tvMode,
            item.endTime == this.selectedMode
      );

      ImageLoaderProxy loader = ImageLoaderProxy.getInstance();
      // The border width and color go into size(); unselected rows pass color 0. item.level serves
      // as placeholder, error and fallback image.
      int padding = Dimens2.borderWidth;

      // The selected mode gets a colored border, the others none.
      boolean tmpSelected = (item.endTime == this.selectedMode);
      int foregroundSelectColor = tmpSelected ? this.selectedColor : 0;

      loader.displayWithTransform(
            item.label,
            (ImageView) holder.findViewById(R.id.mihaa_ivMode),
            new DisplayOptions.Builder()
                  .placeholder(item.level)
                  .error(item.level)
                  .fallback(item.level)
                  .size(padding, foregroundSelectColor)
                  .build()
      );
   }
}
