/*
 * A RecyclerView adapter that shows room users as avatars and tracks a multi-selection in
 * selectedUsers. Selection methods change that list and then call refresh. bindUser reads the list
 * back to style each cell. Each cell also gets a badge: a staff icon, a numbered rank circle, or
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GiftUserAdapter extends BaseRecyclerAdapter {
  /**
   * This is computed once, at class load, as 1dp in pixels. It is used as the avatar border for
   * selected users.
   */
  public static final int borderWidthPx = Dimens2.dpToPx(1f);
  public transient long timeStamp;
  public transient char ch;
  /**
   * Membership is tested with contains and remove, so it depends on RoomUserInfo equality. Callers
   * of getSelectedUsers receive this same live list.
   */
  public final ArrayList<RoomUserInfo> selectedUsers = new ArrayList<>();

  @Override
  public void convertItem(RecyclerView.ViewHolder holder, Object item) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    bindUser((CellViewHolder) holder, (RoomUserInfo) item);
  }


  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return createUserViewHolder(parent, viewType);
  }

  /**
   * Returns 1 whatever characters are passed in.
   */
  public long charPairKey(char first, char second) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return 1;
  }

  public long getStableId() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return 1;
  }

  public void selectAllUsers() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    // Replaces any earlier selection with every item currently in the adapter.
    selectedUsers.clear(); selectedUsers.addAll(items); refresh();
  }

  public void setSelectedUsers(List<RoomUserInfo> selectedUsers) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    this.selectedUsers.clear();
    // A null list clears the selection, which is the same result as clearSelection.
    if (selectedUsers == null) refresh();
    else {
      this.selectedUsers.addAll(selectedUsers);
      refresh();
    }
  }

  public void clearSelection() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    selectedUsers.clear(); refresh();
  }

  public List<RoomUserInfo> getSelectedUsers() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return selectedUsers;
  }

  public boolean isAllSelected() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    // Compares counts only. With 3 items and 3 selected users it returns true. An empty selection
    // gives false even when there are no items.
    return selectedUsers.size() > 0 && selectedUsers.size() == items.size();
  }

  public void bindUser(CellViewHolder holder, RoomUserInfo item) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    holder.setTextColor(R.id.mihaa_tvPos, ResourceStrings.getColor(context, R.color.mihaa_pure_white));
    CircleImageView civAvatar = (CircleImageView) holder.getView(R.id.mihaa_ivUserAvatar);
    ImageLoaderProxy.getInstance()
            .displayInImageView(item.getUserInfo().getAvatarUrl(), civAvatar);
    boolean isSelected = selectedUsers.contains(item);
    View itemView = holder.itemView;
    // A selected user gets full opacity and a 1dp border. An unselected one is dimmed to 0.6 alpha
    // with no border.
    if (isSelected) {
      civAvatar.setBorderWidth(borderWidthPx);
      itemView.setAlpha(1f);
    } else {
      itemView.setAlpha(.6f);
      civAvatar.setBorderWidth(0);
    }
    // The staff check comes before rank, so a staff user never shows a rank number. Text is
    // cleared so that only the owner or admin drawable shows. The value 0 passed to setVisibility
    // is View.VISIBLE.
    if (item.isStaff()) {
      holder.setVisibility(R.id.mihaa_tvPos, 0);
      holder.setText(R.id.mihaa_tvPos, null);
      ImageLoaderProxy.getInstance()
              .displayInto(item.isHouseOwner()
                      ? R.drawable.mihaa_houseowner
                      : R.drawable.mihaa_room_admin, holder.getView(R.id.mihaa_tvPos));
    } else if (item.getUserInfo().getRank() >= 0) {
      holder.setVisibility(R.id.mihaa_tvPos, 0);
      // Rank is zero-based and shown plus one, so rank 0 displays "1". A negative rank hides the
      // badge in the branch below.
      holder.setText(R.id.mihaa_tvPos, String.valueOf(item.getUserInfo().getRank() + 1));
      ImageLoaderProxy.getInstance()
              .displayInto(R.drawable.mihaa_shape_circle_primary, holder.getView(R.id.mihaa_tvPos));
    } else {
      holder.setVisibility(R.id.mihaa_tvPos, View.GONE);
    }
  }

  public CellViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return new CellViewHolder(parent, R.layout.mihaa_kroom_recy_item_gift_user);
  }

  public void toggleUser(RoomUserInfo user) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    // A null user is ignored and refresh is not called. Otherwise the call adds the user if absent
    // or removes it if present.
    if (user != null) {
      if (selectedUsers.contains(user)) selectedUsers.remove(user);
      else selectedUsers.add(user);
      refresh();
    }
  }
}
