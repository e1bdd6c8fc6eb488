/*
 * RecyclerView adapter whose rows each host a FaceRecordVerifyHandlerModelView bound to a
 * LessonInfo. Header-range view types go to the base adapter, and all other types inflate the
 * sound list row. The adapter registers itself as each row view's listener, and it passes item
 * clicks on to an optional ItemClickListener. refreshItem finds the visible row that shows a given
 * item and updates its like count in place, without rebinding the list.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.frames.fecth.zipcode.exercise.FaceRecordVerifyHandlerModelView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class SoundListAdapter extends BaseRecyclerAdapter implements FaceRecordVerifyHandlerModelView.ActionListener {

    /**
     * May stay null; notifyItemClick then drops the click.
     */
    public ItemClickListener listener;

    public transient long timestamp;

    public transient int count;

    public transient float scale;

    public final Activity activity;

    public interface ItemClickListener {
        void onItemClick(View view, LessonInfo lessonInfo);
    }

    public SoundListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindItem((CellViewHolder) holder, (LessonInfo) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // View types at or above TYPE_HEADER are built by the base class; every other type
        // inflates a sound list row.
        if (viewType >= TYPE_HEADER) return super.onCreateViewHolder(parent, viewType);
        return inflateViewHolder(parent, viewType);
    }

    public void onPlaybackProgress(long currentMs, long totalMs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onPlaybackStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onVolumeChange(float volume) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Scans only the visible positions, so an item that is scrolled off screen is left alone and
     * shows its new data when it is next bound.
     */
    public void refreshItem(LessonInfo newItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (newItem == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();
            if (first > last) {
                return;
            }
            // Updates only the visible row that shows the same item
            do {
                int i = first;
                first++;
                // Adapter positions include header rows, so the header count is taken off; for
                // example, one header at position 3 maps to data item 2.
                LessonInfo item = (LessonInfo) getItem(i - getHeaderCount());
                if (item == null) {
                    continue;
                } else if (item.getId() == newItem.getId()) {
                    CellViewHolder viewHolder = (CellViewHolder) getRecyclerView().getChildViewHolder(layoutManager.findViewByPosition(i));
                    if (viewHolder == null) {
                        return;
                    }
                    FaceRecordVerifyHandlerModelView itemView = (FaceRecordVerifyHandlerModelView) viewHolder.findViewById(R.id.mihaa_dynamicItem);
                    if (itemView == null) {
                        return;
                    } else {
                        // The shown count adds one when likeAction is 1; for example, likeCount 10
                        // with action 1 shows 11.
                        itemView.setLikeCount(newItem.getLikeStatus(), newItem.getLikeCount() + (newItem.getLikeAction() == 1 ? 1 : 0));
                    }
                    Activity activity = this.activity;
                    // After the row updates, a host activity that implements ViewContract is asked
                    // to refresh.
                    if (activity instanceof ViewContract) {
                        ((ViewContract) activity).refresh();
                    }
                    // Stops at the first visible match, so if two rows share an id only the first
                    // one is updated.
                    return;
                }
            } while (first <= last);
        }
    }

    public void bindItem(CellViewHolder viewHolder, LessonInfo item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ((FaceRecordVerifyHandlerModelView) viewHolder.findViewById(R.id.mihaa_dynamicItem)).bind(item);
    }

    /**
     * Each new row's view gets this adapter as its listener, so row actions come back here.
     */
    public CellViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CellViewHolder createViewHolder = new CellViewHolder(parent, R.layout.mihaa_item_sound_list);
        ((FaceRecordVerifyHandlerModelView) createViewHolder.findViewById(R.id.mihaa_dynamicItem)).setListener(this);
        return createViewHolder;
    }

    public void notifyItemClick(View view, LessonInfo item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ItemClickListener itemClickListener = this.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, item);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = itemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
