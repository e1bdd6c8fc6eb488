/*
 * Binds guardian ranking rows in a RecyclerView. onCreateItemHolder inflates the guardian item
 * layout through createCellHolder. onBindItem casts the generic holder and item, then bindItem
 * fills in the avatar image, name, compact-formatted value, area and a gender-styled badge label.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarCellDelegate extends BaseRecyclerAdapter {

    public void bindItem(CellViewHolder holder, GuardianPageResult.Item item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item skips every step, so a recycled holder keeps the text and image of the row
        // it showed before.
        if(item != null) {
            ImageLoaderProxy
                .getInstance()
                .displayInImageView(item.getAvatar(), (ImageView)holder.getView(R.id.mihaa_ivAvatar));
            holder.setText(R.id.mihaa_tvName, item.getName());
            holder.setText(R.id.mihaa_tvValue, MedalNumberFormatter.formatCompact(item.getValue()));
            holder.setText(R.id.mihaa_tvArea, item.getArea());
            // This view shows the badge value as its text; gender only changes its start icon and
            // background.
            TextView tvGender = (TextView)holder.getView(R.id.mihaa_tvGender);
            tvGender.setText(String.valueOf(item.getBadgeValue()));
            // Only gender 1 gets the female icon and background; any other value, such as 0, 2 or
            // an unknown code, gets the male style.
            if(item.getGender() == 1) {
                tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_female, 0, 0, 0);
                tvGender.setBackgroundResource(R.drawable.mihaa_shape_gender_female);
            } else {
                tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_male, 0, 0, 0);
                tvGender.setBackgroundResource(R.drawable.mihaa_shape_gender_male);
            }
        }

    }

    public CellViewHolder createCellHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The holder returned here is the one onBindItem later casts back to CellViewHolder.
        return CallbackDispatcher.createWrapper(parent, "parent", parent, R.layout.mihaa_account_recy_item_guardian);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both the adapter hook and the typed factory produce the same holder type, which keeps
        // the cast in onBindItem valid.
        return this.createCellHolder(parent, viewType);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // holder must come from createCellHolder, and item must be a GuardianPageResult.Item or
        // null.
        this.bindItem((CellViewHolder)holder, (GuardianPageResult.Item)item);
    }
}
