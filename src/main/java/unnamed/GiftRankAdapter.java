/*
 * Shows gift rank rows and pads short lists with a null placeholder row. setNewData adds the null,
 * and getItemViewType gives it view type 1. createGiftViewHolder strips the value text's drawables
 * and shrinks its text for that type. bindGiftRank fills a placeholder with prompt text and an
 * image, or a real UserRank with its score, rank badge and avatar.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.app.client.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Adapter for gift rank rows; setNewData may append one null placeholder row at the end.
 */
public final class GiftRankAdapter extends BaseRecyclerAdapter {
    public transient float scale;
    public transient char symbol;
    public transient long stamp;

    /**
     * RecyclerView reuses holders only within one view type, so the type 1 changes below never
     * reach real rank rows.
     */
    public CellViewHolder createGiftViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CellViewHolder viewHolder = new CellViewHolder(parent, R.layout.mihaa_song_recy_item_gift_user);
        if (viewType == 1) {
            TextView tvGiftValue = (TextView) viewHolder.getView(R.id.mihaa_tvGiftValue);
            tvGiftValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
            tvGiftValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        }
        return viewHolder;
    }

    @Override public int getItemViewType(final int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null item is the placeholder slot added in setNewData and gets view type 1; real
        // ranks get 0.
        return getItem(position) == null ? 1 : 0;
    }

    @Override public void setNewData(List items) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (items == null) {
            items = new ArrayList<>();
        }
        // lists with fewer than six entries get an empty placeholder slot
        if (items.isEmpty() || items.size() < 6) {
            items.add(null);
        }
        super.setNewData(items);
    }

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // item must be a UserRank or null; any other type throws ClassCastException on the cast.
        bindGiftRank((CellViewHolder) holder, (UserRank) item);
    }

    public void bindGiftRank(CellViewHolder holder, UserRank data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final int position = holder.getPosition();
        // Position 0 holds a placeholder only when the data had no ranks, so it gets the to-rank
        // prompt and the first-place image. A placeholder after real rows, for example at position
        // 3, gets the vacant text and the other image.
        if (data == null) {
            holder.setText(R.id.mihaa_tvGiftValue,
                    ResourceStrings.getString(position == 0 ? R.string.mihaa_gift_to_rank
                            : R.string.mihaa_gift_vacant));
            holder.setImageResource(R.id.mihaa_ivUserAvatar,
                    position == 0 ? R.drawable.mihaa_gift_rank_not_1 : R.drawable.mihaa_gift_rank_not_other);
        } else {
            holder.setText(R.id.mihaa_tvGiftValue, String.valueOf(data.score));
            // Ranks 1 to 3 get a badge, and others hide it with INVISIBLE, which keeps its layout
            // space. Setting visibility in each branch also clears a badge left over from a
            // recycled row.
            if (data.position == 1) {
                holder.setVisibility(R.id.mihaa_ivRank, View.VISIBLE);
                holder.setImageResource(R.id.mihaa_ivRank, R.drawable.mihaa_top_1_44);
            } else if (data.position == 2) {
                holder.setVisibility(R.id.mihaa_ivRank, View.VISIBLE);
                holder.setImageResource(R.id.mihaa_ivRank, R.drawable.mihaa_top_2_44);
            } else if (data.position == 3) {
                holder.setVisibility(R.id.mihaa_ivRank, View.VISIBLE);
                holder.setImageResource(R.id.mihaa_ivRank, R.drawable.mihaa_top_3_44);
            } else {
                holder.setVisibility(R.id.mihaa_ivRank, View.INVISIBLE);
            }
            ImageLoaderProxy.getInstance().displayInImageView(data.avatar, (ImageView) holder.getView(R.id.mihaa_ivUserAvatar));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createGiftViewHolder(parent, viewType);
    }

    public int spanForWidth(float width) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Every width maps to one span, and measureChar and getDefaultWeight likewise return fixed
        // values.
        return 1;
    }

    public float measureChar(char current, char next) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float getDefaultWeight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }
}
