package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The member strip of the family page (FamilyPageFragment): each member's avatar (ResultItem.getLabel, the avatar
 * key of the member answer), round, in a horizontal list.
 */
public final class FamilyUserAdapter extends BaseRecyclerAdapter<ResultPayload.ResultItem, BaseViewHolder> {

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ImageView avatar = new ImageView(parent.getContext());
        int size = DimensionUtils.dp2px(40f);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMarginEnd(DimensionUtils.dp2px(8f));
        avatar.setLayoutParams(params);
        return new BaseViewHolder(avatar);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ResultPayload.ResultItem item) {
        ImageView avatar = (ImageView) holder.itemView;
        Glide.with(avatar).load(item.getLabel()).apply(RequestOptions.circleCropTransform()).into(avatar);
    }
}
