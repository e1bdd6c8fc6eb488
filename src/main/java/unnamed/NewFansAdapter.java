/*
 * Binds a RecyclerView list of RecorderSettings entries into rows showing an avatar, a name, a
 * relative time, a fixed message and a follow button. onCreateViewHolder inflates the row layout
 * into a NewFansViewHolder, which looks up its views once. bindItem fills those views for the item
 * at a position and installs two click listeners. The follow button's look depends on
 * item.enabled; its click shows a dialog and submits a request keyed by item.frameRate, and a row
 * click opens a profile with that value. The constructor's context serves inflation, time
 * formatting, the dialog and the profile.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class NewFansAdapter extends BaseSelectableAdapter<RecorderSettings> {
    public transient float floatValue;
    public transient char charValue;
    public transient long longValue;
    public final Context context;

    public NewFansAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // layout params for the inflated root.
        View convertView = LayoutInflater.from(context).inflate(R.layout.mihaa_item_new_fans, parent, false);
        return new NewFansViewHolder(convertView);
    }

    public int constantInt() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float constantFloat(char value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float constantFloatOf(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // When item is null nothing is bound, so a recycled row keeps its previous contents and
        // listeners.
        final RecorderSettings item = getItem(position);
        if (item != null) {
            NewFansViewHolder viewHolder = (NewFansViewHolder) holder;
            ImageLoaderProxy.getInstance()
                    .displayInImageView(item.fileName, viewHolder.avatarView);
            viewHolder.nickView.setText(item.label);
            // item.durationMillis is the value handed to TimeFormatter for the relative date text.
            viewHolder.timeView.setText(TimeFormatter.formatRelativeDateWithYesterday(context, item.durationMillis));
            viewHolder.contentView.setText(ResourceStrings.getString(R.string.mihaa_chat_follow_you));

            // Not enabled gives the store-buy background, white text and the follow label; enabled
            // gives the no-follow background, the decoded color and the already-focus label.
            int follow_bg_id = !item.enabled
                    ? R.drawable.mihaa_shape_bg_store_buy
                    : R.drawable.mihaa_shape_no_follow;
            viewHolder.followView.setBackgroundResource(follow_bg_id);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // color it can parse; the string is decoded on every bind of an enabled item.
            int text_color = !item.enabled ? Color.WHITE : Color.parseColor(StringDecoder.decode("TEFUHV1cRF0d="));
            viewHolder.followView.setTextColor(text_color);
            viewHolder.followView.setText(ResourceStrings.getString(!item.enabled ? R.string.mihaa_follow : R.string.mihaa_already_focus));

            // Listeners are set on every bind, replacing those a recycled holder carried, and each
            // captures this bind's item.
            viewHolder.followView.setOnClickListener(new View.OnClickListener() {
                public transient int intValue;
                public transient float floatValue;

                public void acceptInt(int value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public void acceptFloats(float first, float second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void onClick(View v) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The dialog is shown before the request is submitted. This handler does not
                    // restyle the button itself, so the follow styling changes only on a later
                    // bind.
                    DialogUtils.showDialog(context);
                    BlacklistManager.getInstance()
                            .submitRequest(item.frameRate, 3103);

                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public transient float floatValue;
                public transient char charValue;
                public transient long longValue;

                public void acceptFloats(float first, float second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public int constantInt() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public void acceptLong(long value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void onClick(View v) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The row click uses the same item.frameRate as the follow request.
                    AudioKit6AKDripActivity.openProfile(context, item.frameRate);
                }
            });
        }

    }


    /**
     * Holds the row's views, found once per inflated row so binds avoid repeated lookups. bindItem
     * uses them without null checks, so each id must exist in the inflated layout.
     */
    public static final class NewFansViewHolder extends RecyclerView.ViewHolder {
        public transient long longValue;
        public transient int intValue;
        public transient float floatValue;

        public final UIBaseSetPswRichViewControllerView avatarView;
        public final TextView followView;
        public final TextView nickView;

        public final TextView contentView;
        public final TextView timeView;

        public NewFansViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.mihaa_riv_user_avatar);
            followView = itemView.findViewById(R.id.mihaa_tv_follow);
            nickView = itemView.findViewById(R.id.mihaa_tv_user_nick);
            timeView = itemView.findViewById(R.id.mihaa_tv_time);
            contentView = itemView.findViewById(R.id.mihaa_tv_text);
            LinearLayout mllContent = itemView.findViewById(R.id.mihaa_ll_content);
        }

        public long constantLong(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public void acceptInts(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long constantLongValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }


}
