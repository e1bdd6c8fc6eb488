/*
 * Binds list rows for live items, each showing an avatar, a nickname and an action button, and
 * builds each row's holder from its layout. createItemHolder runs once per holder, wiring click
 * handlers and making the nickname bold. bindContent runs for each item shown and sets the avatar
 * and nickname, plus the button's background, text and color from the item's status. Clicks on the
 * avatar or the button go to the item-child click listener with a position counted from the first
 * non-header item.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.SFLayerVideoCollectionViewCellLayout;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class NotUserCellDelegate extends BaseRecyclerAdapter<UserListData.LiveItem, CellViewHolder> {
    @Override
    public void bindContent(CellViewHolder holder, UserListData.LiveItem data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null item returns before any view is touched, so a recycled holder keeps what it
        // showed before.
        if(data == null) return;
        // Status 1 selects the filled blue background, the confession text and the secondary
        // container color; every other status value selects the outlined style and the
        // private-message text.
        holder.setBackgroundRes(R.id.mihaa_tvAction, data.status == 1 ? R.drawable.mihaa_shape_bg_blue_r30 : R.drawable.mihaa_shape_bg_tran_stroke_primary_r30);
        holder.setText(R.id.mihaa_tvAction, data.status == 1 ? R.string.mihaa_confession : R.string.mihaa_private_message);
        holder.setTextColorRes(R.id.mihaa_tvAction, data.status == 1 ? R.color.mihaa_secondary_container : R.color.mihaa_primary);

        ImageLoaderProxy.getInstance().displayInImageView(data.avatarUrl, (ImageView) holder.getView(R.id.mihaa_ivAvatar));

        SFLayerVideoCollectionViewCellLayout mihaa_nick_layout = (SFLayerVideoCollectionViewCellLayout) holder.getView(R.id.mihaa_nick_layout);
        mihaa_nick_layout.setNickText(data.nickname);
    }

    @Override
    public CellViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CellViewHolder holder = CallbackDispatcher.createWrapper(parent, "parent", parent, R.layout.mihaa_cp_recy_item_not_user);
        holder.setOnClickListener(R.id.mihaa_ivAvatar, view -> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The listener is looked up at click time, so one set after holders exist still
            // receives clicks. Header rows are subtracted from the adapter position: position 3
            // with one header reports item index 2.
            if(getOnItemChildClickListener() != null) getOnItemChildClickListener().onItemChildClick(NotUserCellDelegate.this, view, holder.getAdapterPosition() - getHeaderLayoutCount());
        });
        ((SFLayerVideoCollectionViewCellLayout) holder.getView(R.id.mihaa_nick_layout)).getNickView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.setOnClickListener(R.id.mihaa_tvAction, view -> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if(getOnItemChildClickListener() != null) getOnItemChildClickListener().onItemChildClick(NotUserCellDelegate.this, view, holder.getAdapterPosition() - getHeaderLayoutCount());
        });
        return holder;
    }
}
