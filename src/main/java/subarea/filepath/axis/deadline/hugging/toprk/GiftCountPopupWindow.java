/*
 * Shows a small popup listing selectable gift counts and reports the chosen count back to a
 * caller-supplied listener. The caller passes an int array to setGiftCounts, which turns each
 * number into a GiftCountItem with a display label and hands the list to the shared
 * GiftCountAdapter. The adapter builds one styled TextView per item inside the popup's
 * RecyclerView. Tapping a row closes the popup and passes that row's numeric count to the
 * listener. The list holds rows only once setGiftCounts has been called.
 */
package subarea.filepath.axis.deadline.hugging.toprk;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.BasePopupWindow;
import unnamed.BaseRecyclerAdapter;
import unnamed.CellViewHolder;
import unnamed.Dimens2;
import unnamed.ResourceStrings;

public final class GiftCountPopupWindow extends BasePopupWindow {
    public transient long stamp;
    public transient int counter;
    public transient float scale;
    /**
     * Created with the window and shared by the click handler, which reads items from it, and by
     * setGiftCounts, which fills it.
     */
    public final GiftCountAdapter adapter = new GiftCountAdapter();
    /**
     * May be null, in which case a tap only closes the popup. When set, it must also implement
     * GiftCountHost.CountSelectedListener, because the click handler casts it to that type.
     */
    public final GiftCountListener listener;

    public GiftCountPopupWindow(Context context, GiftCountListener listener) {
        super(context);
        this.listener = listener;

        // The layout is inflated without a parent, so its root layout attributes are not applied.
        // For that reason the popup's width and height are set explicitly below.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.mihaa_friends_song_gift_count_pop, null);
        setContentView(contentView);
        // The width is a fixed 96.67dp converted to pixels, and the height wraps to the rows it
        // contains.
        setWidth(Dimens2.dpToPx(context, 96.67f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.mihaa_MihaaAnimationPopFromBottom);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.mihaa_recyclerView);
        // The list uses a custom layout manager, and rows come from this window's adapter.
        recyclerView.setLayoutManager(new PanDownloadSettingHeaderManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            public transient char mark;
            public transient long stamp;

            public void onMark(char mark) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                GiftCountPopupWindow window = GiftCountPopupWindow.this;
                // The item is fetched before dismiss, so its count is still in hand when the
                // callback runs after the popup has closed.
                GiftCountItem item = (GiftCountItem) window.adapter.getItem(position);
                window.dismiss();
                GiftCountListener listener = window.listener;
                // With a null listener the tap still closes the popup. A listener of another type
                // fails here with a ClassCastException.
                if (listener != null) {
                    ((GiftCountHost.CountSelectedListener) listener).onCountSelected(item.count);
                }
            }

            public int compare(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }
        });
    }

    public float getScale(long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void onRange(int start, int end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int getMode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * A null array returns early and leaves the current rows unchanged. Otherwise each count gets
     * a label made of the number followed by a localized string, so {1, 10} yields labels "1…" and
     * "10…" with the same suffix.
     */
    public void setGiftCounts(int[] counts) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (counts == null) {
            return;
        }

        int length = counts.length;
        List<GiftCountItem> items = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            items.add(new GiftCountItem(counts[i], counts[i] + ResourceStrings.getString(R.string.mihaa_friends_song_muen_gift_count)));
        }
        // The new list replaces the adapter's items as a whole, keeping the input order and any
        // duplicates.
        adapter.setItems(items);
    }

    public interface GiftCountListener {
    }

    /**
     * Pairs the numeric count, which is returned to the listener, with the text label shown in the
     * row.
     */
    public static final class GiftCountItem {
        public transient float scale;
        public transient char mark;
        public transient long stamp;
        public final int count;
        public final String label;

        public GiftCountItem(int count, String label) {
            this.count = count;
            this.label = label;
        }

        public int compare(float first, float second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long getStamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int rank(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    public static final class GiftCountAdapter extends BaseRecyclerAdapter {
        public transient int counter;
        public transient float scale;

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Relies on holders coming from createItemHolder and on the adapter's items being
            // GiftCountItem instances. Anything else fails the casts.
            bindItem((CellViewHolder) holder, (GiftCountItem) item);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createItemHolder(parent, viewType);
        }

        public void onCount(int count) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void onScale(float x, float y) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void bindItem(CellViewHolder holder, GiftCountItem item) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ((TextView) holder.itemView).setText(item.label);
        }

        public CellViewHolder createItemHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Each row is built in code rather than inflated. It is a centered TextView with white
            // 13.33sp text and an item background drawable.
            TextView textView = new TextView(this.context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f);
            textView.setTextColor(this.context.getResources().getColor(R.color.mihaa_pure_white));
            textView.setBackgroundResource(R.drawable.mihaa_kroom_gift_bg_item_num);
            // Each row fills the list's width and has the fixed height from Dimens2.itemHeight, so
            // every row is the same size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Dimens2.itemHeight);
            textView.setLayoutParams(params);

            return new CellViewHolder(textView);
        }
    }
}
