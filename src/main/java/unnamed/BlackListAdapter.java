/*
 * Shows a list of FeedItem rows in a RecyclerView, each with an avatar, a text line and a delete
 * button. The constructor loads the items into the base adapter through replaceItems. createHolder
 * inflates one row layout into a BlackListHolder, and bindItem fills that holder from the item at
 * the bound position. It also sets two click listeners on the row. Delete removes the entry from
 * BlacklistManager by getMaxValue(). A tap on the rest of the row opens AudioKit6AKDripActivity
 * with maxText parsed as an int.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class BlackListAdapter extends BaseSelectableAdapter {
    public transient int cachedCount;
    public transient float cachedScale;
    public final Context context;

    /**
     * The list goes through replaceItems, so the base adapter's item storage is filled before any
     * binding can happen.
     */
    public BlackListAdapter(Context context, ArrayList<FeedItem> users) {
        this.context = context;
        replaceItems(users);
    }

    /**
     * Inflates with attachToRoot false, so the parent supplies layout params while RecyclerView
     * attaches the row itself; attaching here as well would fail when RecyclerView adds it.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new BlackListHolder(LayoutInflater.from(context)
                .inflate(R.layout.mihaa_item_black_list, parent, false));
    }

    /**
     * Every position takes exactly one column, whatever displayCount is.
     */
    public int columnSpan(int position, int displayCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float aspectRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    /**
     * The holder cast holds because createHolder only ever builds BlackListHolder; the item comes
     * from the base adapter's getItem and is cast to FeedItem.
     */
    @Override
    public void bindItem(final RecyclerView.ViewHolder holder, final int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BlackListHolder vh = (BlackListHolder) holder;
        final FeedItem item = (FeedItem) getItem(position);

        // A null item leaves the recycled holder's avatar, text and click listeners as an earlier
        // bind left them.
        if (item != null) {
            ImageLoaderProxy.getInstance().displayInImageView(item.getAvatarUrl(), vh.icon);
            vh.nameView.setText(item.locationText);
            // New listeners replace the holder's earlier ones on every bind, so a recycled row
            // acts on the item it now shows; item is final so the anonymous classes can capture
            // it.
            vh.deleteView.setOnClickListener(new View.OnClickListener() {
                public transient long cachedStamp;
                public transient int cachedCount;
                public transient float cachedScale;

                public long stampFor(long l, long l1) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public long defaultStamp() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public float scaleFor(float f) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                @Override
                public void onClick(View v) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // Removal goes through the shared BlacklistManager keyed by getMaxValue();
                    // this adapter's own list is not changed here.
                    BlacklistManager.getInstance().removeFromBlacklist(item.getMaxValue());
                }
            });

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                public transient char cachedMark;
                public transient long cachedStamp;

                public void mark(char c1) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public void markRange(long l, long l1) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void onClick(View v) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // maxText is parsed only when the row is tapped; text that is not a decimal
                    // int throws NumberFormatException from inside the click.
                    AudioKit6AKDripActivity.start(context, Integer.parseInt(item.maxText));
                }
            });
        }
    }

    /**
     * Looks its three views up once at creation and sets the delete label there, since that label
     * is the same on every row.
     */
    public static final class BlackListHolder extends RecyclerView.ViewHolder {
        public transient float cachedScale;
        public transient char cachedMark;
        public transient long cachedStamp;
        public final UIBaseSetPswRichViewControllerView icon;
        public final TextView nameView;
        public final TextView deleteView;

        public BlackListHolder(View view) {
            super(view);
            // Each cast needs the inflated layout's view to be of that type, or construction
            // throws ClassCastException.
            this.icon = (UIBaseSetPswRichViewControllerView) view.findViewById(R.id.mihaa_item_black_list_icon);
            this.nameView = (TextView) view.findViewById(R.id.mihaa_item_black_list_name);
            this.deleteView = (TextView) view.findViewById(R.id.mihaa_item_black_list_del);
            this.deleteView.setText(ResourceStrings.getString(R.string.mihaa_unblack));
        }

        public long stampFor(float f) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float scaleFor(char c1, char c2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long defaultStamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }
}
