package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The game dialog's footer row: one GameItem per cell, an icon over its name.
 */
public final class FooterAdapter extends BaseRecyclerAdapter<GameItem, BaseViewHolder> {

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(createCell(parent, 40f));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, GameItem item) {
        bindCell(holder, item);
    }

    public void submitList(List<GameItem> games) {
        setItems(games);
    }

    /** A game cell (also the grid's, MainAdapter): an icon of the given size in dp over the game's name. */
    static LinearLayout createCell(ViewGroup parent, float iconDp) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = DimensionUtils.dp2px(iconDp);
        cell.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setTextColor(0xFFFFFFFF);
        cell.addView(name);
        return cell;
    }

    static void bindCell(BaseViewHolder holder, GameItem item) {
        LinearLayout cell = (LinearLayout) holder.itemView;
        ImageView icon = (ImageView) cell.getChildAt(0);
        ((TextView) cell.getChildAt(1)).setText(item == null ? null : item.name);
        Object image = item == null ? null : (item.icon != null ? item.icon : (Object) item.iconRes);
        Glide.with(icon).load(image).into(icon);
    }
}
