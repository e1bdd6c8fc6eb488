/*
 * RecyclerView adapter for gift recipient rows. onCreateItemViewHolder inflates a row and wraps it
 * in GiveGoodsViewHolder. bindItem then fills the row from the ItemGroup.ItemInfo at that
 * position. The avatar image is loaded from the item's description and the nickname comes from its
 * title. A tap on the row's select button goes to the adapter's item click listener along with the
 * bound position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GiveGoodsAdapter extends BaseSelectableAdapter {
    public transient long lastTime;
    public transient int counter;
    public transient float factor;

    public static final class GiveGoodsViewHolder extends RecyclerView.ViewHolder {
        public transient long lastTime;
        public transient int counter;
        public transient float factor;
        public final UIBaseSetPswRichViewControllerView avatar;
        public final TextView nickname;
        public final TextView selectButton;

        /**
         * The views are looked up once per holder, and the select label is set here rather than in
         * bindItem because it is the same for every row.
         */
        public GiveGoodsViewHolder(View view) {
            super(view);
            this.avatar = (UIBaseSetPswRichViewControllerView) view.findViewById(R.id.mihaa_riv_user_avater);
            this.nickname = (TextView) view.findViewById(R.id.mihaa_tv_nick);
            TextView textView = (TextView) view.findViewById(R.id.mihaa_tv_select);
            this.selectButton = textView;
            // The label text comes from ResourceStrings, not straight from the view's Context.
            textView.setText(ResourceStrings.getString(R.string.mihaa_give));
        }

        public void setStamp(long l) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void setRange(int i, int i1) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long getStamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    public long getItemId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long getItemIdAt(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Inflates against the parent for layout params but leaves attaching to RecyclerView.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_give_goods, viewGroup, false);
        return new GiveGoodsViewHolder(inflate);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both casts assume this adapter's holders and items. Any other holder or item type throws
        // ClassCastException.
        GiveGoodsViewHolder giveGoodsViewHolder = (GiveGoodsViewHolder) viewHolder;
        ItemGroup.ItemInfo itemInfo = (ItemGroup.ItemInfo) getItem(i);
        // ImageLoaderProxy loads the image into the avatar view, using the item's description as
        // the image source.
        ImageLoaderProxy.getInstance().displayInImageView(itemInfo.getDescription(), giveGoodsViewHolder.avatar);
        String title = itemInfo.getTitle();
        giveGoodsViewHolder.nickname.setText(title);
        // A new listener is set on each bind, replacing the one left on a recycled button. It
        // reports the position i captured at bind time.
        giveGoodsViewHolder.selectButton.setOnClickListener(new View.OnClickListener() {
            public transient char marker;
            public transient long stamp;

            public long getStamp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float scale(long l) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onClick(View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The listener is looked up on every click, so one set after binding is still
                // used. When none is set, the tap does nothing.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(GiveGoodsAdapter.this, view, i);
                }
            }
        });
    }

    public long getItemIdForTouch(float f, float f2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
}
