/*
 * Recycler adapter for topic cards. Binding an item fills in a count label, a cover image and a
 * topic name, and tapping the card opens MultimediaEditVideoMakerComponentActivity for that
 * topic's id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.MultimediaEditVideoMakerComponentActivity;

public final class TopicCountDelegate extends BaseRecyclerAdapter {

    public final DisplayOptions imageOptions;

    {
        // All cover loads share one options object, which shows the same default drawable while
        // loading, on error and when empty, and center-crops the image.
        imageOptions = new DisplayOptions.Builder()
                .dimens(Dimens2.D)
                .loadingImage(R.drawable.mihaa_default_diagram_logo)
                .errorImage(R.drawable.mihaa_default_diagram_logo)
                .emptyImage(R.drawable.mihaa_default_diagram_logo)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
    }

    /**
     * Static accessor that gives the anonymous click listener the adapter's context.
     */
    public static Context contextOf(TopicCountDelegate delegate) {
        return delegate.context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        bindTopic((CellViewHolder) holder, (SplashAdItem) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTopicViewHolder(parent, viewType);
    }

    public void bindTopic(CellViewHolder holder, SplashAdItem data) {
        // The id is captured at bind time, so each listener keeps its own item's value. The id is
        // parsed only on click, and a non-numeric id then throws NumberFormatException.
        String id = data.topicId;
        holder.setText(R.id.mihaa_tvCount, UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_dynamic_num), data.count));
        ImageLoaderProxy.getInstance().displayWithTransform(data.coverUrl, (ImageView) holder.getView(R.id.mihaa_riv_bg), imageOptions);
        holder.setText(R.id.mihaa_tv_topic, UserBadgeUtils.formatSafe(StringDecoder.decode("TFcU="), data.topicName));

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultimediaEditVideoMakerComponentActivity.start(TopicCountDelegate.contextOf(TopicCountDelegate.this), Integer.parseInt(id));
            }
        };
        // The listener is replaced on every bind, so a recycled holder opens the topic it
        // currently shows.
        holder.itemView.setOnClickListener(listener);
    }

    public CellViewHolder createTopicViewHolder(ViewGroup parent, int viewType) {
        return new CellViewHolder(parent, R.layout.mihaa_item_dynamic_topic);
    }


    public float getRatio(char value) {
        return 1.f;
    }

    public void onProgress(long current, long total) {
    }

}
