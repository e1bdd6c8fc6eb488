/*
 * Recycler adapter for guardian rows: onCreateItemHolder inflates a fixed row layout, and
 * onBindItem loads the avatar and, for the first three positions in the item list, a rank badge.
 * The two load-state helpers forward to the inherited load-more controls.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class GuardianAdapter extends BaseRecyclerAdapter {
    /**
     * Expects the holder from onCreateItemHolder and a GuardianPageResult.Guardian item; other
     * types fail the casts.
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, Object data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindGuardian((CellViewHolder) viewHolder, (GuardianPageResult.Guardian) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createGuardianHolder(parent, viewType);
    }

    /**
     * A page arrived: the load-more footer goes back to idle.
     */
    public void notifyLoaded() {
        loadMoreComplete();
    }

    /**
     * An empty page ends loading more.
     */
    public void showEmpty(boolean empty) {
        if (empty) {
            loadMoreEnd();
        }
    }

    /**
     * A null guardian leaves the row's views untouched.
     */
    public void bindGuardian(CellViewHolder viewHolder, GuardianPageResult.Guardian data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        if (data != null) {
            ImageLoaderProxy.getInstance().displayInImageView(data.getAvatar(), (ImageView) viewHolder.getViewOrNull(R.id.mihaa_iv_avatar));
            // indexOf is a linear search by equals, so equal items share the first match's rank,
            // and an item not in the list gets -1, which passes the under-3 test and shows the
            // third badge.
            int position = getItems().indexOf(data);
            ImageView avatarImage = (ImageView) viewHolder.getViewOrNull(R.id.mihaa_iv_avatar_tag);
            if (avatarImage != null) {
                ViewVisibility.setVisible(avatarImage, position < 3);
                if (avatarImage.getVisibility() == View.VISIBLE) {
                    int rankIcon;
                    // Position 0 maps to the first badge, 1 to the second and 2 to the third.
                    switch (position) {
                        case 0:
                            rankIcon = R.drawable.mihaa_user_detail_guardian1;
                            break;
                        case 1:
                            rankIcon = R.drawable.mihaa_user_detail_guardian2;
                            break;
                        default:
                            rankIcon = R.drawable.mihaa_user_detail_guardian3;
                            break;
                    }

                    ImageLoaderProxy.getInstance().displayInImageView(rankIcon, avatarImage);
                }
            }
        }
    }

    /**
     * Builds the holder from the guardian row layout through CallbackDispatcher.createWrapper.
     */
    public CellViewHolder createGuardianHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CallbackDispatcher.createWrapper(parent, "parent", parent, R.layout.mihaa_recy_item_guardian2);
    }
}
