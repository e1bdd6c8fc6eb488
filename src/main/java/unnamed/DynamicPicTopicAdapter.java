/*
 * Binds topic entries to rows of a RecyclerView. onCreateViewHolder inflates the topic row layout
 * with the adapter's context. onBindViewHolder casts each item to LessonInfo.Choice, shows its
 * name with a leading topic icon, and sets a click listener that starts
 * MultimediaEditVideoMakerComponentActivity with the choice's id. The context comes from the base
 * adapter's context field, read through the static contextOf so the anonymous listener can reach
 * it. Helper methods such as weight, ratio, version, count and pairWeight write
 * RecognizedRecordHistoryCellDelegate.mihaaBoo back to itself and return fixed values (1, 1.0F or
 * 1L) whatever their arguments.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.MultimediaEditVideoMakerComponentActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 动图话题适配器
 */
public final class DynamicPicTopicAdapter extends BaseRecyclerAdapter {
    public transient char marker;
    public transient long stamp;

    /**
     * Keeps the row's single TextView, found once at construction, so binding a recycled row does
     * not search the view tree again.
     */
    public static final class TopicViewHolder extends RecyclerView.ViewHolder {
        public transient long stamp;
        public transient int count;
        public transient float scale;

        /**
         * 话题文本
         */
        public final TextView topicView;

        /**
         * 构造函数
         *
         * @param itemView itemView
         */
        public TopicViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null if the inflated layout has no view with this id, and
            // onBindViewHolder would then throw on topicView.
            topicView = itemView.findViewById(R.id.mihaa_tv_topic);
        }

        public int weight(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float ratio(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long version() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * Static accessor so the anonymous click listener in onBindViewHolder can read the inherited
     * context field of the enclosing adapter.
     */
    public static Context contextOf(DynamicPicTopicAdapter adapter) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return adapter.context;
    }

    /**
     * onBindView
     *
     * @param holder RecyclerView.ViewHolder
     * @param item   Choice
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both casts assume the holder came from onCreateViewHolder and the item is a
        // LessonInfo.Choice; any other type throws ClassCastException here.
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        final LessonInfo.Choice entity = (LessonInfo.Choice) item;

        // 设置话题名称
        viewHolder.topicView.setText(entity.getName());

        // The icon goes in the start slot at its intrinsic size, so it flips sides in
        // right-to-left layouts, and the zeros clear the other three slots. Each bind sets a fresh
        // listener that replaces the previous one, so a recycled row always opens the choice it
        // currently shows.
        TextView dynamicPicTopic = viewHolder.topicView;

        // 设置话题图标
        dynamicPicTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.mihaa_dynamic_pic_topic, 0, 0, 0
        );

        // 点击条目
        dynamicPicTopic.setOnClickListener(new View.OnClickListener() {
            public transient float scale;
            public transient char marker;
            public transient long stamp;

            public int count() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void accept(char value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float ratio(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // 启动话题页面
                MultimediaEditVideoMakerComponentActivity.start(
                    DynamicPicTopicAdapter.contextOf(DynamicPicTopicAdapter.this), entity.getId());
            }
        });
    }

    /**
     * onCreateViewHolder
     *
     * @param parent   ViewGroup
     * @param viewType int
     * @return RecyclerView.ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToParent is false because RecyclerView attaches rows itself; parent is still
        // passed so the root's layout params are built for it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_dynamic_pic_topic, parent, false);
        return new TopicViewHolder(view);
    }

    public int pairWeight(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long version() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
}
