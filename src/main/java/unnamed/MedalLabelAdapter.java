/*
 * Shows a list of numbered labels in a RecyclerView. onCreateViewHolder inflates one row layout
 * and tints its two text views with textColor. onBindViewHolder treats each item as a number,
 * formats it into the label text, and picks an icon from the row's adapter position.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MedalLabelAdapter extends BaseRecyclerAdapter {
    public final int textColor;

    public MedalLabelAdapter(int textColor) {
        this.textColor = textColor;
    }

    public MedalLabelAdapter() {
        this(0, 1, null);
    }

    /**
     * A Kotlin-style default-argument constructor. When bit 1 of defaultMask is set, the passed
     * textColor is ignored and a fixed color parsed from a constant is used instead, so the
     * no-argument constructor always gets that color.
     */
    public MedalLabelAdapter(int textColor, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? Color.parseColor(StringDecoder.decode("TDdRaCgpMSho=")) : textColor);
    }

    public BaseViewHolder createLabelHolder(ViewGroup viewGroup, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The text color is set once here, when the holder is created, so binding does not reapply
        // it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mihaa_activity_medal_adorn_label_item, null, false);
        TextView link = inflate.findViewById(R.id.mihaa_tv_label_link);
        int c = textColor;
        // Each text view is tinted only if the inflated layout contains it.
        if (link != null) {
            link.setTextColor(c);
        }
        TextView label = inflate.findViewById(R.id.mihaa_tv_label);
        if (label != null) {
            label.setTextColor(c);
        }
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The item must be a Number, or the cast throws. Its int value reaches bindLabel as
        // position, while the icon there comes from the holder's adapter position, so the two can
        // differ.
        bindLabel((BaseViewHolder) holder, ((Number) o).intValue());
    }

    public void bindLabel(BaseViewHolder holder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The label text is a fixed format filled with the item's number.
        String label = StringDecoder.decodeFormat("AhsPTw8wVF8IUg===", position);
        holder.setText(R.id.mihaa_tv_label, label);
        ImageView imageView = (ImageView)holder.getView(R.id.mihaa_iv_label);
        if (imageView != null) {
            // The icon follows the row: rows 0 to 3 map to icons 4 down to 1. Other rows show no
            // icon, so a recycled holder does not keep its old one.
            int viewType = holder.getBindingAdapterPosition();
            switch (viewType) {
                case 0:
                    imageView.setImageResource(MedalIcons.getIconRes(4));
                    break;
                case 1:
                    imageView.setImageResource(MedalIcons.getIconRes(3));
                    break;
                case 2:
                    imageView.setImageResource(MedalIcons.getIconRes(2));
                    break;
                case 3:
                    imageView.setImageResource(MedalIcons.getIconRes(1));
                    break;
                default:
                    imageView.setImageDrawable(null);
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createLabelHolder(viewGroup, viewType);
    }
}
