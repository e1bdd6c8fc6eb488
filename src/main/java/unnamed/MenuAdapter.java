package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The tool grid of the room's "more" dialog (RoomMoreDialog): one cell a RoomMoreDialog.MenuItem, its icon (a
 * drawable id or an image url) over its title (the text, else the title string) and subtitle. Cells are built in
 * code; a tap goes to the dialog's item click listener.
 */
public class MenuAdapter extends BaseRecyclerAdapter<Object, CellViewHolder> {
    private static final int ICON_ID = 1;
    private static final int TITLE_ID = 2;
    private static final int SUBTITLE_ID = 3;

    @Override
    public CellViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = DimensionUtils.dp2px(40f);
        ImageView icon = new ImageView(parent.getContext());
        icon.setId(ICON_ID);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(parent.getContext());
        title.setId(TITLE_ID);
        title.setGravity(Gravity.CENTER);
        cell.addView(title);
        TextView subtitle = new TextView(parent.getContext());
        subtitle.setId(SUBTITLE_ID);
        subtitle.setGravity(Gravity.CENTER);
        cell.addView(subtitle);
        return new CellViewHolder(cell);
    }

    @Override
    public void convert(CellViewHolder holder, Object model) {
        if (!(model instanceof RoomMoreDialog.MenuItem)) return;
        RoomMoreDialog.MenuItem item = (RoomMoreDialog.MenuItem) model;
        ImageView icon = holder.getView(ICON_ID);
        if (item.icon instanceof Integer) {
            icon.setImageResource((Integer) item.icon);
        } else {
            Glide.with(icon).load(item.icon).into(icon);
        }
        CharSequence title = item.title;
        if (TextUtils.isEmpty(title) && item.titleRes != 0) {
            title = ResourceStrings.getString(item.titleRes);
        }
        holder.setText(TITLE_ID, title);
        holder.setText(SUBTITLE_ID, item.subtitle);
    }
}
