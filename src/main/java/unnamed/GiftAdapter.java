package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

/** The row of a post's gift senders: one round avatar each. */
public final class GiftAdapter extends BaseRecyclerAdapter<LessonInfo.Segment, CellViewHolder> {
    @Override
    public CellViewHolder createHolder(ViewGroup parent, int viewType) {
        ImageView avatar = new ImageView(parent.getContext());
        int size = Dimens2.dp(24f);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMarginEnd(Dimens2.dp(4f));
        avatar.setLayoutParams(params);
        return new CellViewHolder(avatar);
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, LessonInfo.Segment sender) {
        ImageLoaderProxy.getInstance().displayWithTransform(sender == null ? null : sender.getAvatar(), (ImageView) holder.itemView,
                new DisplayOptions.Builder().circleCrop().build());
    }
}
