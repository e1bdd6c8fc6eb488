/*
 * Adapter for a list of lucky-bag receivers, each row showing avatar and nickname plus either a
 * gold count or a lucky-number line with a gift image. bindItem reads the LuckyBagInfo.Receiver at
 * the position, loads avatar and gift through ImageLoader and picks the visible views by status.
 * It then colors the gold text, nickname and divider from one of two color sets chosen by
 * whiteText. setHighlighted only stores that flag, so rows already on screen keep their colors
 * until they are bound again.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class LuckyBagAdapter extends RecyclerAdapter {
    public transient float alpha;
    public transient long hash;
    public transient char key;
    /**
     * When true, selects the alternate color set and hides the lucky-number line for every status.
     */
    public boolean whiteText;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because RecyclerView attaches item views itself; parent still
        // supplies the layout params.
        return new LuckyBagViewHolder(LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_lucky_bag, parent, false));
    }

    public void clearSelection() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float computeScale(long currentValue, long targetValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public long getMarkerValue(char prefix) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Every item must be a LuckyBagInfo.Receiver, or this cast throws.
        LuckyBagInfo.Receiver item = (LuckyBagInfo.Receiver)this.getItem(position);
        String avatar = item.getAvatar();
        String nick = item.getNick();
        String luckyNums = item.getLuckyNum();
        int status = item.getStatus();
        String count = item.getCount();
        String gift = item.getGift();
        LuckyBagViewHolder holder = (LuckyBagViewHolder) viewHolder;
        ImageLoader.getInstance().displayInImageView(avatar, holder.avatarView);
        holder.nickView.setText(nick);
        // Status 2 shows only the gold count; any other status shows the lucky-number line and the
        // gift. Each branch sets visibility for all three views, so a recycled holder drops the
        // previous row's state.
        if (status == 2) {
            holder.giftView.setVisibility(View.GONE);
            holder.luckyBagView.setVisibility(View.GONE);
            holder.goldView.setVisibility(View.VISIBLE);
            holder.goldView.setText(count);
        } else {
            holder.goldView.setVisibility(View.GONE);
            holder.luckyBagView.setVisibility(View.VISIBLE);
            holder.luckyBagView.setText(UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_lucky_bag_get), luckyNums));
            holder.giftView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayInImageView(gift, holder.giftView);
        }
        TextView tvGold = holder.goldView;
        // Gold and nickname get the same color for a given whiteText value; the color strings are
        // decoded on every bind.
        tvGold.setTextColor(Color.parseColor(this.whiteText ? StringDecoder.decode("TDQhHC1dNV0Y=") : StringDecoder.decode("TDZfHl5fRw===")));
        TextView tvNick = holder.nickView;
        tvNick.setTextColor(Color.parseColor(this.whiteText ? StringDecoder.decode("TDQhHC1dNV0Y=") : StringDecoder.decode("TDZfHl5fRw===")));
        // Runs after the status branch, so it wins. With whiteText true and status 1, the gift
        // stays shown and the lucky-number line is gone; with whiteText false and status 2, only
        // the gold count shows.
        holder.luckyBagView.setVisibility(this.whiteText || status == 2 ? View.GONE : View.VISIBLE);
        View divider = holder.dividerView;
        // The divider color follows the same flag.
        divider.setBackgroundColor(Color.parseColor(this.whiteText ? StringDecoder.decode("TDQhGV5YR1ke=") : StringDecoder.decode("TEYjalZfR14e=")));
    }

    public void setHighlighted(boolean mode) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.whiteText = mode;
    }

    /**
     * Holds a row's views, looked up once when the row is inflated so binding needs no
     * findViewById.
     */
    public static final class LuckyBagViewHolder
    extends RecyclerView.ViewHolder {
        public final UIBaseSetPswRichViewControllerView avatarView;
        public transient float alpha;
        public final View dividerView;
        public final ImageView giftView;
        public final TextView goldView;
        public final TextView luckyBagView;
        public final TextView nickView;
        public transient int color;

        public LuckyBagViewHolder(View itemView) {
            super(itemView);
            // Each view found must have the type cast to here, or creating the holder throws.
            this.avatarView = (UIBaseSetPswRichViewControllerView) itemView.findViewById(R.id.mihaa_riv_avatar);
            this.nickView = (TextView) itemView.findViewById(R.id.mihaa_tv_nick);
            this.luckyBagView = (TextView) itemView.findViewById(R.id.mihaa_tv_lucky_bag_get);
            RelativeLayout lvGet = (RelativeLayout) itemView.findViewById(R.id.mihaa_rl_get);
            this.giftView = (ImageView) itemView.findViewById(R.id.mihaa_iv_gift);
            this.goldView = (TextView) itemView.findViewById(R.id.mihaa_tv_gold);
            this.dividerView = itemView.findViewById(R.id.mihaa_view_line);
        }

        public long getCoordinateKey(float value, float scale) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long getStableId(int type) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }
}
