/*
 * Binds family admin member rows into a RecyclerView, choosing each row's content from its
 * MemberCell type. Type 1 shows a fixed member drawable and string, type 2 shows the member's own
 * avatar and name, and any other type shows a lock drawable and an unlock string. The delete icon
 * is hidden on every bind and shown again only for a type 2 row that has a member while editable
 * is set. Taps on the avatar and the delete icon both go to the base adapter's onItemClick,
 * together with the holder's position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class FamilyAdminAdapter extends BaseRecyclerAdapter {
    /**
     * Read only inside bindHolder, so a change affects rows bound after it; rows already on screen
     * keep their old delete visibility until they are rebound.
     */
    public boolean editable;

    public static void invokeAvatarClick(FamilyAdminAdapter adapter, BaseViewHolder holder, View view) {
        handleAvatarClick(adapter, holder, view);
    }

    public static void invokeDeleteClick(FamilyAdminAdapter adapter, BaseViewHolder holder, View view) {
        handleDeleteClick(adapter, holder, view);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return BaseViewHolder.createViewHolder(parent, R.layout.mihaa_item_family_admin_leader);
    }

    public void bindHolder(BaseViewHolder holder, MemberCell bean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (bean == null) {
            return;
        }

        ImageView ivAvatar = (ImageView) holder.getView(R.id.mihaa_ivAvatar);
        ImageView ivDelete = (ImageView) holder.getView(R.id.mihaa_ivDelete);

        // Rows are recycled, so the icon is reset on each bind; otherwise a delete icon left from
        // an earlier editable member row would still show on a locked or placeholder row.
        ViewVisibility.hide(ivDelete);

        // Example: type 1 gives the placeholder row, type 2 the member row, and 0 or 3 both fall
        // to the default lock row.
        int rawUnlockType = bean.getType();
        switch (rawUnlockType) {
            case 1:
                ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_family_admin_member, (ImageView) holder.getView(R.id.mihaa_ivAvatar));
                holder.setText(R.id.mihaa_tvName, ResourceUtils.getString(R.string.mihaa_family_admin_no));
                break;
            case 2:
                HistoryItem safeBoy = bean.getMember();
                // With no member, avatar and name are cleared so nothing from a recycled row remains.
                if (safeBoy != null) {
                    ImageLoader.getInstance().displayInImageView(safeBoy.avatar, ivAvatar);
                    holder.setText(R.id.mihaa_tvName, safeBoy.name);
                    if (editable) {
                        ViewVisibility.show(ivDelete);
                    }
                } else {
                    ivAvatar.setImageDrawable(null);
                    holder.setText(R.id.mihaa_tvName, "");
                }
                break;
            default:
                ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_family_admin_lock, (ImageView) holder.getView(R.id.mihaa_ivAvatar));
                holder.setText(R.id.mihaa_tvName, ResourceUtils.getString(R.string.mihaa_family_admin_unlock));
                break;
        }
        // Listeners are replaced on every bind, and the position is read when the tap happens
        // rather than captured here, so a row that has moved since binding reports where it is
        // now.
        ivDelete.setOnClickListener(v -> handleDeleteClick(this, holder, v));
        ivAvatar.setOnClickListener(v -> handleAvatarClick(this, holder, v));
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The casts assume holders come from onCreateItemHolder and items are MemberCell; any
        // other type throws ClassCastException.
        bindHolder((BaseViewHolder) holder, (MemberCell) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecyclerView.ViewHolder holder = createHolder(parent, viewType);
        return holder;
    }

    /**
     * Only stores the flag; nothing here notifies the adapter, so the caller must rebind rows for
     * the change to show.
     */
    public final void setEditable(boolean editable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.editable = editable;
    }

    /**
     * The delete and avatar handlers report taps in the same way, so the listener can tell them
     * apart only by the View passed in.
     */
    private static final void handleDeleteClick(FamilyAdminAdapter adapter, BaseViewHolder holder, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        adapter.onItemClick(it, holder.getHolderPosition());
    }

    private static final void handleAvatarClick(FamilyAdminAdapter adapter, BaseViewHolder holder, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        adapter.onItemClick(it, holder.getHolderPosition());
    }
}
