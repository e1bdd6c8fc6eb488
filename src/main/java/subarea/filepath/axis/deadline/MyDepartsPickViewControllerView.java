/*
 * Builds one page of an emoji picker as an 8-column grid of 32dp icon cells. The constructor fills
 * items with the emoji indices of the given category, followed by a delete-key entry. The inner
 * adapter turns each item into an ImageView whose background is looked up by the item's index.
 * Clicks go to the listener passed in, which can compare the clicked position with emojiCount to
 * tell emojis from the delete key.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import unnamed.Dimens2;
import unnamed.EmojiIcons;
import unnamed.TextDrawables;

public class MyDepartsPickViewControllerView extends GridView {

    public final ArrayList<TextDrawables.EmojiItem> items;
    public final int category;
    /**
     * Number of emoji cells on this page. The delete key sits at position emojiCount, the last
     * position in items.
     */
    public int emojiCount;

    public final class EmojiAdapter extends BaseAdapter {

        public final class ViewHolder {

            public ImageView icon;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            if (items != null && items.size() > position) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cv = convertView;
            EmojiAdapter.ViewHolder holder;
            // A cell is the ImageView itself with its ViewHolder stored as the tag, so reusing a
            // cell only changes its background.
            if (cv == null) {
                holder = new EmojiAdapter.ViewHolder();
                holder.icon = new ImageView(getContext());
                cv = holder.icon;
                cv.setLayoutParams(new AbsListView.LayoutParams(Dimens2.dpToPx(getContext(), 32.0F),
                        Dimens2.dpToPx(getContext(), 32.0F)));
                cv.setTag(holder);
            }
            else {
                holder = (EmojiAdapter.ViewHolder) cv.getTag();
            }
            TextDrawables.EmojiItem emoji = items.get(position);
            // The resource map must hold an entry for every index in items, including 141, because
            // the Integer is unboxed directly.
            int resId = (Integer) EmojiIcons.getResourceMap().get(emoji.index);
            holder.icon.setBackgroundResource(resId);
            return cv;
        }
    }

    public MyDepartsPickViewControllerView(Context context, final int emojiCategoryIndex, AdapterView.OnItemClickListener clickListener) {
        super(context);
        this.emojiCount = 0;
        this.category = emojiCategoryIndex;
        // the last category holds fewer emojis than a full page
        this.emojiCount = this.category == 4 ? 17 : 31;
        // The capacity covers the emojis plus the delete key.
        items = new ArrayList<>(emojiCount + 1);
        this.populateItems();
        int paddingHoriz = 8;
        int paddingVertical = 0;
        // These paddings are in pixels, not dp.
        this.setPaddingRelative(paddingHoriz, paddingVertical, paddingHoriz, paddingVertical);
        int maxColumn = 8;
        this.setNumColumns(maxColumn);
        this.setColumnWidth(Dimens2.dpToPx(context, 32.0F));
        this.setVerticalSpacing(Dimens2.dpToPx(context, 14.0F));
        this.setHorizontalSpacing(Dimens2.dpToPx(context, 14.0F));
        // STRETCH_SPACING widens the 14dp gaps, not the 32dp columns, to fill the available width.
        this.setStretchMode(GridView.STRETCH_SPACING);
        this.setAdapter(new EmojiAdapter());
        this.setOnItemClickListener(clickListener);
    }

    private void populateItems() {
        // Category c covers indices c*31 to c*31+30; for example, category 2 gives 62 to 92.
        for (int i = category * 31; i < (category + 1) * 31; ++i) {
            // For category 4 the range 124 to 154 is cut at 141, leaving 124 to 140, which is the
            // 17 emojis counted in emojiCount.
            if (category == 4 && i >= 141) {
                break;
            }
            items.add(new TextDrawables.EmojiItem(i));
        }
        // trailing delete key
        items.add(new TextDrawables.EmojiItem(141));
    }

    public int getRowCount() {
        return 1;
    }

    public ArrayList<TextDrawables.EmojiItem> getItems() {
        return items;
    }

}
