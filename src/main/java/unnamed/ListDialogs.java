/*
 * Builds a cancelable list dialog and keeps its rows in step with a caller-owned list.
 * createListDialogWithTitle inflates the dialog layout, optionally reveals a title and divider,
 * and attaches a ListDialogAdapter plus the caller's click listener to the list view. It then sets
 * the window width from Dimens2. getItems and setItems later reach that same adapter through the
 * list view id, so they expect a dialog made by these factory methods. The adapter draws each
 * ListItem by choosing a background from its position and a text color from its style; for
 * highlighted items the style is used as a drawable id.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ListDialogs {
    public transient long timestamp;
    public transient char mark;
    public float scaleFor(long time) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1.0f; }
    /**
     * Passes showTitle false and a null title, so the title row and its divider stay hidden and
     * the adapter is built with solo false.
     */
    public static MessageViewHelper createListDialog(Context context, List<ListItem> items, AdapterView.OnItemClickListener listener) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return createListDialogWithTitle(context, items, false, null, listener); }
    /**
     * showTitle is also handed to the adapter as its solo flag, which changes the backgrounds of
     * the first row and of a lone row. The window attributes are edited only after setContentView.
     * The width comes from the SnsCapaAlbumExport instance rather than from the passed context.
     * Back presses and touches outside both dismiss the dialog.
     */
    public static MessageViewHelper createListDialogWithTitle(Context context, List<ListItem> items, boolean showTitle, String title, AdapterView.OnItemClickListener listener) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.mihaa_list_dialog, null); if(showTitle) { TextView titleView = (TextView)layout.findViewById(R.id.mihaa_list_dialog_title); titleView.setText(title); titleView.setVisibility(View.VISIBLE); layout.findViewById(R.id.mihaa_divider).setVisibility(View.VISIBLE); } ListView listView = (ListView)layout.findViewById(R.id.mihaa_list_dialog_lv); listView.setAdapter(new ListDialogAdapter(items, showTitle)); listView.setOnItemClickListener(listener); MessageViewHelper dialog = new MessageViewHelper(context, R.style.mihaa_MihaaBase_dialog); dialog.setContentView(layout); WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes(); attributes.width = Dimens2.getDialogWidth(SnsCapaAlbumExport.requireInstance()); dialog.getWindow().setAttributes(attributes); dialog.setCancelable(true); dialog.setCanceledOnTouchOutside(true); return dialog; }
    /**
     * Returns the adapter's own list reference, so changes made to it show up only after the
     * adapter is notified. The casts fail if the list view holds some other adapter.
     */
    public static List<ListItem> getItems(Dialog dialog) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return ((ListDialogAdapter)((ListView)dialog.findViewById(R.id.mihaa_list_dialog_lv)).getAdapter()).getItems(); }
    /**
     * notifyDataSetChanged makes the ListView query getCount and getView again; without it the
     * dialog would keep showing the old rows. The same dialog is returned so calls can be chained.
     */
    public static MessageViewHelper setItems(List<ListItem> items, MessageViewHelper dialog) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; ListDialogAdapter adapter = (ListDialogAdapter)((ListView)dialog.findViewById(R.id.mihaa_list_dialog_lv)).getAdapter(); adapter.setItems(items); adapter.notifyDataSetChanged(); return dialog; }
    
    public void reset() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
    
    /**
     * Data for one row: its text, an int style, a highlighted flag and an id that is reported back
     * on clicks.
     */
    public static final class ListItem
    {
        public transient long stamp;
        public transient int index;
        public transient float textSize;
        public final String text;
        /**
         * A non-highlighted style of -1, 0, 1 or 2 picks a text color in getView. When highlighted
         * is true, it must also be a drawable resource id.
         */
        public int style;
        public final boolean highlighted;
        /**
         * Returned by the adapter's getItemId, so it reaches OnItemClickListener as the id
         * argument; the three-argument constructors leave it at 0.
         */
        public int itemId;
        public void onTick(long time) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
        public int compareValues(int first, int second) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }
        public int getPriority() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }
        /**
         * Always null, so getView never appends spanned text.
         */
        public Spannable getSpannedText() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return null; }
        /**
         * The resource string is resolved once here, so text does not follow later resource
         * changes. The first style assignment is overwritten right away.
         */
        public ListItem(int resId, boolean highlighted, int style) { super(); this.style = 0; this.text = ResourceStrings.getString(resId); this.style = style; this.highlighted = highlighted; }
        public ListItem(int resId, boolean highlighted, int style, int itemId) { super(); this.style = 0; this.text = ResourceStrings.getString(resId); this.style = style; this.highlighted = highlighted; this.itemId = itemId; }
        public ListItem(String text, boolean highlighted, int style) { super(); this.text = text; this.style = style; this.highlighted = highlighted; }
        public ListItem(String text, boolean highlighted, int style, int itemId) { super(); this.text = text; this.style = style; this.highlighted = highlighted; this.itemId = itemId; }
        public String getText() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return this.text; }
        /**
         * Always 0, so getView never calls setTextSize and the textSize field is not read.
         */
        public float getTextSize() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 0.0f; }
        public int getStyle() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return this.style; }
        public boolean isHighlighted() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return this.highlighted; }
    }
    
    public static final class ListDialogAdapter extends BaseAdapter
    {
        /**
         * True when the dialog has a title. A single row then gets the plain selector instead of
         * the round one, and row 0 gets the plain selector instead of the top one.
         */
        public final boolean solo;
        public transient int lastIndex;
        /**
         * Context used by getView to inflate rows and read colors and drawables; it is fetched
         * once at construction, not taken from the dialog.
         */
        public final SnsCapaAlbumExport helper;
        public transient long lastUpdate;
        public transient float scale;
        /**
         * Shared with callers through getItems and setItems; getCount reads its size directly, so
         * it must not be null.
         */
        public List<ListItem> items;
        /**
         * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
         */
        public static final class ViewHolder
        {
            public ImageView icon;
            public TextView title;
            public View divider;
            public transient char marker;
            public transient long range;
            public void setMarker(char marker) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
            public void setRange(long start, long end) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
        }
        public void onScroll(long start, long end) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
        public void onRecycle() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
        public long scaleToDuration(float factor) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }
        public ListDialogAdapter(List<ListItem> items, boolean solo) { super(); this.helper = SnsCapaAlbumExport.requireInstance(); this.items = items; this.solo = solo; }
        public List<ListItem> getItems() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return this.items; }
        public void setItems(List<ListItem> items) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; this.items = items; }
        @Override
        public int getCount() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return this.items.size(); }
        @Override
        public Object getItem(int position) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return null; }
        @Override
        public long getItemId(int position) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return this.items.get(position).itemId; }
    
        @Override
        public View getView(int pos, View root, ViewGroup root_handle)
        {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ListItem item = this.items.get(pos);
            Context context = this.helper;

            View view;
            ListDialogAdapter.ViewHolder holder;
            // A new row is inflated with attachToRoot false, so the parent's layout params apply
            // without adding the row to the parent here.
            if(root == null) {
                holder = new ListDialogAdapter.ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.mihaa_list_dialog_item, root_handle, false);

                holder.icon = (ImageView)view.findViewById(R.id.mihaa_list_dialog_item_icon);
                holder.title = (TextView)view.findViewById(R.id.mihaa_list_dialog_item_tv);
                holder.divider = view.findViewById(R.id.mihaa_divider);
                view.setTag(holder);
            } else {
                // A recycled row may still carry the previous item's background, divider, icon,
                // color and drawable, so each of these is set again below.
                view = root;
                holder = (ListDialogAdapter.ViewHolder)view.getTag();
            }

            // Example with three rows and no title: row 0 gets the top selector, row 1 the plain
            // one, and row 2 the bottom one with its divider hidden. With a title and one row,
            // that row hits the pos == 0 branch, gets the plain selector and keeps its divider.
            holder.divider.setVisibility(View.VISIBLE);
            if (this.items.size() == 1 && !this.solo) {
                view.setBackgroundResource(R.drawable.mihaa_selector_list_item_round);
                holder.divider.setVisibility(View.GONE);
            } else if (pos == 0) {
                if (this.solo) {
                    view.setBackgroundResource(R.drawable.mihaa_selector_list_item);
                } else {
                    view.setBackgroundResource(R.drawable.mihaa_selector_list_item_top);
                }
            } else if (pos == this.items.size() - 1) {
                view.setBackgroundResource(R.drawable.mihaa_selector_list_item_bottom);
                holder.divider.setVisibility(View.GONE);
            } else {
                view.setBackgroundResource(R.drawable.mihaa_selector_list_item);
            }

            holder.icon.setImageBitmap(null);
            holder.icon.setVisibility(View.GONE);
            // Concatenation turns a null text into the literal string "null" instead of failing.
            holder.title.setText("" + item.getText());
            // This default color stays for any style outside -1..2.
            holder.title.setTextColor(context.getResources().getColor(R.color.mihaa_font_black));

            int style = item.getStyle();
            // for highlighted items the style value is used as a drawable resource id
            if (item.isHighlighted()) {
                // Resources.getDrawable throws if style is not a valid drawable id. Bounds are set
                // by hand because setCompoundDrawablesRelative uses the drawable's existing
                // bounds.
                Drawable drawable = context.getResources().getDrawable(style);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.title.setCompoundDrawablesRelative(drawable, null, null, null);
            } else {
                // Clears any drawable left over from a recycled highlighted row.
                holder.title.setCompoundDrawablesRelative(null, null, null, null);
            }

            switch (style) {
                case -1:
                    holder.title.setTextColor(context.getResources().getColor(R.color.mihaa_gray));
                    break;
                case 0:
                    holder.title.setTextColor(context.getResources().getColor(R.color.mihaa_black));
                    break;
                case 1:
                    holder.title.setTextColor(context.getResources().getColor(R.color.mihaa_bg_red));
                    break;
                case 2:
                    holder.title.setTextColor(context.getResources().getColor(R.color.mihaa_orange));
                    break;
            }

            if (item.getTextSize() != 0.0f) {
                holder.title.setTextSize(item.getTextSize());
            }

            if (item.getSpannedText() != null) {
                holder.title.append(item.getSpannedText());
            }

            return view;
        }

    }
}
