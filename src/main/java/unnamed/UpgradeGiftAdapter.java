package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The upgrade levels of a gift in the gift panel: each level's icon in a row, the selected one
 * framed, the locked ones (above the parent gift's current level) dimmed.
 */
public final class UpgradeGiftAdapter extends BaseRecyclerAdapter<RoomMemberInfo, BaseViewHolder> {
    /** The parent gift's unlocked level: higher levels are locked. */
    private int currentLevel;

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        int size = DimensionUtils.dp2px(44f);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMarginEnd(DimensionUtils.dp2px(6f));
        icon.setLayoutParams(params);
        int pad = DimensionUtils.dp2px(3f);
        icon.setPadding(pad, pad, pad, pad);
        return new BaseViewHolder(icon);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, RoomMemberInfo gift) {
        ImageView icon = (ImageView) holder.itemView;
        Glide.with(icon).load(gift.iconUrl).into(icon);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(DimensionUtils.dp2px(6f));
        frame.setStroke(DimensionUtils.dp2px(1.5f), gift.selected ? Color.parseColor("#FFFFC400") : Color.TRANSPARENT);
        icon.setBackground(frame);
        icon.setAlpha(gift.level <= currentLevel ? 1f : 0.4f);
    }
}
